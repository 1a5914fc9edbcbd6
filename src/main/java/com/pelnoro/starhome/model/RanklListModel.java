/*
 * Holds a list of PhotoDataListEntity items with a status code and message. Each item pairs an int
 * total with a picture address, a url and a title.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class RanklListModel {

    private List<PhotoDataListEntity> photo_data_list;
    private String err_msg;
    private int err_code;

    public void setPhoto_data_list(List<PhotoDataListEntity> photo_data_list) {
        this.photo_data_list = photo_data_list;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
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

    /**
     * Static nested class with the same simple name as ActivityAwardListModel.PhotoDataListEntity
     * but different fields. The two are not interchangeable, and importing both needs a qualified
     * name.
     */
    public static class PhotoDataListEntity {
        /**
         * total is an int and reads 0 when it has never been set.
         */
        private int total;
        private String photo_pic;
        private String url;

        /**
         * setTitle appears before the title field. This is legal because a method in Java can
         * refer to a field declared later in the class.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPhoto_pic(String photo_pic) {
            this.photo_pic = photo_pic;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTotal() {
            return total;
        }

        public String getPhoto_pic() {
            return photo_pic;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
