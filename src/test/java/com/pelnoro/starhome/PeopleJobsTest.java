/*
 * Drives the person center, another member's page, the follow and fan lists, friend search and the
 * my-photos list under Robolectric against the test server. Each test creates fresh members, seeds
 * their photos and follow links through direct server calls, signs one member in, starts a screen
 * and waits for its asynchronous loads before asserting. Expected counts come from the seeding:
 * for example, 13 photos against a first page of 12 means one pull must bring the last one. Some
 * tests overwrite the shared UserSession state, such as accessToken or isLogin, partway through to
 * drive the failure paths.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.*;
import com.pelnoro.starhome.toolbox.XListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 18-22: person center, another member, follow and fan lists, add friend, my photos in an event. */
public class PeopleJobsTest extends AppTest {
	/**
	 * Uploads n photos for m with one request each: uploadPhoto when act is null, otherwise
	 * activityDataForm with act as the activity id. The descriptions run p0, p1 and so on, so n =
	 * 3 gives p0 to p2. When act is null, the act_id parameter is still passed, as the text null.
	 */
	static void photos(JSONObject m, int n, String act) throws Exception {
		for (int i = 0; i < n; i++)
			call(act == null ? "uploadPhoto" : "activityDataForm", "access_token", m.getString("access_token"), "desc", "p" + i,
					"file", "http://203.0.113.10/seed/p.png", "act_id", String.valueOf(act));
	}

	/**
	 * Looks the member up by uid alone, without an access token; the tests read counters such as
	 * fans and bk_pic from the returned object.
	 */
	static JSONObject info(JSONObject m) throws Exception {
		return call("getMemberInfo", "re_uid", m.getString("uid"));
	}

	/**
	 * Walks first children down through nested ViewGroups to the first view that is not a group,
	 * so a click lands on the innermost view of a row. A group with no children gives null, since
	 * getChildAt(0) is null and null is not a ViewGroup.
	 */
	static View leaf(View v) {
		return v instanceof ViewGroup ? leaf(((ViewGroup) v).getChildAt(0)) : v;
	}

	/**
	 * PcMe gets 13 plain photos, 1 activity photo and one fan. The moment grid's first page should
	 * hold 12, the activity tab 1, and after paging all 14 moments, which includes the activity
	 * photo.
	 */
	@Test
	public void personCenter() throws Exception {
		JSONObject me = member("PcMe"), fan = member("PcFan");
		photos(me, 13, null);
		photos(me, 1, "1");
		call("memberAttention", "access_token", fan.getString("access_token"), "re_uid", me.getString("uid"));
		signIn(me);
		Main2Activity main = start(Main2Activity.class, null);
		main.findViewById(R.id.imageButton_person).performClick();
		TextView nick = main.findViewById(R.id.pc_nickname);
		AdapterView<?> grid = main.findViewById(R.id.pc_moments);
		// The grid's first page and the nickname arrive separately, so both are waited for before
		// any assertion.
		waitUntil(() -> grid.getCount() == 12 && nick.getText().length() > 0);
		assertEquals("PcMe", nick.getText().toString());
		// Fans reads 1 from the single follow made by PcFan; follows reads 0 because PcMe follows
		// no one.
		assertEquals("粉丝 1", ((TextView) main.findViewById(R.id.pc_fans)).getText().toString());
		assertEquals("关注 0", ((TextView) main.findViewById(R.id.pc_follow)).getText().toString());
		PullToRefreshBase<?> pull = main.findViewById(R.id.pc_refresh);
		main.findViewById(R.id.pc_tab_activity).performClick();
		ListView acts = main.findViewById(R.id.pc_activities);
		assertTrue(acts.isShown());
		// the tapped tab is highlighted
		assertEquals(main.getResources().getColor(R.color.home_nav), ((TextView) main.findViewById(R.id.pc_tab_activity)).getCurrentTextColor());
		assertEquals(main.getResources().getColor(R.color.text_gray), ((TextView) main.findViewById(R.id.pc_tab_moment)).getCurrentTextColor());
		assertEquals(1, acts.getAdapter().getCount());
		// One pull is made on each tab. After both, the grid must hold all 14 moments and the pull
		// mode must be DISABLED, so no further page is offered.
		pull.pull(false);
		main.findViewById(R.id.pc_tab_moment).performClick();
		pull.pull(false);
		waitUntil(() -> grid.getCount() == 14);
		assertEquals(PullToRefreshBase.Mode.DISABLED, pull.getMode());
		// Clicks are made with a null view. The activity row must start a screen whose activity_id
		// is the one used when seeding.
		acts.performItemClick(null, 0, 0);
		assertEquals("1", nextStarted(main).getStringExtra("activity_id"));
		grid.performItemClick(null, 0, 0);
		started(main, StarMomentDetailActivity.class);
	}

	@Test
	public void personCenterEntries() throws Exception {
		JSONObject me = member("PeMe");
		signIn(me);
		// Built through an ActivityController rather than start so that the test can later pause
		// and resume it; the message badge is checked only after that cycle.
		ActivityController<Main2Activity> c = Robolectric.buildActivity(Main2Activity.class).setup();
		Main2Activity main = c.get();
		// The unread count must have reached the session before the pause and resume, otherwise
		// the badge check would race the request.
		waitUntil(() -> UserSession.noticeNum == 1);
		// Each pair is a clickable view id and the activity class that its click must start.
		Object[][] entries = {{R.id.pc_setting, SettingActivity.class}, {R.id.pc_avatar, AccountInfoActivity.class},
				{R.id.pc_message, ChooseMessageTypeActivity.class}, {R.id.pc_add_friend, AddFriendActivity.class}};
		for (Object[] e : entries) {
			main.findViewById((Integer) e[0]).performClick();
			started(main, (Class<?>) e[1]);
		}
		c.pause().resume();
		TextView badge = badge(main.findViewById(R.id.pc_message));
		assertTrue(badge.isShown());
		assertEquals("1", badge.getText().toString());
		// The follow counter opens the list with isAttention true and the fans counter with false;
		// both carry the member's own uid.
		main.findViewById(R.id.pc_follow).performClick();
		Intent follows = nextStarted(main);
		assertTrue(follows.getBooleanExtra("isAttention", false));
		assertEquals(me.getString("uid"), follows.getStringExtra("action_starthome_id"));
		main.findViewById(R.id.pc_fans).performClick();
		assertFalse(nextStarted(main).getBooleanExtra("isAttention", true));
		// Changing the background: the take-photo choice starts a camera intent that names an
		// output file. The test writes three bytes to that file and returns RESULT_OK with no
		// data, so the app must read the photo from the path it supplied itself.
		main.findViewById(R.id.pc_background).performClick();
		act(R.id.tv_take_photo);
		Intent take = nextStarted(main);
		File photo = new File(((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {1, 2, 3});
		}
		shadowOf(main).receiveResult(take, Activity.RESULT_OK, null);
		waitUntil(() -> toast("修改成功"));
		// The new background is expected on the server under an uploads path.
		assertTrue(info(me).getString("bk_pic").contains("/uploads/"));
	}

	@Test
	public void otherMember() throws Exception {
		JSONObject me = member("OmMe"), other = member("OmOther");
		photos(other, 12, null);
		photos(other, 1, "1");
		signIn(me);
		OtherMemberDetailActivity a = start(OtherMemberDetailActivity.class,
				new Intent().putExtra("action_starthome_id", other.getString("uid")));
		ListView grid = a.findViewById(R.id.gridView);
		TextView state = a.findViewById(R.id.attention_state);
		// The list's adapter is a WrapperListAdapter, so counts are read from the wrapped adapter,
		// leaving out any rows the wrapper adds.
		ListAdapter items = ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
		waitUntil(() -> items.getCount() == 12);
		((PullToRefreshBase<?>) a.findViewById(R.id.pull_refresh_scrollview)).pull(false);
		waitUntil(() -> items.getCount() == 13);
		a.findViewById(R.id.linearLayout_activity).performClick();
		assertEquals(1, ((ListView) a.findViewById(R.id.activity_list)).getAdapter().getCount());
		assertTrue(a.findViewById(R.id.activity_list).isShown());
		assertEquals("OmOther", ((TextView) a.findViewById(R.id.user_title)).getText().toString());
		assertEquals("0", ((TextView) a.findViewById(R.id.text2)).getText().toString());
		assertEquals("关注", state.getText().toString());
		// Clicks the innermost view of the first grid row. The started intent must carry the id of
		// the first photo that the server lists for other.
		leaf(grid.getAdapter().getView(0, null, grid)).performClick();
		assertEquals(call("getPhotoList", "type_name", "is_self", "type_value", other.getString("uid"))
				.getJSONArray("photo_data_list").getJSONObject(0).getString("photo_id"), nextStarted(a).getStringExtra("photo_id"));
		// The follow label toggles. The first click follows: the label changes, a success toast
		// shows, other's fans become 1 and the session's attentionNum becomes "1". The second
		// click unfollows, and the fans count drops back to 0.
		state.performClick();
		waitUntil(() -> "已关注".contentEquals(state.getText()));
		assertTrue(toast("关注成功"));
		assertEquals("1", info(other).getString("fans"));
		assertEquals("1", UserSession.attentionNum);
		state.performClick();
		waitUntil(() -> "关注".contentEquals(state.getText()));
		assertEquals("0", info(other).getString("fans"));
		// The fan-list title is built as the nickname followed by a fixed suffix, and the intent
		// carries the viewed member's uid rather than the signed-in one.
		a.findViewById(R.id.linearLayout_fans).performClick();
		Intent fans = nextStarted(a);
		assertFalse(fans.getBooleanExtra("isAttention", true));
		assertEquals("OmOther的粉丝", fans.getStringExtra("action_starthome_title"));
		assertEquals(other.getString("uid"), fans.getStringExtra("action_starthome_id"));
		a.findViewById(R.id.linearLayout_attention).performClick();
		assertTrue(nextStarted(a).getBooleanExtra("isAttention", false));
	}

	/**
	 * The follow control is hidden on one's own page. With a token the server rejects, a follow
	 * attempt shows the failure toast and leaves the fan count at 0.
	 */
	@Test
	public void followRules() throws Exception {
		JSONObject me = member("FrMe"), other = member("FrOther");
		signIn(me);
		OtherMemberDetailActivity own = start(OtherMemberDetailActivity.class,
				new Intent().putExtra("action_starthome_id", me.getString("uid")));
		assertFalse(own.findViewById(R.id.attention_state).isShown());
		// Set after the own-page screen has started and before the second screen starts, so the
		// follow request on the second screen carries the rejected token.
		UserSession.accessToken = "gone";
		OtherMemberDetailActivity a = start(OtherMemberDetailActivity.class,
				new Intent().putExtra("action_starthome_id", other.getString("uid")));
		TextView state = a.findViewById(R.id.attention_state);
		// The click listener is not there as soon as the screen starts, so the test waits for it
		// before clicking.
		waitUntil(state::hasOnClickListeners);
		state.performClick();
		waitUntil(() -> ShadowToast.showedToast("关注失败"));
		assertEquals("0", info(other).getString("fans"));
	}

	@Test
	public void attentionLists() throws Exception {
		JSONObject me = member("AlMe");
		// Eleven follows, one more than the 10 rows the first page is expected to show, so
		// loadMore must bring exactly one more row.
		for (int i = 0; i < 11; i++)
			call("memberAttention", "access_token", me.getString("access_token"), "re_uid", member("AlStar" + i).getString("uid"));
		signIn(me);
		AttentionListActivity a = start(AttentionListActivity.class, new Intent().putExtra("isAttention", true)
				.putExtra("action_starthome_title", "我的关注").putExtra("action_starthome_id", me.getString("uid")));
		XListView list = a.findViewById(R.id.member_list);
		waitUntil(() -> rows(list) == 10);
		list.startLoadMore();
		waitUntil(() -> rows(list) == 11);
		assertFalse(list.isLoadingMore());
		// List position 1 maps to the first data entry, index 0 of getAttentionList; the same
		// offset is used for the photo lists below.
		list.performItemClick(null, 1, 1);
		Intent open = started(a, OtherMemberDetailActivity.class);
		assertEquals(call("getAttentionList", "uid", me.getString("uid")).getJSONArray("data_info").getJSONObject(0).getString("uid"),
				open.getStringExtra("action_starthome_id"));
		// The followed member's fan list must contain exactly one row, the signed-in member.
		AttentionListActivity fans = start(AttentionListActivity.class, new Intent().putExtra("isAttention", false)
				.putExtra("action_starthome_id", open.getStringExtra("action_starthome_id")));
		XListView fanList = fans.findViewById(R.id.member_list);
		waitUntil(() -> rows(fanList) == 1);
		// AlMe has no fans. A manual refresh must end, with isRefreshing false, and leave the list
		// at 0 rows.
		AttentionListActivity none = start(AttentionListActivity.class, new Intent().putExtra("isAttention", false)
				.putExtra("action_starthome_id", me.getString("uid")));
		XListView empty = none.findViewById(R.id.member_list);
		empty.startRefresh();
		waitUntil(() -> !empty.isRefreshing());
		assertEquals(0, rows(empty));
	}

	@Test
	public void addFriend() throws Exception {
		JSONObject me = member("AfMe");
		JSONObject friend = member("AfFriend");
		signIn(me);
		AddFriendActivity a = start(AddFriendActivity.class, null);
		SearchView search = a.findViewById(R.id.search_friend);
		ListView result = a.findViewById(R.id.result_list);
		// A partial nickname is enough to match exactly one member, and tapping the row opens that
		// member's page.
		search.setQuery("AfFri", true);
		waitUntil(() -> result.getAdapter().getCount() == 1);
		assertTrue(result.isShown());
		result.performItemClick(null, 0, 0);
		assertEquals(friend.getString("uid"), nextStarted(a).getStringExtra("action_starthome_id"));
		// A query with no match shows a toast and hides the list, and an empty query also leaves
		// the list hidden.
		search.setQuery("NoSuchNick", true);
		waitUntil(() -> toast("不存在相关用户"));
		assertFalse(result.isShown()); // the earlier match is no answer to this query
		search.setQuery("", true);
		assertFalse(result.isShown());
		a.findViewById(R.id.qq_share).performClick();
		waitUntil(() -> ShadowToast.showedToast("分享成功")); // a late search answer may toast after it
		// Cleared so that the next wait can only succeed on the toast from the second share.
		ShadowToast.reset();
		a.findViewById(R.id.wechat_share).performClick();
		act(R.id.tv_wechat);
		waitUntil(() -> ShadowToast.showedToast("分享成功"));
		a.findViewById(R.id.contacts).performClick();
		Intent contacts = started(a, MobileContactListActivity.class);
		MobileContactListActivity c = start(MobileContactListActivity.class, contacts);
		// No contacts provider is registered yet, so the list starts empty.
		assertEquals(0, ((ListView) c.findViewById(R.id.listview_contact)).getAdapter().getCount());
		// The provider answers every query with one row built on the app's own projection p, so
		// the values are positional and follow that projection's column order.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
				MatrixCursor cursor = new MatrixCursor(p);
				cursor.addRow(new Object[] {"Amy", "13811112222", 0, 1});
				return cursor;
			}
			public boolean onCreate() { return true; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		// The screen is started again so that its query reaches the newly registered provider.
		c = start(MobileContactListActivity.class, contacts);
		ListView list = c.findViewById(R.id.listview_contact);
		assertEquals("Amy", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		Intent sms = nextStarted(c);
		// Tapping a contact opens an smsto intent for its number, with a body that quotes the
		// signed-in nickname.
		assertEquals("smsto:13811112222", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("“AfMe”"));
	}

	@Test
	public void myPhotosRules() throws Exception {
		JSONObject me = member("MrMe");
		// One activity photo is seeded with the GONE file value, so the list has a single row for
		// the rules below.
		call("activityDataForm", "access_token", me.getString("access_token"), "desc", "p0", "file", GONE, "act_id", "1");
		signIn(me);
		MyPhotoListActivity a = start(MyPhotoListActivity.class, new Intent().putExtra("activity_id", "1"));
		XListView list = a.findViewById(R.id.my_photo_list);
		waitUntil(() -> rows(list) == 1);
		// Position 1 is that single data row.
		View row = list.getAdapter().getView(1, null, list);
		tapAndShareGonePhoto(a, row);
		// With a token the server rejects, both praise and delete show their failure toasts, and
		// the row stays in the list.
		UserSession.accessToken = "gone";
		row.findViewById(R.id.moment_praise).performClick();
		waitUntil(() -> toast("点赞失败"));
		row.findViewById(R.id.moment_more).performClick();
		act(R.id.moment_actiontitle);
		waitUntil(() -> toast("删除失败"));
		assertEquals(1, rows(list));
		// Once the session is marked logged out, tapping the row must lead to login instead of the
		// photo.
		UserSession.isLogin = false;
		list.performItemClick(null, 1, 0);
		started(a, LoginActivity.class);
	}

	@Test
	public void serverUnreachable() throws Exception {
		signIn(member("SuMe"));
		// The current proxy port is saved for the finally block. Port 1 is set so that the app's
		// requests, which go through this proxy as StartJobsTest.seeded also relies on, cannot
		// reach the server.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			String error = RuntimeEnvironment.getApplication().getString(R.string.error_service);
			start(AttentionListActivity.class, new Intent().putExtra("action_starthome_id", "1"));
			waitUntil(() -> toast(error));
			// The toast is reset between screens so that each wait sees only the error raised by
			// the next screen.
			ShadowToast.reset();
			((SearchView) start(AddFriendActivity.class, null).findViewById(R.id.search_friend)).setQuery("x", true);
			waitUntil(() -> toast(error));
			ShadowToast.reset();
			start(OtherMemberDetailActivity.class, new Intent().putExtra("action_starthome_id", "1"));
			waitUntil(() -> toast(error));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/**
	 * Six activity photos against a first page of 5 rows, so loadMore must bring the sixth.
	 */
	@Test
	public void myPhotos() throws Exception {
		JSONObject me = member("MpMe");
		photos(me, 6, "1");
		signIn(me);
		ActivityDetailActivity detail = start(ActivityDetailActivity.class, new Intent().putExtra("activity_id", "1"));
		((ViewGroup) detail.findViewById(R.id.title_layout)).getChildAt(2).performClick();
		// The third child of title_layout on the activity detail opens my photo list, and its
		// intent is started directly.
		MyPhotoListActivity a = start(MyPhotoListActivity.class, nextStarted(detail));
		XListView list = a.findViewById(R.id.my_photo_list);
		waitUntil(() -> rows(list) == 5);
		list.startLoadMore();
		waitUntil(() -> rows(list) == 6);
		View row = list.getAdapter().getView(1, null, list);
		String id = call("getPhotoList", "type_name", "is_self", "type_value", me.getString("uid")).getJSONArray("photo_data_list")
				.getJSONObject(0).getString("photo_id");
		row.findViewById(R.id.moment_praise).performClick();
		// A fresh view for row 1 is built on each check, because the praise count shows up only in
		// views made after the adapter's data changes.
		waitUntil(() -> "1".contentEquals(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.moment_praise)).getText()));
		assertEquals(1, call("photoInfo", "photo_id", id).getJSONObject("data_info").getInt("praise"));
		row.findViewById(R.id.moment_more).performClick();
		act(R.id.moment_actiontitle);
		waitUntil(() -> rows(list) == 5);
		// After the delete, the list is back to 5 rows and photoInfo for the first photo returns
		// the error code the test expects instead of data.
		assertEquals(5015, call("photoInfo", "photo_id", id).getInt("err_code"));
	}
}
