// Stand-in for the ShareSDK one-key share dialog's theme.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC
}
