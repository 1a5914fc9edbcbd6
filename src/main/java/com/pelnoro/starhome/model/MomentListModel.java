/*
 * Holds one page of moments in photo_data_list, alongside a list of activities, a single ad and a
 * list of ads. It also carries paging values and a result code, as a plain data holder.
 */
package com.pelnoro.starhome.model;

import java.util.ArrayList;
import java.util.List;

public class MomentListModel {
	int last_page;
	List<StarMomentModel> photo_data_list;
	/**
	 * Typed as ArrayList rather than List, so setActivity_data_list accepts only ArrayList
	 * instances.
	 */
	ArrayList<ActivityIntroModel> activity_data_list;
	AdIntroModel ad;

	public AdIntroModel getAd() {
		return ad;
	}

	public void setAd(AdIntroModel ad) {
		this.ad = ad;
	}

	public ArrayList<ActivityIntroModel> getActivity_data_list() {
		return activity_data_list;
	}

	public void setActivity_data_list(
			ArrayList<ActivityIntroModel> activity_data_list) {
		this.activity_data_list = activity_data_list;
	}

	public List<StarMomentModel> getPhoto_data_list() {
		return photo_data_list;
	}

	public void setPhoto_data_list(List<StarMomentModel> photo_data_list) {
		this.photo_data_list = photo_data_list;
	}

	/**
	 * time_point is public and also has accessors. ad_list is package-private and is reached
	 * through getAd_list and setAd_list.
	 */
	public String time_point;
	List<AdIntroModel> ad_list;

	public String getTime_point() {
		return time_point;
	}

	public void setTime_point(String time_point) {
		this.time_point = time_point;
	}

	public int getLast_page() {
		return last_page;
	}

	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}

	public List<AdIntroModel> getAd_list() {
		return ad_list;
	}

	public void setAd_list(List<AdIntroModel> ad_list) {
		this.ad_list = ad_list;
	}

	private int total_page;

	public int getTotal_page() {
		return total_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	/**
	 * result_code has a getter but no setter. Nothing in this class assigns it, so getResult_code
	 * returns 0 unless the field is written some other way.
	 */
	private int result_code;

	public int getResult_code() {
		return result_code;
	}

}
