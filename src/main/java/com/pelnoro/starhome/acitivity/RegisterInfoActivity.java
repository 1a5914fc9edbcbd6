/*
 * Second step of registration: it collects a nickname, a password and a city, then asks the server
 * whether the nickname is available. The activity is added to RegisterManger in onCreate and
 * removed in onDestroy. When started with register_type set to auth_register_type, it keeps the
 * auth fields from the intent and prefills the nickname. The city is picked on another screen and
 * comes back through onActivityResult. validateAndRegister posts the nickname check only after
 * every field passes, and it passes the nickname and password on to the response listener.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.base.RegisterManger;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RegisterInfoActivity extends PersonalBaseActivity {

    private EditText nickEdit;
    private EditText passwordEdit;
    private TextView cityView;
    private String cityName;
    String cityId;

    /**
     * Held in a field so the request stays reachable after it is queued; it is rebuilt on every
     * valid submit.
     */
    JsonObjectPostRequest checkNicknameRequest;

    private final String tag = "MY_TAG";

    /**
     * Decides whether the auth fields are read from the intent.
     */
    private String registerType = "";

    /**
     * These stay empty strings unless the activity was started for auth registration.
     */
    String authType = "";
    String authUid = "";
    String authIcon = "";
    private String authName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);

        RegisterManger.getInst().addActivity(this);

        nickEdit = (EditText)findViewById(R.id.nick);
        passwordEdit = (EditText)findViewById(R.id.password);
        cityView = (TextView)findViewById(R.id.choose_city);

        registerType = getIntent().getStringExtra("register_type");
        if(registerType.equals("auth_register_type")){
            authName = getIntent().getStringExtra("auth_name");
            authUid = getIntent().getStringExtra("auth_uid");
            authType = getIntent().getStringExtra("auth_type");
            authIcon = getIntent().getStringExtra("auth_icon");
        }

        // Outside the auth branch authName is still "", so the nickname field starts empty.
        nickEdit.setText(authName);

        LinearLayout btnCity = (LinearLayout)findViewById(R.id.choose_city_linear);
        btnCity.setOnClickListener(new RegisterInfoCityClickListener(this));

        Button btnNext = (Button)findViewById(R.id.register_next_button);
        btnNext.setOnClickListener(new RegisterInfoSubmitClickListener(this));


        LinearLayout back =  (LinearLayout) findViewById(R.id.back);

        back.setOnClickListener(new RegisterInfoFinishClickListener(this));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with RESULT_OK is treated as a city choice; requestCode is not checked.
        if(resultCode == Activity.RESULT_OK){
            cityId = data.getStringExtra("city_id");
            cityName = data.getStringExtra("city_name");
            String provinceName = data.getStringExtra("province_name");
            // Displays the province and city separated by a space, while cityId holds the chosen
            // city's id.
            cityView.setText(provinceName+" "+cityName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void validateAndRegister(){

        // Old errors are cleared so that only fields failing this attempt show a message.
        nickEdit.setError(null);
        passwordEdit.setError(null);
        cityView.setError(null);

        final String nick = nickEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        String city = cityView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The checks run in the order nickname, password, city, and each failing check overwrites
        // focusView, so focus goes to the last empty field; for example, with the nickname and
        // city both empty, the city field gets focus.
        if (StringUtils.isEmpty(nick)) {

            Spanned html =  Html.fromHtml("<font color='red'>"+getString(R.string.error_field_required_nick)+"</font>");
            nickEdit.setError(html);
            focusView = nickEdit;
            cancel = true;

        }
        if (StringUtils.isEmpty(password)) {

            Spanned html =  Html.fromHtml("<font color='red'>"+getString(R.string.error_field_required_password)+"</font>");
            passwordEdit.setError(html);
            focusView = passwordEdit;
            cancel = true;
        }
        if (StringUtils.isEmpty(city)) {

            Spanned html =  Html.fromHtml("<font color='red'>"+getString(R.string.error_field_required_city)+"</font>");
            cityView.setError(html);
            focusView = cityView;
            cancel = true;
        }

        // When any check fails, no request is sent.
        if (cancel) {
            focusView.requestFocus();
        } else {

            showProgressDialog("检查昵称中...");

            Map<String, String> nicknameParams = new HashMap<String, String>();
            nicknameParams.put("nickname", nick);

            // Only the nickname is posted; the password goes to RegisterInfoResponseListener along
            // with the nickname so that registration can continue from the response.
            checkNicknameRequest = new JsonObjectPostRequest(
                    "http://203.0.113.10/app/Member/checkNickname",
                    new RegisterInfoResponseListener(this, nick, password),
                    new RegisterInfoErrorListener(this),nicknameParams);


            checkNicknameRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,
                    1.0F));
            checkNicknameRequest.setTag(tag);
            mVolleyQueue.add(checkNicknameRequest);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate.
        RegisterManger.getInst().removeActivity(this);
    }
}
