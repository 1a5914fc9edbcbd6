/*
 * Read-only holder for one ad; the snake_case fields have getters but no setters.
 */
package com.pelnoro.starhome.model;

/**
 * One ad. ad_type 1 opens ad_url in the web view, 2 opens the news screen.
 */
public class AdIntroModel {
	int ad_type;
	String ad_title;
	String ad_img_url;
	String ad_url;

	public int getAd_type() {
		return ad_type;
	}

	public String getAd_title() {
		return ad_title;
	}

	public String getAd_img_url() {
		return ad_img_url;
	}

	public String getAd_url() {
		return ad_url;
	}
}
