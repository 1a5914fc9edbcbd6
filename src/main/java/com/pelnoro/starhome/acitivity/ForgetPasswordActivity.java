/*
 * Sets a new password for the phone number passed in through the "phoneNumber" extra. submit
 * checks the fields in a fixed order: new password empty, confirmation empty, then a mismatch. The
 * first failure is shown as a red error and focused. Only when every check passes does
 * resetPassword post the number and the new password through the shared Volley queue. The back and
 * submit rows get listeners that receive this activity.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码Activity
 */
public class ForgetPasswordActivity extends PersonalBaseActivity {
	private String phoneNumber;// 电话号码
	private TextView newPwdView;
	private TextView surePwdView;

	// /////////////////////////////////////////////////
	// LifeCycle Methods
	// /////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		newPwdView = (TextView) findViewById(R.id.new_pwd);
		surePwdView = (TextView) findViewById(R.id.sure_pwd);
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		bindListeners();
	}

	public void bindListeners() {
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(new ForgetPasswordBackListener(this));

		LinearLayout submitButton = (LinearLayout) findViewById(R.id.submit_change);
		submitButton.setOnClickListener(new ForgetPasswordSubmitListener(this));

	}
	/**
	 * 检查输入提交修改
	 */
	public void submit() {
		//自定义一个View来存储错误的View
		View errorView = null;
		// Starts true and only the final else clears it, so errorView is always set when isError
		// is true.
		boolean isError = true;
		
		// Clears earlier errors so that only the current problem is shown.
		newPwdView.setError(null);
		surePwdView.setError(null);

		String newPwd = newPwdView.getText().toString();
		String surePwd = surePwdView.getText().toString();

		if (StringUtils.isEmpty(newPwd)) {
			Spanned err = Html
					.fromHtml("<font color='red'>"+getString(R.string.error_fieldnew_required)+"</font>");
			newPwdView.setError(err);
			errorView = newPwdView;
		} else if (StringUtils.isEmpty(surePwd)) {
			Spanned err = Html
					.fromHtml("<font color='red'>"+getString(R.string.error_fieldsure_required)+"</font>");
			surePwdView.setError(err);
			errorView = surePwdView;
		}else if(!newPwd.equals(surePwd)){
			Spanned err = Html
					.fromHtml("<font color='red'>"+getString(R.string.error_fieldsame_required)+"</font>");
			surePwdView.setError(err);
			errorView = surePwdView;
		} else {
			isError = false;
		}
		
		if (isError) {
            errorView.requestFocus();
        }else {
			resetPassword(newPwd);
		}
	}

	/**
	 * 提交修改的信息
	 * @param newPwd 新密码
	 */
	public void resetPassword(String newPwd) {

		showProgressDialog("重置中...");
		//请求地址
		String url = "http://203.0.113.10/app/Member/forgetPassword";

		//传递参数
		Map<String, String> params = new HashMap<String, String>();
		// phoneNumber is null when the intent carried no "phoneNumber" extra.
		params.put("tel", phoneNumber);	
		params.put("password", newPwd);

		// 新建POST请求，包括POST的内容和回调函数
		JsonObjectPostRequest myRequest = new JsonObjectPostRequest(url,
				new ForgetPasswordResponseListener(this), new ForgetPasswordErrorListener(this), params);
		// 5000 ms timeout and no retries, so a timed-out reset goes to ForgetPasswordErrorListener
		// rather than being sent again.
		myRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// 设置Tag标签
		myRequest.setTag("MY_TAG");
		// 将请求加入全局队列中
		mVolleyQueue.add(myRequest);
	}

}
