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

/**
 * Handles the login reply. An err_code of 200 stores the session and closes the screen; any other
 * code sends the user to third-party registration.
 */
class LoginResponseListener2
    implements Response.Listener
{

    final LoginActivity activity;

    LoginResponseListener2(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void handleLoginResponse(JSONObject jsonobject)
    {
        // Dismissed up front so every path closes the dialog, including a reply without err_code.
        activity.dismissProgressDialog();
        boolean flag = jsonobject.has("err_code");
        try
        {
            // A reply without err_code is ignored once the dialog is closed.
            if (flag)
            {
                if (jsonobject.getInt("err_code") == 200)
                {
                    activity.showBottomToast("\u767B\u5F55\u6210\u529F");
                    // Each getString throws if its key is missing. The catch then skips all saving
                    // and the screen stays open, even though the toast has already shown.
                    String s = jsonobject.getString("nickname");
                    String s1 = jsonobject.getString("hometown");
                    String s2 = jsonobject.getString("city_id");
                    String s3 = jsonobject.getString("bk_pic");
                    String s4 = jsonobject.getString("my_pic");
                    String s5 = jsonobject.getString("access_token");
                    String s6 = jsonobject.getString("uid");
                    String s7 = jsonobject.getString("attention");
                    String s8 = jsonobject.getString("fans");
                    String s9 = jsonobject.getString("sex");
                    int i;
                    // is_admin is optional and defaults to 0.
                    if (jsonobject.has("is_admin"))
                    {
                        i = jsonobject.getInt("is_admin");
                    } else
                    {
                        i = 0;
                    }
                    // The saved keys differ from the JSON keys: city_id is saved as cityid, my_pic
                    // as userpic, uid as userguid. Code that reads them uses these names.
                    UILApplication.getInstance().saveBoolean("islogin", Boolean.valueOf(true));
                    UILApplication.getInstance().saveString("nickname", s);
                    UILApplication.getInstance().saveString("hometown", s1);
                    UILApplication.getInstance().saveString("cityid", s2);
                    UILApplication.getInstance().saveString("backgroundpic", s3);
                    UILApplication.getInstance().saveString("attentionnum", s7);
                    UILApplication.getInstance().saveString("userpic", s4);
                    UILApplication.getInstance().saveString("userguid", s6);
                    UILApplication.getInstance().saveString("accesstoken", s5);
                    UILApplication.getInstance().saveString("fansnum", s8);
                    UILApplication.getInstance().saveInt("isadmin", i);
                    // Only "0" picks the first label. Any other value, including empty, picks the
                    // second.
                    if (s9.equals("0"))
                    {
                        UILApplication.getInstance().saveString("sex", "\u5973");
                    } else
                    {
                        UILApplication.getInstance().saveString("sex", "\u7537");
                    }
                    // The in-memory session mirrors the saved values above. Update both together
                    // or they disagree.
                    StoragePaths.UserSession.isLogin = true;
                    StoragePaths.UserSession.nickname = s;
                    StoragePaths.UserSession.hometown = s1;
                    StoragePaths.UserSession.cityId = s2;
                    StoragePaths.UserSession.backgroundPic = s3;
                    StoragePaths.UserSession.userPic = s4;
                    StoragePaths.UserSession.accessToken = s5;
                    StoragePaths.UserSession.userGuid = s6;
                    StoragePaths.UserSession.attentionNum = s7;
                    StoragePaths.UserSession.fansNum = s8;
                    String s10;
                    if (s9.equals("0"))
                    {
                        s10 = "\u5973";
                    } else
                    {
                        s10 = "\u7537";
                    }
                    StoragePaths.UserSession.sex = s10;
                    StoragePaths.UserSession.isAdmin = i;
                    activity.sendBroadcast(new Intent("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE"));
                    // overridePendingTransition must come right after finish to apply to this
                    // exit.
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else
                {
                    activity.showBottomToast("\u767B\u5F55\u5931\u8D25");
                    // Any authType other than "QQ" is treated as Weibo.
                    if (activity.authType.equals("QQ"))
                    {
                        Platform platform2 = ShareSDK.getPlatform(activity.getBaseContext(), QQ.NAME);
                        platform2.getDb().getUserId();
                        platform2.getDb().getUserName();
                        // QQ registration opens only with a stored user id. The Weibo branch opens
                        // it unconditionally.
                        if (StringUtils.isNotEmpty(platform2.getDb().getUserId()))
                        {
                            Intent intent2 = new Intent(activity.getBaseContext(), RegisterInfoActivity.class);
                            intent2.putExtra("register_type", "auth_register_type");
                            intent2.putExtra("auth_uid", platform2.getDb().getUserId());
                            intent2.putExtra("auth_name", platform2.getDb().getUserName());
                            intent2.putExtra("auth_icon", platform2.getDb().getUserIcon());
                            intent2.putExtra("auth_type", activity.authType);
                            activity.startActivity(intent2);
                        }
                    } else
                    {
                        Platform platform1 = ShareSDK.getPlatform(activity.getBaseContext(), SinaWeibo.NAME);
                        platform1.getDb().getUserId();
                        platform1.getDb().getUserName();
                        Intent intent1 = new Intent(activity.getBaseContext(), RegisterInfoActivity.class);
                        intent1.putExtra("register_type", "auth_register_type");
                        intent1.putExtra("auth_uid", platform1.getDb().getUserId());
                        intent1.putExtra("auth_name", platform1.getDb().getUserName());
                        intent1.putExtra("auth_icon", platform1.getDb().getUserIcon());
                        intent1.putExtra("auth_type", activity.authType);
                        activity.startActivity(intent1);
                    }
                }
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            activity.dismissProgressDialog();
        }
    }

    public void onResponse(Object obj)
    {
        handleLoginResponse((JSONObject)obj);
    }
}
