/*
 * Covers the message screens (counts per type, comment and praise lists, system notices) and the
 * settings and suggestion screens, against a server restarted for this class with a richer seed.
 * Each test signs in a fresh member and creates the data it needs through call. It then opens
 * screens with start or a Robolectric controller and waits for list rows, toasts or UserSession
 * counters to change. UserSession fields are static and are written by both the tests and the app,
 * so restore resets the update-check flag and the version after every test. messagesFromOther
 * produces exactly one comment and one praise for the signed-in member.
 */
package com.pelnoro.starhome;

import static com.pelnoro.starhome.StartJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.*;
import com.pelnoro.starhome.toolbox.XListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Jobs 27-28: messages (types with counts, system notices, comments and praises) and settings. */
public class MessageSettingJobsTest extends AppTest {

	/** A server whose seed gives each new member 12 system notices and offers version 2. */
	@BeforeClass
	public static void seedMore() throws IOException {
		// The shared server is stopped and replaced, so every test in this class sees the twelve
		// notices and the offered version 2.
		server.stop();
		server = seeded(seed -> {
			JsonArray notices = new JsonArray();
			// Twelve notices make a first page of ten plus two more for the load-more step.
			for (int i = 1; i <= 12; i++)
				notices.add("通知" + i);
			seed.add("notices", notices);
			version(seed, 2, 0);
		});
	}

	@After
	public void restore() {
		// settingsTogglesCacheVersionAbout lets the main screen raise androidVersion to 2;
		// resetting it here keeps that value out of later tests.
		UserSession.updateCheckEnabled = true;
		UserSession.androidVersion = 1;
	}

	@Test
	public void messageTypesShowCountsAndReadingLowersThem() throws Exception {
		JSONObject me = signIn(member("星友"));
		messagesFromOther(me);
		// praiseNum is zeroed so that the wait below only passes once the main screen has fetched
		// the counts.
		UserSession.praiseNum = 0;
		Main2Activity main = start(Main2Activity.class, null);
		waitUntil(() -> UserSession.praiseNum == 1);
		main.findViewById(R.id.pc_message).performClick();
		// The types screen is built with a controller so that it can be cycled later and made to
		// fetch its counts again.
		ActivityController<ChooseMessageTypeActivity> types = Robolectric
				.buildActivity(ChooseMessageTypeActivity.class, started(main, ChooseMessageTypeActivity.class)).setup();
		ChooseMessageTypeActivity screen = types.get();
		assertEquals("12", badge(screen.findViewById(R.id.message_sys)).getText().toString());
		assertEquals("1", badge(screen.findViewById(R.id.message_comment)).getText().toString());
		assertEquals("1", badge(screen.findViewById(R.id.message_praise)).getText().toString());

		screen.findViewById(R.id.message_comment).performClick();
		MomentMessageListActivity comments = start(MomentMessageListActivity.class, started(screen, MomentMessageListActivity.class));
		waitUntil(() -> rows(comments.findViewById(R.id.tip_message_list)) == 1);
		// commentNum is set to -1, so reaching 0 proves a fresh fetch after the comment list has
		// been read.
		UserSession.commentNum = -1;
		// Stopping, restarting and resuming the screen runs its resume path, where the counts are
		// fetched again; the praise badge stays at 1.
		types.pause().stop().restart().start().resume();
		waitUntil(() -> UserSession.commentNum == 0);
		assertFalse(shown(badge(screen.findViewById(R.id.message_comment))));
		assertEquals("1", badge(screen.findViewById(R.id.message_praise)).getText().toString());
		assertTrue(shown(badge(screen.findViewById(R.id.message_praise))));
		screen.findViewById(R.id.message_praise).performClick();
		// The praise entry opens the same list activity as comments, with message_type false.
		assertFalse(started(screen, MomentMessageListActivity.class).getBooleanExtra("message_type", true));
		screen.findViewById(R.id.message_sys).performClick();
		started(screen, SystemMessageListActivity.class);
	}

	@Test
	public void commentAndPraiseMessagesOpenMemberAndMoment() throws Exception {
		JSONObject me = signIn(member("星友"));
		JSONObject other = messagesFromOther(me);
		MomentMessageListActivity comments = start(MomentMessageListActivity.class, new Intent().putExtra("message_type", true));
		XListView list = comments.findViewById(R.id.tip_message_list);
		// The texts are read after a short extra idle, once the single row is present.
		waitUntil(() -> rows(list) == 1);
		idle(100);
		String shown = texts(comments.getWindow().getDecorView());
		assertTrue(shown, shown.contains("评论|") && shown.contains(other.getString("nickname") + "|好看|"));
		// The first message sits at child and item position 1. Its avatar opens the commenter by
		// uid, and the row itself opens the moment by photo id.
		list.getChildAt(1).findViewById(R.id.pubilsher_image).performClick();
		assertEquals(other.getString("uid"),
				started(comments, OtherMemberDetailActivity.class).getStringExtra("action_starthome_id"));
		list.performItemClick(null, 1, 1);
		assertEquals(other.getString("photo"), started(comments, StarMomentDetailActivity.class).getStringExtra("photo_id"));

		MomentMessageListActivity praises = start(MomentMessageListActivity.class, new Intent().putExtra("message_type", false));
		waitUntil(() -> rows(praises.findViewById(R.id.tip_message_list)) == 1);
		idle(100);
		assertTrue(texts(praises.getWindow().getDecorView()).contains("点赞|"));
		assertTrue(texts(praises.getWindow().getDecorView()).contains("赞了您的图片|"));
	}

	@Test
	public void systemNoticesLoadMoreOpenRemoveAndClear() throws Exception {
		JSONObject me = signIn(member("星友"));
		SystemMessageListActivity notices = start(SystemMessageListActivity.class, null);
		XListView list = notices.findViewById(R.id.sys_message_list);
		// A first page shows 10 notices and one load-more brings the remaining 2; a further
		// load-more does not start, since nothing is left.
		waitUntil(() -> rows(list) == 10);
		list.startLoadMore();
		waitUntil(() -> rows(list) == 12);
		list.startLoadMore();
		assertFalse(list.isLoadingMore());

		list.performItemClick(null, 1, 1);
		Activity detail = start(SystermMessageDetailActivity.class, started(notices, SystermMessageDetailActivity.class));
		// Item position 1 opens the newest notice, "通知12".
		assertTrue(texts(detail.getWindow().getDecorView()).contains("通知12|"));

		String token = me.getString("access_token");
		String first = call("getNoticeList", "access_token", token).getJSONArray("data_list").getJSONObject(0).getString("notice_id");
		// removeNotices is called directly with the server's first notice id. The server then
		// lists 11, using maxresult 20 so that none are cut off, and a refresh shows a page of 10
		// again.
		notices.removeNotices(first);
		waitUntil(() -> toast("清空成功"));
		assertEquals(11, call("getNoticeList", "access_token", token, "maxresult", "20").getJSONArray("data_list").length());
		list.startRefresh();
		waitUntil(() -> rows(list) == 10);

		// Clearing everything through the confirm dialog empties the list, and the server then
		// answers the list request with err_code 5015.
		withText(notices.getWindow().getDecorView(), "清空").performClick();
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> rows(list) == 0);
		assertEquals(5015, call("getNoticeList", "access_token", token).getInt("err_code"));
	}

	@Test
	public void settingsTogglesCacheVersionAbout() throws Exception {
		signIn(member("星友"));
		SettingActivity settings = start(SettingActivity.class, null);
		// no action bar, and the screen's own title bar below the (translucent) status bar
		assertNull(settings.getSupportActionBar());
		// A 24-pixel top inset is applied by hand and the layout is idled, so the title bar must
		// start at y 24 in the window.
		settings.getWindow().getDecorView().dispatchApplyWindowInsets(
				new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
		idle(0);
		int[] at = new int[2];
		settings.findViewById(R.id.title_layout).getLocationInWindow(at);
		assertEquals(24, at[1]);
		// Both switches start checked; one click each turns them off in UserSession and in the app
		// prefs under "issave" and "iswater".
		Switch save = settings.findViewById(R.id.is_image_save), water = settings.findViewById(R.id.is_image_water);
		assertTrue(save.isChecked() && water.isChecked());
		save.performClick();
		water.performClick();
		assertFalse(UserSession.isSaveEnabled || UserSession.isWaterEnabled);
		assertFalse(UILApplication.getInstance().prefs.getBoolean("issave", true));
		assertFalse(UILApplication.getInstance().prefs.getBoolean("iswater", true));
		// The version has not been fetched yet, so the row shows "v1.0" and has no click listener.
		assertEquals("v1.0", ((TextView) settings.findViewById(R.id.version_code)).getText().toString());
		assertFalse(settings.findViewById(R.id.version).hasOnClickListeners());

		// A 4096-byte file in the cache directory makes the shown cache size non-zero. Starting
		// the main screen fetches the seeded version and raises androidVersion to 2.
		File cached = new File(settings.getCacheDir(), "picture");
		Files.write(cached.toPath(), new byte[4096]);
		start(Main2Activity.class, null);
		waitUntil(() -> UserSession.androidVersion == 2);
		settings = start(SettingActivity.class, null);
		TextView size = settings.findViewById(R.id.cache_size);
		assertNotEquals("0K", size.getText().toString());
		// Clearing sets the size to "0K" and deletes the file; the save switch stays off, as the
		// test left it.
		settings.findViewById(R.id.clear_cache).performClick();
		assertEquals("0K", size.getText().toString());
		assertFalse(cached.exists());
		assertFalse(((Switch) settings.findViewById(R.id.is_image_save)).isChecked());

		// A reopened settings screen now offers the download, and its version row starts an
		// ACTION_VIEW intent.
		assertTrue(texts(settings.getWindow().getDecorView()).contains("下载新版|"));
		settings.findViewById(R.id.version).performClick();
		assertEquals(Intent.ACTION_VIEW, nextStarted(settings).getAction());
		settings.findViewById(R.id.about).performClick();
		Activity about = start(AboutPageActivity.class, started(settings, AboutPageActivity.class));
		assertTrue(texts(about.getWindow().getDecorView()).contains("v1.0|"));
	}

	@Test
	public void suggestionRefusedWhenEmptyAndSent() throws Exception {
		signIn(member("星友"));
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.suggest).performClick();
		Intent open = started(settings, SubmitSuggestActivity.class);
		SubmitSuggestActivity suggest = start(SubmitSuggestActivity.class, open);
		EditText text = suggest.findViewById(R.id.suggest_text);
		suggest.findViewById(R.id.submit_change).performClick();
		assertNotNull(text.getError());

		// An unknown token makes the server refuse the suggestion, so a failure toast appears and
		// the screen stays open.
		UserSession.accessToken = "unknown";
		text.setText("多一些滤镜");
		suggest.findViewById(R.id.submit_change).performClick();
		waitUntil(() -> toast("提交失败"));
		assertFalse(suggest.isFinishing());

		// Signing in again replaces the bad token; the screen is restarted from the same intent
		// and finishes with the success toast.
		signIn(member("星友"));
		suggest = start(SubmitSuggestActivity.class, open);
		((EditText) suggest.findViewById(R.id.suggest_text)).setText("多一些滤镜");
		suggest.findViewById(R.id.submit_change).performClick();
		waitUntil(suggest::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	// ---- helpers ----

	/** Another member comments on and praises a new moment of the given member; returns the other, with "photo". */
	static JSONObject messagesFromOther(JSONObject me) throws Exception {
		JSONObject other = member("星友");
		// The comment and praise are made directly through call with the other member's token, so
		// they reach the signed-in member as messages.
		String photo = call("uploadPhoto", "access_token", me.getString("access_token"), "desc", "晚霞").getString("photo_id");
		call("addComment", "access_token", other.getString("access_token"), "photo_id", photo, "content", "好看");
		call("photoPraise", "access_token", other.getString("access_token"), "photo_id", photo);
		return other.put("photo", photo);
	}
}
