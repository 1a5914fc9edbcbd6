package com.pelnoro.starhome.common.util;

import android.content.Context;
import android.content.Intent;

import com.pelnoro.starhome.acitivity.MyPhotoListActivity;

public class IntentUtil {

	/** Opens the list of the user's photos in the event; that screen reads only the event id. */
	public static void startBorderHistoryActivity(Context context, String title, String activityId) {
		Intent intent = new Intent(context, MyPhotoListActivity.class);
		intent.putExtra("activity_id", activityId);
		context.startActivity(intent);
	}
}
