/*
 * Runs the profile tab. onCreateView binds the views and attaches listener objects; onResume
 * reloads member info, the first page of moments and the joined events when needRefresh is set and
 * a user is logged in. Every request goes through sessionRequest, which adds the session token.
 * The responses land in handleMomentList and handleActivityList, which update the adapters and the
 * pull mode. A new background photo comes back in onActivityResult and is uploaded.
 */
package com.pelnoro.starhome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.acitivity.AccountInfoActivity;
import com.pelnoro.starhome.acitivity.ActivityIntroListAdapter;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.base.BaseFragment;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.model.ActivityIntroModel;
import com.pelnoro.starhome.model.ActivityListModel;
import com.pelnoro.starhome.model.MemberDetailModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.toolbox.DefaultListAdapter;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心, the person tab of Main2Activity: profile, my moments and my events, and the entries to
 * settings, account, messages and friends.
 */
public class PersonCenterFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Folder for the background photo; TakePhotoClickListener and onActivityResult both use the
     * same file name in it.
     */
    static String iconCachePath = StoragePaths.tempDirectory;
    /**
     * Static so updateBadge can run without an instance; each onCreateView points it at the badge
     * of the newest view.
     */
    static BadgeView messageBadge;

    /**
     * Set in onCreateView and used as the context for adapters, intents and the badge.
     */
    Activity activity;
    /** Reload on the next resume; cleared by the entries whose screens change nothing shown here. */
    public boolean needRefresh;
    /** The main screen flags a reload while this is below 670; it stays 0. */
    public int version;

    boolean forceRefresh;
    /** More moments to page in; only the moments tab pages. */
    boolean hasMore = true;
    int tabIndex;
    /**
     * 0 shows the moments grid and 1 the events list; onClick sets it, and handleMomentList reads
     * it when it picks the pull mode.
     */
    int currentTab = 0;
    /**
     * 1-based page of moments to request; onResume resets it to 1, and a page-1 response replaces
     * the grid instead of appending.
     */
    int currentPage = 1;

    /**
     * The list activityAdapter was built with; handleActivityList refills it in place instead of
     * replacing it.
     */
    List<ActivityIntroModel> activityList = new ArrayList<ActivityIntroModel>();
    ActivityIntroListAdapter activityAdapter;
    DefaultListAdapter momentAdapter;
    /**
     * Shows me_bg while loading, for an empty URL and on failure, and caches the image in memory
     * and on disk.
     */
    DisplayImageOptions meBackgroundOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.me_bg).showImageForEmptyUri(R.drawable.me_bg)
            .showImageOnFail(R.drawable.me_bg).cacheInMemory(true).cacheOnDisk(true).build();

    PullToRefreshScrollView pullRefreshScrollView;
    ScrollView scrollView;
    ImageView imageNav;
    ImageView memberBackground;
    ImageView avatarView;
    TextView nicknameView;
    TextView followView;
    TextView fansView;
    GridView momentGrid;
    ListView activityListView;

    /**
     * refresh is stored under REFRESH and becomes the first needRefresh in onCreateView.
     */
    public static PersonCenterFragment newInstance(int position, boolean refresh) {
        PersonCenterFragment fragment = new PersonCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean("REFRESH", refresh);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds up notices, comments and praises from the session; e.g. 2+0+3 shows 5, and a total of 0
     * hides the badge. Does nothing until some view has created the badge.
     */
    public static void updateBadge() {
        if (messageBadge == null) {
            return;
        }
        int count = UserSession.noticeNum + UserSession.commentNum + UserSession.praiseNum;
        messageBadge.setText(String.valueOf(count));
        if (count > 0) {
            messageBadge.show();
        } else {
            messageBadge.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_person_center, container, false);
        activity = getActivity();
        // getArguments must not be null, so the fragment has to come from newInstance.
        needRefresh = getArguments().getBoolean("REFRESH", false);
        pullRefreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.pc_refresh);
        scrollView = pullRefreshScrollView.getRefreshableView();
        imageNav = (ImageView) v.findViewById(R.id.pc_nav);
        memberBackground = (ImageView) v.findViewById(R.id.pc_background);
        avatarView = (ImageView) v.findViewById(R.id.pc_avatar);
        nicknameView = (TextView) v.findViewById(R.id.pc_nickname);
        followView = (TextView) v.findViewById(R.id.pc_follow);
        fansView = (TextView) v.findViewById(R.id.pc_fans);
        momentGrid = (GridView) v.findViewById(R.id.pc_moments);
        activityListView = (ListView) v.findViewById(R.id.pc_activities);

        // Only pull-up from the bottom is enabled, for the moments tab that starts selected.
        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshScrollView.setOnRefreshListener(new PullUpRefreshListener(this));
        pullRefreshScrollView.setOnScrollChangedListener(new ScrollChangeListener(this));
        memberBackground.setOnClickListener(new AvatarPickDialogListener(this));
        avatarView.setOnClickListener(new AccountInfoClickListener(this));
        followView.setOnClickListener(new AttentionListClickListener(this));
        fansView.setOnClickListener(new FansListClickListener(this));
        v.findViewById(R.id.pc_setting).setOnClickListener(new SettingClickListener(this));
        v.findViewById(R.id.pc_add_friend).setOnClickListener(new AddFriendClickListener(this));
        View message = v.findViewById(R.id.pc_message);
        message.setOnClickListener(new MessageTypeClickListener(this));
        // Replaces the static badge, so updateBadge follows the newest view.
        messageBadge = new BadgeView(activity, message);
        // Both tabs share onClick, which tells them apart by id.
        v.findViewById(R.id.pc_tab_moment).setOnClickListener(this);
        v.findViewById(R.id.pc_tab_activity).setOnClickListener(this);

        momentAdapter = new DefaultListAdapter(activity);
        momentGrid.setAdapter(momentAdapter);
        momentGrid.setOnItemClickListener(this);
        activityAdapter = new ActivityIntroListAdapter(activity, activityList);
        activityListView.setAdapter(activityAdapter);
        activityListView.setOnItemClickListener(new ActivityItemClickListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all three sections and restarts the moments at page 1.
        if (needRefresh && UserSession.isLogin) {
            forceRefresh = true;
            currentPage = 1;
            loadMemberInfo();
            loadMomentList();
            loadActivityList();
        }
        // Set again after every resume, so the next resume reloads unless an entry such as
        // onItemClick clears the flag first.
        needRefresh = true;
        // The badge is refreshed on every resume, with or without a reload.
        updateBadge();
    }

    /** The two tabs: my moments and my events. */
    @Override
    public void onClick(View v) {
        // Any id other than the events tab counts as the moments tab.
        currentTab = v.getId() == R.id.pc_tab_activity ? 1 : 0;
        for (int tab : new int[] {R.id.pc_tab_moment, R.id.pc_tab_activity})
            ((TextView) getView().findViewById(tab)).setTextColor(getResources().getColor(tab == v.getId() ? R.color.home_nav : R.color.text_gray));
        momentGrid.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        activityListView.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        // The events list never pages, and the moments tab stops paging once the last page has
        // arrived.
        pullRefreshScrollView.setMode(currentTab == 0 && hasMore
                ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opening a moment's detail doesn't change this screen, so the next resume skips the
        // reload.
        needRefresh = false;
        Intent intent = new Intent(activity, StarMomentDetailActivity.class);
        // The detail screen gets the moment's id, its author's nickname and its author's uid.
        intent.putExtra("photo_id", momentAdapter.getItem(position).getPhoto_id());
        intent.putExtra("photo_comment_name", momentAdapter.getItem(position).getNickname());
        intent.putExtra("photo_comment_id", momentAdapter.getItem(position).getUid());
        startActivity(intent);
    }

    private void loadMemberInfo() {
        // Fills the header from the response, except the follow count, which comes from the
        // session.
        mVolleyQueue.add(sessionRequest("http://203.0.113.10/app/Member/getMemberInfo", MemberDetailModel.class,
                new Response.Listener<MemberDetailModel>() {
                    @Override
                    public void onResponse(MemberDetailModel member) {
                        nicknameView.setText(member.getNickname());
                        followView.setText("关注 " + UserSession.attentionNum);
                        fansView.setText("粉丝 " + member.getFans());
                        ImageLoader.getInstance().displayImage(member.getMy_pic(), avatarView);
                        ImageLoader.getInstance().displayImage(member.getBk_pic(), memberBackground, meBackgroundOptions);
                        ImageLoader.getInstance().displayImage(member.getMy_pic(), imageNav);
                    }
                }, new ServiceErrorToastListener(this)));
    }

    void loadMomentList() {
        // Asks for 12 of the user's own moments (type_name is_self, type_value their guid) at
        // currentPage, with an empty time_point.
        mVolleyQueue.add(sessionRequest("http://203.0.113.10/app/Photo/getPhotoList", MomentListModel.class,
                new MomentListResponseListener2(this), new ServiceErrorToastListener(this),
                "currentpage", String.valueOf(currentPage), "maxresult", "12", "type_name", "is_self",
                "type_value", UserSession.userGuid, "time_point", ""));
    }

    private void loadActivityList() {
        // Errors go to ServiceErrorListener, not to the toast listener the other two loads use.
        mVolleyQueue.add(sessionRequest("http://203.0.113.10/app/Photo/getUserJoinActivityList", ActivityListModel.class,
                new ActivityListResponseListener(this), new ServiceErrorListener(this), "uid", UserSession.userGuid));
    }

    /** A GET with the session's token and the given query pairs; the person center's activity form uses it too. */
    public static <T> GsonRequest<T> sessionRequest(String url, Class<T> type, Response.Listener<T> listener,
            Response.ErrorListener errorListener, String... query) {
        // query holds flat key, value pairs, so it needs an even count; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The token always comes first, and appendQueryParameter encodes every value.
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        for (int i = 0; i < query.length; i += 2)
            builder.appendQueryParameter(query[i], query[i + 1]);
        GsonRequest<T> request = new GsonRequest<T>(Request.Method.GET, builder.toString(), type, null, listener, errorListener);
        // Every request carries the tag MY_TAG, so Volley can cancel them all together by that
        // tag.
        request.setTag("MY_TAG");
        return request;
    }

    void handleMomentList(MomentListModel response) {
        // The pull indicator stops whichever page arrives.
        pullRefreshScrollView.onRefreshComplete();
        // Page 1, as after a resume, replaces the grid; later pages are appended.
        if (currentPage == 1) {
            momentAdapter.setItems(response.getPhoto_data_list());
        } else {
            momentAdapter.appendItems(response.getPhoto_data_list());
        }
        // last_page 1 means no more pages; any other value keeps paging on.
        hasMore = response.getLast_page() != 1;
        pullRefreshScrollView.setMode(currentTab == 0 && hasMore
                ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
    }

    void handleActivityList(ActivityListModel response) {
        // Each response replaces the whole events list, since the request has no paging.
        activityList.clear();
        activityList.addAll(response.getData_info());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30: taken photo, 40/50: picked photo, for the background
        if (resultCode == Activity.RESULT_OK && requestCode >= 30) {
            // Saves the photo to the same cache file the camera wrote, and that path is what gets
            // uploaded.
            String path = CameraActivity.savePhoto(activity, data, new File(iconCachePath, "faceImageBack.jpeg"));
            showProgressDialog(getString(R.string.change_loading));
            // The success listener gets the path, and a failed upload dismisses the progress
            // dialog.
            mVolleyQueue.add(AccountInfoActivity.photoUpload("editBackground", path,
                    new BackgroundUploadResponseListener(this, path), new ProgressDismissErrorListener(this)));
        }
    }
}
