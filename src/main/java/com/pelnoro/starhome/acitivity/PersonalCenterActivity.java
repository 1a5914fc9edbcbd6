/*
 * Runs the person-center screen. onCreate binds views and listeners. onResume reloads the profile,
 * the first moments page and the joined events, unless a child screen cleared reloadOnResume, and
 * it always refreshes the message badge. The three loads are separate Volley requests; their
 * listeners call back into onMomentsLoaded and onActivitiesLoaded, which fill the two adapters and
 * the paging flag. Two tabs switch between a moments grid, which pages by pulling up, and an
 * events list. A new background photo returns through onActivityResult and is uploaded with
 * AccountInfoActivity.photoUpload.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.model.ActivityIntroModel;
import com.pelnoro.starhome.model.ActivityListModel;
import com.pelnoro.starhome.model.MemberDetailModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.toolbox.DefaultListAdapter;
import com.pelnoro.starhome.fragment.PersonCenterFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 (the activity form, opened from MainActivity): profile, my moments and my events, and
 * the entries to settings, account, messages and friends.
 */
public class PersonalCenterActivity extends PersonalBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Same temp folder as the account screen. TakePhotoClickListener writes faceImageBack.jpeg
	 * here for this screen, the name onActivityResult reads back.
	 */
	static String iconCacheDir = StoragePaths.tempDirectory;
	/**
	 * Static so refreshNoticeCount needs no instance. It is null until onCreate runs, and then it
	 * points at the message button of the most recently created screen.
	 */
	static BadgeView messageBadge;

	/** Cleared by the entries whose screens change nothing shown here. */
	boolean reloadOnResume = true;
	/**
	 * 0 is the moments tab and 1 the events tab; together with hasMore it decides the pull mode.
	 */
	int currentTab = 0;
	/** More moments to page in; only the moments tab pages. */
	boolean hasMore = true;
	/**
	 * Page of moments asked for next. onResume sets it back to 1, and a page-1 result replaces the
	 * grid instead of being appended.
	 */
	int currentPage = 1;

	List<ActivityIntroModel> activities = new ArrayList<ActivityIntroModel>();
	ActivityIntroListAdapter activityAdapter;
	DefaultListAdapter momentAdapter;
	/**
	 * me_bg is shown while loading, for an empty URL and on failure, and the loaded image is
	 * cached in memory and on disk.
	 */
	DisplayImageOptions momentImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.me_bg).showImageForEmptyUri(R.drawable.me_bg)
			.showImageOnFail(R.drawable.me_bg).cacheInMemory(true).cacheOnDisk(true).build();

	PullToRefreshScrollView refreshLayout;
	ScrollView scrollView;
	ImageView navImageView;
	ImageView memberBackgroundView;
	ImageView avatarView;
	TextView nicknameView;
	TextView followView;
	TextView fansView;
	GridView momentGrid;
	ListView activityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.pc_refresh);
		scrollView = refreshLayout.getRefreshableView();
		navImageView = (ImageView) findViewById(R.id.pc_nav);
		memberBackgroundView = (ImageView) findViewById(R.id.pc_background);
		avatarView = (ImageView) findViewById(R.id.pc_avatar);
		nicknameView = (TextView) findViewById(R.id.pc_nickname);
		followView = (TextView) findViewById(R.id.pc_follow);
		fansView = (TextView) findViewById(R.id.pc_fans);
		momentGrid = (GridView) findViewById(R.id.pc_moments);
		activityList = (ListView) findViewById(R.id.pc_activities);

		// Pulling from the bottom is what asks for the next moments page. The mode is recomputed
		// whenever the tab or hasMore changes.
		refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshLayout.setOnRefreshListener(new PersonalCenterRefreshListener(this));
		refreshLayout.setOnScrollChangedListener(new PersonalCenterScrollListener(this));
		memberBackgroundView.setOnClickListener(new PersonalCenterAvatarClickListener(this));
		avatarView.setOnClickListener(new PersonalCenterAccountClickListener(this));
		followView.setOnClickListener(new PersonalCenterFollowClickListener(this));
		fansView.setOnClickListener(new PersonalCenterFanClickListener(this));
		findViewById(R.id.pc_setting).setOnClickListener(new PersonalCenterSettingClickListener(this));
		findViewById(R.id.pc_add_friend).setOnClickListener(new PersonalCenterAddFriendClickListener(this));
		findViewById(R.id.pc_camera).setOnClickListener(new PersonalCenterCameraClickListener(this));
		View message = findViewById(R.id.pc_message);
		message.setOnClickListener(new PersonalCenterMessageClickListener(this));
		// The badge is attached to the message button, and refreshNoticeCount fills it.
		messageBadge = new BadgeView(this, message);
		findViewById(R.id.pc_tab_moment).setOnClickListener(this);
		findViewById(R.id.pc_tab_activity).setOnClickListener(this);

		// Both adapters are kept in fields so that the load callbacks can fill them.
		momentAdapter = new DefaultListAdapter(this);
		momentGrid.setAdapter(momentAdapter);
		momentGrid.setOnItemClickListener(this);
		activityAdapter = new ActivityIntroListAdapter(this, activities);
		activityList.setAdapter(activityAdapter);
		activityList.setOnItemClickListener(new PersonalCenterActivityItemListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped only right after onItemClick opened a moment; any other return reloads
		// everything from page 1.
		if (reloadOnResume) {
			currentPage = 1;
			loadMemberInfo();
			loadMoments();
			loadActivities();
		}
		// Reset here, so the skip lasts for exactly one resume.
		reloadOnResume = true;
		// The count comes from the session, not from a request, so it is refreshed on every
		// resume.
		refreshNoticeCount();
	}

	static void refreshNoticeCount() {
		// E.g. 2 notices, 0 comments and 1 praise show 3. A total of 0 still sets the text but
		// hides the badge. messageBadge must already be set by onCreate.
		int count = UserSession.noticeNum + UserSession.commentNum + UserSession.praiseNum;
		messageBadge.setText(String.valueOf(count));
		if (count > 0) {
			messageBadge.show();
		} else {
			messageBadge.hide();
		}
	}

	/** The two tabs: my moments and my events. */
	@Override
	public void onClick(View v) {
		// Any view other than the events tab counts as the moments tab.
		currentTab = v.getId() == R.id.pc_tab_activity ? 1 : 0;
		// The clicked tab gets the home_nav colour and the other gets text_gray.
		for (int tab : new int[] {R.id.pc_tab_moment, R.id.pc_tab_activity})
			((TextView) findViewById(tab)).setTextColor(getResources().getColor(tab == v.getId() ? R.color.home_nav : R.color.text_gray));
		momentGrid.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
		activityList.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
		// Pull-up paging is offered only on the moments tab while more pages remain; on the events
		// tab it is always off.
		refreshLayout.setMode(currentTab == 0 && hasMore
				? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The next onResume then keeps the loaded pages instead of reloading them.
		reloadOnResume = false;
		Intent intent = new Intent(getBaseContext(), StarMomentDetailActivity.class);
		intent.putExtra("photo_id", momentAdapter.getItem(position).getPhoto_id());
		intent.putExtra("photo_comment_name", momentAdapter.getItem(position).getNickname());
		intent.putExtra("photo_comment_id", momentAdapter.getItem(position).getUid());
		startActivity(intent);
	}

	private void loadMemberInfo() {
		mVolleyQueue.add(PersonCenterFragment.sessionRequest("http://203.0.113.10/app/Member/getMemberInfo", MemberDetailModel.class,
				new Response.Listener<MemberDetailModel>() {
					@Override
					public void onResponse(MemberDetailModel member) {
						nicknameView.setText(member.getNickname());
						// The follow count comes from the session's attentionNum, while the fan
						// count comes from this response.
						followView.setText("关注 " + UserSession.attentionNum);
						fansView.setText("粉丝 " + member.getFans());
						ImageLoader.getInstance().displayImage(member.getMy_pic(), avatarView);
						// The member picture fills both the avatar and the nav image; only the
						// background uses the me_bg options.
						ImageLoader.getInstance().displayImage(member.getBk_pic(), memberBackgroundView, momentImageOptions);
						ImageLoader.getInstance().displayImage(member.getMy_pic(), navImageView);
					}
				}, new PersonalCenterDataErrorListener(this)));
	}

	void loadMoments() {
		// Asks for page currentPage of the member's own moments, 12 at a time, with the session
		// guid as type_value and an empty time_point.
		mVolleyQueue.add(PersonCenterFragment.sessionRequest("http://203.0.113.10/app/Photo/getPhotoList", MomentListModel.class,
				new PersonalCenterMomentListener(this), new PersonalCenterListErrorListener(this),
				"currentpage", String.valueOf(currentPage), "maxresult", "12", "type_name", "is_self",
				"type_value", UserSession.userGuid, "time_point", ""));
	}

	private void loadActivities() {
		// The joined events come in one request for the session's uid, with no paging.
		mVolleyQueue.add(PersonCenterFragment.sessionRequest("http://203.0.113.10/app/Photo/getUserJoinActivityList", ActivityListModel.class,
				new PersonalCenterActivityListListener(this), new PersonalCenterListErrorListener(this), "uid", UserSession.userGuid));
	}

	static void onMomentsLoaded(PersonalCenterActivity activity, MomentListModel response) {
		// The pull indicator is released first, whatever the page holds.
		activity.refreshLayout.onRefreshComplete();
		// Page 1 replaces the grid's items; any later page is appended.
		if (activity.currentPage == 1) {
			activity.momentAdapter.setItems(response.getPhoto_data_list());
		} else {
			activity.momentAdapter.appendItems(response.getPhoto_data_list());
		}
		// last_page equal to 1 marks the final page. E.g. a reply with last_page 1 sets hasMore to
		// false, which switches pull-up off.
		activity.hasMore = response.getLast_page() != 1;
		activity.refreshLayout.setMode(activity.currentTab == 0 && activity.hasMore
				? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}

	static void onActivitiesLoaded(PersonalCenterActivity activity, ActivityListModel response) {
		// Refilled in place because activityAdapter reads this same list object; assigning a new
		// list would leave the adapter on the old one.
		activity.activities.clear();
		activity.activities.addAll(response.getData_info());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 30: taken photo, 40/50: picked photo, for the background
		if (resultCode == Activity.RESULT_OK && requestCode >= 30) {
			// This name must match the file TakePhotoClickListener gives the camera for this
			// screen, since a capture is not copied.
			String path = CameraActivity.savePhoto(this, data, new File(iconCacheDir, "faceImageBack.jpeg"));
			showProgressDialog(getString(R.string.change_loading));
			// The listener receives the local path; no preview is set here before the upload
			// answers.
			mVolleyQueue.add(AccountInfoActivity.photoUpload("editBackground", path,
					new PersonalCenterBackgroundListener(this, path), new PersonalCenterBackgroundErrorListener(this)));
		}
	}
}
