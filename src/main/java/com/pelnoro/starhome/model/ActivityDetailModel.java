/*
 * Carries the result of an activity detail request: a status code and message, title strings, and
 * one nested DataInfoEntity with the activity's description, images, counters and flags. No method
 * does more than store or return a field, so there is no required order of calls. Any field that
 * is not set stays null, or 0 for err_code. Every value in DataInfoEntity is a String, including
 * ones named as counts or flags, so callers that need numbers or booleans must parse them and
 * handle null or non-numeric text themselves.
 */
package com.pelnoro.starhome.model;

public class ActivityDetailModel {
    /**
     * act_child_title and act_tag sit beside title on the outer object rather than inside
     * data_info.
     */
    private String act_child_title;

    private String act_tag;
    /**
     * Null until setData_info runs, so a call like getData_info().getAct_id() throws a
     * NullPointerException unless the caller checks for null first.
     */
    private DataInfoEntity data_info;
    private String err_msg;
    private String title;
    private int err_code;

    public void setData_info(DataInfoEntity data_info) {
        this.data_info = data_info;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataInfoEntity getData_info() {
        return data_info;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getTitle() {
        return title;
    }

    public void setAct_child_title(String act_child_title) {
        this.act_child_title = act_child_title;
    }

    public String getAct_child_title() {
        return act_child_title;
    }

    public String getAct_tag() {
        return act_tag;
    }

    public void setAct_tag(String act_tag) {
        this.act_tag = act_tag;
    }

    public int getErr_code() {
        return err_code;
    }

    /**
     * Static nested class, so it can be built on its own and then passed to setData_info.
     */
    public static class DataInfoEntity {
        /**
         * share_num and pv are held as text, for example "12", not as ints, so arithmetic on them
         * needs parsing first.
         */
        private String share_num;
        private String act_desc;
        private String act_background;
        private String special_url;
        private String nickname;
        private String act_status;
        private String act_id;
        /**
         * is_need_form and is_special are also Strings, so a test of these values must compare
         * text rather than a boolean or an int.
         */
        private String is_need_form;
        private String join;
        private String act_title;
        private String act_src;
        private String my_pic;
        private String pv;
        private String is_special;

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public void setAct_desc(String act_desc) {
            this.act_desc = act_desc;
        }

        public void setAct_background(String act_background) {
            this.act_background = act_background;
        }

        public void setSpecial_url(String special_url) {
            this.special_url = special_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAct_status(String act_status) {
            this.act_status = act_status;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public void setIs_need_form(String is_need_form) {
            this.is_need_form = is_need_form;
        }

        public void setJoin(String join) {
            this.join = join;
        }

        public void setAct_title(String act_title) {
            this.act_title = act_title;
        }

        public void setAct_src(String act_src) {
            this.act_src = act_src;
        }

        public void setMy_pic(String my_pic) {
            this.my_pic = my_pic;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public void setIs_special(String is_special) {
            this.is_special = is_special;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getAct_desc() {
            return act_desc;
        }

        public String getAct_background() {
            return act_background;
        }

        public String getSpecial_url() {
            return special_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAct_status() {
            return act_status;
        }

        public String getAct_id() {
            return act_id;
        }

        public String getIs_need_form() {
            return is_need_form;
        }

        public String getJoin() {
            return join;
        }

        public String getAct_title() {
            return act_title;
        }

        public String getAct_src() {
            return act_src;
        }

        public String getMy_pic() {
            return my_pic;
        }

        public String getPv() {
            return pv;
        }

        public String getIs_special() {
            return is_special;
        }

        /**
         * detail_url is declared after the other accessors and has a getter but no setter. Nothing
         * in this class assigns it, so getDetail_url returns null unless the field is written some
         * other way.
         */
        private String detail_url;

        public String getDetail_url() {
            return detail_url;
        }
    }
}
