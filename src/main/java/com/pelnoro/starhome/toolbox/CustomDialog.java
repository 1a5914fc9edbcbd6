/*
 * Recolours a dialog's title divider, a platform view that is found by name at run time.
 */
package com.pelnoro.starhome.toolbox;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnoro.starhome.R;

public class CustomDialog {

	/** Paints the line under a shown dialog's title in the app's colour. */
	public static void dialogTitleLineColor(Context context, Dialog dialog) {
		int id = context.getResources().getIdentifier("titleDivider", "id", "android");
		// An id of 0 means there is no such resource; in that case, and when the view is missing,
		// the dialog is left unchanged.
		View divider = id == 0 ? null : dialog.findViewById(id);
		if (divider != null) {
			divider.setBackgroundColor(context.getResources().getColor(R.color.home_nav));
		}
	}
}
