/*
 * Holds one response of system notices with its error code and last_page value, as read-only
 * fields set from outside.
 */
package com.pelnoro.starhome.model;

import java.util.List;

/**
 * One page of system notices.
 */
public class SystemMessageListModel {
	List<SystemMessageIntroModel> data_list;
	int err_code;
	int last_page;

	public List<SystemMessageIntroModel> getData_list() {
		return data_list;
	}

	public int getErr_code() {
		return err_code;
	}

	public int getLast_page() {
		return last_page;
	}
}
