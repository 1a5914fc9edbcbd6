/*
 * Holds one page of photo entries for an activity, plus a status code, a message, paging numbers
 * and a time point. It is a plain data holder with no logic. The outer class carries the list and
 * the paging fields. The static nested PhotoDataListEntity carries one photo's identifiers,
 * picture addresses, author name, time, description and vote fields. Callers fill each object
 * through its setters and read it back through getters that return the stored references
 * unchanged.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class ActivityAwardListModel {
    /**
     * Null until setPhoto_data_list is called. The getter returns this same list object, so a
     * change one caller makes to it is seen by every other holder of this model.
     */
    private List<PhotoDataListEntity> photo_data_list;
    private String err_msg;
    /**
     * The int fields err_code, last_page and total_page read 0 until set, so a 0 cannot be told
     * apart from a value that was never assigned.
     */
    private int err_code;
    private String time_point;
    private int last_page;
    private int total_page;

    public void setPhoto_data_list(List<PhotoDataListEntity> photo_data_list) {
        this.photo_data_list = photo_data_list;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    public List<PhotoDataListEntity> getPhoto_data_list() {
        return photo_data_list;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public int getErr_code() {
        return err_code;
    }

    public String getTime_point() {
        return time_point;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Static, so entries can be created without an outer ActivityAwardListModel. RanklListModel
     * declares a different class with the same simple name, so code that uses both must qualify
     * one of them.
     */
    public static class PhotoDataListEntity {
        private String id;
        private String uid;
        private String thumb_photo_pic;
        private String username;
        private String time;
        private String desc;
        /**
         * is_vote and vote_num are ints while every other field here is a String, so identifiers
         * such as id, uid and photo_id are kept as text, not as parsed numbers.
         */
        private int is_vote;
        private String photo_pic;
        private String act_id;
        private String photo_id;
        private int vote_num;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setThumb_photo_pic(String thumb_photo_pic) {
            this.thumb_photo_pic = thumb_photo_pic;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIs_vote(int is_vote) {
            this.is_vote = is_vote;
        }

        public void setPhoto_pic(String photo_pic) {
            this.photo_pic = photo_pic;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public void setVote_num(int vote_num) {
            this.vote_num = vote_num;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getThumb_photo_pic() {
            return thumb_photo_pic;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }

        public int getIs_vote() {
            return is_vote;
        }

        public String getPhoto_pic() {
            return photo_pic;
        }

        public String getAct_id() {
            return act_id;
        }

        public String getPhoto_id() {
            return photo_id;
        }

        public int getVote_num() {
            return vote_num;
        }
    }
}
