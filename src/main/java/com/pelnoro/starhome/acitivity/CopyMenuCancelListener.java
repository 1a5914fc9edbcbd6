/*
 * Cancel button of the long-press copy menu built by MomentLongClickListener3. It only dismisses
 * that dialog and leaves the clipboard untouched.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CopyMenuCancelListener implements View.OnClickListener {
		final MomentLongClickListener3 parent;
		final Dialog dialog;

		CopyMenuCancelListener(MomentLongClickListener3 parent,Dialog dialog) {
			this.parent = parent;
			this.dialog=dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
