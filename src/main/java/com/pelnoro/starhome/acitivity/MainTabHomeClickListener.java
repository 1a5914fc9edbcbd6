/*
 * Moves the ViewPager to page 0; the button highlight then changes because MainPageChangeListener
 * reacts to that selection.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class MainTabHomeClickListener implements View.OnClickListener
{

    final Main2Activity activity;

    MainTabHomeClickListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }

    public void onClick(View view)
    {
        activity.viewPager.setCurrentItem(0);
    }
}
