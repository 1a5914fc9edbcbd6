/*
 * Holds a page of MomentPraiseIntroModel entries in data_list with err_code, last_page and
 * time_point. The accessors are plain and do no checks.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class MomentPraiseListModel {

    /**
     * All four fields are package-private, so classes in this package can set them directly
     * without going through the setters.
     */
    List<MomentPraiseIntroModel> data_list;
    int err_code;
    int last_page;
    String time_point;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<MomentPraiseIntroModel> getData_list() {
        return data_list;
    }

    public void setData_list(List<MomentPraiseIntroModel> data_list) {
        this.data_list = data_list;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public String getTime_point() {
        return time_point;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }
}
