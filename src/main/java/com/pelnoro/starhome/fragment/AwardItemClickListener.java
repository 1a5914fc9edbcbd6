/*
 * Opens the photo detail screen for a tapped cell of the vote-list photo grid. It passes the
 * photo's id and its uploader's name and uid from the fragment's photoList.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.ActivityAwardListModel;

class AwardItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityVoteListFragment fragment;

    AwardItemClickListener(ActivityVoteListFragment activityVoteListFragment) {
        this.fragment = activityVoteListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the first two positions are headers
        if (position > 1) {
            Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
            // Position n maps to photoList index n - 2, for example position 2 opens the first
            // photo.
            intent.putExtra("photo_id", fragment.photoList.get(position - 2).getPhoto_id());
            // Every extra reads the same entry at index position - 2. photoList.get throws for an
            // index past its end, so the grid must not show more cells than photoList holds plus
            // the two headers.
            intent.putExtra("photo_comment_name", fragment.photoList.get(position - 2).getUsername());
            intent.putExtra("photo_comment_id", fragment.photoList.get(position - 2).getUid());
            fragment.startActivity(intent);
        }
    }
}
