/*
 * Drives the event screens against the server. Helpers create entries through direct service
 * calls, open an event's detail screen until its pager has the expected number of tabs, and read
 * grids, lists and dialogs once the answers land on the main looper. The tests cover voting from
 * the grid and from the search dialog, the vote limit, the finalist and ranking tabs, a failed
 * pull, and the join flow from form through camera to upload. Entry numbers come from the server's
 * join_id and index both the grid and the award list.
 */
package com.pelnoro.starhome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.ActivityDetailActivity;
import com.pelnoro.starhome.acitivity.EventJoinActivity;
import com.pelnoro.starhome.acitivity.Main2Activity;
import com.pelnoro.starhome.acitivity.ShowActivityListActivity;
import com.pelnoro.starhome.acitivity.ShowWebViewActivity;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.acitivity.UploadMomentActivity;
import com.pelnoro.starhome.camera.ui.CameraActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Jobs 23-24: events with their tabs, vote and award search; joining with the form, camera and upload. */
public class EventJobsTest extends AppTest {

	/** Enters the event with a photo, as a join upload does; answers photo_id and join_id. */
	static JSONObject entry(String act) throws Exception {
		// Uses the session token, so signIn must run first; the entry belongs to the signed-in
		// member.
		return call("Photo/activityDataForm", "access_token", UserSession.accessToken, "act_id", act);
	}

	static JSONArray entries(String act) throws Exception {
		// Needs no token; the assertions read entry number n at index n - 1.
		return call("Photo/getActivityAwardList", "act_id", act).getJSONArray("photo_data_list");
	}

	static ActivityDetailActivity detail(String act, int tabs) {
		// Drops the controller, for callers that never destroy the screen.
		return opened(act, tabs).get();
	}

	static ActivityController<ActivityDetailActivity> opened(String act, int tabs) {
		// setup runs the whole lifecycle up to resume, which sends the event request.
		ActivityController<ActivityDetailActivity> detail = Robolectric.buildActivity(ActivityDetailActivity.class,
				new Intent().putExtra("activity_id", act)).setup();
		ViewPager pager = detail.get().findViewById(R.id.view_pager);
		// The pager's adapter is set only after the event's answer arrives, and the tab count
		// tells event kinds apart: one tab or two.
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == tabs);
		return detail;
	}

	/** The request queues' worker threads alive. */
	static long dispatchers() {
		// Counts live NetworkDispatcher threads across the JVM; one test takes this as a baseline
		// and waits to return to it after destroying its screens.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
	}

	static AdapterView<?> grid(Activity activity) {
		AdapterView<?> grid = ((PullToRefreshGridView) activity.findViewById(R.id.headergridview)).getRefreshableView();
		// More than two items means the two header cells have arrived along with at least one
		// entry.
		waitUntil(() -> grid.getCount() > 2);
		return grid;
	}

	/** The view of an item, scrolled into sight. */
	static View cell(AdapterView<?> list, int position) {
		// setSelection only requests the scroll; the looper pump in waitUntil lays it out. Child
		// indexes are relative to the first visible position: first visible 3 and position 5 give
		// child 2.
		list.setSelection(position);
		waitUntil(() -> list.getLastVisiblePosition() >= position);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static Intent clickRight(Activity activity) {
		((ViewGroup) activity.findViewById(R.id.title_layout)).getChildAt(2).performClick();
		// Returns null when the click started no screen, as when a form check fails.
		return nextStarted(activity);
	}

	static void tap(View view) {
		// Clears earlier toasts so that waiting for a repeated text cannot be satisfied by an old
		// one.
		ShadowToast.reset();
		view.performClick();
	}

	static void waitToast(String text) {
		waitUntil(() -> toast(text));
	}

	static View search(ActivityDetailActivity detail, String number) {
		((TextView) detail.findViewById(R.id.search_activty)).setText(number);
		tap(detail.findViewById(R.id.search_button));
		// Waits for a dialog that holds award_info, which is the result dialog rather than a
		// progress dialog.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.award_info) != null);
		// The decor view lets text() read the dialog's fields.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** The camera screen asks the platform for a photo; the answer is a photo written where it asked. */
	/** The camera screen with a photo taken, at its tag step. */
	static CameraActivity shoot(Intent cameraIntent) throws Exception {
		CameraActivity camera = start(CameraActivity.class, cameraIntent);
		camera.findViewById(R.id.cam_take).performClick();
		// Robolectric only records the capture request, so the test plays the app that would
		// answer it.
		ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
		Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes an 8x8 JPEG at the path the intent gave in EXTRA_OUTPUT, as a capture app would.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
		// RESULT_OK arrives with no data, so the screen has to read the photo from the file it
		// chose.
		shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
		return camera;
	}

	/** A photo taken, no tags: the upload screen. */
	static UploadMomentActivity takePhoto(Intent cameraIntent) throws Exception {
		CameraActivity camera = shoot(cameraIntent);
		// Moves past the tag step to the upload screen.
		camera.findViewById(R.id.cam_next).performClick();
		// The intent started by cam_next is replayed in a fresh activity, while the camera screen
		// stays open.
		return start(UploadMomentActivity.class, nextStarted(camera));
	}

	@Test
	public void eventListDetailVoteAndSearch() throws Exception {
		signIn(member("Ev1"));
		JSONObject mine = entry("2");
		// join_id is the entry's number within the event.
		int number = mine.getInt("join_id");
		Main2Activity home = start(Main2Activity.class, new Intent());
		ListView feed = home.findViewById(R.id.monment_list);
		// More than three rows means the feed's first page has arrived.
		waitUntil(() -> feed.getCount() > 3);
		feed.performItemClick(null, 1, 1); // the events row
		// Starts the screen from the intent the row click queued.
		ShowActivityListActivity list = start(ShowActivityListActivity.class, nextStarted(home));
		ListView events = list.findViewById(R.id.activity_list);
		// The event list shows four events.
		assertEquals(4, events.getCount());
		events.performItemClick(null, 1, 1);
		ActivityDetailActivity detail = start(ActivityDetailActivity.class, nextStarted(list));
		ViewPager pager = detail.findViewById(R.id.view_pager);
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
		assertEquals("投票", pager.getAdapter().getPageTitle(0));
		assertEquals("参赛动态", pager.getAdapter().getPageTitle(1));
		assertEquals("投票|参赛动态|", texts(detail.findViewById(R.id.navig_tab)));
		// The join button stays hidden for this event, while event 1 shows it in the join test.
		assertFalse(shown(detail.findViewById(R.id.join_action)));

		View cell = cell(grid(detail), 1 + number); // after two header cells, by entry number
		assertEquals(number + "号", text(cell, R.id.activity_id));
		// First vote, on the member's own entry.
		tap(cell.findViewById(R.id.vote_linear));
		waitToast("投票成功");
		// The cell updates its count in place.
		assertEquals("1", text(cell, R.id.vote_num));
		// number - 1 is the entry's index in the award list.
		assertEquals(1, entries("2").getJSONObject(number - 1).getInt("vote_num"));

		// Searching the same number opens a result dialog that already shows the vote.
		View result = search(detail, String.valueOf(number));
		assertEquals(number + "号", text(result, R.id.activity_id));
		assertEquals("1", text(result, R.id.vote_num));
		// Tapping vote on an entry already voted for takes the vote back.
		tap(result.findViewById(R.id.vote_linear));
		waitToast("取消成功");
		assertEquals("0", text(result, R.id.vote_num));
		assertEquals(0, entries("2").getJSONObject(number - 1).getInt("vote_num"));
		// The dialog's detail button opens the entry's own moment.
		result.findViewById(R.id.show_detail_action).performClick();
		Intent photo = started(detail, StarMomentDetailActivity.class);
		assertEquals(mine.getString("photo_id"), photo.getStringExtra("photo_id"));
	}

	@Test
	public void finalistsAwardResultRanksAndPages() throws Exception {
		signIn(member("Ev2"));
		String first = entry("3").getString("photo_id");
		entry("3");
		// The third entry's photo cannot be loaded.
		call("Photo/activityDataForm", "access_token", UserSession.accessToken, "act_id", "3", "file", GONE);
		// Baseline taken before this test opens any screen, so the later wait compares against it.
		long workers = dispatchers();
		ActivityController<ActivityDetailActivity> three = opened("3", 2);
		ActivityDetailActivity detail = three.get();
		AdapterView<?> finalists = grid(detail);
		assertEquals(2 + 2, finalists.getCount()); // two header cells, the two entries with an award
		View result = search(detail, "2");
		// The search result shows the entry's award text.
		assertEquals("入围", text(result, R.id.award_info));
		// Award events show no vote control.
		assertFalse(shown(result.findViewById(R.id.vote_linear)));

		detail.findViewById(R.id.btn_activity_detail).performClick();
		// The event's info button opens its page in the web screen.
		Intent web = started(detail, ShowWebViewActivity.class);
		assertEquals("http://203.0.113.10/page/act3", web.getStringExtra("web_url"));

		PullToRefreshListView pull = detail.findViewById(R.id.listview);
		ListView moments = pull.getRefreshableView();
		// Two header rows plus the three entries.
		waitUntil(() -> moments.getCount() == 2 + 3);
		moments.performItemClick(null, 4, 4); // the oldest entry, last
		// The oldest row is the first entry created.
		assertEquals(first, nextStarted(detail).getStringExtra("photo_id"));
		// getView builds a fresh row at adapter position 2, the first one after the two headers.
		tapAndShareGonePhoto(detail, moments.getAdapter().getView(2, null, moments)); // the newest entry
		System.setProperty("http.proxyPort", "1"); // the server out of reach, a pull fails
		pull.pull(true);
		// Waits until the pull has stopped and the error toast shows.
		waitUntil(() -> !pull.isRefreshing() && toast("服务异常"));
		// Restored before any further request, or every later call would fail.
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		// A failed pull keeps the rows already shown.
		assertEquals(2 + 3, moments.getCount());

		// Event 4 has a ranking tab.
		ActivityController<ActivityDetailActivity> four = opened("4", 2);
		ActivityDetailActivity ranks = four.get();
		ListView list = ranks.findViewById(R.id.listview);
		// One header row plus three ranks.
		waitUntil(() -> list.getCount() == 1 + 3);
		// Position 2 is the second rank, past the header.
		list.performItemClick(null, 2, 2);
		Intent page = nextStarted(ranks);
		assertEquals("http://203.0.113.10/page/rank2", page.getStringExtra("web_url"));
		assertEquals("第二名", page.getStringExtra("web_title"));
		// the screens left, their tabs' request queues end with them
		three.destroy();
		four.destroy();
		// Destroying the screens must end the dispatcher threads they started.
		waitUntil(() -> dispatchers() == workers);
	}

	@Test
	public void voteLimitAndSearchMiss() throws Exception {
		signIn(member("Ev4"));
		// Four entries by the same member in event 2.
		for (int i = 0; i < 4; i++)
			entry("2");
		ActivityDetailActivity detail = detail("2", 2);
		AdapterView<?> grid = grid(detail);
		int last = grid.getCount() - 1; // this member's entries are the last four
		// Votes for the three entries before the last one, in order from farthest to nearest.
		for (int i = 3; i > 0; i--) {
			tap(cell(grid, last - i).findViewById(R.id.vote_linear));
			waitToast("投票成功");
		}
		View fourth = cell(grid, last);
		tap(fourth.findViewById(R.id.vote_linear));
		waitToast("超过最大投票次数"); // three votes at most in this event
		// The refused vote leaves the count at zero.
		assertEquals("0", text(fourth, R.id.vote_num));

		((TextView) detail.findViewById(R.id.search_activty)).setText("99");
		tap(detail.findViewById(R.id.search_button));
		waitToast("对不起，没搜到编号对应的结果");

		// Clears the search toast so the next wait sees only the new screen's toast.
		ShadowToast.reset();
		// Event 9 returns no data.
		start(ActivityDetailActivity.class, new Intent().putExtra("activity_id", "9"));
		waitToast("暂无数据");
	}

	@Test
	public void joinEventWithFormAndPhoto() throws Exception {
		signIn(member("Ev3"));
		// Event 1 shows a single tab and its join button.
		ActivityDetailActivity detail = detail("1", 1);
		detail.findViewById(R.id.join_action).performClick();
		// The controller is kept so the form can be destroyed after its screens finish.
		ActivityController<EventJoinActivity> join = Robolectric.buildActivity(EventJoinActivity.class, nextStarted(detail)).setup();
		ViewGroup form = join.get().findViewById(R.id.form_linear);
		// The three fields come from the event's form answer.
		waitUntil(() -> form.getChildCount() == 3);
		((TextView) form.getChildAt(0).findViewById(R.id.field_input)).setText("小明");
		((TextView) form.getChildAt(1).findViewById(R.id.field_input)).setText("13800000003");
		((RadioButton) form.getChildAt(2).findViewById(R.id.radioButton_woman)).setChecked(true);
		// With both fields filled, the right button opens the camera, and the photo then leads to
		// the upload screen.
		UploadMomentActivity upload = takePhoto(clickRight(join.get()));
		// The form is saved as JSON in a static field before the upload; the woman radio is stored
		// as sex "0".
		assertEquals("{\"name\":\"小明\",\"tel\":\"13800000003\",\"sex\":\"0\"}", StoragePaths.StringConstants.joinFormJson);
		((TextView) upload.findViewById(R.id.moment_content)).setText("报名");
		upload.findViewById(R.id.submit_moment).performClick();
		// Waits past the progress dialog for the result alert.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
		// The photo number is 1 because this is event 1's first entry.
		assertEquals("您已报名成功，您的照片编号为1号。", shadowOf(done).getMessage().toString());
		// The server stored the upload text as the entry's description.
		assertEquals("报名", entries("1").getJSONObject(0).getString("desc"));
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming the alert finishes both the upload screen and the join screen.
		waitUntil(() -> upload.isFinishing() && join.get().isFinishing());
		join.destroy();

		// A fresh detail screen lists the entry after its two header rows.
		ListView moments = ((PullToRefreshListView) detail("1", 1).findViewById(R.id.listview)).getRefreshableView();
		waitUntil(() -> moments.getCount() == 2 + 1);
	}

	@Test
	public void joinFormChecksFieldsAndEndsWithTheScreen() throws Exception {
		signIn(member("Ev5"));
		ActivityController<EventJoinActivity> join = Robolectric.buildActivity(EventJoinActivity.class,
				new Intent().putExtra("activity_id", "1")).setup();
		ViewGroup form = join.get().findViewById(R.id.form_linear);
		waitUntil(() -> form.getChildCount() == 3);
		// With the name empty, no screen starts and the name check's toast shows.
		assertNull(clickRight(join.get()));
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		((TextView) form.getChildAt(0).findViewById(R.id.field_input)).setText("小明");
		// The name is checked before the phone.
		assertNull(clickRight(join.get()));
		assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
		((TextView) form.getChildAt(1).findViewById(R.id.field_input)).setText("13800000005");
		CameraActivity camera = start(CameraActivity.class, clickRight(join.get()));
		camera.findViewById(R.id.cam_take).performClick();
		Intent capture = nextStarted(camera);
		// A cancelled capture returns no photo.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertNull(nextStarted(camera)); // no photo, no upload screen
		join.destroy(); // the member leaves the form

		// The camera is opened with an empty intent, not from a form.
		UploadMomentActivity upload = takePhoto(new Intent());
		tap(upload.findViewById(R.id.submit_moment));
		waitToast("上传成功"); // a plain moment, not an entry
		JSONObject moment = call("Photo/getPhotoList", "type_name", "is_self", "type_value", UserSession.userGuid).getJSONArray("photo_data_list").getJSONObject(0);
		// The moment carries an empty act_id.
		assertEquals("", moment.getString("act_id"));

		// a field the form has no view for is left out, the others stay
		ViewGroup fields = start(EventJoinActivity.class, new Intent().putExtra("activity_id", "2")).findViewById(R.id.form_linear);
		// Event 2's form comes back with only the name field shown.
		waitUntil(() -> fields.getChildCount() == 1);
		assertEquals("姓名", text(fields, R.id.field_title));
	}
}
