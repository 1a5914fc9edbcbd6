// Stand-in for the sign-in/share service: hands out one Platform per name; the account a sign-in yields is set by setUser (a test) or derived from the platform name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<>();
	private static final HashMap<String, String[]> users = new HashMap<>();

	/**
	 * Does nothing in this stub; the real SDK sets itself up for the app here.
	 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return platforms.computeIfAbsent(name, Platform::new);
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	/** Sets the account (id, name, icon) the next sign-in on this platform yields. */
	public static void setUser(String platform, String id, String name, String icon) {
		users.put(platform, new String[]{id, name, icon});
	}

	static String[] userOf(String platform) {
		return users.getOrDefault(platform, new String[]{platform + "_uid", platform + "用户", ""});
	}
}
