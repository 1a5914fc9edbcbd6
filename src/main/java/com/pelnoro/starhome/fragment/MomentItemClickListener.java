/*
 * Opens the detail screen for a tapped moment row and passes the photo id, nickname and uid as
 * extras.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;

class MomentItemClickListener implements AdapterView.OnItemClickListener {
    final AuditionMomentListFragment fragment;

    MomentItemClickListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the first two rows are list headers
        if (position > 1) {
            // The flag is cleared before the detail screen starts, so the fragment sees it as
            // false when it resumes.
            fragment.reloadOnResume = false;
            Intent commentList = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);//准备启动的页面
            // Row positions are offset by the two header rows, so position 2 is moments index 0
            // and position 5 is index 3.
            commentList.putExtra("photo_id", fragment.moments.get(position - 2).getPhoto_id());
            commentList.putExtra("photo_comment_name", fragment.moments.get(position - 2).getNickname());
            commentList.putExtra("photo_comment_id", fragment.moments.get(position - 2).getUid());
            fragment.startActivity(commentList);
        }
    }
}
