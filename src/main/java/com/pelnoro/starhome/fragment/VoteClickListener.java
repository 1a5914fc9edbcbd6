/*
 * Click handler for a photo cell in the vote grid. It reaches the fragment through the grid
 * adapter and passes voteForPhoto this cell's photo together with the holder's vote icon and count
 * views.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

import com.pelnoro.starhome.model.ActivityAwardListModel;

//VOTE
class VoteClickListener implements View.OnClickListener {
    final ActivityVoteListFragment.PhotoGridAdapter owner;
    final ActivityAwardListModel.PhotoDataListEntity photoEntity;
    final ActivityVoteListFragment.PhotoViewHolder holder;

    VoteClickListener(ActivityVoteListFragment.PhotoGridAdapter object, ActivityAwardListModel.PhotoDataListEntity photoEntity, ActivityVoteListFragment.PhotoViewHolder holder) {
        this.owner = object;
        this.photoEntity = photoEntity;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.voteForPhoto(photoEntity,holder.voteIcon,holder.voteNumText);
    }
}
