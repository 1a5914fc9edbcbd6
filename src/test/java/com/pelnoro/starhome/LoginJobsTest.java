/*
 * Drives the login, logout, third-party sign-in, registration and password screens through
 * Robolectric, and checks both what the screens show and what the seeded server holds afterwards.
 * The small static helpers type into views, click them, read field errors and pick a city. Login,
 * sendCode, fillInfo, nextStep, verify and changePassword chain those helpers into whole flows,
 * which other test classes reuse. Results are read from the static UserSession fields, the "user"
 * shared preferences, toasts, dialogs and the intents the screens start, and server state is read
 * back through call. Several helpers end in waitUntil on a session flag or a toast, because the
 * request a click starts finishes after the click returns.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.avos.avoscloud.AVOSCloud;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-8: login, logout, logged in elsewhere, QQ/Weibo sign-in, register, forgotten and changed password. */
public class LoginJobsTest extends AppTest {
	/**
	 * Phone number of the seeded admin member, used with the password "admin123";
	 * loginSavesSession shows that its session has isAdmin set to 1.
	 */
	static final String ADMIN = "13900000000";

	// ---- helpers (AccountJobsTest uses them too) ----
	static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

	static void click(Activity a, int id) { a.findViewById(id).performClick(); }

	/**
	 * Returns the validation error set on a TextView as a String, or null when none is set, so
	 * that tests can compare it with a literal.
	 */
	static String error(Activity a, int id) {
		CharSequence e = ((TextView) a.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	/** Picks a city of assets/city.json in the city chooser. */
	static void pickCity(Activity city, int group, int child) {
		// Builds the child row straight from the adapter instead of expanding the group, then
		// clicks its my_child_tv, so group and child are indexes into the adapter's data;
		// fillInfo's group 7, child 0 ends up showing "四川 成都".
		ExpandableListView l = city.findViewById(R.id.expandableListView);
		l.getExpandableListAdapter().getChildView(group, child, false, null, l).findViewById(R.id.my_child_tv).performClick();
	}

	/**
	 * Types the credentials and presses sign-in, then returns once either the session reports a
	 * login or the failure toast appears, so callers must check which of the two happened. The
	 * activity is returned so that callers can read its field errors or check isFinishing.
	 */
	static LoginActivity login(String tel, String password) {
		LoginActivity a = start(LoginActivity.class, new Intent());
		type(a, R.id.phone, tel);
		type(a, R.id.password, password);
		click(a, R.id.email_sign_in_button);
		waitUntil(() -> UserSession.isLogin || toast("登录失败"));
		return a;
	}

	/**
	 * Resets toasts first, so that a "验证码已发送" toast left over from an earlier send cannot satisfy
	 * the wait. It then confirms the dialog that send_code opens and returns the code
	 * AVOSCloud.lastCode holds for that phone.
	 */
	static String sendCode(Activity v, String phone) {
		ShadowToast.reset();
		type(v, R.id.phone, phone);
		click(v, R.id.send_code);
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> toast("验证码已发送"));
		return AVOSCloud.lastCode(phone);
	}

	// ---- job 4 ----
	@Test
	public void loginSavesSession() {
		// A successful login finishes the login screen, fills UserSession, mirrors the session
		// into the "user" preferences and sends the login-state update as the first broadcast.
		LoginActivity a = login(ADMIN, "admin123");
		assertTrue(a.isFinishing());
		assertEquals("星星管理员", UserSession.nickname);
		assertEquals(1, UserSession.isAdmin);
		SharedPreferences p = a.getSharedPreferences("user", 0);
		assertTrue(p.getBoolean("islogin", false));
		assertEquals(UserSession.accessToken, p.getString("accesstoken", ""));
		assertEquals(UserSession.userGuid, p.getString("userguid", ""));
		assertEquals("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE",
				shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void loginFieldErrorsAndWrongPassword() {
		// Pressing sign-in with both fields empty sets both field errors at once, before any
		// request is made.
		LoginActivity a = start(LoginActivity.class, new Intent());
		click(a, R.id.email_sign_in_button);
		assertEquals("请输入正确的手机号", error(a, R.id.phone));
		assertEquals("请输入密码", error(a, R.id.password));
		// An eight-digit number still fails the phone check, and the one-character password gets
		// the wrong-password error rather than the empty-password one.
		type(a, R.id.phone, "12345678");
		type(a, R.id.password, "x");
		click(a, R.id.email_sign_in_button);
		assertEquals("请输入正确的手机号", error(a, R.id.phone));
		assertEquals("密码错误", error(a, R.id.password));
		// A well-formed number with a wrong password goes through login, ends with the same
		// password error and leaves no session.
		assertEquals("密码错误", error(login(ADMIN, "wrong99"), R.id.password));
		assertFalse(UserSession.isLogin);
	}

	@Test
	public void logoutClearsSession() throws Exception {
		login(ADMIN, "admin123");
		// The token is kept before logging out, so that the last assertion can show the server
		// rejecting it afterwards with err_code 5021.
		String token = UserSession.accessToken;
		SettingActivity s = start(SettingActivity.class, new Intent());
		click(s, R.id.exit);
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// The settings screen finishes only after the confirmed logout, so the checks wait for
		// isFinishing before reading the session.
		waitUntil(s::isFinishing);
		assertFalse(UserSession.isLogin);
		assertFalse(s.getSharedPreferences("user", 0).getBoolean("islogin", false));
		Intent i = started(s, LoginActivity.class);
		assertTrue(i.getBooleanExtra("formtype", false));
		assertEquals(5021, call("getNoticeInfo", "access_token", token).getInt("err_code"));
	}

	@Test
	public void loggedInElsewhereLeadsToLogin() throws Exception {
		login(ADMIN, "admin123");
		// A second login of the same account, made directly on the server, leaves the app holding
		// a session that is no longer current, so opening the main screen must raise the
		// logged-in-elsewhere dialog.
		call("login", "username", ADMIN, "password", "admin123");
		Main2Activity m = start(Main2Activity.class, new Intent());
		AlertDialog alert = alert();
		assertEquals("您的帐号在别处登录，请重新登录", shadowOf(alert).getMessage().toString());
		press(alert, DialogInterface.BUTTON_POSITIVE);
		assertFalse(UserSession.isLogin);
		Intent i = started(m, LoginActivity.class);
		assertTrue(i.getBooleanExtra("formtype", false));
	}

	// ---- job 5 ----
	static void assertAuthRegister(Intent i, String uid, String name, String type) {
		// Checks that an unknown third-party account led to RegisterInfoActivity with
		// register_type "auth_register_type" and the platform's uid and name; type is "QQ" or
		// "SINA_WEIBO".
		assertEquals(RegisterInfoActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("auth_register_type", i.getStringExtra("register_type"));
		assertEquals(uid, i.getStringExtra("auth_uid"));
		assertEquals(name, i.getStringExtra("auth_name"));
		assertEquals(type, i.getStringExtra("auth_type"));
	}

	@Test
	public void authSignInOfNewUserGoesToRegister() {
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		// The account is removed before setUser, so the first click starts from a platform that is
		// not yet authorized.
		qq.removeAccount();
		ShareSDK.setUser(QQ.NAME, "qq-new", "小Q", "http://203.0.113.10/seed/q.png");
		LoginActivity a = start(LoginActivity.class, new Intent());
		click(a, R.id.qq_login);
		Intent i = next(a);
		assertAuthRegister(i, "qq-new", "小Q", "QQ");
		// Only the QQ user's icon is checked; the Weibo user below is given an empty one.
		assertEquals("http://203.0.113.10/seed/q.png", i.getStringExtra("auth_icon"));
		// authorized already: authLogin answers that no member has it
		click(a, R.id.qq_login);
		assertAuthRegister(next(a), "qq-new", "小Q", "QQ");
		assertFalse(UserSession.isLogin);
		ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount();
		ShareSDK.setUser(SinaWeibo.NAME, "wb-new", "微博友", "");
		click(a, R.id.sina_login);
		assertAuthRegister(next(a), "wb-new", "微博友", "SINA_WEIBO");
	}

	// ---- job 6 ----
	/** Fills the password and the city (成都, from the city chooser) of the info screen. */
	static void fillInfo(RegisterInfoActivity info, String password) {
		// Runs ChooseCityActivity on the intent the info screen sent and picks group 7, child 0.
		// The chooser's result code and intent are handed back with receiveResult, so the info
		// screen receives them as its activity result.
		type(info, R.id.password, password);
		click(info, R.id.choose_city_linear);
		Intent ci = next(info);
		ChooseCityActivity city = start(ChooseCityActivity.class, ci);
		pickCity(city, 7, 0);
		shadowOf(info).receiveResult(ci, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertEquals("四川 成都", text(info.getWindow().getDecorView(), R.id.choose_city));
	}

	static RegistreVerificationActivity nextStep(RegisterInfoActivity info) {
		// Only called once nick, password and city are all valid, since it expects the click to
		// have started the verification screen.
		click(info, R.id.register_next_button);
		return start(RegistreVerificationActivity.class, next(info));
	}

	static void verify(RegistreVerificationActivity ver, String phone) {
		// Requests a code, types it and submits, then waits for a logged-in session, so a
		// completed registration always ends logged in.
		type(ver, R.id.code, sendCode(ver, phone));
		click(ver, R.id.register_submit_button);
		waitUntil(() -> UserSession.isLogin);
	}

	@Test
	public void registerLogsNewMemberIn() throws Exception {
		// A plain registration goes login screen, info screen, verification screen. Afterwards all
		// three screens are finishing, and the server accepts the new phone with the chosen
		// password (err_code 200).
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.member_register);
		RegisterInfoActivity info = start(RegisterInfoActivity.class, next(login));
		type(info, R.id.nick, "新星");
		fillInfo(info, "star123");
		RegistreVerificationActivity ver = nextStep(info);
		verify(ver, "13811112222");
		assertEquals("新星", UserSession.nickname);
		// The hometown is stored city first, the reverse of the chooser's "四川 成都" display.
		assertEquals("成都 四川", UserSession.hometown);
		assertTrue(ver.isFinishing() && info.isFinishing() && login.isFinishing());
		assertEquals(200, call("login", "username", "13811112222", "password", "star123").getInt("err_code"));
	}

	@Test
	public void authRegisterBindsTheAccount() throws Exception {
		// A QQ registration types no nickname: the nickname and picture come from the QQ user, and
		// the server lists QQ as the only bound platform.
		ShareSDK.getPlatform(QQ.NAME).removeAccount();
		ShareSDK.setUser(QQ.NAME, "qq-reg", "小R", "http://203.0.113.10/seed/r.png");
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.qq_login);
		RegisterInfoActivity info = start(RegisterInfoActivity.class, next(login));
		fillInfo(info, "star123");
		verify(nextStep(info), "13811113333");
		assertEquals("小R", UserSession.nickname);
		assertEquals("http://203.0.113.10/seed/r.png", UserSession.userPic);
		assertEquals("[\"QQ\"]", call("getAuthList", "access_token", UserSession.accessToken).getJSONArray("data_list").toString());
	}

	@Test
	public void registerRules() {
		// The info screen is started directly with register_type "customer_register_type", without
		// passing through the login screen.
		RegisterInfoActivity info = start(RegisterInfoActivity.class, new Intent().putExtra("register_type", "customer_register_type"));
		click(info, R.id.register_next_button);
		assertEquals("请输入昵称", error(info, R.id.nick));
		assertEquals("请输入密码", error(info, R.id.password));
		assertEquals("请选择城市", error(info, R.id.choose_city));
		// The admin's nickname is already taken, so pressing next shows a toast and stays on the
		// info screen.
		type(info, R.id.nick, "星星管理员");
		fillInfo(info, "star123");
		click(info, R.id.register_next_button);
		waitUntil(() -> toast("昵称已存在"));
		type(info, R.id.nick, "规则");
		RegistreVerificationActivity ver = nextStep(info);
		// A three-digit phone is refused locally, and submitting with no code gives the code
		// error; neither check waits on a request.
		type(ver, R.id.phone, "123");
		click(ver, R.id.send_code);
		assertEquals("请输入正确的手机号", error(ver, R.id.phone));
		click(ver, R.id.register_submit_button);
		assertEquals("请输入验证码", error(ver, R.id.code));
		// The code is sent to the admin's phone, which is already registered, so the correct code
		// passes the check but the server refuses the registration.
		String code = sendCode(ver, ADMIN);
		// the count down
		assertTrue(text(ver.getWindow().getDecorView(), R.id.send_code).endsWith("秒") && !ver.findViewById(R.id.send_code).isClickable());
		// After 61 seconds of idle time the countdown is over and the button reads "重新验证".
		idle(61000);
		assertEquals("重新验证", text(ver.getWindow().getDecorView(), R.id.send_code));
		// Prefixing "x" makes the code wrong, and the error is asserted with no wait in between.
		type(ver, R.id.code, "x" + code);
		click(ver, R.id.register_submit_button);
		assertEquals("验证码错误", error(ver, R.id.code));
		type(ver, R.id.code, code);
		click(ver, R.id.register_submit_button);
		waitUntil(() -> toast("该手机号码已注册"));
		assertFalse(UserSession.isLogin);
	}

	// ---- job 7 ----
	@Test
	public void forgottenPasswordSetsNewOne() throws Exception {
		// Uses a fresh member's phone. The flow goes from the forgot link to the verification
		// screen titled "找回密码", then, once the code is checked, to the reset screen.
		String tel = member("Fp").getString("tel");
		LoginActivity a = start(LoginActivity.class, new Intent());
		click(a, R.id.memeber_forget);
		RegistreVerificationActivity ver = start(RegistreVerificationActivity.class, next(a));
		assertEquals("找回密码", text(ver.getWindow().getDecorView(), R.id.nav_title));
		type(ver, R.id.code, sendCode(ver, tel));
		click(ver, R.id.register_submit_button);
		ForgetPasswordActivity f = start(ForgetPasswordActivity.class, next(ver));
		// The verification screen finishes when it hands over to the reset screen.
		assertTrue(ver.isFinishing());
		type(f, R.id.new_pwd, "new12345");
		// The confirmation differs by one character, so the mismatch error comes before any
		// request is made.
		type(f, R.id.sure_pwd, "new1234");
		click(f, R.id.submit_change);
		assertEquals("两次输入的密码不一致", error(f, R.id.sure_pwd));
		type(f, R.id.sure_pwd, "new12345");
		click(f, R.id.submit_change);
		waitUntil(f::isFinishing);
		// Logging in with the new password, shown by the login screen finishing, proves that the
		// reset reached the server.
		assertTrue(login(tel, "new12345").isFinishing());
		// a phone no member has
		f = start(ForgetPasswordActivity.class, new Intent().putExtra("phoneNumber", "13899990000"));
		type(f, R.id.new_pwd, "new12345");
		type(f, R.id.sure_pwd, "new12345");
		click(f, R.id.submit_change);
		waitUntil(() -> toast("重置密码失败"));
	}

	// ---- job 8 ----
	static ChangePasswordActivity changePassword(JSONObject member) throws Exception {
		// Members made by member() log in with "pw1234". The helper opens account info and returns
		// the change-password screen started from its password row.
		login(member.getString("tel"), "pw1234");
		AccountInfoActivity acc = start(AccountInfoActivity.class, new Intent());
		click(acc, R.id.ai_password_row);
		return start(ChangePasswordActivity.class, next(acc));
	}

	static void submit(ChangePasswordActivity c, String old, String pw, String sure) {
		// All three fields are refilled before each click, so every call replaces whatever the
		// previous call typed.
		type(c, R.id.old_pwd, old);
		type(c, R.id.new_pwd, pw);
		type(c, R.id.sure_pwd, sure);
		click(c, R.id.submit_change);
	}

	@Test
	public void changePassword() throws Exception {
		JSONObject m = member("Cp");
		ChangePasswordActivity c = changePassword(m);
		// A valid change finishes the screen, and the server then accepts the new password.
		submit(c, "pw1234", "pass5678", "pass5678");
		waitUntil(c::isFinishing);
		assertEquals(200, call("login", "username", m.getString("tel"), "password", "pass5678").getInt("err_code"));
	}

	@Test
	public void changePasswordRules() throws Exception {
		ChangePasswordActivity c = changePassword(member("Cr"));
		// A mismatch and a new password equal to the old one are both refused locally, and both
		// errors land on the confirmation field.
		submit(c, "pw1234", "pass5678", "pass567");
		assertEquals("两次输入的密码不一致", error(c, R.id.sure_pwd));
		submit(c, "pw1234", "pw1234", "pw1234");
		assertEquals("新密码不能与原密码相同", error(c, R.id.sure_pwd));
		// A wrong old password is only detected by the server: a failure toast appears, the error
		// goes on old_pwd, and the screen stays open.
		submit(c, "wrong000", "pass5678", "pass5678");
		waitUntil(() -> toast("修改密码失败"));
		assertEquals("原密码错误", error(c, R.id.old_pwd));
		assertFalse(c.isFinishing());
	}
}
