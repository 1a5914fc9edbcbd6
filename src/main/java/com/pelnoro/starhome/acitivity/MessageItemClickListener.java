/*
 * Opens the moment a tapped message refers to. The user who wrote the message is passed along with
 * the photo id.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MomentMessageListActivity activity;

    MessageItemClickListener(MomentMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            Intent intent = new Intent(activity, StarMomentDetailActivity.class);
            // The index is shifted by one for the header: for example, position 3 reads
            // messages.get(2). The same element supplies the photo id, the nickname and the uid.
            intent.putExtra("photo_id", activity.messages.get(position - 1).getPhoto_id());
            intent.putExtra("photo_comment_name", activity.messages.get(position - 1).getNickname());
            intent.putExtra("photo_comment_id", activity.messages.get(position - 1).getUid());
            activity.startActivity(intent);
        }
    }
}
