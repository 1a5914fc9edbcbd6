/*
 * Tap handler on a comment author. A logged-in user opens that commenter's member page, using the
 * uid from the comment model; otherwise the login screen slides up from the bottom.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.acitivity.OtherMemberDetailActivity;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

class MemberProfileOrLoginListener implements View.OnClickListener {
    final AuditionMomentListFragment.MomentAdapter fragmentRef;
    final MomentCommentIntroModel model;

    MemberProfileOrLoginListener(AuditionMomentListFragment.MomentAdapter momentAdapter, MomentCommentIntroModel momentCommentIntroModel) {
        fragmentRef = momentAdapter;
        model = momentCommentIntroModel;
    }

    @Override
    public void onClick(View v) {
        if (StoragePaths.UserSession.isLogin) {
            Intent intent = new Intent(fragmentRef.fragment.getActivity()
                    .getApplicationContext(), OtherMemberDetailActivity.class);
            // The uid travels under the action_starthome_id key, the same key the other
            // member-page listeners in this package use.
            intent.putExtra("action_starthome_id", model.getUid());
            fragmentRef.fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragmentRef.fragment.getActivity()
                    .getApplicationContext(), LoginActivity.class);
            fragmentRef.fragment.startActivity(intent);
            // Must follow startActivity directly, so the bottom push animation applies to this
            // login transition.
            fragmentRef.fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in,
                    R.anim.push_bottom_out);
        }
    }
}
