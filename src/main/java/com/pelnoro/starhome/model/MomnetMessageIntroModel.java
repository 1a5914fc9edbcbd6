/*
 * Carries one notice as read-only strings: the acting member, the photo it concerns (by id and
 * thumbnail), the text and the time. The class has no setters, so all of these are set from
 * outside.
 */
package com.pelnoro.starhome.model;

/**
 * One comment or praise notice on the user's moments. uid, re_uid, nickname and my_pic name the
 * member who commented or praised (re_uid opens that profile, uid is the reply target).
 */
public class MomnetMessageIntroModel {
	String uid;
	String re_uid;
	String nickname;
	String my_pic;
	String photo_id;
	String thumb_photo_pic;
	String content;
	String time;

	public String getUid() {
		return uid;
	}

	public String getRe_uid() {
		return re_uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getMy_pic() {
		return my_pic;
	}

	public String getPhoto_id() {
		return photo_id;
	}

	public String getThumb_photo_pic() {
		return thumb_photo_pic;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
