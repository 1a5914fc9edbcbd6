/*
 * Shows the account's third-party logins for two providers and binds or unbinds one of them.
 * onCreate wires the two action labels and at once requests the current bindings through
 * loadAuthList. toggleBinding reads actionType, authType and authUid from the fields, so a caller
 * must set them first. It then shows a progress dialog and sends a GET to the bind or unbind
 * endpoint.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

public class AuthorizationListActivity extends PersonalBaseActivity {
    RelativeLayout qqAuthLayout;
    RelativeLayout sinaAuthLayout;
    TextView qqActionView;
    TextView sinaActionView;
    /**
     * 1 selects binding. Any other value selects unbinding, for both the endpoint and the progress
     * label.
     */
    int actionType = 1;
    /**
     * Sent unchanged as auth_type and auth_uid. Both start empty until something assigns them.
     */
    String authType = "";
    String authUid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_list);
        qqAuthLayout = (RelativeLayout) findViewById(R.id.qq_auth);
        sinaAuthLayout = (RelativeLayout) findViewById(R.id.sina_auth);
        qqActionView = (TextView) findViewById(R.id.qq_action);
        sinaActionView = (TextView) findViewById(R.id.sina_action);
        qqActionView.setOnClickListener(new AuthorizationQqClickListener(this));
        sinaActionView.setOnClickListener(new AuthorizationWeiboClickListener(this));
        loadAuthList();
    }

    public void toggleBinding() {
        // One of two labels is chosen by actionType. It prefixes the progress text and is also
        // passed to the response listener.
        String actionStr = (actionType == 1
                                ? "\u7ed1\u5b9a" : "\u89e3\u7ed1");
        showProgressDialog(actionStr + "\u4e2d...");
        Uri.Builder url = Uri.parse("http://203.0.113.10"
                + (actionType == 1
                ? "/app/Member/bindAuth" : "/app/Member/unbindAuth")).buildUpon();
        url.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        url.appendQueryParameter("auth_uid", authUid);
        url.appendQueryParameter("auth_type", authType);
        MyJsonRequest requestModel = new MyJsonRequest(Request.Method.GET,
                url.toString(), null,
                new AuthorizationBindResponseListener(this, actionStr), new AuthorizationErrorListener(this));
        // One attempt with a 5000 ms timeout and no retries, as in loadAuthList below.
        requestModel.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        requestModel.setTag("MY_TAG");
        mVolleyQueue.add(requestModel);
    }

    public void loadAuthList() {
        // Only the access token is sent, so the list is always for the signed-in account.
        Uri.Builder url = Uri.parse("http://203.0.113.10/app/Member/getAuthList").buildUpon();
        url.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        MyJsonRequest requestModel = new MyJsonRequest(Request.Method.GET,
                url.toString(), null,
                new AuthListResponseListener(this), new AuthListErrorListener(this));
        requestModel.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        requestModel.setTag("MY_TAG");
        mVolleyQueue.add(requestModel);
    }
}
