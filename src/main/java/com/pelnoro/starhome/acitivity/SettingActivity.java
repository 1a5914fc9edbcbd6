/*
 * Builds the settings screen from StoragePaths.UserSession. The image-save and watermark toggles
 * start in the session's state, the version row turns into a download entry when the session's
 * version is newer, and the cache row shows the measured cache size and offers to clear it. Each
 * row gets a listener built with this activity, and the toggles get theirs last, after their
 * initial state is set. onResume reloads the user head each time the screen returns. logout sends
 * the session token in a GET request on the activity's Volley queue.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.DataCleanManager;
import com.pelnoro.starhome.common.util.PackageUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.zcw.togglebutton.ToggleButton;

/**
 * 设置页面
 */
public class SettingActivity extends PersonalBaseActivity {

    private ToggleButton imageSaveToggle;
    private ToggleButton watermarkToggle;

    RelativeLayout clearCacheLayout;
    TextView cacheSizeView;

    private ImageView userHead;
    String cacheSize;
    private TextView versionTitle;
    private TextView versionCode;
    /**
     * Holds the most recent logout request; each call to logout replaces it.
     */
    MyJsonRequest logoutRequest;
    /**
     * Tag set on the logout request so it can be cancelled by tag with this activity's other
     * requests.
     */
    private final String requestTag = "MY_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }

    public void initViews() {
        imageSaveToggle = (ToggleButton) findViewById(R.id.is_image_save);
        // Applies the session flag before any toggle listener is attached, so this setup is never
        // reported as a user change.
        if (StoragePaths.UserSession.isSaveEnabled) {
            imageSaveToggle.setToggleOn();
        } else {
            imageSaveToggle.setToggleOff();
        }

        watermarkToggle = (ToggleButton) findViewById(R.id.is_image_water);
        if (StoragePaths.UserSession.isWaterEnabled) {
            watermarkToggle.setToggleOn();
        } else {
            watermarkToggle.setToggleOff();
        }
        versionTitle = (TextView) findViewById(R.id.version_title);
        versionCode = (TextView) findViewById(R.id.version_code);
        // Shows a label such as "v1.2.0" until the check below may blank it.
        versionCode.setText("v" + PackageUtils.getAppVersionName(getBaseContext()));
        // The row becomes a download entry, and clickable, only when androidVersion is greater than the
        // installed version code. Otherwise it just shows the version name.
        if (StoragePaths.UserSession.androidVersion > PackageUtils.getAppVersionCode(getBaseContext())) {
            versionTitle.setText("下载新版");
            versionCode.setText("");
            RelativeLayout versionLayout = (RelativeLayout) findViewById(R.id.version);
            versionLayout.setOnClickListener(new UpdateNowClickListener(this));
        }

        clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache);
        cacheSizeView = (TextView) findViewById(R.id.cache_size);
        // Measuring the cache can throw; on failure cacheSize stays null and the size text keeps
        // its layout default.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
            if (StringUtils.isNotEmpty(cacheSize)) {
                cacheSizeView.setText(cacheSize);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Exactly "0K" disables the clear-cache row; any other size, or none measured, enables it.
        if ("0K".equals(cacheSize)) {
            clearCacheLayout.setClickable(false);
        } else {
            clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
        }

        RelativeLayout userInfo = (RelativeLayout) findViewById(R.id.user_info);
        userInfo.setOnClickListener(new AccountInfoClickListener(this));

        RelativeLayout social = (RelativeLayout) findViewById(R.id.social);
        social.setOnClickListener(new AuthorizationClickListener(this));

        RelativeLayout suggest = (RelativeLayout) findViewById(R.id.suggest);
        suggest.setOnClickListener(new SubmitSuggestClickListener(this));

        RelativeLayout about = (RelativeLayout) findViewById(R.id.about);
        about.setOnClickListener(new AboutClickListener(this));

        // The picture is filled on each onResume by loadUserHead, not here.
        userHead = (ImageView) findViewById(R.id.userhead);
        Button logout = (Button) findViewById(R.id.exit);
        logout.setOnClickListener(new LogoutClickListener2(this));

        // Attached last, after the initial states above are in place.
        imageSaveToggle.setOnToggleChanged(new SaveToggleListener(this));
        watermarkToggle.setOnToggleChanged(new WaterToggleListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserHead();
    }

    private void loadUserHead() {
        // default_head is shown while loading, for a null or empty URI, and on failure;
        // ImageScaleType.NONE keeps the picture at full size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_head).showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.NONE).build();
        // Reads userPic on every resume, so a picture changed in the session shows when the user
        // returns.
        ImageLoader.getInstance().displayImage(StoragePaths.UserSession.userPic, userHead, options);
    }

    /**
     * 发起登出请求
     */
    final void logout() {
        final Uri.Builder builder = Uri.parse("http://203.0.113.1/app/Member/logout").buildUpon();
        // appendQueryParameter encodes the token, so characters such as & or = in it do not break
        // the query.
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        logoutRequest = new MyJsonRequest(Request.Method.GET, builder.toString(), null,
                new LogoutResponseListener(this), new LogoutErrorListener(this));
        // 5-second timeout and no retries, the same policy the other requests here use.
        logoutRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        logoutRequest.setTag(requestTag);
        mVolleyQueue.add(logoutRequest);
    }

}
