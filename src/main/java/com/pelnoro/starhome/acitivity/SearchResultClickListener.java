/*
 * Handles a tap on a result inside the search dialog. It closes the dialog and opens
 * StarMomentDetailActivity for the chosen photo.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.model.SearchActivityModel;

class SearchResultClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;
    final Dialog dialog;
    final SearchActivityModel.DataInfoEntity entity;

    SearchResultClickListener(ActivityDetailActivity activity, Dialog dialog, SearchActivityModel.DataInfoEntity entity) {
        this.activity = activity;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is not still showing over the activity when the
        // user returns.
        dialog.dismiss();
        Intent intent = new Intent(activity.getApplicationContext(),
                StarMomentDetailActivity.class);
        // The detail screen receives the photo id plus the uploader's username and uid, all taken
        // from the tapped result.
        intent.putExtra("photo_id", entity.getPhoto_id());
        intent.putExtra("photo_comment_name", entity.getUsername());
        intent.putExtra("photo_comment_id", entity.getUid());
        activity.startActivity(intent);
    }
}
