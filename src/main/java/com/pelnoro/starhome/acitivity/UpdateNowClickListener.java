/*
 * Opens the app download page through an ACTION_VIEW intent. The dialog form first closes the
 * host's progress dialog and the alert, then runs the view form.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 下载更新: opens the app's download page, from the update alert or the settings' version row.
 */
class UpdateNowClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
	final BaseActivity activity;

	UpdateNowClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
		// The view form never reads its argument, so passing null works.
		onClick((View) null);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.app-download.example/Index/down_app"));
		activity.startActivity(intent);
	}
}
