/*
 * Holds a page of MemberIntroModel entries with a status code, a last_page value and a time_point
 * string. time_point is public and also has accessors, so it can be changed either way.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class MemberListModel {

    List<MemberIntroModel> data_info;
    int err_code;
    int last_page;
    public String time_point;

    public String getTime_point() {
        return time_point;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<MemberIntroModel> getData_info() {
        return data_info;
    }

    public void setData_info(List<MemberIntroModel> data_info) {
        this.data_info = data_info;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
