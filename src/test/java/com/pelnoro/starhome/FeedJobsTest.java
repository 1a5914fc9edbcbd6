/*
 * Drives the home feed screens. Members and moments are created through direct service calls; then
 * Main2Activity's list, its ads slider, praise, the tag filter screen, and MainActivity with the
 * person center are tapped and checked against what they show and what the server answers. Rows
 * are read through the list's wrapped adapter, so index 0 is the first data row, while
 * performItemClick positions also count the list header. Tests sign in partway through to check
 * that the same taps lead to login first and to their target screen after.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.pelnoro.starhome.acitivity.*;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.toolbox.XListView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11, 12, 16, 17: the home feed, praise, moments by tag, the activity forms of home and person center. */
public class FeedJobsTest extends AppTest {
	static JSONObject admin() throws Exception {
		return call("login", "username", "13900000000", "password", "admin123");
	}

	/** Uploads a moment as member m; marks: a tag text or null. */
	static String upload(JSONObject m, String desc, String tag) throws Exception {
		// Uses a default photo that the server can serve.
		return upload(m, desc, tag, "http://203.0.113.10/seed/p.png");
	}

	static String upload(JSONObject m, String desc, String tag, String photo) throws Exception {
		// With a tag, marks is a one-item JSON array placed at (3,3); without one, marks is an
		// empty string rather than an empty array.
		String marks = tag == null ? "" : "[{\"x\":3,\"y\":3,\"text\":\"" + tag + "\",\"direction\":\"0\",\"isActivity\":0}]";
		return call("uploadPhoto", "access_token", m.getString("access_token"), "desc", desc, "marks", marks,
				"file", photo).getString("photo_id");
	}

	/** Row i of the list's own adapter (headers not counted). */
	static View row(ListView list, int i) {
		// Assumes the list wraps its adapter in a HeaderViewListAdapter, as it does once it has a
		// header or footer. A null convertView builds a fresh row on every call, so each read
		// after an update reflects the current data.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
	}

	@Test
	public void homeFeed() throws Exception {
		JSONObject a = member("FeedA");
		// Eleven moments, one more than a page holds.
		for (int i = 0; i < 11; i++)
			upload(a, "m" + i, null);
		Main2Activity main = start(Main2Activity.class, null);
		XListView list = main.findViewById(R.id.monment_list);
		// events row, ads slider, a page of 10 moments, then the next page
		waitUntil(() -> rows(list) == 12);
		// The events row counts the four events.
		assertEquals("有4个活动", text(row(list, 0), R.id.more_activity_tip));
		// Newest first: the last upload tops the page.
		assertEquals("m10", text(row(list, 2), R.id.moment_content));
		list.startLoadMore();
		waitUntil(() -> rows(list) > 12);
		// The second page begins at row 12 with the oldest moment.
		assertEquals("m0", text(row(list, 12), R.id.moment_content));
		String last = upload(a, "m11", null);
		list.startRefresh();
		// A refresh goes back to a single page of 12 rows with the new moment on top.
		waitUntil(() -> rows(list) == 12 && text(row(list, 2), R.id.moment_content).equals("m11"));

		SliderLayout ads = row(list, 1).findViewById(R.id.ad_image_slider);
		// The first ad opens a web page even when logged out.
		ads.getCurrentSlider().getView().performClick();
		Intent web = nextStarted(main);
		assertEquals("http://203.0.113.10/page/ad1", web.getStringExtra("web_url"));
		// logged out: news ad, events row, a moment and its praise lead to login
		ads.setCurrentPosition(1);
		ads.getCurrentSlider().getView().performClick();
		started(main, LoginActivity.class);
		// Item position 1 is the events row and position 3 the first moment, because the list
		// header comes first.
		list.performItemClick(null, 1, 0);
		started(main, LoginActivity.class);
		list.performItemClick(null, 3, 0);
		started(main, LoginActivity.class);
		row(list, 2).findViewById(R.id.moment_praise).performClick();
		started(main, LoginActivity.class);

		JSONObject b = member("FeedB");
		signIn(b);
		// The same news ad, now signed in, opens the news screen.
		ads.getCurrentSlider().getView().performClick();
		started(main, ShowNewsActivity.class);
		list.performItemClick(null, 1, 0);
		// The events row passes all four events to the next screen.
		assertEquals(4, nextStarted(main).getParcelableArrayListExtra("activity_list").size());
		list.performItemClick(null, 3, 0);
		assertEquals(last, nextStarted(main).getStringExtra("photo_id"));
		// the follow tab: moments of followed members alone, no events or ads
		call("memberAttention", "access_token", b.getString("access_token"), "re_uid", a.getString("uid"));
		main.findViewById(R.id.button_middle).performClick();
		// Ten rows: only the followed member's moments, newest first.
		waitUntil(() -> rows(list) == 10 && text(row(list, 0), R.id.moment_content).equals("m11"));
	}

	/** Taps a feed row's praise, lets its second of animation pass, waits for the answer to show. */
	static void praise(ListView list, int i, String count) {
		row(list, i).findViewById(R.id.moment_praise).performClick();
		// Advances the looper clock by a second so the praise animation's delayed work runs.
		idle(1000);
		waitUntil(() -> text(row(list, i), R.id.moment_praise).equals(count));
	}

	@Test
	public void praiseAndPraisers() throws Exception {
		JSONObject a = member("PrA"), b = member("PrB");
		String id = upload(a, "p", null);
		signIn(b);
		Main2Activity main = start(Main2Activity.class, null);
		XListView list = main.findViewById(R.id.monment_list);
		waitUntil(() -> rows(list) > 2);
		praise(list, 2, "1");
		// The praise count label reads "1人" after the first praise.
		assertEquals("1人", text(row(list, 2), R.id.praise_count));
		assertEquals(1, call("photoInfo", "photo_id", id).getJSONObject("data_info").getInt("praise"));
		row(list, 2).findViewById(R.id.praise_count).performClick();
		MomentPraiseMemebrActivity praisers = start(MomentPraiseMemebrActivity.class, nextStarted(main));
		ListView members = praisers.findViewById(R.id.member_list);
		waitUntil(() -> rows(members) == 1);
		assertEquals("PrB", text(row(members, 0), R.id.member_name));
		// Position 1 is the first member, after the list header.
		members.performItemClick(null, 1, 0);
		assertEquals(b.getString("uid"), nextStarted(praisers).getStringExtra("action_starthome_id"));

		praise(list, 2, "0");
		// With no praisers left, the praise title is hidden.
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.moment_praise_title).getVisibility());
		assertEquals(0, call("photoInfo", "photo_id", id).getJSONObject("data_info").getInt("praise"));
		// the moment is gone meanwhile
		call("deletePhoto", "access_token", a.getString("access_token"), "photo_id", id);
		row(list, 2).findViewById(R.id.moment_praise).performClick();
		idle(1000);
		// Praising a moment that was deleted shows a failure toast.
		waitUntil(() -> toast("操作失败"));
	}

	@Test
	public void momentsByTag() throws Exception {
		JSONObject a = member("TagA");
		String sea = upload(a, "sea1", "海边");
		upload(a, "town", "城市");
		// This moment's photo cannot be loaded.
		upload(a, "sea2", "海边", GONE);
		Main2Activity main = start(Main2Activity.class, null);
		XListView list = main.findViewById(R.id.monment_list);
		waitUntil(() -> rows(list) > 4);
		// The first child of the image area is the tag label of the newest moment.
		View tag = ((ViewGroup) row(list, 2).findViewById(R.id.image_show)).getChildAt(0);
		assertEquals("海边", ((TextView) tag).getText().toString());
		tag.performClick();
		// Logged out, the tag leads to login.
		started(main, LoginActivity.class);
		signIn(member("TagB"));
		tag.performClick();
		MarkFilterListActivity filter = start(MarkFilterListActivity.class, nextStarted(main));
		assertEquals("海边", text(filter.getWindow().getDecorView(), R.id.nav_title));
		AdapterView<?> grid = filter.findViewById(R.id.gridview_moment);
		ListView moments = filter.findViewById(R.id.listview_moment);
		// Two moments share the tag.
		waitUntil(() -> grid.getCount() == 2);
		View row = moments.getAdapter().getView(0, null, moments);
		// The newest moment with the tag comes first.
		assertEquals("sea2", text(row, R.id.moment_content));
		tapAndShareGonePhoto(filter, row);
		grid.performItemClick(null, 1, 0);
		// Grid item 1 is the older moment with the tag.
		assertEquals(sea, nextStarted(filter).getStringExtra("photo_id"));
		filter.findViewById(R.id.linearLayout_list).performClick();
		// The list toggle moves the pager to its second page.
		assertEquals(1, ((ViewPager) filter.findViewById(R.id.viewPager)).getCurrentItem());
		filter.findViewById(R.id.back).performClick();
		assertTrue(filter.isFinishing());
	}

	@Test
	public void activityForms() throws Exception {
		JSONObject a = member("FormA"), b = member("FormB");
		String other = upload(b, "f0", null), own = upload(a, "f1", null);
		// The controller is kept so the form can be destroyed at the end.
		ActivityController<MainActivity> form = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = form.get();
		XListView list = home.findViewById(R.id.monment_list);
		waitUntil(() -> rows(list) > 3);
		// Own newest moment on top.
		assertEquals("f1", text(row(list, 2), R.id.moment_content));
		home.findViewById(R.id.imageButton_person).performClick();
		started(home, LoginActivity.class);
		// Position 3 is that moment, past the list header.
		list.performItemClick(null, 3, 0);
		started(home, LoginActivity.class);

		signIn(a);
		home.findViewById(R.id.imageButton_camera).performClick();
		started(home, CameraActivity.class);
		// Position 4 is the other member's moment.
		list.performItemClick(null, 4, 0);
		assertEquals(other, nextStarted(home).getStringExtra("photo_id"));
		praise(list, 3, "1");
		row(list, 3).findViewById(R.id.moment_more).performClick();
		// On another member's moment, the action entry reports it.
		act(R.id.moment_actiontitle);
		waitUntil(() -> toast("举报成功"));
		row(list, 2).findViewById(R.id.moment_more).performClick();
		// On the member's own moment, the same entry deletes it, and the other moment moves up.
		act(R.id.moment_actiontitle);
		waitUntil(() -> text(row(list, 2), R.id.moment_content).equals("f0"));
		// The server no longer answers for the deleted moment.
		assertEquals(5015, call("photoInfo", "photo_id", own).getInt("err_code"));

		upload(a, "f2", null);
		// Enters the member into events 1 and 2.
		for (String event : new String[] {"1", "2"})
			call("activityDataForm", "access_token", a.getString("access_token"), "act_id", event, "file", "http://203.0.113.10/seed/p.png");
		home.findViewById(R.id.imageButton_person).performClick();
		PersonalCenterActivity center = start(PersonalCenterActivity.class, nextStarted(home));
		AdapterView<?> grid = center.findViewById(R.id.pc_moments);
		// Waits for both the moment grid and the nickname to load.
		waitUntil(() -> grid.getCount() == 3 && text(center.getWindow().getDecorView(), R.id.pc_nickname).equals("FormA"));
		grid.performItemClick(null, 0, 0);
		started(center, StarMomentDetailActivity.class);
		int[] entries = {R.id.pc_setting, R.id.pc_add_friend, R.id.pc_message, R.id.pc_follow, R.id.pc_fans, R.id.pc_avatar, R.id.pc_camera};
		Class<?>[] screens = {SettingActivity.class, AddFriendActivity.class, ChooseMessageTypeActivity.class, AttentionListActivity.class,
				AttentionListActivity.class, AccountInfoActivity.class, CameraActivity.class};
		// Each entry must start its matching screen at the same index.
		for (int i = 0; i < entries.length; i++) {
			center.findViewById(entries[i]).performClick();
			started(center, screens[i]);
		}
		center.findViewById(R.id.pc_tab_activity).performClick();
		AdapterView<?> events = center.findViewById(R.id.pc_activities);
		assertTrue(events.isShown());
		// Two events joined.
		waitUntil(() -> events.getCount() == 2);
		events.performItemClick(null, 1, 0);
		// The second item opens event 2.
		assertEquals("2", nextStarted(center).getStringExtra("activity_id"));
		center.findViewById(R.id.pc_background).performClick();
		// The background tap opens a photo picker dialog.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo));
		form.destroy(); // the home form leaves, and hears no more new moments
		// The home screen is checked directly on the default bus.
		assertFalse(EventBus.getDefault().isRegistered(home));
	}
}
