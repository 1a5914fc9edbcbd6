// Stand-in for the SMS-code service's callback of an SMS-code check: done(null) when the code matches.
package com.avos.avoscloud;

public abstract class AVMobilePhoneVerifyCallback {
	public abstract void done(AVException e);
}
