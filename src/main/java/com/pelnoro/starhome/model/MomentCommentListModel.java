/*
 * Carries one comments response as package-private fields with getters and no setters; nothing
 * here writes them, so a reflective parser such as Gson fills them by field name.
 */
package com.pelnoro.starhome.model;

import java.util.List;

/**
 * One page of comments; a posted comment comes back as the first entry of data_info.
 */
public class MomentCommentListModel {
	List<MomentCommentIntroModel> data_info;
	int err_code;
	int last_page;
	String time_point;

	public List<MomentCommentIntroModel> getData_info() {
		return data_info;
	}

	public int getErr_code() {
		return err_code;
	}

	public int getLast_page() {
		return last_page;
	}

	public String getTime_point() {
		return time_point;
	}
}
