/*
 * Keeps the news screen in step with the selected page: it moves the indicator and updates the
 * description, title bar and blurred background from the matching newsList entry.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.model.NewsIntroModel;

class NewsPageSelectedListener implements AdapterView.OnItemSelectedListener {
    final ShowNewsActivity activity;

    NewsPageSelectedListener(ShowNewsActivity parent) {
        this.activity = parent;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Same wrap as the item click: with 4 items, position 9 becomes 9 % 4 = 1.
        int newposition = position;
        if (position >= activity.newsList.size()) {
            newposition = position % activity.newsList.size();
        }

        if (newposition < activity.newsList.size()) {
            activity.indicator.setCurrentPage(newposition);
            activity.contentText.setText(activity.newsList.get(newposition).getDesc());
            activity.titleBar.setTitleTxt(activity.newsList.get(newposition).getTitle());
            // loadImageSync blocks until the image is available, and this selection callback runs
            // on the UI thread.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(activity.newsList.get(newposition).getSrc());
            activity.backgroundImage.setImageBitmap(bitmap);
            activity.blurView.setOverlayColor(0);
            activity.blurView.setBlurRadius(15);
            activity.blurView.setDownsampleFactor(8);
            // The blur view is pointed at the background image again after its bitmap has been
            // replaced.
            activity.blurView.setBlurredView(activity.backgroundImage);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
