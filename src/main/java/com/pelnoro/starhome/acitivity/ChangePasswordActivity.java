/*
 * Change-password screen: the user types the current password, a new one and a confirmation.
 * Clicks go to listener classes bound to this activity, and submit leads to attemptChangePassword.
 * That method checks the fields in a fixed order, stops at the first failure, marks it on the
 * field and focuses it. Otherwise it calls requestPasswordChange, which shows a progress dialog
 * and queues a POST on the base class's Volley queue with the session token.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends PersonalBaseActivity {
	TextView oldPassword;
	private TextView newPassword;
	private TextView surePassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		oldPassword = (TextView) findViewById(R.id.old_pwd);
		newPassword = (TextView) findViewById(R.id.new_pwd);
		surePassword = (TextView) findViewById(R.id.sure_pwd);
		bindClickListeners();
	}

	public void bindClickListeners() {
		((LinearLayout)findViewById(R.id.back)).setOnClickListener(new ChangePasswordFinishListener(this));
		((LinearLayout)findViewById(R.id.submit_change)).setOnClickListener(new ChangePasswordSubmitListener(this));
		((RelativeLayout)findViewById(R.id.forget_pwd)).setOnClickListener(new ForgetPasswordEntryListener(this));
	}

	/**
	 * Each rule sits in an else-if, so only the first failure is reported; for example old "abc",
	 * new "xyz" and confirmation "xyz1" pass the empty checks and fail the match check on the
	 * confirmation field.
	 */
	public void attemptChangePassword() {

		// Reset errors.
		oldPassword.setError(null);
		// Errors from a previous attempt are cleared so only the current failure shows.
		newPassword.setError(null);
		surePassword.setError(null);

		// Store values at the time of the change attempt.
		String oldStr = oldPassword.getText().toString();
		String newStr = newPassword.getText().toString();
		String sureStr = surePassword.getText().toString();

		boolean cancel = false;
		View focusView = null;

		if (StringUtils.isEmpty(oldStr)) {
			Spanned error = Html.fromHtml("<font color='red'>"+getString(R.string.error_fieldold_required)+"</font>");
			oldPassword.setError(error);
			focusView = oldPassword;
			cancel = true;
		}else if(StringUtils.isEmpty(newStr)){
			Spanned error = Html.fromHtml("<font color='red'>"+getString(R.string.error_fieldnew_required)+"</font>");
			newPassword.setError(error);
			focusView = newPassword;
			cancel = true;
		}else if(StringUtils.isEmpty(sureStr)){
			Spanned error = Html.fromHtml("<font color='red'>"+getString(R.string.error_fieldsure_required)+"</font>");
			surePassword.setError(error);
			focusView = surePassword;
			cancel = true;
		}else if(!newStr.equals(sureStr)){
			Spanned error = Html.fromHtml("<font color='red'>"+getString(R.string.error_fieldsame_required)+"</font>");
			surePassword.setError(error);
			focusView = surePassword;
			cancel = true;
		}else if(newStr.equals(oldStr)){
			Spanned error = Html.fromHtml("<font color='red'>"+getString(R.string.error_same_password)+"</font>");
			surePassword.setError(error);
			focusView = surePassword;
			cancel = true;
		}

		// focusView is non-null whenever cancel is true, because every branch that sets cancel
		// also sets it.
		if (cancel) {
			// There was an error; don't submit and focus the first
			// form field with an error.
			focusView.requestFocus();
		} else {

			requestPasswordChange(oldStr,newStr);
		}
	}

	//修改密码
	public void requestPasswordChange(String oldpassword,String newpassword){
		// Uses the ActivityHelper progress dialog, which BaseActivity.onResume also dismisses.
		showProgressDialog(getString(R.string.change_loading));

		String ChangePasswordPath = "http://203.0.113.10/app/Member/editPassword";
		Map<String, String> params = new HashMap<String, String>();
		params.put("password",oldpassword);
		params.put("new_password", newpassword);
		params.put("access_token", StoragePaths.UserSession.accessToken);
		// The form fields are sent as POST parameters together with the session token; the
		// response and error listeners get this activity.
		JsonObjectPostRequest request = new JsonObjectPostRequest(ChangePasswordPath,new ChangePasswordResponseListener(this), new ChangePasswordErrorListener(this), params);

		// 5 second timeout with no retries.
		request.setRetryPolicy(new DefaultRetryPolicy(
				5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The shared tag lets BaseActivity.onDestroy cancel this request if the screen is
		// destroyed first.
		request.setTag(TAG_REQUEST);
		mVolleyQueue.add(request);
	}




}
