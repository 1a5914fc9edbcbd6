/*
 * Carries a status code and one DataInfoEntity describing a photo. The entity holds identifiers,
 * picture addresses, author name, time, description, award text, a total and a vote value. The
 * nested class is Serializable, so a DataInfoEntity can be written with Java serialization on its
 * own, while the outer model is not Serializable.
 */
package com.pelnoro.starhome.model;

public class SearchActivityModel {

    private DataInfoEntity data_info;
    /**
     * err_code is 0 until set, and data_info is null until setData_info runs.
     */
    private int err_code;

    public void setData_info(DataInfoEntity data_info) {
        this.data_info = data_info;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataInfoEntity getData_info() {
        return data_info;
    }

    public int getErr_code() {
        return err_code;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that value, and data serialized before the change then
     * fails to deserialize with an InvalidClassException.
     */
    public static class DataInfoEntity implements java.io.Serializable {
        /**
         * total is a String here, unlike the int total in RanklListModel, so numeric use needs
         * parsing.
         */
        private String total;
        private String id;
        private String uid;
        private String thumb_photo_pic;
        private String username;
        private String time;

        private String desc;
        private String award_info;
        private String photo_pic;

        private String photo_id;
        /**
         * is_vote is the only int field here and reads 0 until set. Its accessors sit at the end
         * of the class.
         */
        private int is_vote;

        public void setTotal(String total) {
            this.total = total;
        }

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

        public void setAward_info(String award_info) {
            this.award_info = award_info;
        }

        public void setPhoto_pic(String photo_pic) {
            this.photo_pic = photo_pic;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public String getTotal() {
            return total;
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

        public String getAward_info() {
            return award_info;
        }

        public String getPhoto_pic() {
            return photo_pic;
        }

        public String getPhoto_id() {
            return photo_id;
        }

        public int getIs_vote() {
            return is_vote;
        }

        public void setIs_vote(int is_vote) {
            this.is_vote = is_vote;
        }
    }
}
