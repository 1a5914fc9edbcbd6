/*
 * Applies the server's reply to a like or unlike tap on one moment. On err_code 200,
 * data_info.type says which happened: 0 removes the session user from the moment's liker list,
 * shows the plain icon and lowers the count; any other value puts the user at the front of the
 * list, shows the highlighted icon and raises the count. The model is changed in place, and the
 * activity's list adapter is then refreshed.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseListener implements Response.Listener {

    final MarkFilterListActivity activity;

    final StarMomentModel model;

    /**
     * The icon on this view is swapped directly, without waiting for the adapter refresh.
     */
    final TextView praiseView;

    PraiseResponseListener(MarkFilterListActivity activity, StarMomentModel model,
                           TextView praiseView) {
        this.activity = activity;
        this.model = model;
        this.praiseView = praiseView;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        handlePraiseResponse(result);
    }

    /**
     * 点赞后的处理
     *
     * @param result 结果
     */
    public void handlePraiseResponse(JSONObject result) {
        // A reply without err_code is ignored with no toast.
        if (!result.has("err_code")) {
            return;
        }
        try {
            int errCode = result.getInt("err_code");
            if (errCode != 200) {
                activity.showBottomToast("点赞失败");
                return;
            }
            JSONObject data = result.getJSONObject("data_info");
            int type = data.getInt("type");
            int praiseNumber = model.getPraise();

            // Bounds of 20dp by 20dp, converted to pixels, are needed because setCompoundDrawables
            // draws nothing for a drawable that has no bounds.
            Rect rect = new Rect(0, 0,
                    UILApplication.getInstance().dpToPx(20.0F), UILApplication
                    .getInstance().dpToPx(20.0F));
            if (type == 0) {
                int praiseDataSize = model.getPraise_data_list()
                        .size();
                int index = 0;
                // Only the first entry whose uid equals the session user's guid is removed, and
                // the loop stops there. The count drops by one either way, for example from 5 to
                // 4.
                while (index < praiseDataSize) {
                    MomentPraiseIntroModel praiseDataModel = model
                            .getPraise_data_list().get(index);
                    if (praiseDataModel.getUid().equals(
                            StoragePaths.UserSession.userGuid)) {
                        model.getPraise_data_list().remove(index);
                        break;
                    }
                    index++;
                }
                Drawable leftImageDrawable = activity.getResources()
                        .getDrawable(R.drawable.zambia);
                leftImageDrawable.setBounds(rect);
                praiseView.setCompoundDrawables(
                        leftImageDrawable, null, null,
                        null);
                praiseNumber--;
                model.setIs_praise(0);
            } else {
                // The new entry carries only the user's guid and picture, and is inserted at index
                // 0 so it is listed first.
                MomentPraiseIntroModel introModel = new MomentPraiseIntroModel();
                introModel.setUid(StoragePaths.UserSession.userGuid);
                introModel.setMy_pic(StoragePaths.UserSession.userPic);
                model.getPraise_data_list().add(0, introModel);
                Drawable leftImageDrawable = activity.getResources()
                        .getDrawable(R.drawable.zambia_click);
                leftImageDrawable.setBounds(rect);
                praiseView.setCompoundDrawables(
                        leftImageDrawable, null, null,
                        null);
                praiseNumber++;
                model.setIs_praise(1);
            }
            // The count read before the branch is written back once, after being changed by one in
            // either direction.
            model.setPraise(praiseNumber);
            activity.listAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
