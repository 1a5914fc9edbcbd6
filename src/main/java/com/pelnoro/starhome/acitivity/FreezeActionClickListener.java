package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FreezeActionClickListener
	implements android.view.View.OnClickListener {

	final Dialog dialog;
	final TextView titleView;
	final MomentActionClickListener3 actionListener;

	FreezeActionClickListener(MomentActionClickListener3 momentactionclicklistener3, Dialog dialog1, TextView textview)
	{
		actionListener = momentactionclicklistener3;
		dialog = dialog1;
		titleView = textview;
	}

	public void onClick(View view)
	{
		// The sheet closes before the confirm prompt opens.
		dialog.dismiss();
		// The prompt embeds the row's current label, so it matches whichever of the two freeze
		// labels the sheet showed.
		String s = titleView.getText().toString();
		String s1 = (new StringBuilder()).append("\u662F\u5426\u8981").append(s).append("\u6B64\u4FE1\u606F").toString();
		actionListener.adapter.activity.alert("\u6E29\u99A8\u63D0\u793A", s1, "\u662F", new FreezeOkListener(this), "\u53D6\u6D88", new FreezeCancelListener(this));
	}
}
