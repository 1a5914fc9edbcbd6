/*
 * Holds a page of ActivityIntroModel entries with a status code, a last_page value and a
 * time_point string, through plain field accessors.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class ActivityListModel {
	int err_code;
	List<ActivityIntroModel> data_list;
	int last_page;
    public String time_point;

    public String getTime_point() {
        return time_point;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    /**
     * Named for data_info, but both this getter and the setter below read and write the field
     * data_list.
     */
    public List<ActivityIntroModel> getData_info() {
		return data_list;
	}

	public void setData_info(List<ActivityIntroModel> data_list) {
		this.data_list = data_list;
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
