/*
 * Exercises the moment detail screen and its comment list, the feed actions on a moment (copy,
 * share, report, freeze, delete), and the zoomable image detail screen. Moments are created on the
 * server with upload. Screens are driven by clicks, item clicks and synthetic touch events, and
 * results are read back from the views and from server calls such as getPhotoCommentList and
 * photoInfo. find is what reaches the emoji grid, and tap builds timed touches so that single and
 * double taps can be told apart. The image test switches the watermark off through the settings
 * screen, which changes the bytes it saves.
 */
package com.pelnoro.starhome;

import static com.pelnoro.starhome.FeedJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelnoro.starhome.acitivity.*;
import com.pelnoro.starhome.toolbox.XListView;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Jobs 13, 14, 15: moment detail with comments, moment actions, image detail. */
public class MomentJobsTest extends AppTest {

	/**
	 * Depth-first search: returns the view itself if it matches, otherwise the first match among
	 * its children in order, or null when there is none; views that are not ViewGroups end the
	 * loop at once.
	 */
	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null)
				return t;
		}
		return null;
	}

	/**
	 * Reads the comment list straight from the server; the tests read index 0 as the newest
	 * comment.
	 */
	static JSONArray comments(String id) throws Exception {
		return call("getPhotoCommentList", "photo_id", id).getJSONArray("data_info");
	}

	@Test
	public void momentDetail() throws Exception {
		JSONObject a = member("DeA"), c = member("DeC");
		String id = upload(a, "d1", null);
		call("addComment", "access_token", c.getString("access_token"), "photo_id", id, "content", "hi", "p_uid", a.getString("uid"));
		signIn(member("DeB"));
		// a launch link names the moment; the main screen opens it
		Activity splash = start(StartInitActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("starhome://photo?s=1&" + id + "&1")));
		// The splash is idled for two seconds before the screen it started is taken as the main
		// screen.
		idle(2000);
		Activity main = start(Main2Activity.class, nextStarted(splash));
		StarMomentDetailActivity detail = start(StarMomentDetailActivity.class, nextStarted(main));
		XListView list = detail.findViewById(R.id.moment_comment_list);
		// Two rows are expected: the moment as row 0, showing content, publisher and the "1人"
		// count, and its one comment.
		waitUntil(() -> rows(list) == 2);
		View head = row(list, 0);
		assertEquals("d1", text(head, R.id.moment_content));
		assertEquals("DeA", text(head, R.id.text_publisher));
		assertEquals("1人", text(head, R.id.comment_count));
		assertEquals("hi", text(row(list, 1), R.id.text_content));

		EditText edit = detail.findViewById(R.id.comment_edit);
		View send = detail.findViewById(R.id.comment_send);
		// Sending empty text only shows a toast and adds no row.
		send.performClick();
		assertTrue(toast("请输入评论内容"));
		detail.findViewById(R.id.btn_to_face).performClick();
		assertTrue(detail.findViewById(R.id.emojicons).isShown());
		edit.setText("好");
		// With the cursor at the end, the grid's first emoji is added after "好", and both the
		// shown and the stored comment end with it.
		edit.setSelection(1);
		find(detail.findViewById(R.id.emojicons), GridView.class).performItemClick(null, 0, 0);
		send.performClick();
		waitUntil(() -> rows(list) == 3);
		assertTrue(toast("添加评论成功"));
		// A new comment appears at row 1, directly below the moment.
		assertEquals("好\uD83D\uDE00", text(row(list, 1), R.id.text_content));
		assertEquals("好\uD83D\uDE00", comments(id).getJSONObject(0).getString("content"));

		// reply to the other member's comment
		list.performItemClick(null, 3, 0);
		// Clicking DeC's comment puts the reply target into the hint, and the sent reply carries
		// DeC's uid as p_uid on the server.
		assertEquals("回复：DeC", edit.getHint().toString());
		edit.setText("re");
		send.performClick();
		waitUntil(() -> rows(list) == 4);
		assertEquals("回复 DeC:", text(row(list, 1), R.id.text_reply));
		assertEquals(c.getString("uid"), comments(id).getJSONObject(0).getString("p_uid"));

		// delete one's own comment
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		// The action dialog of one's own comment deletes it, leaving one row fewer here and two
		// comments on the server.
		act(R.id.moment_actiontitle);
		waitUntil(() -> rows(list) == 3);
		assertEquals(2, comments(id).length());
		// the moment is gone meanwhile
		call("deletePhoto", "access_token", a.getString("access_token"), "photo_id", id);
		// With the moment deleted on the server meanwhile, a new comment fails with a toast.
		edit.setText("late");
		send.performClick();
		waitUntil(() -> toast("添加评论失败"));
	}

	@Test
	public void momentActions() throws Exception {
		JSONObject a = member("AcA"), b = member("AcB");
		// "own" is uploaded before "act1", so once "act1" is deleted, feed row 2 shows "own".
		String mine = upload(a, "own", null), id = upload(a, "act1", null);
		signIn(b);
		Main2Activity main = start(Main2Activity.class, null);
		XListView list = main.findViewById(R.id.monment_list);
		waitUntil(() -> rows(list) > 3);
		View r = row(list, 2);
		// A long press on the content followed by the title action copies the text to the
		// clipboard; sharing passes the same text and a link built from the id.
		r.findViewById(R.id.moment_content).performLongClick();
		act(R.id.moment_actiontitle);
		assertEquals("act1", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		r.findViewById(R.id.moment_share).performClick();
		assertEquals("act1", OnekeyShare.lastShown.values.get("text"));
		assertEquals("http://203.0.113.10/share/" + id, OnekeyShare.lastShown.values.get("url"));
		// a member may report, not freeze
		r.findViewById(R.id.moment_more).performClick();
		// For a plain member the freeze action is hidden, and the title action reports the moment.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.moment_freeze_action).getVisibility());
		act(R.id.moment_actiontitle);
		waitUntil(() -> toast("举报成功"));
		// the admin freezes it from others' sight, and frees it again
		signIn(admin());
		// The same feed row is used across the user switches. The admin's freeze leaves member b
		// getting 5015 for the photo, and the action then reads "取消屏蔽".
		r.findViewById(R.id.moment_more).performClick();
		act(R.id.moment_freeze_action);
		waitUntil(() -> toast("屏蔽成功"));
		assertEquals(5015, call("photoInfo", "photo_id", id, "access_token", b.getString("access_token")).getInt("err_code"));
		r.findViewById(R.id.moment_more).performClick();
		assertEquals("取消屏蔽", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.moment_freeze_action)).getText().toString());
		act(R.id.moment_freeze_action);
		waitUntil(() -> toast("取消屏蔽成功"));
		// the author deletes it, in the feed and in the detail screen
		signIn(a);
		// For the author the title action deletes the moment: the feed then shows "own" at row 2
		// and the server no longer has "act1".
		r.findViewById(R.id.moment_more).performClick();
		act(R.id.moment_actiontitle);
		waitUntil(() -> text(row(list, 2), R.id.moment_content).equals("own"));
		assertEquals(5015, call("photoInfo", "photo_id", id).getInt("err_code"));
		// Deleting "own" from the head row of its detail screen finishes that screen.
		row(list, 2).findViewById(R.id.moment_comment).performClick();
		StarMomentDetailActivity detail = start(StarMomentDetailActivity.class, nextStarted(main));
		XListView comments = detail.findViewById(R.id.moment_comment_list);
		waitUntil(() -> rows(comments) == 1);
		row(comments, 0).findViewById(R.id.moment_more).performClick();
		act(R.id.moment_actiontitle);
		waitUntil(detail::isFinishing);
		assertEquals(5015, call("photoInfo", "photo_id", mine).getInt("err_code"));
	}

	static float scale(ImageView v) {
		return ((ImageViewTouchBase) v).getScale();
	}

	/** A tap at time t on the view at x, y. */
	static void tap(View v, long t, float x, float y) {
		// Both events share the down time t and the up comes 50 ms later, so two calls 100 ms
		// apart form a double tap while one call alone is a single tap.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Saves the image detail's picture; its file once saved. */
	static byte[] save(MomentImageDetailActivity detail) throws Exception {
		// Resets toasts so that an older saved message cannot satisfy the wait; the text after
		// "图片已保存在 " is read as the saved file's path.
		ShadowToast.reset();
		detail.findViewById(R.id.download_btn).performClick();
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存在"));
		return Files.readAllBytes(new File(ShadowToast.getTextOfLatestToast().replace("图片已保存在 ", "")).toPath());
	}

	@Test
	public void imageDetail() throws Exception {
		JSONObject a = member("ImA");
		upload(a, "img", "花");
		signIn(a);
		Main2Activity main = start(Main2Activity.class, null);
		XListView list = main.findViewById(R.id.monment_list);
		waitUntil(() -> rows(list) > 2);
		row(list, 2).findViewById(R.id.image_show).performClick();
		MomentImageDetailActivity detail = start(MomentImageDetailActivity.class, nextStarted(main));
		// The first child of image_mark_show is the tag, and show_detail_mark hides it as
		// INVISIBLE rather than GONE.
		TextView tag = (TextView) ((ViewGroup) detail.findViewById(R.id.image_mark_show)).getChildAt(0);
		assertEquals("花", tag.getText().toString());
		detail.findViewById(R.id.show_detail_mark).performClick();
		assertEquals(View.INVISIBLE, tag.getVisibility());
		// a double tap zooms in
		ImageView image = detail.findViewById(R.id.show_detail_image);
		waitUntil(() -> image.getDrawable() != null);
		// fit is the scale once the drawable has loaded, before any zoom, and saving brings the
		// scale back to it.
		float fit = scale(image);
		long t = SystemClock.uptimeMillis();
		tap(image, t, 50, 50);
		tap(image, t + 100, 50, 50);
		idle(1000);
		assertTrue(scale(image) > fit);
		// saving shows the whole picture with its tags again and writes it to the photo folder
		byte[] marked = save(detail);
		assertEquals(fit, scale(image), 0.01);
		assertEquals(View.VISIBLE, tag.getVisibility());
		assertTrue(marked.length > 0);
		// with the watermark setting off the same picture is saved plain
		start(SettingActivity.class, null).findViewById(R.id.is_image_water).performClick();
		assertFalse(Arrays.equals(marked, save(detail)));
		tag.performClick();
		// Clicking the tag starts a screen carrying the tag text as mark_name.
		assertEquals("花", nextStarted(detail).getStringExtra("mark_name"));
		// a single tap closes it
		tap(image, SystemClock.uptimeMillis(), 50, 50);
		// After a single tap and the idle, the detail screen is finishing.
		idle(1000);
		assertTrue(detail.isFinishing());
	}
}
