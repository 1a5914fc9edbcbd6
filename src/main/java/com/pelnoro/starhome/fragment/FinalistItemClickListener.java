/*
 * Grid item tap handler for the finalist list: it maps the tapped position to an entry of the
 * fragment's photoList and opens that moment's detail screen.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.model.ActivityAwardListModel;

class FinalistItemClickListener implements AdapterView.OnItemClickListener {
    final FinalistMomentFragment fragment;

    FinalistItemClickListener(FinalistMomentFragment finalistMomentFragment) {
        fragment = finalistMomentFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 open nothing. From 2 on, the list index is the position minus 2, so a
        // tap at position 5 reads photoList entry 3.
        if (position > 1) {
            Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
            intent.putExtra("photo_id", fragment.photoList.get(position - 2).getPhoto_id());
            intent.putExtra("photo_comment_name", fragment.photoList.get(position - 2).getUsername());
            intent.putExtra("photo_comment_id", fragment.photoList.get(position - 2).getUid());
            fragment.startActivity(intent);
        }
    }
}
