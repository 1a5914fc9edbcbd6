/*
 * Hosts the main two-page screen, with a home page and a personal page in a swipeable pager driven
 * by tab buttons, and starts push registration and a notice-count request when created. The push
 * token is stored in UILApplication storage and in StoragePaths.UserSession, where the login
 * request reads it. The notice reply fills the unread counters in UserSession. refreshBadge sums
 * these counters onto a badge over the person button, and the reply may also trigger an update
 * prompt. Paging is enabled in onResume only for logged-in users.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.readystatesoftware.viewbadger.BadgeView;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.PackageUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.customview.CustomViewPager;
import com.pelnoro.starhome.fragment.HomeFragment;
import com.pelnoro.starhome.fragment.PersonCenterFragment;
import com.pelnoro.starhome.model.PushNotificationModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.util.DoubleClickExitHelper;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends PersonalBaseActivity {

    CustomViewPager viewPager;
    HomeFragment homeFragment;
    PersonCenterFragment personFragment;
    private List<Fragment> fragments;
    private int pageCount;
    private MainPagerAdapter pagerAdapter;

    Button homeButton;
    Button personButton;
    private RelativeLayout cameraButton;

    /**
     * Static so that the static refreshBadge can reach it without an instance; it stays null until
     * initViews runs, so refreshBadge must not be called before this activity has been created.
     */
    static BadgeView messageBadge;

    DoubleClickExitHelper exitHelper = new DoubleClickExitHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Order matters: initFragments attaches listeners to the buttons found by initViews, and
        // setupViewPager needs both the pager and the fragment list.
        initViews();
        initFragments();
        initPush();

        loadNotice();
    }

    private void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);

        homeButton = (Button) findViewById(R.id.imageButton_home);
        personButton = (Button) findViewById(R.id.imageButton_person);
        cameraButton = (RelativeLayout) findViewById(R.id.imageButton_camera);

        // The badge is anchored to the person button, so its count appears on that tab.
        messageBadge = new BadgeView(this, personButton);

        messageBadge.setBadgeMargin(15);
        // top right corner of the person button
        messageBadge.setBadgePosition(2);
    }

    private void initFragments() {
        this.fragments = new ArrayList<Fragment>();

        homeFragment = HomeFragment.newInstance(0, true);
        personFragment = PersonCenterFragment.newInstance(1, true);

        fragments.add(homeFragment);
        fragments.add(personFragment);

        homeButton.setOnClickListener(new MainTabHomeClickListener(this));
        personButton.setOnClickListener(new MainTabUserClickListener(this));
        cameraButton.setOnClickListener(new CameraClickListener(this));

        setupViewPager();
    }

    private void initPush() {
        XGPushConfig.enableDebug(this, false);
        // Register with the XG push service using the application context.
        Context context = getApplicationContext();
        XGPushManager.registerPush(context);

        // When no token is available yet, a second registration with PushRegisterCallback is made
        // instead of storing an empty value.
        String token = XGPushConfig.getToken(context);

        if (StringUtils.isNotEmpty(token)) {
            UILApplication.getInstance().saveString("devicetoken", token);
            StoragePaths.UserSession.deviceToken = token;
        } else {
            // No token yet; register again with a callback that receives it.
            XGPushManager.registerPush(context, new PushRegisterCallback(this));
        }

        // Starts the push service by hand on API level 10 and below.
        if (Build.VERSION.SDK_INT <= 10) {
            context.startService(new Intent(context, XGPushService.class));
        }
    }

    /**
     * PersonCenterFragment refreshes its own badge first. Example: 2 notices, 1 comment and 0
     * praises give 3, shown as "3"; a total of 0 hides the badge.
     */
    protected static void refreshBadge() {
        PersonCenterFragment.updateBadge();

        int totalCount = StoragePaths.UserSession.noticeNum
                + StoragePaths.UserSession.commentNum
                + StoragePaths.UserSession.praiseNum;

        if (totalCount > 0) {
            messageBadge.setText(String.valueOf(totalCount));
            messageBadge.show();
        } else {
            messageBadge.hide();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        this.dismissProgressDialog();

        // Checked on every resume, so paging turns on once the user has logged in on another
        // screen and comes back here.
        if (StoragePaths.UserSession.isLogin)
            viewPager.setCanScroll(true);
        else
            viewPager.setCanScroll(false);
    }

    /**
     * The access token is added only when one is stored, so a logged-out user still sends the
     * request, just without it; GsonRequest parses the reply into PushNotificationModel.
     */
    private void loadNotice() {
        String url = "http://203.0.113.1/app/Member/getNoticeInfo";
        Uri parsedUri = Uri.parse(url);
        Uri.Builder builder = parsedUri.buildUpon();

        if (StringUtils.isNotEmpty(StoragePaths.UserSession.accessToken))
            builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);

        GsonRequest request = new GsonRequest<PushNotificationModel>(Request.Method.GET,
                builder.toString(),
                PushNotificationModel.class,
                null,
                new PushNotificationResponseListener(this),
                new Main2ErrorListener(this));

        // Same policy as the login requests: a 5-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
    }

    /**
     * Code 5021 shows the unlawful-login alert and code 200 updates the counters; every other code
     * is ignored.
     */
    final void handleNewsResponse(PushNotificationModel response) {
        if (response.getErr_code() == 5021) {
            showUnlawfulLoginAlert();
        } else if (response.getErr_code() == 200) {
            StoragePaths.UserSession.noticeNum = response.getNewsNum().getNotice_num();
            StoragePaths.UserSession.commentNum = response.getNewsNum().getComment_num();
            StoragePaths.UserSession.praiseNum = response.getNewsNum().getPraise_num();
            // Attention and fan counts are kept as strings in UserSession, the same way login
            // stores them.
            StoragePaths.UserSession.attentionNum = String.valueOf(response.getNewsNum().getAttention_num());
            StoragePaths.UserSession.fansNum = String.valueOf(response.getNewsNum().getFans_num());
            StoragePaths.UserSession.androidVersion = response.getNewsNum().getAndroid_version();
            refreshBadge();

            // The prompt appears only when the server's version code is above the installed one
            // and update checks are enabled, e.g. server 12 against installed 10; the flag passed
            // is true when android_must_updating is 1.
            if (StoragePaths.UserSession.androidVersion > PackageUtils.getAppVersionCode(getApplicationContext())) {
                if (StoragePaths.UserSession.updateCheckEnabled) {
                    boolean ignoreUpdate = response.getNewsNum().getAndroid_must_updating() == 1;
                    showUpdateAppAlert(ignoreUpdate);
                }
            }
        }
    }

    /**
     * pageCount follows the fragment list, but the adapter's count is fixed at 2, so adding a page
     * means changing both the list and this number.
     */
    private void setupViewPager() {
        pageCount = fragments.size();
        // The adapter is built once, and a later call reuses it; each call still adds another page
        // listener.
        if (pagerAdapter == null)
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(createPageListener());
    }

    private ViewPager.OnPageChangeListener createPageListener() {
        return new MainPageChangeListener(this);
    }


    /**
     * Serves pages straight from the prebuilt fragments list by position. FragmentPagerAdapter
     * calls getItem only when the fragment manager has no fragment yet for that position, so the
     * list entries are the instances shown first.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private int count;

        public MainPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int i) {
            return Main2Activity.this.fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return count;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always delegated to exitHelper here, unlike LoginActivity, which does so only in
        // form mode.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return exitHelper.onKeyDown(keyCode, event);
        else
            return super.onKeyDown(keyCode, event);
    }

}
