/*
 * Builds and shows the action sheet for a moment when its action view is tapped, and sends
 * logged-out users to LoginActivity instead. The owner of the moment gets delete and cancel. Other
 * users get report and cancel, and admins also get a block or unblock entry. Each entry's listener
 * keeps this object, whose holder and model fields later listeners read to reach the activity and
 * the moment.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

class MomentItemClickListener2 implements View.OnClickListener {
	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;

	MomentItemClickListener2(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
		super();
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if(UserSession.isLogin){
			// A fresh dialog is inflated on each tap and passed to every entry listener, so each
			// one can dismiss it.
			final Dialog myDialog = new Dialog(holder.activity, R.style.dialog);
			myDialog.setContentView(R.layout.dialog_moment_action);
			Window mWindow = myDialog.getWindow();
			mWindow.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			// Full screen width combined with bottom gravity makes the sheet span the bottom edge.
			lp.width = UILApplication.getInstance().getScreenWidth();
			mWindow.setAttributes(lp);
			
			TextView deleteEventTV =(TextView) myDialog.findViewById(R.id.moment_freeze_action);
			TextView actionTitleTV =(TextView) myDialog.findViewById(R.id.moment_actiontitle);
			TextView cancelTV =(TextView) myDialog.findViewById(R.id.moment_cancel);
			
			// Ownership compares the moment's uid with the session's userGuid; only the owner sees
			// delete, and the freeze entry is hidden for them.
			if (model.getUid().equals(UserSession.userGuid)) {
				deleteEventTV.setVisibility(View.GONE);
				actionTitleTV.setText("删除");
				actionTitleTV.setOnClickListener(new DeleteMomentClickListener2(this, myDialog));
				cancelTV.setOnClickListener(new MomentActionCancelListener(this, myDialog));
			} else {
				// isAdmin must equal exactly 1; for any other value the freeze entry is neither
				// relabelled nor given a listener.
				if (UserSession.isAdmin==1) {
					if(model.is_freeze()){
						deleteEventTV.setText("取消屏蔽");
					}else{
						deleteEventTV.setText("屏蔽");
					}
					deleteEventTV.setVisibility(View.VISIBLE);
					deleteEventTV.setOnClickListener(new FreezeInfoClickListener(this, myDialog, deleteEventTV));
				}
				actionTitleTV.setText("举报");
				actionTitleTV.setOnClickListener(new ReportInfoClickListener(this, myDialog));
				cancelTV.setOnClickListener(new MomentActionDismissListener(this, myDialog));
			}
			myDialog.show();
		}else{
			Intent intent = new Intent(holder.activity.getBaseContext(), LoginActivity.class);
			holder.activity.startActivity(intent);
			holder.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
		}
	}
	
}
