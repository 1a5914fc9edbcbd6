/*
 * Keeps Main2Activity's two bottom tab buttons in step with the ViewPager. Page 0 highlights the
 * home button, and any other page highlights the person button when the session is logged in. When
 * the user is not logged in, selecting a non-home page opens LoginActivity and snaps the pager
 * back to page 0. That change calls this listener again and restores the home highlight.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class MainPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final Main2Activity activity;

    MainPageChangeListener(Main2Activity main2Activity)
    {
        activity = main2Activity;
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        // The selected tab gets white text on home_nav. The other gets #38d7d5 text on
        // text_white. Both branches must mirror each other.
        if (position == 0)
        {
            Drawable homeSelected = activity.getResources().getDrawable(R.drawable.homt_btn_selected);
            // The drawable goes into the top slot, above the button text, at its intrinsic size.
            activity.homeButton.setCompoundDrawablesWithIntrinsicBounds(null, homeSelected, null, null);
            activity.homeButton.setTextColor(Color.WHITE);
            activity.homeButton.setBackgroundResource(R.color.home_nav);
            activity.personButton.setTextColor(Color.parseColor("#38d7d5"));
            activity.personButton.setBackgroundResource(R.color.text_white);
            Drawable personNormal = activity.getResources().getDrawable(R.drawable.user_btn_normal);
            activity.personButton.setCompoundDrawablesWithIntrinsicBounds(null, personNormal, null, null);
        } else if (StoragePaths.UserSession.isLogin)
        {
            // The person fragment is flagged for refresh only when its version is below 670;
            // otherwise its flag keeps its current value. MainTabUserClickListener runs the same
            // check.
            if (activity.personFragment.version < 670)
            {
                activity.personFragment.needRefresh = true;
            }
            Drawable personSelected = activity.getResources().getDrawable(R.drawable.user_btn_selected);
            activity.personButton.setCompoundDrawablesWithIntrinsicBounds(null, personSelected, null, null);
            activity.personButton.setTextColor(Color.WHITE);
            activity.personButton.setBackgroundResource(R.color.home_nav);
            activity.homeButton.setTextColor(Color.parseColor("#38d7d5"));
            activity.homeButton.setBackgroundResource(R.color.text_white);
            Drawable homeNormal = activity.getResources().getDrawable(R.drawable.homt_btn_normal);
            activity.homeButton.setCompoundDrawablesWithIntrinsicBounds(null, homeNormal, null, null);
        } else
        {
            Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            // Moving back to page 0 re-enters onPageSelected with position 0, so the home styling
            // is reapplied and the person tab is not left highlighted while logged out.
            activity.viewPager.setCurrentItem(0);
        }
    }
}
