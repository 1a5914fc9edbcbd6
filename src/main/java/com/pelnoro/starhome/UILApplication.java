/*
 * Application singleton that sets up image loading, sharing, dialog styling, the Volley request
 * queue and cloud services at start, then loads the saved login from the "user" preferences into
 * StoragePaths.UserSession. The save methods and clearUserInfo write through the editor that
 * onCreate opens, so they take effect only after onCreate has run. Push notifications come in
 * through PushNotifyCallback to handleNotification, which picks a target screen by notice type and
 * by whether the app is on screen, then posts its own notification. Screen size and density are
 * read from the resources on first use and cached for dp-to-pixel conversion.
 */
package com.pelnoro.starhome;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.avos.avoscloud.AVOSCloud;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.r0adkll.postoffice.PostOffice;
import com.r0adkll.postoffice.model.Design;
import com.r0adkll.postoffice.model.Stamp;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.pelnoro.starhome.acitivity.Main2Activity;
import com.pelnoro.starhome.acitivity.MomentMessageListActivity;
import com.pelnoro.starhome.acitivity.SystemMessageListActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.ReceiveMessageModel;

import java.util.List;

public class UILApplication extends Application {

    /**
     * Set by the constructor, so the instance Android creates for the app registers itself before
     * onCreate runs.
     */
    protected static UILApplication instance;

    public static UILApplication getInstance() {
        // When no instance exists yet, one is built and onCreate is called by hand so that prefs,
        // editor and the session fields are filled before it is returned.
        if(instance == null || !(instance instanceof UILApplication)) {
            instance = new UILApplication();
            instance.onCreate();
        }
        return instance;
    }
    public UILApplication() {
        instance = this;
    }
    /**
     * Created in onCreate and null until then.
     */
    protected RequestQueue requestQueue;
    public SharedPreferences prefs;
    /**
     * Opened once in onCreate from prefs; saveString, saveBoolean, saveInt and clearUserInfo all
     * go through it and do nothing while it is null.
     */
    public SharedPreferences.Editor editor;


    /**
     * 保存字符串键值到文件
     *
     * @param key
     * @param value
     */
    public void saveString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            // apply changes the in-memory values at once and writes to disk in the background, so
            // the call does not block; StoragePaths.UserSession is not updated here, so callers
            // must set those fields themselves.
            editor.apply();
        }
    }

    /**
     * 保存Boolean 键值到文件
     *
     * @param key
     * @param value
     */
    public void saveBoolean(String key, Boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * 保存Int 键值到文件
     *
     * @param key
     * @param value
     */
    public void saveInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    /**
     * 清除缓存用户对象信息
     */
    public void clearUserInfo() {
        if(editor != null) {
            // clear removes every key in the "user" file, including iswater and issave, so the
            // flags below return to the same defaults onCreate uses when those keys are absent.
            editor.clear();
            editor.apply();
            StoragePaths.UserSession.isLogin = false;
            StoragePaths.UserSession.nickname = "";
            StoragePaths.UserSession.hometown = "";
            StoragePaths.UserSession.cityId = "";
            StoragePaths.UserSession.backgroundPic = "";
            StoragePaths.UserSession.userPic = "";
            StoragePaths.UserSession.accessToken = "";
            StoragePaths.UserSession.userGuid = "";
            StoragePaths.UserSession.attentionNum = "";
            StoragePaths.UserSession.fansNum = "";
            // sex becomes empty here, while onCreate falls back to "女" when the key is missing.
            StoragePaths.UserSession.sex = "";
            StoragePaths.UserSession.isAdmin = 0;
            StoragePaths.UserSession.isWaterEnabled = true;
            StoragePaths.UserSession.isSaveEnabled = true;
        }
    }
    /**
     * 判断应用程序是否在前台运行
     * @return
     */
    public boolean isAppInForeground() {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks as reported by ActivityManager, most recent first.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        String packageName = getPackageName();

        for(ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            // A task counts only when both its root and its top activity belong to this package,
            // so a task with another app's screen on top does not make the result true.
            if(packageName.equals(info.baseActivity.getPackageName()) && packageName.equals(info.topActivity.getPackageName())) {
                result = true;
                break;
            }
        }

        return result;
    }

    @TargetApi(9)
	@Override
    public void onCreate(){
        super.onCreate();
        // 此为默认的ImageView缓存
        initImageLoader(getApplicationContext());
        ShareSDK.initSDK(this);

        Stamp stamp = new Stamp.Builder(this)
                .setDesign(Design.MATERIAL_LIGHT)
                .setThemeColorResource(R.color.home_nav)
                .setShowKeyboardOnLaunch(false)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();

        PostOffice.lick(stamp);
        // 此处定义网络请求队列
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        AVOSCloud.initialize(this, "YOUR_APP_ID", "YOUR_APP_KEY");
        //对用户信息进行填充
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        editor = prefs.edit();
        boolean isLogin = prefs.getBoolean("islogin", false);
        String nickName = prefs.getString("nickname", "");
        String hometown = prefs.getString("hometown", "");
        String cityId = prefs.getString("cityid", "");
        String backgroundPic = prefs.getString("backgroundpic", "");
        String accessToken = prefs.getString("accesstoken", "");
        String userPic = prefs.getString("userpic", "");
        String userGuid = prefs.getString("userguid", "");
        String attention = prefs.getString("attentionnum", "");
        String fans = prefs.getString("fansnum", "");
        String sex = prefs.getString("sex", "女");
        boolean isWaterEnabled = prefs.getBoolean("iswater", true);
        boolean isSaveEnabled = prefs.getBoolean("issave", true);
        int isAdmin = prefs.getInt("isadmin", 0);

        // Set outside the branch so a logged-out start leaves isLogin false; the other session
        // fields then keep their static defaults.
        StoragePaths.UserSession.isLogin = isLogin;
        if (isLogin) {
            // 如果登录：
            // 用户对象信息初始化
            StoragePaths.UserSession.isLogin = isLogin;
            StoragePaths.UserSession.nickname = nickName;
            StoragePaths.UserSession.hometown = hometown;
            StoragePaths.UserSession.cityId = cityId;
            StoragePaths.UserSession.backgroundPic = backgroundPic;
            StoragePaths.UserSession.userPic = userPic;
            StoragePaths.UserSession.accessToken = accessToken;
            StoragePaths.UserSession.userGuid = userGuid;
            StoragePaths.UserSession.attentionNum = attention;
            StoragePaths.UserSession.fansNum = fans;
            StoragePaths.UserSession.sex = sex;
            StoragePaths.UserSession.isWaterEnabled = isWaterEnabled;
            StoragePaths.UserSession.isSaveEnabled = isSaveEnabled;
            StoragePaths.UserSession.isAdmin = isAdmin;
        }
        // 消息推送
        XGPushManager.setNotifactionCallback(new PushNotifyCallback(this));
    }

    /**
     * 处理通知并进行跳转
     * @param notifaction
     */
    void handleNotification(XGNotifaction notifaction) {
        PendingIntent contentIntent = null;
        Intent returnIntent;

        // A custom content of exactly "[]" takes the else branch, which leaves display to
        // notifaction.doNotify(); any other text is parsed by Gson as JSON into
        // ReceiveMessageModel.
        if(!notifaction.getCustomContent().equals("[]")) {
            Gson gson = new Gson();
            ReceiveMessageModel receiveMessage = gson.fromJson(notifaction.getCustomContent(), ReceiveMessageModel.class);
            // With a notice type, the tap target depends on that type; without one, a tap returns
            // to the app's current screen or to the main screen.
            if(StringUtils.isNotEmpty(receiveMessage.getNotice_type())) {
                Log.i("test", "处理信鸽通知：" + receiveMessage.getNotice_type());
                // On screen: a single intent opens the chosen screen directly.
                if(isAppInForeground()) {
                    returnIntent = null;
                    if(receiveMessage.getNotice_type().equals("notice_sys")) {
                        returnIntent = new Intent(getApplicationContext(), SystemMessageListActivity.class);
                    } else if(receiveMessage.getNotice_type().equals("notice_comment")) {
                        returnIntent = new Intent(getApplicationContext(), MomentMessageListActivity.class);
                        // true marks a comment notice and false a praise notice, as in the
                        // matching branches of the off-screen case.
                        returnIntent.putExtra("message_type", true);
                    } else if(receiveMessage.getNotice_type().equals("notice_praise")) {
                        returnIntent = new Intent(getApplicationContext(), MomentMessageListActivity.class);
                        returnIntent.putExtra("message_type", false);
                    } else {
                        // Unknown type: reopen the top activity of the first task whose top or
                        // root belongs to this package, so a tap leaves the user on whatever
                        // screen they were already using.
                        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
                        int i = 0;
                        String packageName = this.getPackageName();

                        for(ActivityManager.RunningTaskInfo info : runningTaskInfos) {
                            if(info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                                break;
                            }
                            i++;
                        }
                        // i counts the tasks skipped before the first match, so this reads the
                        // matching task's top activity; if that class cannot be loaded,
                        // Main2Activity is used instead.
                        String className = runningTaskInfos.get(i).topActivity.getClassName();
                        try {
                            returnIntent = new Intent(getApplicationContext(), Class.forName(className));
                        } catch (ClassNotFoundException ex) {
                            returnIntent = new Intent(getApplicationContext(), Main2Activity.class);
                            ex.printStackTrace();
                        }
                    }
                    // NEW_TASK is needed because the intent is started outside an activity
                    // context; RESET_TASK_IF_NEEDED lets an existing task of the app be brought
                    // forward.
                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // The notify id doubles as the PendingIntent request code, so notifications
                    // with different ids keep separate intents, while FLAG_UPDATE_CURRENT makes a
                    // repeated id replace the old extras; for example, a praise notice with id 7
                    // after a comment notice with id 7 leaves both taps opening with message_type
                    // false.
                    contentIntent = PendingIntent.getActivity(this.getApplicationContext(), notifaction.getNotifyId(), returnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    // 处理多条消息跳转的PendingIntent
                    Intent[] intents = new Intent[2];
                    // Off screen: a two-step stack with Main2Activity at the bottom, started
                    // through makeRestartActivityTask, which clears any existing task, and the
                    // list on top, so Back from the list lands on the main screen.
                    intents[0] = Intent.makeRestartActivityTask(new ComponentName(getApplicationContext(), Main2Activity.class));
                    intents[0].addCategory(Intent.CATEGORY_LAUNCHER);
                    if(receiveMessage.getNotice_type().equals("notice_sys")) {
                        intents[1] = new Intent(getApplicationContext(), SystemMessageListActivity.class);
                        intents[1].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    } else if(receiveMessage.getNotice_type().equals("notice_comment")) {
                        intents[1] = new Intent(getApplicationContext(), MomentMessageListActivity.class);
                        // 设置是评论
                        intents[1].putExtra("message_type", true);
                        intents[1].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    } else if(receiveMessage.getNotice_type().equals("notice_praise")) {
                        intents[1] = new Intent(getApplicationContext(), MomentMessageListActivity.class);
                        intents[1].putExtra("message_type", false);
                        intents[1].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    } else {
                        // Another notice type has no list: the main screen alone.
                        intents = new Intent[] {intents[0]};
                    }
                    // getActivities starts the intents in array order and shows the last one; with
                    // the one-element array the main screen opens alone.
                    contentIntent = PendingIntent.getActivities(getApplicationContext(), notifaction.getNotifyId(), intents, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                returnIntent = null;
                // No notice type: when on screen, the same task lookup as the unknown-type branch
                // picks the current screen; otherwise the main screen opens.
                if(isAppInForeground()) {
                    ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
                    int i = 0;
                    String packageName = this.getPackageName();

                    for(ActivityManager.RunningTaskInfo info : runningTaskInfos) {
                        if(info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                            break;
                        }
                        i++;
                    }
                    String className = runningTaskInfos.get(i).topActivity.getClassName();
                    try {
                        returnIntent = new Intent(getApplicationContext(), Class.forName(className));
                    } catch (ClassNotFoundException ex) {
                        returnIntent = new Intent(getApplicationContext(), Main2Activity.class);
                        ex.printStackTrace();
                    }
                } else {
                    returnIntent = new Intent(getApplicationContext(), Main2Activity.class);
                    // The launcher category makes this intent match the one the home screen uses
                    // to start the app.
                    returnIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                }
                returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                contentIntent = PendingIntent.getActivity(this.getApplicationContext(), notifaction.getNotifyId(), returnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // DEFAULT_ALL applies the default sound, vibration and lights; getNotification returns
            // the built Notification.
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setTicker(notifaction.getContent())
                    .setContentTitle(notifaction.getTitle())
                    .setContentText(notifaction.getContent())
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .getNotification();
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Posting under the push notify id replaces an earlier notification with the same id
            // instead of adding a second one.
            notificationManager.notify(notifaction.getNotifyId(), notification);
        } else {
            notifaction.doNotify();
        }
    }

    public static void initImageLoader(Context context) {
        //创建配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY - 2 is priority 3, below normal, so image work yields to the UI thread.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.threadPoolSize(3);
        builder.memoryCache(new WeakMemoryCache());
        builder.memoryCacheSize(2 * 1024 * 1024);
        builder.memoryCacheSizePercentage(13);
        // Keeps one decoded size per image URI in memory; caching a new size removes the size
        // cached before it.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileCount(15);
        // Disk cache file names are MD5 hashes of the image URI, so any URI becomes a valid file
        // name.
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(20 * 1024 * 1024); // 20 Mb
        // LIFO runs the newest display requests first, so images for views just scrolled into
        // sight load before ones queued earlier.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration config = builder.build();

        // ImageLoader must be initialised before use, which is why onCreate calls this first.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Filled on first use by the three getters below; setDisplayMetrics replaces it, and the
     * getters then return the new object's values.
     */
    private DisplayMetrics displayMetrics = null;

    /**
     * 获取设备像素密度
     * @return
     */
    public float getDensity() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    /**
     * 获取设备屏幕高度
     * @return
     */
    public int getScreenHeight() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    /**
     * 获取设备屏幕宽度
     * @return
     */
    public int getScreenWidth() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 设置显示信息
     * @param displayMetrics
     */
    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    /**
     * 将dp值转换为像素值
     * @param dp
     * @return
     */
    public int dpToPx(float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px, where plain truncation would give 4.
        return (int) (dp * getDensity() + 0.5f);
    }

    public String getCachePath() {
        // The app's internal cache directory, separate from the external starHome folders in
        // StoragePaths.
        return getCacheDir().getAbsolutePath();
    }
}
