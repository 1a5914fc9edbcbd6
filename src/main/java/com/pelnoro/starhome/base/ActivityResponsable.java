/*
 * Declares the user-feedback calls a screen offers: two alert forms with positive and negative
 * buttons, a toast with a duration, and showing or dismissing a progress dialog. BaseFragment
 * implements it, building alerts itself and passing the rest to ActivityHelper.
 */
package com.pelnoro.starhome.base;

import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

public interface ActivityResponsable {

	public void alert(final String title, final String message, String positive, OnClickListener onPositiveClickListener, 
			String negative,final OnClickListener onNegativeClickListener);

	public void alert(final String title, final String message, String positive, OnClickListener onPositiveClickListener, 
			String negative,final OnClickListener onNegativeClickListener,Boolean cancelTouchOutSide);
	
	public void toast(final String message, final int duration);

	public void showProgressDialog(final String message, boolean canceable, OnCancelListener onCancelListener);

	public void showProgressDialog(final String message);

	public void dismissProgressDialog();
}
