/*
 * Long-press handler for rows of the moment detail list that opens a per-comment action sheet.
 * Rows 0 and 1 are headers and are ignored. On a comment row, a logged-in user gets delete and
 * cancel for their own comment. For others' comments they get report and cancel, and admins also
 * get block or unblock. Logged-out users are sent to LoginActivity. Entry listeners keep this
 * object to reach the activity.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

class MomentItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final StarMomentDetailActivity activity;
	MomentItemLongClickListener(StarMomentDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent,
			final View view,
			final int position, long id) {
		// the first two list rows are headers, not comments
		if (position>1) {
			if(UserSession.isLogin){
				final Dialog myDialog = new Dialog(activity, R.style.dialog);
				myDialog.setContentView(R.layout.dialog_moment_action);
				Window mWindow = myDialog.getWindow();
				mWindow.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
				WindowManager.LayoutParams lp = mWindow.getAttributes();
				lp.width = UILApplication.getInstance().getScreenWidth();
				mWindow.setAttributes(lp);
				
				TextView deleteEventTV =(TextView) myDialog.findViewById(R.id.moment_freeze_action);
				TextView actionTitleTV =(TextView) myDialog.findViewById(R.id.moment_actiontitle);
				TextView cancelTV =(TextView) myDialog.findViewById(R.id.moment_cancel);

				// The row index maps to a comment by subtracting the two header rows:
				// long-pressing row 2 opens comments entry 0.
				final MomentCommentIntroModel model = activity.comments.get(position-2);
				if (model.getUid().equals(UserSession.userGuid)) {
					deleteEventTV.setVisibility(View.GONE);
					actionTitleTV.setText("删除");
					// The raw position, not the comment index, is passed along;
					// DeleteCommentResponseListener subtracts 2 itself when it removes the entry.
					actionTitleTV.setOnClickListener(new DeleteCommentClickListener(this, myDialog, model, position));
					cancelTV.setOnClickListener(new DismissDialogListener3(this, myDialog));
				} else {
					if (UserSession.isAdmin==1) {
						if(model.is_freeze()){
							deleteEventTV.setText("取消屏蔽");
						}else{
							deleteEventTV.setText("屏蔽");
						}
						deleteEventTV.setVisibility(View.VISIBLE);
						deleteEventTV.setOnClickListener(new FreezeCommentClickListener(this, myDialog, deleteEventTV, model));
					}
					actionTitleTV.setText("举报");
					actionTitleTV.setOnClickListener(new ReportCommentClickListener(this, myDialog, model));
					cancelTV.setOnClickListener(new CancelActionDialogListener(this, myDialog));
				}
				myDialog.show();
			}else{
				Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
			}
		}
		// Returning false tells the list the long press was not consumed, even after the dialog
		// has been shown.
		return false;
	}
	
}
