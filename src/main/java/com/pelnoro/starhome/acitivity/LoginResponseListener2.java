/*
 * Handles the Volley reply to a login request. With err_code 200 it reads the user's profile and
 * token fields and saves them through UILApplication's save methods. It then copies the same
 * values into the static StoragePaths.UserSession, broadcasts UPDATE_LOGINSTATE and finishes
 * LoginActivity. With any other code it shows a failure toast and opens RegisterInfoActivity with
 * register_type "auth_register_type", filled with the account data ShareSDK holds for QQ or Sina
 * Weibo. A reply without err_code only closes the progress dialog.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.android.volley.Response;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener2
    implements Response.Listener
{

    final LoginActivity activity;

    LoginResponseListener2(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void handleLoginResponse(JSONObject response)
    {
        // Closed before any parsing, so a reply without err_code also ends with the dialog gone.
        activity.dismissProgressDialog();
        try
        {
            if (response.has("err_code"))
            {
                // getInt accepts 200 sent either as a number or as the string "200", unlike the
                // string comparisons in the delete and report listeners.
                if (response.getInt("err_code") == 200)
                {
                    activity.showBottomToast("\u767B\u5F55\u6210\u529F");
                    // Every key read here is required. If one is absent, JSONException jumps to
                    // the catch after the success toast has already shown, but before anything is
                    // saved.
                    String nickname = response.getString("nickname");
                    String hometown = response.getString("hometown");
                    String cityId = response.getString("city_id");
                    String backgroundPic = response.getString("bk_pic");
                    String userPic = response.getString("my_pic");
                    String accessToken = response.getString("access_token");
                    String uid = response.getString("uid");
                    String attention = response.getString("attention");
                    String fans = response.getString("fans");
                    String sex = response.getString("sex");
                    int isAdmin;
                    // is_admin is optional; a reply without it stores 0.
                    if (response.has("is_admin"))
                    {
                        isAdmin = response.getInt("is_admin");
                    } else
                    {
                        isAdmin = 0;
                    }
                    // Stored key names differ from the reply's keys: for example bk_pic is stored
                    // as backgroundpic, my_pic as userpic and uid as userguid, so readers must use
                    // the stored names.
                    UILApplication.getInstance().saveBoolean("islogin", true);
                    UILApplication.getInstance().saveString("nickname", nickname);
                    UILApplication.getInstance().saveString("hometown", hometown);
                    UILApplication.getInstance().saveString("cityid", cityId);
                    UILApplication.getInstance().saveString("backgroundpic", backgroundPic);
                    UILApplication.getInstance().saveString("attentionnum", attention);
                    UILApplication.getInstance().saveString("userpic", userPic);
                    UILApplication.getInstance().saveString("userguid", uid);
                    UILApplication.getInstance().saveString("accesstoken", accessToken);
                    UILApplication.getInstance().saveString("fansnum", fans);
                    UILApplication.getInstance().saveInt("isadmin", isAdmin);
                    // sex "0" maps to one label and any other value, such as "1", maps to the
                    // other. The same mapping is repeated below for the session, so both must
                    // change together.
                    if (sex.equals("0"))
                    {
                        UILApplication.getInstance().saveString("sex", "\u5973");
                    } else
                    {
                        UILApplication.getInstance().saveString("sex", "\u7537");
                    }
                    StoragePaths.UserSession.isLogin = true;
                    StoragePaths.UserSession.nickname = nickname;
                    StoragePaths.UserSession.hometown = hometown;
                    StoragePaths.UserSession.cityId = cityId;
                    StoragePaths.UserSession.backgroundPic = backgroundPic;
                    StoragePaths.UserSession.userPic = userPic;
                    StoragePaths.UserSession.accessToken = accessToken;
                    StoragePaths.UserSession.userGuid = uid;
                    StoragePaths.UserSession.attentionNum = attention;
                    StoragePaths.UserSession.fansNum = fans;
                    String sexLabel;
                    if (sex.equals("0"))
                    {
                        sexLabel = "\u5973";
                    } else
                    {
                        sexLabel = "\u7537";
                    }
                    StoragePaths.UserSession.sex = sexLabel;
                    StoragePaths.UserSession.isAdmin = isAdmin;
                    // The broadcast is sent only after UserSession is fully filled, so receivers
                    // reading the session see the new login.
                    activity.sendBroadcast(new Intent("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE"));
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else
                {
                    activity.showBottomToast("\u767B\u5F55\u5931\u8D25");
                    // Any authType other than "QQ", including whatever value a password login
                    // leaves, takes the Sina Weibo branch.
                    if (activity.authType.equals("QQ"))
                    {
                        Platform qqPlatform = ShareSDK.getPlatform(activity.getBaseContext(), QQ.NAME);
                        qqPlatform.getDb().getUserId();
                        qqPlatform.getDb().getUserName();
                        // Registration opens only when ShareSDK holds a non-empty QQ user id;
                        // otherwise only the failure toast remains.
                        if (StringUtils.isNotEmpty(qqPlatform.getDb().getUserId()))
                        {
                            // These extras match what QqAuthListener and WeiboAuthListener send,
                            // so RegisterInfoActivity receives one shape for every third-party
                            // registration.
                            Intent intent = new Intent(activity.getBaseContext(), RegisterInfoActivity.class);
                            intent.putExtra("register_type", "auth_register_type");
                            intent.putExtra("auth_uid", qqPlatform.getDb().getUserId());
                            intent.putExtra("auth_name", qqPlatform.getDb().getUserName());
                            intent.putExtra("auth_icon", qqPlatform.getDb().getUserIcon());
                            intent.putExtra("auth_type", activity.authType);
                            activity.startActivity(intent);
                        }
                    } else
                    {
                        // This branch starts registration with whatever user id, name and icon
                        // ShareSDK has stored for Sina Weibo, without checking that the id is
                        // non-empty.
                        Platform weiboPlatform = ShareSDK.getPlatform(activity.getBaseContext(), SinaWeibo.NAME);
                        weiboPlatform.getDb().getUserId();
                        weiboPlatform.getDb().getUserName();
                        Intent intent = new Intent(activity.getBaseContext(), RegisterInfoActivity.class);
                        intent.putExtra("register_type", "auth_register_type");
                        intent.putExtra("auth_uid", weiboPlatform.getDb().getUserId());
                        intent.putExtra("auth_name", weiboPlatform.getDb().getUserName());
                        intent.putExtra("auth_icon", weiboPlatform.getDb().getUserIcon());
                        intent.putExtra("auth_type", activity.authType);
                        activity.startActivity(intent);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            // All JSON reads happen before the first save call, so a JSONException here leaves
            // both the stored values and UserSession unchanged.
            e.printStackTrace();
            activity.dismissProgressDialog();
        }
    }

    public void onResponse(Object response)
    {
        // The cast expects the request to deliver a JSONObject; any other type throws
        // ClassCastException.
        handleLoginResponse((JSONObject)response);
    }
}
