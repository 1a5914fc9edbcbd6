// Stand-in for a dialog of the dialog library: a platform AlertDialog with title, message and buttons (their listeners, text colors, bold negative).
package com.r0adkll.postoffice.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.widget.Button;

public class Delivery {
	private final AlertDialog dialog;

	Delivery(AlertDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The FragmentManager is ignored and the AlertDialog is shown directly, whereas the library
	 * shows its dialog as a fragment through the manager.
	 */
	public void show(android.app.FragmentManager manager) {
		dialog.show();
	}

	public void show(android.support.v4.app.FragmentManager manager) {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public static class Builder {
		private final Context context;
		private final AlertDialog.Builder builder;
		private final SparseIntArray buttonColors = new SparseIntArray();
		private Integer themeColor;
		private boolean negativeBold, cancelable = true, canceledOnTouchOutside = true;

		public Builder(Context context) {
			this.context = context;
			builder = new AlertDialog.Builder(context);
		}

		public Builder setTitle(String title) { builder.setTitle(title); return this; }
		public Builder setMessage(String message) { builder.setMessage(message); return this; }
		public Builder setThemeColor(int color) { themeColor = color; return this; }
		public Builder setmNegativeBold(boolean bold) { negativeBold = bold; return this; }
		public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
		public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }

		public Builder setButtonTextColor(int which, int colorResource) {
			buttonColors.put(which, context.getResources().getColor(colorResource));
			return this;
		}

		public Builder setButton(int which, String text, DialogInterface.OnClickListener listener) {
			if (which == DialogInterface.BUTTON_POSITIVE) builder.setPositiveButton(text, listener);
			else if (which == DialogInterface.BUTTON_NEGATIVE) builder.setNegativeButton(text, listener);
			else builder.setNeutralButton(text, listener);
			return this;
		}

		public Delivery build() {
			AlertDialog dialog = builder.create();
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			dialog.setOnShowListener(d -> {
				for (int which = DialogInterface.BUTTON_NEUTRAL; which <= DialogInterface.BUTTON_POSITIVE; which++) {
					Button button = dialog.getButton(which);
					if (button == null) continue;
					if (buttonColors.indexOfKey(which) >= 0) button.setTextColor(buttonColors.get(which));
					else if (themeColor != null) button.setTextColor(themeColor);
					if (which == DialogInterface.BUTTON_NEGATIVE && negativeBold) button.setTypeface(Typeface.DEFAULT_BOLD);
				}
			});
			return new Delivery(dialog);
		}
	}
}
