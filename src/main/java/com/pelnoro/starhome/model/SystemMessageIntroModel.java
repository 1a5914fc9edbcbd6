/*
 * Holds one system notice's text and time as read-only strings.
 */
package com.pelnoro.starhome.model;

/**
 * One system notice.
 */
public class SystemMessageIntroModel {
	String content;
	String time;

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
