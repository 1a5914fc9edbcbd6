// Stand-in for a sign-in platform's stored account: the user id, name and icon of the last sign-in.
package cn.sharesdk.framework;

public class PlatformDb {
	String userId;
	String userName;
	String userIcon;

	public String getUserId() { return userId; }
	public String getUserName() { return userName; }
	public String getUserIcon() { return userIcon; }
}
