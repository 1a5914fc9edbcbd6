/*
 * Base activity that, after setting the layout, makes the title bar's left button finish the
 * activity. titleBar must be assigned before setContentView runs; if it is still null, no listener
 * is attached.
 */
package com.pelnoro.starhome.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pelnoro.starhome.customview.CommonTitleBar;

public class BaseFragmentActivity extends FragmentActivity
{

    protected CommonTitleBar titleBar;

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);

        if (titleBar != null)
        {
            titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
        }
    }
}
