// Stand-in for the share service's one-key share dialog: keeps what is to be shared; show() records it as the last share shown.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

public class OnekeyShare {
	/** The last share shown, for a test to read. */
	public static OnekeyShare lastShown;
	public final HashMap<String, String> values = new HashMap<>();

	public void disableSSOWhenAuthorize() {}
	public void setTheme(OnekeyShareTheme theme) {}
	public void setDialogMode() {}
	public void setTitle(String s) { values.put("title", s); }
	public void setTitleUrl(String s) { values.put("titleUrl", s); }
	public void setText(String s) { values.put("text", s); }
	public void setImagePath(String s) { values.put("imagePath", s); }
	public void setImageUrl(String s) { values.put("imageUrl", s); }
	public void setUrl(String s) { values.put("url", s); }
	public void setComment(String s) { values.put("comment", s); }
	public void setSite(String s) { values.put("site", s); }
	public void setSiteUrl(String s) { values.put("siteUrl", s); }

	/**
	 * Only records this share; the real show opens the share dialog on screen.
	 */
	public void show(Context context) {
		lastShown = this;
	}
}
