/*
 * Collects a feedback text and an optional contact string, requires only the feedback to be
 * non-empty, and posts both with the session access token. onCreate binds the two fields and hands
 * the back and submit bars to separate listener objects built with this activity.
 * validateAndSubmit either flags the feedback field or passes the values on to submitSuggest. The
 * server's answer comes back asynchronously through SuggestResponseListener or
 * SuggestErrorListener.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.HashMap;
import java.util.Map;

public class SubmitSuggestActivity extends PersonalBaseActivity{
	EditText suggestText;
	EditText contactText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_suggest);
        suggestText = (EditText) this.findViewById(R.id.suggest_text);
        contactText = (EditText) this.findViewById(R.id.contact_tetx);
        
        ((LinearLayout)this.findViewById(R.id.back)).setOnClickListener(new SuggestCloseClickListener(this));
        ((LinearLayout)this.findViewById(R.id.submit_change)).setOnClickListener(new SuggestSubmitClickListener(this));
	}
    
    /**
     * Reads both fields and sends them only when the feedback is non-empty. Otherwise the field
     * gets an error and the focus, and no request is made.
     */
    public void validateAndSubmit() {

		// 重置错误。
		suggestText.setError(null);
		// Errors are cleared first so that a message from an earlier failed attempt does not stay
		// after the user fixes the text.
		contactText.setError(null);

		// 取值。
		String content = suggestText.getText().toString();
		String contact = contactText.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// 反馈不能为空
		if (StringUtils.isEmpty(content)) {
			// Html.fromHtml turns this font tag into a span, so the error text shows in red.
			String htmlErrorMessage = "<font color='red'>"
					+ this.getString(R.string.error_suggest_required)
					+ "</font>";
			Spanned spanned = Html.fromHtml(htmlErrorMessage);

			suggestText.setError(spanned);
			focusView = suggestText;
			cancel = true;
		} 

		// The contact is never checked, so an empty contact goes out as an empty string.
		if (cancel) {
			focusView.requestFocus();
		} else {
			submitSuggest(content, contact);
		}
	}
    
    /**
     * Posts content, contact and access_token as form parameters. The method returns as soon as
     * the request is queued.
     */
    public void submitSuggest(String content, String contact) {
    	
		this.showProgressDialog("提交中...");
		
		String url = "http://203.0.113.10/app/Member/commitAdvice";
        // 请求Json参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("access_token", UserSession.accessToken);
        
        JsonObjectPostRequest jsonRequest = new JsonObjectPostRequest(
        		url,
        		new SuggestResponseListener(SubmitSuggestActivity.this),
        		new SuggestErrorListener(SubmitSuggestActivity.this),
        		params);
        
        // 5000 ms timeout, zero retries and backoff multiplier 1.0: one attempt only, and a
        // timeout goes straight to the error listener.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        jsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(jsonRequest);
    }
}
