/*
 * Holds one praising member's id, nickname and avatar address. uid and my_pic have setters, so
 * code can change them in place, while nickname only comes in from outside.
 */
package com.pelnoro.starhome.model;

import java.io.Serializable;

/**
 * One member who praised a moment. Serializable so it travels inside a parcelled moment.
 */
public class MomentPraiseIntroModel implements Serializable {
	String uid;
	String nickname;
	String my_pic;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getMy_pic() {
		return my_pic;
	}

	public void setMy_pic(String my_pic) {
		this.my_pic = my_pic;
	}
}
