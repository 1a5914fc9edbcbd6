// Stand-in for the SMS-code service: sending keeps one random code per phone; verifying compares with it; lastCode lets a test read it.
package com.avos.avoscloud;

import android.content.Context;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;

public class AVOSCloud {
	private static final HashMap<String, String> codes = new HashMap<>();
	private static final SecureRandom random = new SecureRandom();

	public static void initialize(Context context, String appId, String appKey) {
	}

	/**
	 * Sends no SMS and ignores ttlMinutes, so a code never expires here; the real service texts
	 * the code, valid for that time.
	 */
	public static synchronized void requestSMSCode(String phone, String appName, String operation, int ttlMinutes) throws AVException {
		codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
	}

	public static synchronized void verifySMSCode(String phone, String code, AVMobilePhoneVerifyCallback callback) {
		String sent = codes.get(phone);
		callback.done(sent != null && sent.equals(code) ? null : new AVException("验证码错误"));
	}

	/** The code last sent to this phone, or null. */
	public static synchronized String lastCode(String phone) {
		return codes.get(phone);
	}
}
