/*
 * Runs the phone-verification step shared by registration and password recovery, choosing the
 * title and which intent extras to read from the ver_type extra. The send-code and submit buttons
 * get listeners built with this activity, and requestData, verifyPhoneCode and registerUser are
 * the package-visible entry points for that work. SendCodeTimer locks the send button for a
 * minute. registerUser posts the collected profile fields. handleRegisterResponse copies the
 * server's profile into both UILApplication preferences and the static StoragePaths.UserSession,
 * then showRegisterResult closes the registration flow through RegisterManger. phone, formSign and
 * accessToken must be filled before registerUser runs, since it sends them as they stand.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.base.RegisterManger;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistreVerificationActivity extends PersonalBaseActivity {

    private TextView titleView;
    /**
     * One timer is reused for every send, and onDestroy cancels it so no tick reaches the button
     * after the screen is gone.
     */
    SendCodeTimer timer;
    private Button sendCodeButton;
    EditText phoneInput;
    EditText codeInput;
    /**
     * Holds either "verificationForRegister" or any other value, which this screen treats as
     * password recovery.
     */
    String verType;
    private String cityId;
    private String nickName;
    private String password;
    /**
     * These start as empty strings, but in the register flow getStringExtra returns null for any
     * auth extra the intent lacks, and that null replaces the default.
     */
    private String authType = "";
    private String authUid = "";
    private String authIcon = "";
    String phone;
    String formSign;
    String accessToken;
    /**
     * Shared by every request this activity queues, so they can be found or cancelled together by
     * tag.
     */
    private final String requestTag = "MY_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registre_verification);
        // Joins RegisterManger's set so that showRegisterResult can close the whole flow;
        // onDestroy removes it again.
        RegisterManger.getInst().addActivity(this);

        titleView = (TextView) findViewById(R.id.nav_title);
        verType = getIntent().getStringExtra("ver_type");
        // The ver_type extra must be present, because equals is called on it directly.
        if (verType.equals("verificationForRegister")) {
            titleView.setText(R.string.title_activity_register_info);
        } else {
            titleView.setText(R.string.title_activity_forget_password);
        }

        // Only the register flow carries profile and auth extras; in recovery these fields keep
        // their initial values.
        if (verType.equals("verificationForRegister")) {
            cityId = getIntent().getStringExtra("city_id");
            nickName = getIntent().getStringExtra("nick_name");
            password = getIntent().getStringExtra("starthome_enter");

            authUid = getIntent().getStringExtra("auth_uid");
            authIcon = getIntent().getStringExtra("auth_icon");
            authType = getIntent().getStringExtra("auth_type");
        }

        sendCodeButton = (Button) findViewById(R.id.send_code);
        phoneInput = (EditText) findViewById(R.id.phone);
        codeInput = (EditText) findViewById(R.id.code);
        // 60000 ms in 1000 ms steps gives a 60-second lockout with one tick about every second;
        // the timer is only built here, not started.
        timer = new SendCodeTimer(60000, 1000);
        sendCodeButton.setOnClickListener(new RegistreVerificationPhoneClickListener(this));

        Button submitVerification = (Button) findViewById(R.id.register_submit_button);
        submitVerification.setOnClickListener(new VerifyCodeClickListener(this));
        LinearLayout backImage = (LinearLayout) findViewById(R.id.back);
        backImage.setOnClickListener(new FinishClickListener(this));

    }

    void verifyPhoneCode(String telString, String code) {
        // The result goes to VerifyCodeResponseListener, which gets this activity; nothing waits
        // for it here.
        com.avos.avoscloud.AVOSCloud.verifySMSCode(telString, code, new VerifyCodeResponseListener(this));
    }

    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes sending possible again once the full minute has passed.
            sendCodeButton.setText("重新验证");
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            // Integer division floors the value, so 59400 ms left shows "59秒"; clickable is
            // cleared again on every tick.
            sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 提交注册请求
     **/
    public void registerUser() {
        // Every field goes in as it is, including nulls for any extra the intent lacked;
        // device_type is fixed to android.
        Map<String, String> params = new HashMap<String, String>();
        params.put("tel", phone);
        params.put("password", password);
        params.put("city_id", cityId);
        params.put("form_sign", formSign);
        params.put("access_token", accessToken);
        params.put("nickname", nickName);
        params.put("device_token", StoragePaths.UserSession.deviceToken);
        params.put("device_type", "android");
        params.put("auth_uid", authUid);
        params.put("pic_url", authIcon);
        params.put("auth_type", authType);
        JsonObjectPostRequest registerRequest = new JsonObjectPostRequest("http://203.0.113.1/app/Member/register",
                new VerifyResponseListener(this),
                new RegisterFailListener(this), params);
        // 5-second timeout with zero retries, so one slow reply goes straight to
        // RegisterFailListener.
        registerRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        registerRequest.setTag(requestTag);
        mVolleyQueue.add(registerRequest);
    }

    void handleRegisterResponse(JSONObject jsonObject) {
        // Despite its name, isSuccess only means err_code is present; without err_code no branch
        // runs and no result is shown.
        boolean isSuccess = jsonObject.has("err_code");
        try {
            if (isSuccess) {
                int errCode = jsonObject.getInt("err_code");
                if (errCode == 200) {
                    showBottomToast("注册成功");
                    // Each getString throws JSONException when its field is missing, which lands
                    // in the catch below as a generic failure with code 0.
                    String nickname = jsonObject.getString("nickname");
                    String hometown = jsonObject.getString("hometown");
                    String cityId = jsonObject.getString("city_id");
                    String backgroundPic = jsonObject.getString("bk_pic");
                    String userPic = jsonObject.getString("my_pic");
                    // The token comes from this activity's field, not from the response, and it
                    // shadows the field for the saves below.
                    String accessToken = this.accessToken;
                    String userGuid = jsonObject.getString("uid");
                    String attentionNum = jsonObject.getString("attention");
                    String fansNum = jsonObject.getString("fans");
                    String sex = jsonObject.getString("sex");
                    // is_admin is optional and defaults to 0.
                    int isAdminInt = 0;
                    if (jsonObject.has("is_admin")) {
                        isAdminInt = jsonObject.getInt("is_admin");
                    }
                    final int isAdmin = isAdminInt;
                    UILApplication.getInstance().saveBoolean("islogin", true);
                    UILApplication.getInstance().saveString("nickname", nickname);
                    UILApplication.getInstance().saveString("hometown", hometown);
                    UILApplication.getInstance().saveString("cityid", cityId);
                    UILApplication.getInstance().saveString("backgroundpic", backgroundPic);
                    UILApplication.getInstance().saveString("attentionnum", attentionNum);
                    UILApplication.getInstance().saveString("userpic", userPic);
                    UILApplication.getInstance().saveString("userguid", userGuid);
                    UILApplication.getInstance().saveString("accesstoken", accessToken);
                    UILApplication.getInstance().saveString("fansnum", fansNum);
                    UILApplication.getInstance().saveInt("isadmin", isAdmin);
                    // "0" maps to 女 and any other value maps to 男; UserSession.sex below uses the
                    // same rule.
                    if (sex.equals("0")) {
                        UILApplication.getInstance().saveString("sex", "女");
                    } else {
                        UILApplication.getInstance().saveString("sex", "男");
                    }
                    // Mirrors the saved preferences in memory, so code reading UserSession sees
                    // the login at once.
                    StoragePaths.UserSession.isLogin = true;
                    StoragePaths.UserSession.nickname = nickname;
                    StoragePaths.UserSession.hometown = hometown;
                    StoragePaths.UserSession.cityId = cityId;
                    StoragePaths.UserSession.backgroundPic = backgroundPic;
                    StoragePaths.UserSession.userPic = userPic;
                    StoragePaths.UserSession.accessToken = accessToken;
                    StoragePaths.UserSession.userGuid = userGuid;
                    StoragePaths.UserSession.attentionNum = attentionNum;
                    StoragePaths.UserSession.fansNum = fansNum;
                    StoragePaths.UserSession.sex = sex.equals("0") ? "女" : "男";
                    StoragePaths.UserSession.isAdmin = isAdmin;

                    showRegisterResult(true, errCode);
                } else {
                    showRegisterResult(false, errCode);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showRegisterResult(false, 0);
        }
    }

    protected void showRegisterResult(Boolean isSuccess, int errCode) {
        // Hides the progress bar in both outcomes.
        showProgressBar(false);
        if (isSuccess) {
            RegisterManger.getInst().close();
        } else {
            // 5010 means the number is already registered; every other non-200 code, and the
            // parse-failure code 0, shows the generic message.
            if (errCode == 5010) {
                showBottomToast("该手机号码已注册");
            } else {
                showBottomToast("注册失败");
            }
        }
    }

    public void requestData(String telString) {
        // A new task is built on each call with the number to send to.
        SendCodeTask sendCodeTask = new SendCodeTask(this, telString);
        sendCodeTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // Leaves RegisterManger's set so that a later close does not reach this destroyed screen.
        RegisterManger.getInst().removeActivity(this);
    }
}
