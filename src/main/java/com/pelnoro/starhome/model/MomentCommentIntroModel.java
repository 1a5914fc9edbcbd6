/*
 * Holds one comment's ids, author, reply target, text and creation time as strings, and a freeze
 * flag, the only field with a setter. Every field's type has to stay serializable, because Java
 * serialization writes them all when the moment is parcelled.
 */
package com.pelnoro.starhome.model;

import java.io.Serializable;

/**
 * One comment on a moment. p_nickname names the member replied to, empty when none.
 * Serializable so it travels inside a parcelled moment.
 */
public class MomentCommentIntroModel implements Serializable {
	String c_id;
	String photo_id;
	String uid;
	String nickname;
	String my_pic;
	String p_nickname;
	String content;
	String create_time;
	boolean is_freeze;

	public String getC_id() {
		return c_id;
	}

	public String getPhoto_id() {
		return photo_id;
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getMy_pic() {
		return my_pic;
	}

	public String getP_nickname() {
		return p_nickname;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	/**
	 * Named after the field, is_freeze(), not in the isX bean style.
	 */
	public boolean is_freeze() {
		return is_freeze;
	}

	public void setIs_freeze(boolean is_freeze) {
		this.is_freeze = is_freeze;
	}
}
