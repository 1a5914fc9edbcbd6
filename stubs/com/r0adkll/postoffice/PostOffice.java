// Stand-in for the dialog library: newMail starts a dialog (title, message, buttons) that takes its defaults from the Stamp given to lick().
package com.r0adkll.postoffice;

import android.content.Context;

import com.r0adkll.postoffice.model.Delivery;
import com.r0adkll.postoffice.model.Stamp;

public class PostOffice {
	static Stamp stamp;

	public static void lick(Stamp stamp) {
		PostOffice.stamp = stamp;
	}

	public static Delivery.Builder newMail(Context context) {
		Delivery.Builder builder = new Delivery.Builder(context);
		if (stamp != null) {
			builder.setCancelable(stamp.cancelable).setCanceledOnTouchOutside(stamp.canceledOnTouchOutside);
			if (stamp.themeColorResource != 0) builder.setThemeColor(context.getResources().getColor(stamp.themeColorResource));
		}
		return builder;
	}
}
