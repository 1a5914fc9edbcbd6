package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final FreezeActionClickListener freezeListener;

	FreezeCancelListener(FreezeActionClickListener freezeactionclicklistener)
	{
		freezeListener = freezeactionclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Cancel only closes the prompt; the freeze state is unchanged.
		dialoginterface.dismiss();
	}
}
