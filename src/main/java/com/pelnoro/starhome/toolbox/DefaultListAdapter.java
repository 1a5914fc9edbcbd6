/*
 * Shows moments in the asymmetric photo grid, with one center-cropped ImageView holding the
 * thumbnail for each item. The DemoAdapter methods replace or extend the items and then notify the
 * grid.
 */
package com.pelnoro.starhome.toolbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.model.StarMomentModel;

import java.util.ArrayList;
import java.util.List;

/** Shows each photo's thumbnail as one cell of the asymmetric grid; its views are built in code. */
public class DefaultListAdapter extends ArrayAdapter<StarMomentModel> implements DemoAdapter {

	public DefaultListAdapter(Context context) {
		super(context, 0, new ArrayList<StarMomentModel>());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is an ImageView; the loader then retargets it to
		// this item's thumbnail.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(getItem(position).getThumb_photo_pic(), image);
		return image;
	}

	@Override
	public void appendItems(List<StarMomentModel> items) {
		addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public void setItems(List<StarMomentModel> items) {
		// Clearing first makes setItems a full replacement; appendItems then sends the single
		// change notice.
		clear();
		appendItems(items);
	}
}
