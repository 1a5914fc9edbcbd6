/*
 * Read-only holder of a member's uid, nickname and picture, all strings.
 */
package com.pelnoro.starhome.model;

/**
 * One member in a member list.
 */
public class MemberIntroModel {
	String uid;
	String nickname;
	String my_pic;

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getMy_pic() {
		return my_pic;
	}
}
