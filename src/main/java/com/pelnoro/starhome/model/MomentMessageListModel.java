/*
 * Holds a page of MomnetMessageIntroModel entries with a status code, last_page and time_point.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class MomentMessageListModel {
	List<MomnetMessageIntroModel> data_info;
	int err_code;
	int last_page;
	String time_point;

	public int getErr_code() {
		return err_code;
	}

	public void setErr_code(int err_code) {
		this.err_code = err_code;
	}

	/**
	 * The accessor names say data_list, but this getter and the setter below both use the field
	 * data_info.
	 */
	public List<MomnetMessageIntroModel> getData_list() {
		return data_info;
	}

	public void setData_list(List<MomnetMessageIntroModel> data_info) {
		this.data_info = data_info;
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
