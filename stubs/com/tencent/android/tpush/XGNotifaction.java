// Stand-in for an arriving push notification: title, content, custom content (JSON) and notify id; doNotify marks it shown by the service itself.
package com.tencent.android.tpush;

public class XGNotifaction {
	private final int notifyId;
	private final String title;
	private final String content;
	private final String customContent;
	/** Set when the app left the notification to the service (doNotify). */
	public boolean notified;

	public XGNotifaction(int notifyId, String title, String content, String customContent) {
		this.notifyId = notifyId;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
	}

	public int getNotifyId() { return notifyId; }
	public String getTitle() { return title; }
	public String getContent() { return content; }
	public String getCustomContent() { return customContent; }

	/**
	 * This stub only sets the flag, while the XG SDK's doNotify posts the notification itself.
	 */
	public void doNotify() {
		notified = true;
	}
}
