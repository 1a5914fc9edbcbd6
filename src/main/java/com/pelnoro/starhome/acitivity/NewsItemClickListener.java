/*
 * Opens the detail view for a tapped news item, mapping the adapter position back onto newsList
 * and choosing the target screen by the item's type.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.NewsIntroModel;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final ShowNewsActivity activity;

    NewsItemClickListener(ShowNewsActivity parent) {
        this.activity = parent;
    }
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions past the end wrap around with modulo, so the adapter may report more
                // positions than newsList holds; with 3 items, position 7 maps to 7 % 3 = 1.
                int newposition = position;
                if (position >= activity.newsList.size()) {
                    newposition = position % activity.newsList.size();
                }
                NewsIntroModel.DataListEntity model = activity.newsList.get(newposition);
                // Type 1 opens StarMomentDetailActivity by photo id with empty comment extras; any
                // other type opens the item's url in ShowWebViewActivity.
                if (model.getType() == 1) {
                    //查看星榜详情
                    Intent intent = new Intent(activity.getBaseContext(), StarMomentDetailActivity.class);
                    intent.putExtra("photo_id", model.getId());
                    intent.putExtra("photo_comment_name","");
                    intent.putExtra("photo_comment_id","");
                    activity.startActivity(intent);


                } else {
                    //查看链接详情
                    Intent intent = new Intent(activity.getBaseContext(), ShowWebViewActivity.class);
                    intent.putExtra("web_url", activity.newsList.get(newposition).getUrl());
                    // A title that StringUtils treats as empty is sent as "" so the web screen
                    // always receives a title extra.
                    intent.putExtra("web_title", StringUtils.isNotEmpty(model.getTitle())?model.getTitle():"");
                    intent.putExtra("web_image_url", model.getSrc());
                    activity.startActivity(intent);
                }
            }
}
