// Stand-in for the dialog library's defaults for every dialog: theme color, cancelable, cancel on touch outside.
package com.r0adkll.postoffice.model;

import android.content.Context;

public class Stamp {
	public int themeColorResource;
	public boolean canceledOnTouchOutside = true;
	public boolean cancelable = true;

	public static class Builder {
		private final Stamp stamp = new Stamp();

		public Builder(Context context) {
		}

		/**
		 * Design is dropped in this stub; PostOffice's builder keeps it to style dialogs.
		 */
		public Builder setDesign(Design design) { return this; }
		public Builder setThemeColorResource(int res) { stamp.themeColorResource = res; return this; }
		public Builder setShowKeyboardOnLaunch(boolean show) { return this; }
		public Builder setCanceledOnTouchOutside(boolean cancel) { stamp.canceledOnTouchOutside = cancel; return this; }
		public Builder setCancelable(boolean cancelable) { stamp.cancelable = cancelable; return this; }
		public Stamp build() { return stamp; }
	}
}
