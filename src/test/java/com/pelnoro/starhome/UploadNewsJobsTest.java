/*
 * Checks the news gallery and its web pages, the endless gallery once three news exist, and the
 * path from camera tags to an uploaded moment with emoji, shares, preview, feed row and tag
 * filter. It also covers a picked photo and a failed upload. Helpers such as text, texts, tap,
 * shoot and waitToast are static imports from EventJobsTest, and rows and taps are borrowed from
 * FeedJobsTest and MomentJobsTest.
 */
package com.pelnoro.starhome;

import static com.pelnoro.starhome.EventJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.Main2Activity;
import com.pelnoro.starhome.acitivity.MarkFilterListActivity;
import com.pelnoro.starhome.acitivity.ShowNewsActivity;
import com.pelnoro.starhome.acitivity.ShowWebViewActivity;
import com.pelnoro.starhome.acitivity.UploadImageDetailActivity;
import com.pelnoro.starhome.acitivity.UploadMomentActivity;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.toolbox.XListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Jobs 25-26: news and web pages; the camera and the upload of a moment. */
public class UploadNewsJobsTest extends AppTest {

	/**
	 * The title is read from the second child of title_layout, the same spot on the news and web
	 * screens.
	 */
	static String title(android.app.Activity activity) {
		return ((TextView) ((ViewGroup) activity.findViewById(R.id.title_layout)).getChildAt(1)).getText().toString();
	}

	@Test
	public void newsGalleryPagesAndWebPage() {
		ShowNewsActivity news = start(ShowNewsActivity.class, new Intent());
		Gallery gallery = news.findViewById(R.id.image_gallery_view);
		// The default seed holds two news, so the gallery has exactly 2 items and no wrapping.
		waitUntil(() -> gallery.getCount() == 2);
		assertEquals("星榜上线", title(news));
		assertEquals("每周星榜，看看谁最闪亮。", text(news.getWindow().getDecorView(), R.id.content_text));
		assertTrue(shown(news.findViewById(R.id.xCircleIndicator)));
		// Selecting item 1 must update the title and text to the second news.
		gallery.setSelection(1);
		waitUntil(() -> title(news).equals("摄影小技巧"));
		assertEquals("用好光线，照片更出彩。", text(news.getWindow().getDecorView(), R.id.content_text));

		// Clicking the selected item opens the web screen with that news's title and page address.
		gallery.performItemClick(gallery.getSelectedView(), 1, 1);
		ShowWebViewActivity web = start(ShowWebViewActivity.class, nextStarted(news));
		assertEquals("摄影小技巧", title(web));
		WebView page = web.findViewById(R.id.webview);
		assertEquals("http://203.0.113.10/page/news2", shadowOf(page).getLastLoadedUrl());
	}

	/** With three news or more the gallery is endless: a position equal to the count wraps to the first news. */
	@Test
	public void endlessNewsGalleryWraps() throws Exception {
		// A copy of the second news is appended, so the seed holds three news.
		com.pelnoro.starhome.server.StarServer three = StartJobsTest.seeded(seed -> seed.getAsJsonArray("news")
				.add(seed.getAsJsonArray("news").get(1).deepCopy()));
		try {
			ShowNewsActivity news = start(ShowNewsActivity.class, new Intent());
			Gallery gallery = news.findViewById(R.id.image_gallery_view);
			// With three or more news, the count is Integer.MAX_VALUE and positions wrap by the
			// news count.
			waitUntil(() -> gallery.getCount() == Integer.MAX_VALUE);
			// Worked example: position 4 with 3 news gives index 4 mod 3 = 1, the second news;
			// position 3 gives index 0, the first.
			gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 4, 4);
			assertEquals("摄影小技巧", title(news));
			gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 3, 3);
			assertEquals("星榜上线", title(news));
			gallery.getOnItemClickListener().onItemClick(gallery, null, 3, 3);
			assertEquals("http://203.0.113.10/page/news1", nextStarted(news).getStringExtra("web_url"));
		} finally {
			three.stop();
			// The extra server is stopped and requests point back at the default server, even when
			// an assertion fails.
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
	}

	@Test
	public void cameraTagsUploadWithEmojiSharesAndPreview() throws Exception {
		signIn(member("Up11"));
		ActivityController<Main2Activity> home = Robolectric.buildActivity(Main2Activity.class, new Intent()).setup();
		home.get().findViewById(R.id.imageButton_camera).performClick();
		CameraActivity camera = shoot(nextStarted(home.get()));
		// a tap on the photo places the typed word there; with the field empty, none
		ViewGroup photo = camera.findViewById(R.id.cam_tag_photo);
		EditText word = camera.findViewById(R.id.cam_tag_text);
		// The first tap comes before any word is typed, so nothing is placed. Then 海边 is placed at
		// (40, 80) and 日落 at (160, 64).
		MomentJobsTest.tap(photo, 0, 40, 80);
		word.setText("海边");
		MomentJobsTest.tap(photo, 0, 40, 80);
		word.setText("日落");
		MomentJobsTest.tap(photo, 0, 160, 64);
		// Only the two typed words become tags, in the order they were placed.
		assertEquals("海边|日落|", texts(photo));
		camera.findViewById(R.id.cam_next).performClick();
		UploadMomentActivity upload = start(UploadMomentActivity.class, nextStarted(camera));
		// Home is paused and stopped here and resumed after the upload, so that its feed is
		// rebuilt and includes the new moment.
		home.pause().stop();

		EditText content = upload.findViewById(R.id.moment_content);
		content.setText("晚霞");
		content.setSelection(2); // the cursor after the typed text
		upload.findViewById(R.id.btn_to_face).performClick();
		View panel = upload.findViewById(R.id.add_tool);
		assertTrue(shown(panel));
		// The emoji grid is the first child of the second child of the panel's first child.
		GridView emoji = (GridView) ((ViewGroup) ((ViewGroup) ((ViewGroup) panel).getChildAt(0)).getChildAt(1)).getChildAt(0);
		emoji.performItemClick(emoji.getChildAt(0), 0, 0);
		// The first emoji is inserted at the cursor, and it is one code point written as a
		// surrogate pair.
		assertEquals("晚霞\uD83D\uDE00", content.getText().toString());
		// QQ and Sina sharing are switched on here; Wechat is left off.
		upload.findViewById(R.id.qq_share).performClick();
		upload.findViewById(R.id.sina_share).performClick();

		upload.findViewById(R.id.moment_image).performClick();
		Intent previewIntent = nextStarted(upload);
		UploadImageDetailActivity preview = start(UploadImageDetailActivity.class, previewIntent);
		ImageView shown = preview.findViewById(R.id.show_detail_image);
		assertEquals(8, shown.getDrawable().getIntrinsicWidth()); // the photo taken
		ViewGroup tags = preview.findViewById(R.id.image_mark_show);
		assertEquals("海边|日落|", texts(tags));
		RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) tags.getChildAt(1).getLayoutParams();
		assertEquals(160, second.leftMargin); // where it was tapped
		assertEquals(64, second.topMargin);

		// Wechat's last share is cleared so that its null after the upload proves that nothing was
		// shared there.
		ShareSDK.getPlatform(Wechat.NAME).shared = null;
		tap(upload.findViewById(R.id.submit_moment));
		waitToast("上传成功");
		// The newest own photo on the server must carry the text with the emoji and both tags in
		// placement order.
		JSONObject moment = call("Photo/getPhotoList", "type_name", "is_self", "type_value", UserSession.userGuid)
				.getJSONArray("photo_data_list").getJSONObject(0);
		assertEquals("晚霞\uD83D\uDE00", moment.getString("desc"));
		assertEquals("海边", moment.getJSONArray("marks").getJSONObject(0).getString("text"));
		assertEquals("日落", moment.getJSONArray("marks").getJSONObject(1).getString("text"));
		// The Sina share may finish after the upload toast, so the test waits for it.
		waitUntil(() -> ShareSDK.getPlatform(SinaWeibo.NAME).shared != null);
		assertEquals(moment.getString("share_url"), ShareSDK.getPlatform(QQ.NAME).shared.values.get("url"));
		assertEquals("晚霞\uD83D\uDE00", ShareSDK.getPlatform(SinaWeibo.NAME).shared.values.get("text"));
		assertNull(ShareSDK.getPlatform(Wechat.NAME).shared);

		// Resuming home reloads the feed, and the new moment is expected in row 2 with its two
		// tags.
		home.start().resume();
		XListView feed = home.get().findViewById(R.id.monment_list);
		waitUntil(() -> texts(feed).contains("晚霞\uD83D\uDE00|"));
		ViewGroup shownTags = FeedJobsTest.row(feed, 2).findViewById(R.id.image_show);
		assertEquals("海边", ((TextView) shownTags.getChildAt(0)).getText().toString());
		assertEquals("日落", ((TextView) shownTags.getChildAt(1)).getText().toString());
		// Tapping the second tag opens the filter for that tag, and it lists only this moment.
		shownTags.getChildAt(1).performClick();
		MarkFilterListActivity filter = start(MarkFilterListActivity.class, nextStarted(home.get()));
		ListView byTag = filter.findViewById(R.id.listview_moment);
		waitUntil(() -> byTag.getCount() == 1);
		assertEquals("晚霞\uD83D\uDE00", text(byTag.getAdapter().getView(0, null, byTag), R.id.moment_content));
	}

	@Test
	public void pickedPhotoBackWithPanelAndFailedUpload() throws Exception {
		signIn(member("Up12"));
		CameraActivity camera = start(CameraActivity.class, new Intent());
		camera.findViewById(R.id.cam_pick).performClick();
		Intent pick = nextStarted(camera);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A real 4×4 JPEG is written so that the camera can read the picked file.
		File picked = File.createTempFile("picked", ".jpg");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", picked);
		// The pick result returns the file's URI as the intent data, as ACTION_GET_CONTENT results
		// do.
		shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		camera.findViewById(R.id.cam_next).performClick();
		Intent next = nextStarted(camera);
		// The upload path points at a copy of the picked file, checked by its equal length.
		assertEquals(picked.length(), new File(next.getStringExtra("momentUploadImagePath")).length()); // copied for the upload
		UploadMomentActivity upload = start(UploadMomentActivity.class, next);

		upload.findViewById(R.id.btn_to_face).performClick();
		upload.onBackPressed(); // Back closes the emoji panel first
		assertFalse(shown(upload.findViewById(R.id.add_tool)));
		assertFalse(upload.isFinishing());

		call("Member/logout", "access_token", UserSession.accessToken); // the session ended elsewhere
		tap(upload.findViewById(R.id.submit_moment));
		waitToast("上传失败");
		// With the panel already closed, Back now finishes the screen.
		upload.onBackPressed();
		assertTrue(upload.isFinishing());
	}
}
