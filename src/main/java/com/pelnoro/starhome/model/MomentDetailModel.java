/*
 * Wraps a single StarMomentModel as data_info, together with err_code and err_msg, through plain
 * accessors. data_info stays null until set, so check it before use.
 */
package com.pelnoro.starhome.model;

public class MomentDetailModel {
    private StarMomentModel data_info;
    private int err_code;
    private String err_msg;

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public void setData_info(StarMomentModel data_info) {
        this.data_info = data_info;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public int getErr_code() {
        return err_code;
    }

    public StarMomentModel getData_info() {
        return data_info;
    }
}
