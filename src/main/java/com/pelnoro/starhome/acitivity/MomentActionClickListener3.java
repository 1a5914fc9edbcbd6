package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentActionClickListener3
	implements android.view.View.OnClickListener {

	final MyPhotoListActivity.MomentAdapter adapter;
	final StarMomentModel model;

	MomentActionClickListener3(MyPhotoListActivity.MomentAdapter momentadapter, StarMomentModel starmomentmodel)
	{
		adapter = momentadapter;
		model = starmomentmodel;
	}

	public void onClick(View view)
	{
		// Logged-out users go to login instead of seeing the action sheet.
		if(StoragePaths.UserSession.isLogin)
		{
			Dialog dialog = new Dialog(adapter.activity, com.pelnoro.starhome.R.style.dialog);
			dialog.setContentView(com.pelnoro.starhome.R.layout.dialog_moment_action);
			android.view.Window window = dialog.getWindow();
			// 81 is Gravity.BOTTOM | CENTER_HORIZONTAL (80 | 1), so the sheet sits at the bottom
			// centre.
			window.setGravity(81);
			android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
			// The sheet is stretched to the full screen width.
			layoutparams.width = UILApplication.getInstance().getScreenWidth();
			window.setAttributes(layoutparams);
			TextView textview = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_freeze_action);
			TextView textview1 = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_actiontitle);
			TextView textview2 = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_cancel);
			// The moment's owner gets only delete. Visibility 8 (GONE) hides the freeze row.
			if(model.getUid().equals(StoragePaths.UserSession.userGuid))
			{
				textview.setVisibility(8);
				textview1.setText("\u5220\u9664");
				textview1.setOnClickListener(new DeleteConfirmClickListener3(this, dialog));
				textview2.setOnClickListener(new DismissDialogListener2(this, dialog));
			} else
			{
				// Only isAdmin == 1 shows the freeze row, labelled by the moment's current freeze
				// state. Everyone else sees just report and cancel.
				if(StoragePaths.UserSession.isAdmin == 1)
				{
					if(model.is_freeze())
						textview.setText("\u53D6\u6D88\u5C4F\u853D");
					else
						textview.setText("\u5C4F\u853D");
					textview.setVisibility(0);
					// The label view is passed along so the confirm prompt repeats whichever label
					// is showing.
					textview.setOnClickListener(new FreezeActionClickListener(this, dialog, textview));
				}
				textview1.setText("\u4E3E\u62A5");
				textview1.setOnClickListener(new MomentReportClickListener(this, dialog));
				textview2.setOnClickListener(new SheetDismissClickListener(this, dialog));
			}
			dialog.show();
		} else
		{
			Intent intent = new Intent(adapter.activity.getBaseContext(), LoginActivity.class);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(com.pelnoro.starhome.R.anim.push_bottom_in, com.pelnoro.starhome.R.anim.push_bottom_out);
		}
	}
}
