/*
 * Splash screen that plays the title animation and the child image's frame animation. It copies
 * push parameters from a launching URI's query into StoragePaths.UserSession, then posts
 * StartInitRunnable to run two seconds later. backPressed records a back press and stays readable
 * by code holding this activity. onDestroy clears the image resources.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.common.util.StringUtils;

/**
 * 应用的初始化系欸的的第一个界面
 */

public class StartInitActivity extends AppCompatActivity {
    private ImageView childImage;
    private TextView titleView;
    private ImageView backgroundView;
    /**
     * Set before the default back handling finishes the activity.
     */
    Boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_init);
        backgroundView = (ImageView) findViewById(R.id.background);
        titleView = (TextView) findViewById(R.id.title_start);
        childImage = (ImageView) findViewById(R.id.child_anim);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.welcome_anim);
        titleView.startAnimation(anim);
        handleIntentData();
        // The child_anim image in the layout must hold an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) childImage.getDrawable();
        animationDrawable.start();
        // 延迟2秒后执行启动任务
        new Handler().postDelayed(new StartInitRunnable(this), 2000);
    }

    public void handleIntentData() {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();

        if (scheme != null && scheme.equals("")) {
        }
        // Only launches whose data URI has a query set the push fields; other launches leave them
        // untouched.
        if (uri != null) {
            String queryString = uri.getQuery();
            if (queryString != null) {
                Log.e("queryString:", queryString);
                // For a query of three &-separated parts, the second part goes to pushPhotoId and
                // the third to pushPhotoExtra, each stored as returned by split.
                String[] taobaokeeInfo = StringUtils.split(queryString, "&");
                // 需要至少三个查询参数
                if (taobaokeeInfo != null && taobaokeeInfo.length > 2) {
                    StoragePaths.UserSession.pushPhotoId = taobaokeeInfo[1];
                    StoragePaths.UserSession.pushPhotoExtra = taobaokeeInfo[2];
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除控件上的图片资源，并进行垃圾回收
        childImage.setImageResource(0);
        titleView = null;
        backgroundView.setBackgroundResource(0);
        backgroundView.setImageResource(0);
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new one; the parsing done
        // in onCreate is not run again here.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }
}
