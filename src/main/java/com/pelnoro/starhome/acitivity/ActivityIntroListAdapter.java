/*
 * Turns a list of event summaries into rows. Each row shows the event's title, description and
 * status title as text, and loads its background picture into the row image through the shared
 * ImageLoader.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.ActivityIntroModel;

import java.util.List;

/**
 * The events a member joined, one row each, for the person center screens.
 */
public class ActivityIntroListAdapter extends ArrayAdapter<ActivityIntroModel> {

	public ActivityIntroListAdapter(Context context, List<ActivityIntroModel> activities) {
		// Resource id 0 is passed because getView inflates its own layout. The given list is the
		// one the adapter reads, so callers can refill it in place.
		super(context, 0, activities);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is. Every field is set again below, so no earlier event's
		// data stays in it.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.list_activity_person_show, parent, false);
		}
		ActivityIntroModel activity = getItem(position);
		((TextView) view.findViewById(R.id.title_activity)).setText(activity.getAct_title());
		((TextView) view.findViewById(R.id.desc_activity)).setText(activity.getAct_desc());
		((TextView) view.findViewById(R.id.activity_state)).setText(activity.getStatus_title());
		ImageLoader.getInstance().displayImage(activity.getAct_background(), (ImageView) view.findViewById(R.id.image_activity_show));
		return view;
	}
}
