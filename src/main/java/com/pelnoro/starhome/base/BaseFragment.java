/*
 * Base fragment that gives each screen a Volley request queue, an image fade-in listener, toast
 * helpers, a login shortcut and PostOffice alert dialogs. onAttach must run before the other
 * helpers are used, because it creates the ActivityHelper, the queue and the listener. Alerts are
 * built here and kept in one delivery field, so showing an alert dismisses the one this fragment
 * showed before. Toasts and progress dialogs go to ActivityHelper instead. showUpdateAppAlert
 * builds on alert to offer a forced or optional update.
 */
package com.pelnoro.starhome.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.r0adkll.postoffice.PostOffice;
import com.r0adkll.postoffice.model.Delivery;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.LoginActivity;
import com.pelnoro.starhome.common.util.StringUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BaseFragment extends Fragment implements ActivityResponsable
{
    
    public static final String LOGURLTAG = "LoadURL---->";
    public static final String RETURNJSONTAG = "parseJsonResponse---->";
    // 网络请求队列
    public RequestQueue mVolleyQueue;
    /** Network request TAG */
    public final String TAG_REQUEST = "MY_TAG";

    /**
     * Created in onAttach; every instance shares one static list of shown URIs, so an image fades
     * in once per URI across all fragments.
     */
    public ImageLoadingListener animateFirstListener;

    /**
     * Null until onAttach, so toast and the progress-dialog methods need the fragment attached
     * first.
     */
    private ActivityHelper mActivityHelper;

    /** 带按钮的操作提示框 */
    private Delivery   delivery;
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        // Tied to the activity given here, so its dialogs belong to that activity until the next
        // attach.
        mActivityHelper = new ActivityHelper(activity);
        // 初始化网络请求队列
        mVolleyQueue = Volley.newRequestQueue(activity);
        animateFirstListener = new AnimateFirstDisplayListener();
    }

    @Override
    public void onDetach()
    {
        // The queue made at attach ends with it, its requests and worker threads too.
        mVolleyQueue.cancelAll(TAG_REQUEST);
        // Requests not tagged with TAG_REQUEST are not cancelled above; stopping the dispatchers
        // keeps them from running after detach.
        mVolleyQueue.stop();
        super.onDetach();
    }

    /**
     * Toast 底部显示
     * 
     * @param info
     */
    public void showBottomToast(String info)
    {
        // Uses the application context rather than the activity, but getActivity() must still be
        // non-null, so call it only while attached.
        Toast.makeText(getActivity().getApplicationContext(), info, Toast.LENGTH_SHORT).show();
    }
    
    public void showBottomToast(int resId)
    {
        Toast.makeText(getActivity().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Toast 中部显示
     * 
     * @param info
     */
    protected void showMiddleToast(String info)
    {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), info, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets moves the toast from its usual bottom position to the
        // middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    /**
     * 跳转到登陆界面
     */
    public void gotoLoginActivity()
    {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Must come right after startActivity to apply the bottom slide-in and slide-out
        // animations to this transition.
        getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    // 显示带按钮的操作提示框
    public void alertActivity(final String title, final String message, String positive, OnClickListener onPositiveClickListener,
                              String negative, final OnClickListener onNegativeClickListener)
    {
        
        // Only one alert is kept per fragment: any earlier one is dismissed before the new one
        // replaces the field.
        if (null != delivery)
        {
            delivery.dismiss();
        }

        // Unlike alert, this always adds the negative button without checking its label or
        // listener, and makes it bold with its own text colours. -1 carries the positive label and
        // -2 the negative one.
        delivery = PostOffice.newMail(getActivity()).setTitle(title)
                .setThemeColor(getResources().getColor(R.color.home_nav))
                .setMessage(message)
                .setButton(-1, positive, onPositiveClickListener)
                .setButtonTextColor(-2, R.color.black)
                .setButtonTextColor(-1, R.color.text_gray)
                .setmNegativeBold(true).setButton(-2, negative, onNegativeClickListener)
                .build();
        if (null != delivery)
        {
            delivery.show(getFragmentManager());
        }
    }

    @Override
    public void alert(final String title, final String message, String positive, OnClickListener onPositiveClickListener,
                      String negative, final OnClickListener onNegativeClickListener)
    {
        
        if (null != delivery)
        {
            delivery.dismiss();
        }

        // The negative button is added only when it has a non-empty label and a listener. For
        // example, showUpdateAppAlert(true) passes null for both, so the listener check alone
        // leaves just the positive button.
        if(StringUtils.isNotEmpty(negative) && null != onNegativeClickListener) {
            delivery = PostOffice.newMail(getActivity()).setTitle(title)
                    .setThemeColor(getResources().getColor(R.color.home_nav))
                    .setMessage(message)
                    .setButton(-1, positive, onPositiveClickListener)
                    .setButton(-2, negative, onNegativeClickListener)
                    .build();
        } else {
            delivery = PostOffice.newMail(getActivity()).setTitle(title)
                    .setThemeColor(getResources().getColor(R.color.home_nav))
                    .setMessage(message)
                    .setButton(-1, positive, onPositiveClickListener)
                    .build();
        }
        
        if (null != delivery)
        {
            delivery.show(getFragmentManager());
        }
    }

    @Override
    public void alert(final String title, final String message, String positive, OnClickListener onPositiveClickListener,
                      String negative, final OnClickListener onNegativeClickListener, Boolean cancelTouchOutSide)
    {
        if (null != delivery)
        {
            delivery.dismiss();
        }

        // Unlike the six-argument alert, this checks only the label, so a non-empty negative label
        // with a null listener still gets a button.
        if (StringUtils.isNotEmpty(negative))
        {
            delivery = PostOffice.newMail(getActivity()).setTitle(title)
                    .setThemeColor(getResources().getColor(R.color.home_nav))
                    .setMessage(message)
                    .setCanceledOnTouchOutside(cancelTouchOutSide)
                    .setButton(-1, positive, onPositiveClickListener)
                    .setButton(-2, negative, onNegativeClickListener)
                    .build();
        }
        else
        {
            delivery = PostOffice.newMail(getActivity()).setTitle(title)
                    .setThemeColor(getResources().getColor(R.color.home_nav))
                    .setMessage(message)
                    .setCanceledOnTouchOutside(cancelTouchOutSide)
                    .setButton(-1, positive, onPositiveClickListener)
                    .build();
        }

        if (null != delivery)
        {
            delivery.show(getFragmentManager());
        }
    }
    

    @Override
    public void toast(final String message, final int duration)
    {
        mActivityHelper.toast(message, duration);
    }

    /**
     * The progress dialog lives in ActivityHelper's DialogHelper, not in delivery, so showing an
     * alert does not dismiss it.
     */
    @Override
    public void showProgressDialog(final String message, boolean cancelable, OnCancelListener onCancelListener)
    {
        mActivityHelper.showProgressDialog(message, cancelable, onCancelListener);
    }

    @Override
    public void showProgressDialog(final String message)
    {
        mActivityHelper.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog()
    {
        mActivityHelper.dismissProgressDialog();
    }
    
    /**
     * With force true the dialog has only the download button. With force false it adds a second
     * button that closes the dialog and turns off the session update check.
     */
    public void showUpdateAppAlert(boolean force)
    {
        if(force)
        {
            alert("温馨提示", "为了您有更好的体验，您必须更新最新版", "下载更新",
                    new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // 关闭更新框
                            dismissProgressDialog();
                            dialog.dismiss();
                            // 跳转到更新APP地址
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Opens the download page through ACTION_VIEW, letting the system
                            // choose the app that handles the link.
                            intent.setData(Uri.parse("http://www.app-download.example/Index/down_app"));
                            startActivity(intent);
                        }
                    }, null, null);
        }
        else
        {
            alert("温馨提示", "为了您有更好的体验，请更新最新版", "下载更新",
                    new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // 关闭更新框
                            dismissProgressDialog();
                            dialog.dismiss();
                            // 跳转到更新APP地址
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://www.app-download.example/Index/down_app"));
                            startActivity(intent);
                        }
                    }, "暂不更新", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                         // 关闭更新框
                            dismissProgressDialog();
                            dialog.dismiss();
                            // Changes only the session flag; nothing in this class reads it.
                            StoragePaths.UserSession.updateCheckEnabled = false;
                        }
                    });
        }
    }

    /**
     * Fades in a loaded image only the first time its URI completes; later loads of the same URI
     * appear without the fade.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener
    {
        /**
         * Static so all listener instances share it, and wrapped by Collections.synchronizedList
         * so each single contains or add call is locked. Entries are never removed.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            // A null bitmap is ignored and its URI is not recorded, so a later non-null load of it
            // still fades.
            if (loadedImage != null)
            {
                // The loader must be given an ImageView, since the view is cast directly.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay)
                {
                    // Fades over 500 milliseconds, then records the URI so the next completion for
                    // it skips this branch.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
    
}
