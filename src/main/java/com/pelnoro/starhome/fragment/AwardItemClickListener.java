package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.ActivityAwardListModel;

class AwardItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityVoteListFragment fragment;

    AwardItemClickListener(ActivityVoteListFragment activityvotelistfragment) {
        this.fragment = activityvotelistfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // the first two positions are headers
        if (i > 1) {
            Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
            // Position i maps to photoList index i - 2, for example position 2 opens the first
            // photo.
            intent.putExtra("photo_id", ((ActivityAwardListModel.PhotoDataListEntity) fragment.photoList.get(i - 2)).getPhoto_id());
            intent.putExtra("photo_comment_name", ((ActivityAwardListModel.PhotoDataListEntity) fragment.photoList.get(i - 2)).getUsername());
            intent.putExtra("photo_comment_id", ((ActivityAwardListModel.PhotoDataListEntity) fragment.photoList.get(i - 2)).getUid());
            fragment.startActivity(intent);
        }
    }
}
