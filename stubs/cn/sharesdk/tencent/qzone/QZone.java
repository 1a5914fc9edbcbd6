// Stand-in for this platform of the sign-in/share service: its name.
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
