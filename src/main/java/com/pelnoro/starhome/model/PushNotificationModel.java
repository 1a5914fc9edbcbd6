/*
 * Carries a status code and one NewsNumEntity of int counters. The counters are attention, notice,
 * comment, praise and fans counts, plus android_version and android_must_updating. Fields stay 0
 * until set and the getters return them unchanged, so a caller cannot tell a zero count from a
 * field that was never filled.
 */
package com.pelnoro.starhome.model;

public class PushNotificationModel {

    /**
     * Null until setNewsNum runs, so a call like getNewsNum().getFans_num() needs a null check
     * first.
     */
    private NewsNumEntity newsNum;
    private int err_code;

    public void setNewsNum(NewsNumEntity newsNum) {
        this.newsNum = newsNum;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public NewsNumEntity getNewsNum() {
        return newsNum;
    }

    public int getErr_code() {
        return err_code;
    }

    /**
     * Static nested class, so it can be constructed on its own before being passed to setNewsNum.
     */
    public static class NewsNumEntity {
        private int attention_num;
        private int notice_num;
        private int comment_num;
        private int praise_num;
        private int fans_num;
        /**
         * android_version and android_must_updating are plain ints with no rules attached, and
         * this class does no comparison on them.
         */
        private int android_version;
        private int android_must_updating;

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public void setNotice_num(int notice_num) {
            this.notice_num = notice_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public int getNotice_num() {
            return notice_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(int android_version) {
            this.android_version = android_version;
        }

        public int getAndroid_must_updating() {
            return android_must_updating;
        }

        public void setAndroid_must_updating(int android_must_updating) {
            this.android_must_updating = android_must_updating;
        }
    }
}
