/*
 * Opens a tapped rank-list entry in the in-app web view, passing its url, title and photo image
 * URL from the fragment's photoList.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.ShowWebViewActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.RanklListModel;

class RankItemClickListener implements AdapterView.OnItemClickListener {
    final RankListFragment fragment;

    RankItemClickListener(RankListFragment rankListFragment) {
        this.fragment = rankListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            Intent intent = new Intent(fragment.getActivity(), ShowWebViewActivity.class);
            // Position n maps to photoList index n - 1, for example position 3 opens
            // photoList.get(2).
            intent.putExtra("web_url", fragment.photoList.get(position - 1).getUrl());
            String s;
            // When StringUtils.isNotEmpty rejects the title, an empty string is sent instead, so
            // web_title is always a String.
            if (StringUtils.isNotEmpty(fragment.photoList.get(position - 1).getTitle())) {
                s = fragment.photoList.get(position - 1).getTitle();
            } else {
                s = "";
            }
            intent.putExtra("web_title", s);
            // web_image_url carries photo_pic from the same entry, index position - 1, as the
            // other extras do.
            intent.putExtra("web_image_url", fragment.photoList.get(position - 1).getPhoto_pic());
            fragment.startActivity(intent);
        }
    }
}
