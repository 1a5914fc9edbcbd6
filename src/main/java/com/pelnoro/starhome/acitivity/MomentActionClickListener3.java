/*
 * Opens a bottom action sheet for one moment in the photo list, or sends a logged-out viewer to
 * LoginActivity. The sheet's rows depend on who is looking. The owner gets delete through
 * DeleteConfirmClickListener3. Everyone else gets report through MomentReportClickListener, and
 * admins also get a freeze toggle through FreezeActionClickListener. Each child listener receives
 * this object and the dialog, and reaches the activity and the model through the adapter and model
 * fields kept here.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentActionClickListener3
	implements android.view.View.OnClickListener {

	final MyPhotoListActivity.MomentAdapter adapter;
	final StarMomentModel model;

	MomentActionClickListener3(MyPhotoListActivity.MomentAdapter momentAdapter, StarMomentModel starMomentModel)
	{
		adapter = momentAdapter;
		model = starMomentModel;
	}

	public void onClick(View view)
	{
		if(StoragePaths.UserSession.isLogin)
		{
			// The dialog_moment_action layout must define the three TextView ids looked up below,
			// or the listener calls on them fail.
			Dialog dialog = new Dialog(adapter.activity, com.pelnoro.starhome.R.style.dialog);
			dialog.setContentView(com.pelnoro.starhome.R.layout.dialog_moment_action);
			android.view.Window window = dialog.getWindow();
			// These steps pin the sheet to the bottom edge and stretch it to the screen width that
			// UILApplication reports.
			window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = UILApplication.getInstance().getScreenWidth();
			window.setAttributes(layoutParams);
			TextView freezeText = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_freeze_action);
			TextView actionText = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_actiontitle);
			TextView cancelText = (TextView)dialog.findViewById(com.pelnoro.starhome.R.id.moment_cancel);
			// The moment's owner gets only delete, and the freeze row is hidden.
			if(model.getUid().equals(StoragePaths.UserSession.userGuid))
			{
				freezeText.setVisibility(View.GONE);
				actionText.setText("\u5220\u9664");
				actionText.setOnClickListener(new DeleteConfirmClickListener3(this, dialog));
				cancelText.setOnClickListener(new DismissDialogListener2(this, dialog));
			} else
			{
				// Only an isAdmin value of 1 shows and wires the freeze row. Otherwise it keeps
				// the visibility the layout gives it.
				if(StoragePaths.UserSession.isAdmin == 1)
				{
					// The row text follows the moment's current freeze state, and
					// FreezeActionClickListener later puts this text into its prompt.
					if(model.is_freeze())
						freezeText.setText("\u53D6\u6D88\u5C4F\u853D");
					else
						freezeText.setText("\u5C4F\u853D");
					freezeText.setVisibility(View.VISIBLE);
					freezeText.setOnClickListener(new FreezeActionClickListener(this, dialog, freezeText));
				}
				actionText.setText("\u4E3E\u62A5");
				actionText.setOnClickListener(new MomentReportClickListener(this, dialog));
				cancelText.setOnClickListener(new SheetDismissClickListener(this, dialog));
			}
			dialog.show();
		} else
		{
			// A logged-out tap opens login with a bottom push animation instead of the sheet.
			Intent intent = new Intent(adapter.activity.getBaseContext(), LoginActivity.class);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(com.pelnoro.starhome.R.anim.push_bottom_in, com.pelnoro.starhome.R.anim.push_bottom_out);
		}
	}
}
