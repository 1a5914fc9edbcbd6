/*
 * Shows the detail screen of one activity: it reads the activity id from the launching intent,
 * asks the server for the activity's info, then builds a tabbed ViewPager whose pages depend on
 * the activity's status code. A header with the background image, publisher and counters sits over
 * the pager. Each page reports its scroll through the ScrollTabHolder callbacks, and only the
 * visible page's offset slides the header up to a limit, with the background moving at a third of
 * that speed. A search box looks up an entry by number and shows it in a bottom dialog, where the
 * user can vote when the status is 5 or 6. Calls run in a fixed order: initData sets the
 * dimensions and lists, bindViews wires the views and starts the load, and the load response fills
 * the tab lists before setupViewPager builds the adapter.
 */
package com.pelnoro.starhome.acitivity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.base.ScrollTabHolder;
import com.pelnoro.starhome.common.util.IntentUtil;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.customview.PagerSlidingTabStrip;
import com.pelnoro.starhome.customview.TitleBar;
import com.pelnoro.starhome.fragment.ActivityVoteListFragment;
import com.pelnoro.starhome.fragment.AuditionMomentListFragment;
import com.pelnoro.starhome.fragment.FinalistMomentFragment;
import com.pelnoro.starhome.fragment.RankListFragment;
import com.pelnoro.starhome.model.ActivityDetailModel;
import com.pelnoro.starhome.model.SearchActivityModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ScrollTabHolder for its own pages, so every fragment's scroll event comes back here
 * and is turned into one header translation.
 */
public class ActivityDetailActivity extends PersonalBaseActivity implements ScrollTabHolder {

    public static final String TAG = ActivityDetailActivity.class.getSimpleName();
    private TextView detailButton;
    private Button joinButton;
    View headerView;
    private ImageView backgroundImage;
    ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private ImageView publisherHead;
    private TextView publisherName, activityDesc;
    private TextView joinText, pvText, shareText;
    /**
     * Pixel sizes read from resources in initData; headerHeight is the header's full height and is
     * used by the scroll offset estimators.
     */
    private int minHeaderHeight;
    private int headerHeight;
    /**
     * Negative bound on the header's translation, so the header can move up by minHeaderHeight
     * minus the tab height and no further.
     */
    private int scrollLimit;
    /**
     * tabTitles, tabIcons and fragments are parallel lists indexed by tab position;
     * bindActivityDetail always adds to all three together, so they keep the same size.
     */
    private List<String> tabTitles;
    private List<Integer> tabIcons;
    private List<Fragment> fragments;
    /**
     * Set from tabTitles.size() after the status switch and passed to the adapter as its fixed
     * page count.
     */
    int tabCount;
    int extraOffset;
    TabPagerAdapter pagerAdapter;
    String activityId;
    /**
     * Set by bindActivityDetail from a successful load; showSearchResult reads its status to
     * decide whether voting is offered.
     */
    ActivityDetailModel.DataInfoEntity activityInfo;
    EditText searchEdit;
    ImageButton searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before bindViews, because bindViews ends by calling loadActivityInfo,
        // which sends activityId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        initData();
        bindViews();
        // Puts the header and background back where they were before recreation, using the values
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            backgroundImage.setTranslationY(savedInstanceState.getFloat("image_translation_y"));
            headerView.setTranslationY(savedInstanceState.getFloat("header_translation_y"));
        }
    }

    private void bindViews() {
        backgroundImage = (ImageView) findViewById(R.id.member_background);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.navig_tab);
        headerView = findViewById(R.id.header);
        joinText = (TextView) findViewById(R.id.text_join);
        pvText = (TextView) findViewById(R.id.text_pv);
        shareText = (TextView) findViewById(R.id.text_share);
        searchEdit = (EditText) findViewById(R.id.search_activty);
        // The search box stays hidden until bindActivityDetail gets a success code and makes it
        // visible.
        searchEdit.setVisibility(View.GONE);
        searchButton = (ImageButton) findViewById(R.id.search_button);
        searchButton.setVisibility(View.GONE);
        publisherHead = (ImageView) findViewById(R.id.pubilsher_head);
        publisherName = (TextView) findViewById(R.id.pubilsher_name);
        activityDesc = (TextView) findViewById(R.id.activity_desc);
        detailButton = (TextView) findViewById(R.id.btn_activity_detail);
        joinButton = (Button) findViewById(R.id.join_action);
        // Both the keyboard action and the button go through helper listener classes that hold
        // this activity.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Slides the button's left edge between the sum of the edit's left and right minus
                // 110 and that sum minus 30: typing the first character moves it from minus 110 to
                // minus 30, and clearing the text moves it back. Example: left 20 and right 620
                // give 640, so it moves between 530 and 610. The watcher runs on every edit, so
                // each keystroke starts a new 500 ms animation.
                ObjectAnimator objectAnimator = ((s.length() > 0) ? ObjectAnimator.ofInt(searchButton, "left", searchEdit.getLeft() + searchEdit.getRight() - 110, searchEdit.getLeft() + searchEdit.getRight() - 30) : ObjectAnimator.ofInt(searchButton, "left", searchEdit.getLeft() + searchEdit.getRight() - 30, searchEdit.getLeft() + searchEdit.getRight() - 110));
                objectAnimator.setDuration(500);
                objectAnimator.start();
            }
        });
        joinButton.setOnClickListener(new EventJoinClickListener(this));
        detailButton.setOnClickListener(new ActivityWebClickListener(this));
        // titleBar is inherited from the base activity; its right button opens the photo action.
        titleBar.setRightBtnOnclickListener(new ActivityPhotoClickListener(this));
        // The request goes out only after every listener is attached, so a fast response always
        // finds wired views.
        loadActivityInfo();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a fresh press is checked, so dragging or lifting never closes the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在view外
     */
    private boolean isTouchOutside(View v, MotionEvent pos) {
        // Returns true only when the focused view is an EditText and the touch point lies outside
        // its window rectangle; points on the edge count as outside because the comparisons are
        // strict. Any other focused view, or none, gives false.
        boolean inRange = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (pos.getX() > left && pos.getX() < right
                    && pos.getY() > top && pos.getY() < bottom) {
                inRange = false;
            } else {
                inRange = true;
            }
        }
        return inRange;
    }

    private void hideKeyboard(IBinder token) {
        // The token is null when the view is not attached to a window, and nothing is hidden then.
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initData() {
        activityId = getIntent().getStringExtra("activity_id");
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        // Example: a minimum header height of 200 px and a tab height of 48 px give -152, so the
        // header can rise at most 152 px.
        scrollLimit = -minHeaderHeight + tabHeight;
        tabIcons = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * 搜索活动奖品
     */
    void searchAward(String awardId) {
        // Looks up an entry by its number within this activity; the server reply goes to
        // showSearchResult through the response listener.
        showProgressDialog("搜索中...");
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/seachActivityAward").buildUpon();
        // The token is sent only when a user session has one, so searching also works when logged
        // out.
        if (StoragePaths.UserSession.accessToken != null) {
            builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        }
        builder.appendQueryParameter("act_id", activityId);
        builder.appendQueryParameter("id", awardId);
        GsonRequest<SearchActivityModel> request = new GsonRequest<>(Request.Method.GET,
                builder.toString(),
                SearchActivityModel.class,
                null,
                new ActivitySearchResponseListener(this),
                new ActivitySearchErrorListener(this));
        // 5-second timeout with zero retries, so a slow server fails once instead of sending the
        // request again.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        // Every request of this screen carries TAG, so they can be found or cancelled as a group.
        request.setTag(TAG);
        mVolleyQueue.add(request);
    }

    void showSearchResult(SearchActivityModel model) {
        // 200 is the success code; any other code clears the search and shows a toast.
        if (model.getErr_code() == 200) {
            // The instanceof test also fails for a null data_info, so a success reply without data
            // shows neither a dialog nor a toast.
            if (model.getData_info() instanceof SearchActivityModel.DataInfoEntity) {
                searchEdit.setText("");
                final SearchActivityModel.DataInfoEntity info = model.getData_info();
                final Dialog dialog = new Dialog(ActivityDetailActivity.this, R.style.dialog);
                dialog.setContentView(R.layout.dialog_search_activity);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The dialog fills 90% of the screen height and the full width, anchored to the
                // bottom.
                lp.height = (int) (UILApplication.getInstance().getScreenHeight() * 0.9);
                lp.width = UILApplication.getInstance().getScreenWidth();
                dialogWindow.setAttributes(lp);
                ImageView activityImage = (ImageView) dialog.findViewById(R.id.activity_image);
                TextView activityId = (TextView) dialog.findViewById(R.id.activity_id);
                TextView activityName = (TextView) dialog.findViewById(R.id.activity_name);
                TextView awardInfo = (TextView) dialog.findViewById(R.id.award_info);
                final TextView voteNum = (TextView) dialog.findViewById(R.id.vote_num);
                final ImageView voteImageView = (ImageView) dialog.findViewById(R.id.vote_image);
                LinearLayout voteLayout = (LinearLayout) dialog.findViewById(R.id.vote_linear);
                // Relies on activityInfo already being set by a successful detail load; voting is
                // offered only for statuses 5 and 6, the same statuses that get the vote tab.
                if (activityInfo.getAct_status().equals("5") || activityInfo.getAct_status().equals("6")) {
                    voteLayout.setVisibility(View.VISIBLE);
                    // is_vote equal to 1 marks an existing vote, shown with the filled heart.
                    if (info.getIs_vote() == 1) {
                        voteImageView.setImageResource(R.drawable.heart_btn_click);
                    } else {
                        voteImageView.setImageResource(R.drawable.heart_btn);
                    }
                } else {
                    voteLayout.setVisibility(View.GONE);
                }
                // Makes the photo a square as wide as the screen.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activityImage.getLayoutParams();
                params.width = UILApplication.getInstance().getScreenWidth();
                params.height = UILApplication.getInstance().getScreenWidth();
                activityImage.setLayoutParams(params);
                DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().
                        showImageOnLoading(R.drawable.nosignal).
                        showImageForEmptyUri(R.drawable.nosignal).
                        showImageOnFail(R.drawable.nosignal).
                        cacheInMemory(false).
                        cacheOnDisk(true).
                        considerExifParams(true).
                        displayer(new RoundedBitmapDisplayer(0)). //是否设置为圆角，弧度为多少
                        build(); //构建完成
                // Uses disk caching only; the placeholder image is shown while loading, for an
                // empty URI and on failure.
                ImageLoader.getInstance().displayImage(info.getPhoto_pic(), activityImage, defaultOptions, animateFirstListener);
                activityId.setText(info.getId() + "号");
                activityName.setText(info.getUsername());
                voteNum.setText(info.getTotal());
                awardInfo.setText(info.getAward_info());
                ((LinearLayout) dialog.findViewById(R.id.close_action)).setOnClickListener(new ActivityDialogDismissListener(this, dialog));
                ((TextView) dialog.findViewById(R.id.show_detail_action)).setOnClickListener(new SearchResultClickListener(this, dialog, info));
                // The listener gets the heart and count views so a vote can update them inside the
                // open dialog.
                voteLayout.setOnClickListener(new ActivityItemClickListener2(this, info, voteImageView, voteNum));

                dialog.show();
            }
        } else {
            // On failure the field loses focus, is emptied and the keyboard is hidden before the
            // toast, leaving the box ready for a new number.
            searchEdit.clearFocus();
            searchEdit.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showBottomToast("对不起，没搜到编号对应的结果");
        }
    }

    /**
     * 给照片投票
     */
    final void voteForPhoto(final SearchActivityModel.DataInfoEntity info, final ImageView voteImageView, final TextView voteNum) {

        showProgressDialog("操作中...");
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/activityPhotoVote").buildUpon();
        // The access token is appended here even when it is null, unlike the search and detail
        // requests.
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        builder.appendQueryParameter("act_id", activityId);
        // The vote targets the photo id of the searched entry, not the entry number typed by the
        // user.
        builder.appendQueryParameter("photo_id", info.getPhoto_id());
        MyJsonRequest request = new MyJsonRequest(
                Request.Method.GET,
                builder.toString(),
                null,
                new VoteResponseListener(this, info, voteImageView, voteNum),
                new ActivityDetailErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        request.setTag(TAG);
        mVolleyQueue.add(request);
    }

    /**
     * 获取活动详情
     */
    private void loadActivityInfo() {
        // Requests this activity's details; the success path calls bindActivityDetail.
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/getActivityInfo").buildUpon();
        if (StoragePaths.UserSession.accessToken != null) {
            builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        }
        builder.appendQueryParameter("act_id", activityId);
        GsonRequest<ActivityDetailModel> request = new GsonRequest<>(Request.Method.GET,
                builder.toString(),
                ActivityDetailModel.class,
                null,
                new ActivityDetailResponseListener(this),
                new ActivityDetailIgnoreErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        request.setTag(TAG);
        mVolleyQueue.add(request);
    }

    /**
     * 绑定活动详情数据
     */
    void bindActivityDetail(ActivityDetailModel model) {

        if (model.getErr_code() == 200) {
            // act_status must be a numeric string; Integer.valueOf throws NumberFormatException
            // otherwise.
            int activityStatus = Integer.valueOf(model.getData_info().getAct_status());
            searchEdit.setVisibility(View.VISIBLE);
            titleBar.setTitleTxt("");
            // Statuses 1 to 3 give one tab, the moment list at page 0, and differ only in the join
            // button: hidden, clickable, or shown disabled. Statuses 4 to 8 give two tabs: a
            // finalist, vote or rank list titled with the model's title at page 0, and the moment
            // list at page 1. Any other status adds no tabs, so tabCount is 0 and the pager is
            // empty.
            switch (activityStatus) {
                case 1:
                    joinButton.setVisibility(View.GONE);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    // An empty tag gives an empty tab title instead of a null.
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(AuditionMomentListFragment.newInstance(0, activityId));
                    break;
                case 2:
                    joinButton.setVisibility(View.VISIBLE);
                    joinButton.setClickable(true);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(AuditionMomentListFragment.newInstance(0, activityId));
                    break;
                case 3:
                    joinButton.setVisibility(View.VISIBLE);
                    joinButton.setText("报名结束");
                    joinButton.setClickable(false);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(AuditionMomentListFragment.newInstance(0, activityId));
                    break;
                case 4:
                    joinButton.setVisibility(View.GONE);
                    //加入排名，和参赛动态
                    tabIcons.add(R.drawable.btn_activity_top_ranking_state);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(model.getTitle());
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(FinalistMomentFragment.newInstance(0, activityId));
                    // The index passed to newInstance matches the tab position the fragment
                    // occupies.
                    fragments.add(AuditionMomentListFragment.newInstance(1, activityId));
                    break;
                case 5:
                    joinButton.setVisibility(View.GONE);
                    //加入投票，和参赛动态
                    tabIcons.add(R.drawable.btn_activity_vote_state);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(model.getTitle());
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(ActivityVoteListFragment.newInstance(0, activityId));
                    fragments.add(AuditionMomentListFragment.newInstance(1, activityId));
                    break;
                case 6:
                    //加入投票，和参赛动态
                    joinButton.setVisibility(View.GONE);
                    tabIcons.add(R.drawable.btn_activity_vote_state);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(model.getTitle());
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(ActivityVoteListFragment.newInstance(0, activityId));
                    fragments.add(AuditionMomentListFragment.newInstance(1, activityId));
                    break;
                case 7:
                    //加入排行，和参赛动态
                    joinButton.setVisibility(View.GONE);
                    tabIcons.add(R.drawable.btn_activity_ranking_state);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(model.getTitle());
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(RankListFragment.newInstance(0, activityId));
                    fragments.add(AuditionMomentListFragment.newInstance(1, activityId));
                    break;
                case 8:
                    //加入排行，和参赛动态
                    joinButton.setVisibility(View.GONE);
                    tabIcons.add(R.drawable.btn_activity_ranking_state);
                    tabIcons.add(R.drawable.btn_activity_showpic_state);
                    tabTitles.add(model.getTitle());
                    tabTitles.add(StringUtils.isNotEmpty(model.getAct_tag()) ? model.getAct_tag() : "");
                    fragments.add(RankListFragment.newInstance(0, activityId));
                    fragments.add(AuditionMomentListFragment.newInstance(1, activityId));
                    break;
            }
            // Read only after the switch, because the adapter's page count is fixed when it is
            // built.
            tabCount = tabTitles.size();
            setupViewPager();
            if (model.getData_info() != null) {
                activityInfo = model.getData_info();
                titleBar.setTitleTxt(activityInfo.getAct_title());
                // Stored in a static field on StoragePaths.StringConstants, so the title outlives
                // this screen.
                StoragePaths.StringConstants.activityTitle = activityInfo.getAct_title();
                joinText.setText(activityInfo.getJoin());
                pvText.setText(activityInfo.getPv());
                shareText.setText(activityInfo.getShare_num());

                activityDesc.setText(activityInfo.getAct_desc());
                // is_special equal to "1" shows the detail button; INVISIBLE still keeps its space
                // in the layout.
                if (activityInfo.getIs_special().equals("1")) {
                    detailButton.setVisibility(View.VISIBLE);
                } else {
                    detailButton.setVisibility(View.INVISIBLE);
                }
                //设置背景图
                DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().
                        showImageOnLoading(R.drawable.nosignal).//设置图片下载期间显示的图片
                        showImageForEmptyUri(R.drawable.nosignal).//设置图片Uri为空或是错误的时候显示的图片
                        showImageOnFail(R.drawable.nosignal).  //设置图片加载/解码过程中错误时候显示的图片
                        cacheInMemory(false).//是否緩存都內存中
                        cacheOnDisk(true).//是否緩存到sd卡上
                        considerExifParams(true).  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
                        displayer(new RoundedBitmapDisplayer(0)). //是否设置为圆角，弧度为多少
                        build(); //构建完成
                // The publisher head uses the default head placeholder and no scaling, unlike the
                // background options above.
                DisplayImageOptions defaultOptions2 = new DisplayImageOptions.Builder().
                        showImageOnLoading(R.drawable.default_head).//设置图片下载期间显示的图片
                        showImageForEmptyUri(R.drawable.default_head).//设置图片Uri为空或是错误的时候显示的图片
                        showImageOnFail(R.drawable.default_head).  //设置图片加载/解码过程中错误时候显示的图片
                        cacheInMemory(false).//是否緩存都內存中
                        cacheOnDisk(true).//是否緩存到sd卡上
                        considerExifParams(true).  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
                        imageScaleType(ImageScaleType.NONE).
                        build(); //构建完成
                ImageLoader.getInstance().displayImage(activityInfo.getAct_background(), backgroundImage, defaultOptions, animateFirstListener);
                ImageLoader.getInstance().displayImage(activityInfo.getAct_src(), publisherHead, defaultOptions2, animateFirstListener);
                publisherName.setText(activityInfo.getNickname());
            }
        } else {
            showBottomToast("暂无数据");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves both translations so onCreate can restore the header position after the activity
        // is recreated.
        outState.putFloat("image_translation_y", backgroundImage.getTranslationY());
        outState.putFloat("header_translation_y", headerView.getTranslationY());
        outState.putString("activity_id", StoragePaths.StringConstants.activityTitle);
        super.onSaveInstanceState(outState);
    }

    private void setupViewPager() {
        // The adapter is created only once, and its page count is fixed at that moment.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabCount);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many off-screen pages as there are tabs means every page is instantiated and
        // stays registered in scrollHolders.
        viewPager.setOffscreenPageLimit(tabCount);
        // The tab strip takes over the pager's page-change callbacks, so the listener is set on
        // the strip before it is attached to the pager.
        tabStrip.setOnPageChangeListener(createPageListener());
        tabStrip.setViewPager(viewPager);
    }

    private ViewPager.OnPageChangeListener createPageListener() {
        return new TabPageChangeListener(this);

    }

    /**
     * This screen does not adjust anything when asked to sync a page's scroll with the header.
     */
    @Override
    public void adjustScroll(int scrollHeight, int headerTranslation) {
    }


    // implements ScrollTabHolder methods

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Only the page currently shown may move the header, so scroll events from off-screen
        // pages are ignored.
        if (viewPager.getCurrentItem() == pagePosition) {
            int scrollY = computeListScrollOffset(view); //得到整体当前一屏item整体的高
            updateHeaderTranslation(scrollY);
        }
    }

    @Override
    public void onMomentListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition, int listHeaderCount) {
        if (viewPager.getCurrentItem() == pagePosition) {
            // The moment list uses its own estimate because its first two items come before the
            // regular rows.
            int scrollY = computeMomentListScrollOffset(view);
            updateHeaderTranslation(scrollY);
        }
    }

    @Override
    public void onGridViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        if (viewPager.getCurrentItem() == pagePosition) {
            int scrollY = computeGridScrollOffset(view);
            updateHeaderTranslation(scrollY);
        }
    }

    @Override
    public void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition) {
        if (viewPager.getCurrentItem() == pagePosition) {
            // A ScrollView reports an exact offset, so no estimate is needed.
            updateHeaderTranslation(view.getScrollY());
        }
    }

    @Override
    public void onRecyclerViewScroll(RecyclerView view, int scrollY, int pagePosition) {
        if (viewPager.getCurrentItem() == pagePosition) {
            updateHeaderTranslation(scrollY);
        }
    }

    @Override
    public void onGirdViewHeaderChangeValue(int scrollY) {
        //头部控件是否可见
        if (scrollY <= 0) {
            updateHeaderTranslation(scrollY);
        }
    }

    /**
     * 给头部控件赋值
     */
    private void updateHeaderTranslation(int scrollY) {
        //返回的不可见的头部数据最大的高度
        float minTranslation = Math.max(-scrollY, scrollLimit);
        headerView.setTranslationY(minTranslation);
        // A positive translation, from pulling past the top, moves the header only and leaves the
        // background still.
        if (minTranslation <= 0) {
            backgroundImage.setTranslationY(-minTranslation / 3);
        }
    }

    /**
     * Estimates a list's scroll distance by treating every row as tall as the first visible child
     * and adding the header once the first visible position is 1 or more. Example: header 400, row
     * 200, position 3, top -50 gives 400 + 600 + 50 = 1050. An empty list gives 0.
     */
    private int computeListScrollOffset(AbsListView view) {
        int scrollY = 0;
        View firstChild = view.getChildAt(0); //得到当前可见区域中第一条item
        if (firstChild != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition(); //得到当前可见区第一个item的位置
            int top = firstChild.getTop(); //得到当前点下的可见区第一个item距离顶端的位置
            int headerHeightTemp = firstVisiblePosition >= 1 ? headerHeight : 0;
            int topOfFirstVisibleView = -top;
            int sizeOfFirstVisibleView = firstChild.getHeight();
            scrollY = headerHeightTemp + sizeOfFirstVisibleView * firstVisiblePosition + topOfFirstVisibleView;
        }
        return scrollY;
    }

    /**
     * Same estimate with two leading items: the header counts from position 2 and rows are
     * multiplied by position minus 1. Example: header 400, item 300, position 3, top -10 gives 400
     * + 600 + 10 = 1010; position 1 with top -30 gives 30.
     */
    private int computeMomentListScrollOffset(AbsListView view) {
        int scrollY = 0;
        View firstChild = view.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            int top = firstChild.getTop();
            int headerHeightTemp = firstVisiblePosition >= 2 ? headerHeight : 0;
            int topOfFirstVisibleItem = -top;
            int sizeOfFirstVisibleItem = firstChild.getHeight();
            scrollY = headerHeightTemp + sizeOfFirstVisibleItem * (firstVisiblePosition - 1) + topOfFirstVisibleItem;
        }
        return scrollY;
    }

    /**
     * Same estimate for a two-column grid, with rows equal to position divided by 2 using integer
     * division. Example: header 400, cell 250, position 5, top -20 gives 400 + 500 + 20 = 920.
     */
    private int computeGridScrollOffset(AbsListView view) {
        int scrollY = 0;
        View firstChild = view.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            int top = firstChild.getTop();
            int headerHeightTemp = firstVisiblePosition >= 1 ? headerHeight : 0;
            int topOfFirstVisibleView = -top;
            int sizeOfFirstVisibleView = firstChild.getHeight();
            scrollY = headerHeightTemp + sizeOfFirstVisibleView * (firstVisiblePosition / 2) + topOfFirstVisibleView;
        }
        return scrollY;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the background bitmap reference from the image view before the fragment list and
        // pager views are released.
        backgroundImage.setImageResource(0);
        if (!ListUtils.isEmpty(fragments)) {
            fragments.clear();
            fragments = null;
            viewPager.removeAllViews();
            viewPager.removeAllViewsInLayout();
        }
        // Asks the runtime to collect garbage after the references above are dropped; the JVM may
        // ignore this.
        System.gc();
    }

    /**
     * Serves pages, titles and icons from the outer parallel lists by position, and records each
     * instantiated page as a ScrollTabHolder. Every fragment in fragments must implement
     * ScrollTabHolder, or the cast in instantiateItem throws ClassCastException.
     */
    class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        /**
         * Maps page position to the fragment holding that page, filled as pages are created.
         */
        private android.support.v4.util.SparseArrayCompat<ScrollTabHolder> scrollHolders = new android.support.v4.util.SparseArrayCompat<>();
        private int pageCount;

        public TabPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment yet
            // for this position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The parent returns either the fragment already held by the fragment manager or the
            // one from getItem, and both are recorded by position.
            Object obj = super.instantiateItem(container, position);
            scrollHolders.put(position, (ScrollTabHolder) obj);
            return obj;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed when notifyDataSetChanged runs, so the pager rebuilds
            // all of them.
            return POSITION_NONE;
        }

        public android.support.v4.util.SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return scrollHolders;
        }

        @Override
        public int getPageIconResId(int position) {
            // Icons use the same index as tabTitles, so the two lists must stay in step.
            return tabIcons.get(position);
        }
    }

}
