/*
 * Robolectric tests that drive the account screens end to end and check the results both on screen
 * and through server calls. Helpers from AppTest and LoginJobsTest create members, log in, tap and
 * type into views, and wait for conditions; me and auths read the logged-in member back from the
 * server. Each test logs in a member with its own number, so no two tests edit the same member.
 */
package com.pelnoro.starhome;

import static com.pelnoro.starhome.LoginJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** Jobs 9-10: account info (nickname, sex, city, avatar, background) and bound accounts. */
public class AccountJobsTest extends AppTest {

	static JSONObject me() throws Exception {
		// Reads the member from the server with the session token, so checks see what was saved
		// and not only what a screen shows.
		return call("getMemberInfo", "access_token", UserSession.accessToken);
	}

	static String auths() throws Exception {
		// Returns the bound platforms as JSON array text, for example ["QQ"] after a QQ bind or []
		// when none are bound.
		return call("getAuthList", "access_token", UserSession.accessToken).getJSONArray("data_list").toString();
	}

	/** A new member, nickname m + the given number, logged in on the login screen. */
	static String loginNew(String number) throws Exception {
		// Every member here uses the password pw1234; the returned phone number lets a test log in
		// again.
		String tel = member("m" + number).getString("tel");
		login(tel, "pw1234");
		return tel;
	}

	// ---- job 9 ----
	@Test
	public void nicknameShowsInPersonCenter() throws Exception {
		loginNew("13700000001");
		ActivityController<Main2Activity> mc = Robolectric.buildActivity(Main2Activity.class).setup();
		Main2Activity m = mc.get();
		TextView nick = m.findViewById(R.id.pc_nickname);
		waitUntil(() -> "m13700000001".contentEquals(nick.getText()));
		click(m, R.id.pc_avatar);
		Intent i = next(m);
		// The main screen is paused here and resumed at the end, when it must show the new
		// nickname.
		mc.pause();
		ActivityController<AccountInfoActivity> ac = Robolectric.buildActivity(AccountInfoActivity.class, i).setup();
		assertEquals("m13700000001", text(ac.get().getWindow().getDecorView(), R.id.ai_nickname));
		click(ac.get(), R.id.ai_nickname_row);
		UserEditActivity edit = start(UserEditActivity.class, next(ac.get()));
		type(edit, R.id.edit, "晨星");
		click(edit, R.id.more);
		waitUntil(edit::isFinishing);
		// Pausing and resuming makes the account screen reread the nickname after the editor
		// finishes.
		ac.pause().resume();
		assertEquals("晨星", text(ac.get().getWindow().getDecorView(), R.id.ai_nickname));
		assertEquals("晨星", me().getString("nickname"));
		mc.resume();
		waitUntil(() -> "晨星".contentEquals(nick.getText()));
	}

	@Test
	public void nicknameRules() throws Exception {
		loginNew("13700000004");
		UserEditActivity edit = start(UserEditActivity.class, new Intent());
		// An empty nickname is refused, and its toast is present at once without any waiting.
		type(edit, R.id.edit, "");
		click(edit, R.id.more);
		assertTrue(toast("请输入新的昵称"));
		// A nickname already in use is refused; the editor stays open and the session keeps the
		// old nickname.
		type(edit, R.id.edit, "星星管理员");
		click(edit, R.id.more);
		waitUntil(() -> toast("该昵称已被使用"));
		assertFalse(edit.isFinishing());
		assertEquals("m13700000004", UserSession.nickname);
	}

	@Test
	public void sexAndCity() throws Exception {
		String tel = loginNew("13700000002");
		ActivityController<AccountInfoActivity> ac = Robolectric.buildActivity(AccountInfoActivity.class).setup();
		AccountInfoActivity acc = ac.get();
		// A new member shows male; picking female must store sex 0 on the server.
		assertEquals("男", text(acc.getWindow().getDecorView(), R.id.ai_sex));
		click(acc, R.id.ai_sex_row);
		act(R.id.sex_female);
		waitUntil(() -> "女".equals(text(acc.getWindow().getDecorView(), R.id.ai_sex)));
		assertEquals("0", me().getString("sex"));
		click(acc, R.id.ai_city_row);
		ChooseCityActivity city = start(ChooseCityActivity.class, next(acc));
		pickCity(city, 5, 1);
		waitUntil(city::isFinishing);
		ac.pause().resume();
		// the same form as the server's hometown, which a later login brings
		assertEquals("宁波 浙江", me().getString("hometown"));
		assertEquals("宁波 浙江", text(acc.getWindow().getDecorView(), R.id.ai_city));
		// A fresh login after clearing the session still shows the city, which proves it comes
		// from the server and not from local state.
		UILApplication.getInstance().clearUserInfo();
		login(tel, "pw1234");
		assertEquals("宁波 浙江", text(start(AccountInfoActivity.class, null).getWindow().getDecorView(), R.id.ai_city));
	}

	@Test
	public void avatarAndBackgroundUpload() throws Exception {
		loginNew("13700000003");
		File f = File.createTempFile("photo", ".jpg");
		Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
		Intent picked = new Intent().setData(Uri.fromFile(f));
		AccountInfoActivity acc = start(AccountInfoActivity.class, new Intent());
		click(acc, R.id.ai_avatar_row);
		act(R.id.tv_pick_photo);
		// receiveResult hands the picked file's URI to the activity as the result of the intent it
		// started.
		shadowOf(acc).receiveResult(next(acc), Activity.RESULT_OK, picked);
		// The upload is done once the session avatar holds a server path containing /uploads/, and
		// the server record must match that path.
		waitUntil(() -> UserSession.userPic.contains("/uploads/"));
		assertEquals(UserSession.userPic, me().getString("my_pic"));
		Main2Activity m = start(Main2Activity.class, new Intent());
		click(m, R.id.pc_background);
		act(R.id.tv_pick_photo);
		shadowOf(m).receiveResult(next(m), Activity.RESULT_OK, picked);
		waitUntil(() -> UserSession.backgroundPic.contains("/uploads/"));
		assertEquals(UserSession.backgroundPic, me().getString("bk_pic"));
	}

	// ---- job 10 ----
	@Test
	public void bindSignInAndUnbind() throws Exception {
		loginNew("13700000005");
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		// Removing any stored QQ account and setting a fixed user makes the bind send a known uid.
		qq.removeAccount();
		ShareSDK.setUser(QQ.NAME, "qq-5", "五号", "");
		AuthorizationListActivity auth = start(AuthorizationListActivity.class, new Intent());
		assertEquals("绑定", text(auth.getWindow().getDecorView(), R.id.qq_action));
		click(auth, R.id.qq_action);
		waitUntil(() -> toast("绑定成功"));
		assertEquals("[\"QQ\"]", auths());
		// the bound account signs in (job 5)
		UILApplication.getInstance().clearUserInfo();
		java.util.List<Intent> broadcasts = org.robolectric.Shadows.shadowOf(UILApplication.getInstance()).getBroadcastIntents();
		// Counting broadcasts before the login lets the check below look only at the one the login
		// sends.
		int sent = broadcasts.size();
		click(start(LoginActivity.class, new Intent()), R.id.qq_login);
		waitUntil(() -> UserSession.isLogin);
		assertEquals("m13700000005", UserSession.nickname);
		assertEquals("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE", broadcasts.get(sent).getAction());
		AuthorizationListActivity again = start(AuthorizationListActivity.class, new Intent());
		// The row now offers unbinding; after it, the server list is empty and the local QQ
		// authorisation is gone.
		waitUntil(() -> "解绑".equals(text(again.getWindow().getDecorView(), R.id.qq_action)));
		click(again, R.id.qq_action);
		waitUntil(() -> toast("解绑成功"));
		assertEquals("[]", auths());
		assertFalse(qq.isAuthValid());
	}

	@Test
	public void bindAccountOfAnotherMemberFails() throws Exception {
		loginNew("13700000006");
		// The first member binds qq-6 directly through the server.
		call("bindAuth", "access_token", UserSession.accessToken, "auth_type", "QQ", "auth_uid", "qq-6");
		UILApplication.getInstance().clearUserInfo();
		loginNew("13700000007");
		ShareSDK.getPlatform(QQ.NAME).removeAccount();
		ShareSDK.setUser(QQ.NAME, "qq-6", "六号", "");
		click(start(AuthorizationListActivity.class, new Intent()), R.id.qq_action);
		// The second member's bind of that same uid fails and leaves them with no bound accounts.
		waitUntil(() -> toast("绑定失败"));
		assertEquals("[]", auths());
	}
}
