/*
 * Shows a phone-and-password login form, or logs in with a third-party uid and type, and sends
 * either request through the Volley queue the base activity provides. attemptLogin validates the
 * fields, then posts the credentials plus the push device token, while loginWithAuth sends a GET
 * with the auth fields. handleLoginResponse turns a success reply into saved preferences and the
 * static StoragePaths.UserSession, broadcasts a login-state change and closes the screen through
 * showLoginResult. The activity registers with RegisterManger in onCreate and removes itself in
 * onDestroy.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.base.RegisterManger;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.util.DoubleClickExitHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends PersonalBaseActivity {

    /**
     * Both start empty and must be filled before loginWithAuth runs, because they are appended to
     * its query as they stand; an unset pair sends empty auth_uid and auth_type values.
     */
    String authType = "";
    String authUid = "";
    JsonObjectPostRequest loginRequest;

    /**
     * A dummy authentication store containing known user names and passwords.
     */
    private static final String[] testAccounts = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };


    // UI references.
    private EditText phoneEdit;
    private EditText passwordEdit;
    private View loginForm;

    /**
     * True when the intent carried formtype=true; then the back row is hidden and the back key
     * goes to exitHelper instead of the default handling.
     */
    private boolean isFormType;
    /**
     * Every request from this screen carries this tag, the same string Main2Activity uses for its
     * notice request, so they can be cancelled together by tag.
     */
    private final String requestTag = "MY_TAG";

    private ImageButton qqLoginButton;
    private ImageButton sinaLoginButton;

    DoubleClickExitHelper exitHelper = new DoubleClickExitHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Paired with removeActivity in onDestroy, so the manager holds this activity only while
        // it is alive.
        RegisterManger.getInst().addActivity(this);

        // Set up the login form.
        phoneEdit = (EditText) findViewById(R.id.phone);

        passwordEdit = (EditText) findViewById(R.id.password);

        // A missing extra defaults to false, which leaves the back row visible.
        isFormType = getIntent().getBooleanExtra("formtype", false);


        qqLoginButton = (ImageButton) findViewById(R.id.qq_login);
        sinaLoginButton = (ImageButton) findViewById(R.id.sina_login);

        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        if (isFormType == true) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        back.setOnClickListener(new LoginBackListener(this));

        LinearLayout memberRegister = (LinearLayout) findViewById(R.id.member_register);
        memberRegister.setOnClickListener(new LoginRegisterClickListener(this));

        qqLoginButton.setOnClickListener(new QqLoginClickListener(this));

        sinaLoginButton.setOnClickListener(new WeiboLoginClickListener(this));

        LinearLayout memeberForget = (LinearLayout) findViewById(R.id.memeber_forget);
        memeberForget.setOnClickListener(new ForgetPwdClickListener(this));

        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));

        Button loginButton = (Button) findViewById(R.id.email_sign_in_button);
        loginButton.setOnClickListener(new LoginClickListener(this));

        loginForm = findViewById(R.id.login_form);
    }

    public void loginWithAuth() {
        showProgressDialog("登录中...");
        String url = "http://203.0.113.1/app/Member/authLogin";
        Uri parsedUri = Uri.parse(url);

        Uri.Builder builder = parsedUri.buildUpon();
        // Uri.Builder percent-encodes the values, so a uid with reserved characters reaches the
        // server intact; the request is a GET with no body.
        builder.appendQueryParameter("auth_uid", this.authUid);
        builder.appendQueryParameter("auth_type", this.authType);
        Log.i("LoadURL=", builder.toString());

        MyJsonRequest request = new MyJsonRequest(Request.Method.GET,
                builder.toString(),
                null,
                new LoginResponseListener2(this),
                new LoginErrorListener2(this));
        // 5-second timeout, zero retries and a backoff multiplier of 1.0, so a timed-out login
        // fails once instead of being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        request.setTag(requestTag);
        mVolleyQueue.add(request);
    }

    /**
     * Validates both fields and then either marks the errors or sends the login POST; nothing is
     * sent when any check fails.
     */
    public void attemptLogin() {
        // Clears errors left from a previous attempt, so only the current problems are shown.
        phoneEdit.setError(null);
        passwordEdit.setError(null);
        // Store values at the time of the login attempt.
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        boolean cancel = false;
        // Each failing check overwrites focusView, so the last failing field wins: with an empty
        // phone and a bad password, both fields show errors but focus goes to the password.
        View focusView = null;


        // Check for a valid phone number.
        if (StringUtils.isEmpty(phone)) {
            // The message is wrapped in a red font tag through Html.fromHtml so setError shows it
            // in red; an empty phone and a malformed one get the same text.
            Spanned errHtml = Html.fromHtml("<font color='red'>" + getString(R.string.error_invalid_phone) + "</font>");
            phoneEdit.setError(errHtml);
            focusView = phoneEdit;
            cancel = true;
        } else if (!isMobileNO(phone)) {
            Spanned errHtml = Html.fromHtml("<font color='red'>" + getString(R.string.error_invalid_phone) + "</font>");
            phoneEdit.setError(errHtml);
            focusView = phoneEdit;
            cancel = true;
        }

        // Check that a password was entered.
        if (StringUtils.isEmpty(password)) {
            Spanned errHtml = Html.fromHtml("<font color='red'>" + getString(R.string.error_field_required_password) + "</font>");
            passwordEdit.setError(errHtml);
            focusView = passwordEdit;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            Spanned errHtml = Html.fromHtml("<font color='red'>" + getString(R.string.error_invalid_password) + "</font>");
            passwordEdit.setError(errHtml);
            focusView = passwordEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            showProgressDialog("登录中...");
            String loadURL = "http://203.0.113.1/app/Member/login";
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", phone);
            params.put("password", password);
            // Filled by Main2Activity.initPush from the push registration; whatever the field
            // holds at this moment is sent.
            params.put("device_token", StoragePaths.UserSession.deviceToken);
            params.put("device_type", "android");
            // The response goes to LoginResponseListener and failures go to LoginErrorListener,
            // both built with this activity.
            loginRequest = new JsonObjectPostRequest(loadURL, new LoginResponseListener(this), new LoginErrorListener(this), params);
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
            loginRequest.setTag(requestTag);
            mVolleyQueue.add(loginRequest);
        }
    }

    /**
     * Acts only when the reply has err_code; without it nothing is saved and no result is shown.
     * Code 200 means success, while any other code, or an exception while reading fields, shows
     * the failure state.
     */
    void handleLoginResponse(JSONObject response) {
        if (response.has("err_code")) {
            try {
                int errCode = response.getInt("err_code");
                Log.i("LoadURL---->", "err_code " + errCode);
                if (errCode == 200) {
                    // The value is discarded, but getString throws when err_msg is missing, so a
                    // 200 reply without it ends in the catch below as a failed login.
                    response.getString("err_msg");
                    String nickName = response.getString("nickname");
                    String hometown = response.getString("hometown");
                    String cityId = response.getString("city_id");
                    String backPic = response.getString("bk_pic");
                    String userPic = response.getString("my_pic");
                    String accessToken = response.getString("access_token");
                    String guid = response.getString("uid");
                    String attentionNum = response.getString("attention");
                    String fansNum = response.getString("fans");
                    String sex = response.getString("sex");
                    // is_admin is optional and defaults to 0; every other field is required,
                    // because getString throws on a missing key.
                    int isAdmin = 0;
                    if (response.has("is_admin")) {
                        isAdmin = response.getInt("is_admin");
                    }

                    // Values go first to persistent storage, then to the in-memory UserSession,
                    // and the broadcast goes out only after both, so receivers of
                    // UPDATE_LOGINSTATE read the new state.
                    UILApplication.getInstance().saveBoolean("islogin", true);

                    UILApplication.getInstance().saveString("nickname", nickName);
                    UILApplication.getInstance().saveString("hometown", hometown);
                    UILApplication.getInstance().saveString("cityid", cityId);
                    UILApplication.getInstance().saveString("backgroundpic", backPic);

                    UILApplication.getInstance().saveString("attentionnum", attentionNum);
                    UILApplication.getInstance().saveString("userpic", userPic);
                    UILApplication.getInstance().saveString("userguid", guid);
                    UILApplication.getInstance().saveString("accesstoken", accessToken);
                    UILApplication.getInstance().saveString("fansnum", fansNum);
                    UILApplication.getInstance().saveInt("isadmin", isAdmin);
                    // Sex code "0" maps to one label and every other value, including an empty
                    // one, maps to the other; the UserSession assignment below applies the same
                    // rule.
                    if (sex.equals("0")) {
                        UILApplication.getInstance().saveString("sex", "女");
                    } else {
                        UILApplication.getInstance().saveString("sex", "男");
                    }

                    StoragePaths.UserSession.isLogin = true;
                    StoragePaths.UserSession.nickname = nickName;
                    StoragePaths.UserSession.hometown = hometown;
                    StoragePaths.UserSession.cityId = cityId;
                    StoragePaths.UserSession.backgroundPic = backPic;
                    StoragePaths.UserSession.userPic = userPic;
                    StoragePaths.UserSession.accessToken = accessToken;
                    StoragePaths.UserSession.userGuid = guid;
                    StoragePaths.UserSession.attentionNum = attentionNum;
                    StoragePaths.UserSession.fansNum = fansNum;
                    StoragePaths.UserSession.sex = sex.equals("0") ? "女" : "男";
                    StoragePaths.UserSession.isAdmin = isAdmin;
                    sendBroadcast(new Intent("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE"));
                    showLoginResult(true);
                } else {
                    showLoginResult(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showLoginResult(false);
            }
        }
    }

    /**
     * Shows the outcome of a login attempt.
     *
     * @param success Whether the user logged in successfully.
     */
    protected void showLoginResult(Boolean success) {

        // On success the activity finishes with a fade transition; on failure it stays open and
        // puts the invalid-password error on the password field, whatever code the server sent.
        showProgressBar(false);

        if (success) {
            this.showBottomToast("登录成功");
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } else {
            this.showBottomToast("登录失败");
            Spanned errHtml = Html.fromHtml("<font color='red'>" + getString(R.string.error_invalid_password) + "</font>");
            passwordEdit.setError(errHtml);
            passwordEdit.requestFocus();
        }

    }

    /**
     * The back key is redirected only when isFormType is true; every other key, and back in the
     * normal mode, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isFormType == true)
            return exitHelper.onKeyDown(keyCode, event);
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RegisterManger.getInst().removeActivity(this);
    }
}
