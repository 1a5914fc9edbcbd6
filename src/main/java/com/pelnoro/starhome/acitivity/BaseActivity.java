/*
 * Base screen that the app's activities extend, holding shared helpers and lifecycle work.
 * onCreate builds the progress dialog, a Volley request queue, the immersive status-bar setup and
 * a broadcast receiver, and onStart and onStop register and unregister that receiver. Whenever a
 * login token exists it refreshes notice counters into StoragePaths.UserSession after a restart or
 * a login-state broadcast, and it opens any pending push photo on resume. A single PostOffice
 * Delivery field backs every alert, so a new alert dismisses the previous one. Toasts and the
 * helper progress dialog are delegated to an ActivityHelper, and onDestroy cancels tagged requests
 * and stops the queue.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.analytics.agent.SessionTracker;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.r0adkll.postoffice.PostOffice;
import com.r0adkll.postoffice.model.Delivery;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tencent.android.tpush.XGPushManager;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.ActivityHelper;
import com.pelnoro.starhome.base.ActivityResponsable;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.customview.CommonTitleBar;
import com.pelnoro.starhome.model.PushNotificationModel;
import com.pelnoro.starhome.toolbox.CustomDialog;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.ImageLoadTool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Base Activity used to implement the most common functionality.
 * 
 * */
public class BaseActivity extends AppCompatActivity implements ActivityResponsable {

	protected  RequestQueue mVolleyQueue;
	/**
	 * Tag put on every request this class and its subclasses queue, so onDestroy can cancel them
	 * all with one cancelAll call.
	 */
	public final String TAG_REQUEST="MY_TAG";
	/**
	 * Indeterminate, non-cancellable dialog built in onCreate and set to null in onDestroy, so the
	 * showProgressBar overloads only work between those two calls; it is separate from the
	 * ActivityHelper progress dialog.
	 */
	private ProgressDialog mProgressDialog;

	public static final String LOGURLTAG = "LoadURL---->";
	public static final String RETURNJSONTAG = "parseJsonResponse---->";

	protected LayoutInflater mInflater;

	protected CommonTitleBar titleBar;

	private ImageLoadTool imageLoadTool = new ImageLoadTool();

	private MsgReceiver updateListViewReceiver;

	public ImageLoadingListener animateFirstListener;

	protected void showProgressBar(boolean visible)
	{
		showProgressBar(visible, "");
	}

	protected void showProgressBar(boolean visible, String text)
	{
		// Hiding keeps the dialog object for reuse; it is dismissed only in onDestroy.
		if (visible)
		{
			mProgressDialog.setMessage(text);
			mProgressDialog.show();
		}
		else
		{
			mProgressDialog.hide();
		}
	}

	protected void showProgressBar(boolean visible, int textId)
	{
		showProgressBar(visible, getString(textId));
	}

	protected void showProgressBar(int textId)
	{
		showProgressBar(true, getString(textId));
	}

	/**
	 * 处理错误返回
	 *
	 * @param code
	 * @param extraData
	 */
	protected void showErrorMsg(int code, JSONObject extraData)
	{
		// Only code 1 produces feedback, a connection-failure toast; every other code and
		// extraData are ignored.
		if (code == 1)
		{
			showBottomToast(R.string.connect_service_fail);
		}
	}



	public static boolean isMobileNO(String mobiles) {
		// Accepts exactly 11 digits: a three-digit prefix from the listed groups, then eight more
		// digits; for example "13812345678" matches 138 plus 12345678, while a 10-digit or
		// letter-containing string fails.
		Pattern p = Pattern
				.compile("^((13[0-9])|(17[0-9])|(147)|(15[^4,\\D])|(18[0-9]))\\d{8}$");

		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	protected boolean isPasswordValid(String password)
	{
		// A password needs at least 5 characters: "abcd" (4) fails and "abcde" passes; a null
		// argument throws on length().
		return password.length() > 4;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The helper is created before anything else because the toast and progress-dialog methods
		// below all delegate to it.
		mActivityHelper = new ActivityHelper(this);
		initWindow();

		updateListViewReceiver = new MsgReceiver();

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mInflater = getLayoutInflater();
		// Each activity owns its own queue, stopped and released in onDestroy.
		mVolleyQueue = Volley.newRequestQueue(this);

		// Shared listener that fades an image in only the first time its URL is shown.
		animateFirstListener = new FadeInImageListener();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// After returning from the background, counters are refreshed only when a session token is
		// present.
		if(StringUtils.isNotEmpty(StoragePaths.UserSession.accessToken)){
			makeNoticeInfoHttpRequest();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SessionTracker.onResume(this);
		// Clears any helper progress dialog still showing when the screen comes back.
		dismissProgressDialog();
		if(StringUtils.isNotEmpty(StoragePaths.UserSession.pushPhotoId)){
			String photoId = StoragePaths.UserSession.pushPhotoId;
			// The pending push target is cleared before navigating, so it is handled once and a
			// later resume does not open it again.
			StoragePaths.UserSession.pushPhotoId = "";
			StoragePaths.UserSession.pushPhotoExtra = "";
			if(StoragePaths.UserSession.isLogin){
				Intent intent = new Intent(getBaseContext(),StarMomentDetailActivity.class);
				intent.putExtra("photo_id",photoId);
				intent.putExtra("photo_comment_name","");
				intent.putExtra("photo_comment_id","");
				startActivity(intent);
			}else{
				startActivity(new Intent(getBaseContext(), LoginActivity.class));
				overridePendingTransition(R.anim.push_bottom_in,R.anim.push_bottom_out);
			}
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		setIntent(intent);
	}
	@Override
	protected void onPause()
	{
		SessionTracker.onPause(this);
		XGPushManager.onActivityStoped(this);
		super.onPause();
	}

	@Override
	protected void onStart() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pelnoro.starhome.acitivity.UPDATE_LOGINSTATE");
		// Registered here and unregistered in onStop, so login-state broadcasts reach the activity
		// only while it is started.
		registerReceiver(updateListViewReceiver, filter);
		super.onStart();
	}

	@Override
	protected void onStop() {
		unregisterReceiver(updateListViewReceiver);
		super.onStop();
	}

	/**
	 * Reacts to the UPDATE_LOGINSTATE broadcast by refetching the notice counters.
	 */
	public class MsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 从服务器获取数据数据
			makeNoticeInfoHttpRequest();
		}
	}


	private void makeNoticeInfoHttpRequest(){
		// GET request whose only query parameter is the session access token.
		String apiUrl = "http://203.0.113.10/app/Member/getNoticeInfo";

		Uri.Builder builder = Uri.parse(apiUrl).buildUpon();
		builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		GsonRequest<PushNotificationModel> deleteRequest = new GsonRequest<PushNotificationModel>(
				Request.Method.GET, builder.toString(), PushNotificationModel.class, null,
				new PushNoticeResponseListener(this),
				new PushNoticeErrorListener(this));
		// 5 second timeout and zero retries, so a slow server yields a single failure callback.
		deleteRequest.setRetryPolicy(new DefaultRetryPolicy(
				5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Tagged so onDestroy cancels it if the activity dies first.
		deleteRequest.setTag(TAG_REQUEST);

		mVolleyQueue.add(deleteRequest);
	}

	final void parseNoticeInfoDataResponse(PushNotificationModel response){
		// Code 200 copies the server counters into the process-wide session; attention and fan
		// counts are stored as strings.
		if(response.getErr_code()==200){
			StoragePaths.UserSession.noticeNum = response.getNewsNum().getNotice_num() ;
			StoragePaths.UserSession.commentNum = response.getNewsNum().getComment_num() ;
			StoragePaths.UserSession.praiseNum = response.getNewsNum().getPraise_num() ;
			StoragePaths.UserSession.attentionNum = String.valueOf(response.getNewsNum().getAttention_num()) ;
			StoragePaths.UserSession.fansNum = String.valueOf(response.getNewsNum().getFans_num()) ;
			StoragePaths.UserSession.androidVersion = response.getNewsNum().getAndroid_version() ;
			// Each screen type that shows badges gets its static refresh hook called after the
			// counters change.
			if(this instanceof Main2Activity){
				Main2Activity.refreshBadge();
			}
			if(this instanceof PersonalCenterActivity){
				PersonalCenterActivity.refreshNoticeCount();
			}
			if(this instanceof ChooseMessageTypeActivity){
				ChooseMessageTypeActivity.refreshBadges();
			}
		}else if(response.getErr_code()==5021){
			showUnlawfulLoginAlert() ;
		}
	}

	public void showUpdateAppAlert(boolean needUpdate){
		// A forced update gets only a download button, because alert() adds a second button only
		// when both its text and listener are present.
		if(needUpdate){
			alert("温馨提示",
					"为了您有更好的体验，您必须更新最新版","下载更新",
					new UpdateNowClickListener(this),null,null);
		}else{
			alert("温馨提示",
					"为了您有更好的体验，请更新最新版","下载更新",
					new UpdateNowClickListener(this),"暂不更新",
					new ProgressDismissClickListener(this));
		}
	}

	public void showUnlawfulLoginAlert(){
		alert("温馨提示",
				"您的帐号在别处登录，请重新登录","重新登录",
				new LogoutClickListener(this),null,null);
	}

	public static String readLocalJson(Context aContext,String asset) {
		String result = "";

		// Reads the asset line by line and joins the lines without separators; on any exception it
		// returns only what was read before the failure.
		try {
			InputStreamReader inputReader = new InputStreamReader(
					aContext.getResources().getAssets().open(asset));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				result += line;
			bufReader.close();
		} catch (Exception e) {

		}

		return result;
	}


	//根据手机的分辨率从 dp(设备独立像素) 的单位 转成为 px(像素)
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel, for example 15 dp at density 1.5 gives 22.5 +
		// 0.5 = 23.0, which is 23 px.
		return (int) (dpValue * scale + 0.5f);
	}

	//根据手机的分辨率从 px(像素) 的单位 转成为 dp(设备独立像素)
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse rounding: 23 px at density 1.5 gives 15.33 + 0.5, which truncates to 15 dp.
		return (int) (pxValue / scale + 0.5f);
	}


	@Override
	protected void onDestroy()
	{
		if (mProgressDialog != null)
		{
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}

		if (mVolleyQueue != null)
		{
			// Cancels this activity's pending requests so their listeners do not run on a
			// destroyed screen, then stops the queue's threads.
			mVolleyQueue.cancelAll(TAG_REQUEST);
			mVolleyQueue.stop();
			mVolleyQueue = null;
		}
		super.onDestroy();
	}

	protected void showDialog(String title, String message, DialogInterface.OnClickListener positiveListener)
	{
		showDialog(title, message, positiveListener, null);
	}

	protected void showDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
	{
		// Fills in default positive and negative button labels.
		showDialog(title, message, positiveListener, negativeListener, "确定", "取消");
	}

	protected void showDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String positiveText, String negativeText)
	{
		// show() returns the built dialog, so the title-line color is applied after it is
		// displayed.
		dialogTitleLineColor(new AlertDialog.Builder(this)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(positiveText, positiveListener)
						.setNegativeButton(negativeText, negativeListener)
						.show()
		);
	}


	public void showBottomToast(String text)
	{
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	protected void showBottomToast(int resId)
	{
		Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
	}

	protected void showMiddleToast(String text)
	{
		Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	protected void iconfromNetwork(ImageView imageView, String url) {
		imageLoadTool.loadImage(imageView, url);


	}

	protected void iconfromNetwork(ImageView imageView, String url, SimpleImageLoadingListener listener) {
		imageLoadTool.loadImage(imageView, url, listener);

	}

	protected void imagefromNetwork(ImageView imageView, String url) {

		imageLoadTool.loadImageFromUrl(imageView, url);
	}

	protected void imagefromNetwork(ImageView imageView, String url,  DisplayImageOptions options) {
		imageLoadTool.loadImageFromUrl(imageView, url, options);

	}

	/**
	 * The URL list is static and synchronized, so it is shared by every activity and thread in the
	 * process; entries are never removed, and a URL fades only on its first display.
	 */
	private static class FadeInImageListener extends SimpleImageLoadingListener {

		static final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedUrls.add(imageUri);
				}
			}
		}
	}

	/**
	 * Holds the one currently shown PostOffice dialog, so each alert method can dismiss the old
	 * one first.
	 */
	private Delivery delivery;
	private ActivityHelper mActivityHelper;

	/**
	 * 该对话框的标题的下方的横线颜色
	 */
	public final void dialogTitleLineColor(Dialog dialog) {
		CustomDialog.dialogTitleLineColor(this, dialog);

	}

	/**
	 * 针对andriod 4.4 以上版本，设置沉浸式方式 <BR>
	 */

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void initWindow(){
		// API 19 and above: status and navigation bars go translucent, and the status bar is
		// tinted with the theme's primary color.
		if(Build.VERSION.SDK_INT >= 19){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			SystemBarTintManager tintManager=new SystemBarTintManager(this);
			tintManager.setStatusBarTintColor(getStatusBarColor());
			tintManager.setStatusBarTintEnabled(true);
		}
	}

	public int getStatusBarColor() {
		return getColorPrimary();
	}

	public int getColorPrimary() {
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = getTheme();
		// Resolves the colorPrimary attribute through references, so data holds the final color
		// value.
		theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
		return typedValue.data;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// the status bar is translucent (initWindow): keep the screen below it
		((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(true);

		// Layouts without a title_layout view simply get no back handling here.
		titleBar = (CommonTitleBar)findViewById(R.id.title_layout);
        if(titleBar!=null){
			titleBar.setLeftBtnOnclickListener(new BaseFinishClickListener(this));
		}
	}
	public void alertActivity(String title,String message,String btnOkStr,
									 DialogInterface.OnClickListener ok, String btnCancelStr,
									 DialogInterface.OnClickListener cancel) {
		// Unlike alert(), this always adds a negative button, bolds it and sets custom button text
		// colors.
		if(delivery!=null)
			delivery.dismiss();
		delivery =  PostOffice.newMail(this)
				.setTitle(title)
				.setThemeColor(getResources().getColor(R.color.home_nav))
				.setMessage(message)
				.setButton(Dialog.BUTTON_POSITIVE, btnOkStr, ok)
				.setButtonTextColor(Dialog.BUTTON_NEGATIVE, R.color.black)
				.setButtonTextColor(Dialog.BUTTON_POSITIVE, R.color.text_gray)
				.setmNegativeBold(true)
				.setButton(Dialog.BUTTON_NEGATIVE, btnCancelStr, cancel)
				.build();

		if(delivery!=null)
			delivery.show(getFragmentManager());
	}

	@Override
	public void alert(String title,String message,String btnOkStr,
                             DialogInterface.OnClickListener ok, String btnCancelStr,
                             DialogInterface.OnClickListener cancel) {
		if(delivery!=null)
			delivery.dismiss();
		// Two buttons only when a cancel label and a cancel listener are both given; otherwise a
		// single positive button.
		if (StringUtils.isNotEmpty(btnCancelStr) && cancel!=null) {
			delivery =  PostOffice.newMail(this)
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(message)
					.setButton(Dialog.BUTTON_POSITIVE, btnOkStr, ok)
					.setButton(Dialog.BUTTON_NEGATIVE, btnCancelStr, cancel)
					.build();
		}else {
			delivery =  PostOffice.newMail(this)
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(message)
					.setButton(Dialog.BUTTON_POSITIVE, btnOkStr, ok)
					.build();
		}

		if(delivery!=null)
			delivery.show(getFragmentManager());
	}
	@Override
	public void alert(String title,String message,String btnOkStr,
							 DialogInterface.OnClickListener ok, String btnCancelStr,
							 DialogInterface.OnClickListener cancel,Boolean canceledOnTouchOutside) {
		if(delivery!=null)
			delivery.dismiss();
		// This variant adds the negative button whenever its label is non-empty, even with a null
		// listener, and passes the touch-outside flag through.
		if (StringUtils.isNotEmpty(btnCancelStr)) {
			delivery =  PostOffice.newMail(this)
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(message)
					.setCanceledOnTouchOutside(canceledOnTouchOutside)
					.setButton(Dialog.BUTTON_POSITIVE, btnOkStr, ok)
					.setButton(Dialog.BUTTON_NEGATIVE, btnCancelStr, cancel)
					.build();
		}else {
			delivery =  PostOffice.newMail(this)
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(message)
					.setCanceledOnTouchOutside(canceledOnTouchOutside)
					.setButton(Dialog.BUTTON_POSITIVE, btnOkStr, ok)
					.build();
		}

		if(delivery!=null)
			delivery.show(getFragmentManager());
	}

	@Override
	public void toast(String msg, int duration) {
		// The helper methods below own the progress dialog that onResume dismisses.
		mActivityHelper.toast(msg, duration);
	}

	@Override
	public void showProgressDialog(String message, boolean cancellable,
			final DialogInterface.OnCancelListener cancelListener) {
		mActivityHelper.showProgressDialog(message, cancellable, cancelListener);
	}

	@Override
	public void showProgressDialog(String message) {
		mActivityHelper.showProgressDialog(message);
	}

	@Override
	public void dismissProgressDialog() {
		mActivityHelper.dismissProgressDialog();
	}
}
