// Stand-in for the AVOSCloud error.
package com.avos.avoscloud;

public class AVException extends Exception {
	public AVException(String message) {
		super(message);
	}
}
