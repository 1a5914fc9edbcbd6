/*
 * Handles the server's reply to a vote tap. On err_code 200 it flips the row's heart icon and
 * changes its count by one, keeping the entity and the count text equal. Other codes only show a
 * message.
 */
package com.pelnoro.starhome.acitivity;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.SearchActivityModel;

import org.json.JSONException;
import org.json.JSONObject;

class VoteResponseListener implements Response.Listener<JSONObject> {
    final ActivityDetailActivity activity;
    final SearchActivityModel.DataInfoEntity entity;
    final ImageView imageView;
    final TextView textView;

    VoteResponseListener(ActivityDetailActivity activity, SearchActivityModel.DataInfoEntity entity, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.entity = entity;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // The dialog is closed first, so every path closes it, including a reply with no err_code,
        // which then shows nothing more.
        activity.dismissProgressDialog();
        boolean has = response.has("err_code");
        try {
            if (has) {
                int errCode = response.getInt("err_code");
                if (errCode == 200) {
                    // Type 0 restores the plain heart and lowers the count; any other value shows
                    // the clicked heart and raises it. Example: total "12" with type 1 gives 13.
                    int type = response.getInt("type");
                    int total = Integer.parseInt(entity.getTotal());
                    if (type == 0) {
                        imageView.setImageResource(R.drawable.heart_btn);
                        total = total - 1;
                        activity.showBottomToast("取消成功");
                    } else {
                        imageView.setImageResource(R.drawable.heart_btn_click);
                        total = total + 1;
                        activity.showBottomToast("投票成功");
                    }
                    // The new total goes back into the entity as a string as well as into the
                    // TextView, so the stored count and the displayed one stay equal.
                    entity.setTotal(String.valueOf(total));
                    textView.setText(String.valueOf(total));
                } else if (errCode == 5022) {
                    activity.showBottomToast("超过最大投票次数");
                } else if (errCode == 5023) {
                    activity.showBottomToast("投票已结束");
                } else {
                    activity.showBottomToast("投票失败");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            // A reply whose fields cannot be read shows the generic service-error toast.
            activity.showBottomToast(R.string.error_service);
        }
    }
}
