// Stand-in for the SMS-code service's error.
package com.avos.avoscloud;

public class AVException extends Exception {
	public AVException(String message) {
		super(message);
	}
}
