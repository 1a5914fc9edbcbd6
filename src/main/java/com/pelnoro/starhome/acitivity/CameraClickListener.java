/*
 * Handles a click in Main2Activity by opening CameraActivity when the session flag says the user
 * is logged in, or LoginActivity otherwise, both with the same slide-from-bottom animation.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.camera.ui.CameraActivity;

class CameraClickListener
    implements View.OnClickListener
{

    final Main2Activity activity;

    CameraClickListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }

    public void onClick(View view)
    {
        if (StoragePaths.UserSession.isLogin)
        {
            // Both fragments are flagged before leaving; the login branch below leaves these flags
            // untouched.
            activity.homeFragment.refreshOnResume = true;
            activity.personFragment.needRefresh = true;
            Intent intent = new Intent(activity.getApplicationContext(), CameraActivity.class);
            activity.startActivity(intent);
            // overridePendingTransition has to follow startActivity to apply to this transition.
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            return;
        } else
        {
            Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            return;
        }
    }
}
