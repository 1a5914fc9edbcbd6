/*
 * Holds one photo mark as read-only fields. It is Serializable so that a moment's list of marks
 * can be written into a Parcel along with the moment, which needs every field to be of a
 * serializable type.
 */
package com.pelnoro.starhome.model;

import java.io.Serializable;

/**
 * One mark (tag) on a moment's photo. x and y divide the screen width to place it; isActivity 1
 * marks an activity tag; direction "0" points the tag to the right of its dot.
 */
public class MomentMarkModel implements Serializable {
	float x;
	float y;
	String text;
	String direction;
	int isActivity;
	String act_id;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public String getText() {
		return text;
	}

	public String getDirection() {
		return direction;
	}

	public int getIsActivity() {
		return isActivity;
	}

	public String getAct_id() {
		return act_id;
	}
}
