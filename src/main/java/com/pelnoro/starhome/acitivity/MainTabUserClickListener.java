/*
 * Handles a tap on the person tab. A logged-in user is moved to page 1, after the person fragment
 * is flagged for refresh when its version is below 670; otherwise LoginActivity opens and the
 * pager stays where it is.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;

class MainTabUserClickListener implements View.OnClickListener
{

    final Main2Activity activity;

    MainTabUserClickListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }

    public void onClick(View view)
    {
        if (StoragePaths.UserSession.isLogin)
        {
            // MainPageChangeListener repeats this same check when the page change below fires.
            if (activity.personFragment.version < 670)
            {
                activity.personFragment.needRefresh = true;
            }
            activity.viewPager.setCurrentItem(1);
        } else
        {
            Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
