// Stand-in for a platform of the sign-in/share service: authorize fills its db with the account setUser gave and share reports done, both to the listener on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	private static final int ACTION_AUTHORIZING = 1;
	private static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;
	/** What was last shared here (a test reads it). */
	public ShareParams shared;

	Platform(String name) {
		this.name = name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isAuthValid() {
		return db.userId != null;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void removeAccount() {
		db.userId = db.userName = db.userIcon = null;
	}

	/**
	 * Signs in with no user interaction, taking the account from ShareSDK.setUser or a default
	 * built from the platform name; the real service authorizes through the platform's app or a
	 * web page.
	 */
	public void authorize() {
		String[] user = ShareSDK.userOf(name);
		db.userId = user[0];
		db.userName = user[1];
		db.userIcon = user[2];
		HashMap<String, Object> result = new HashMap<>();
		result.put("id", user[0]);
		result.put("nickname", user[1]);
		result.put("icon", user[2]);
		report(ACTION_AUTHORIZING, result);
	}

	/**
	 * Always reports onComplete, never onError or onCancel; the real service sends the share to
	 * the platform and can report failures and cancels.
	 */
	public void share(ShareParams params) {
		shared = params;
		report(ACTION_SHARE, new HashMap<String, Object>());
	}

	// Reported later, as the service does: callers set the listener after starting the action.
	private void report(int action, HashMap<String, Object> result) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onComplete(this, action, result);
		});
	}

	public static class ShareParams {
		public final HashMap<String, Object> values = new HashMap<>();

		public void setTitle(String s) { values.put("title", s); }
		public void setTitleUrl(String s) { values.put("titleUrl", s); }
		public void setText(String s) { values.put("text", s); }
		public void setUrl(String s) { values.put("url", s); }
		public void setImageUrl(String s) { values.put("imageUrl", s); }
		public void setSite(String s) { values.put("site", s); }
		public void setSiteUrl(String s) { values.put("siteUrl", s); }
		public void setShareType(int type) { values.put("shareType", type); }
	}
}
