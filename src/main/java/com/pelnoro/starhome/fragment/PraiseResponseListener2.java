/*
 * Applies a server-confirmed like or unlike to a moment in the fragment's list. On err_code 200 it
 * reads data_info.type. When that is 0, it removes the current user's first entry from the praiser
 * list, switches the icon to the unliked drawable and lowers the count by one. Any other value
 * puts the user at the front of the list, shows the liked drawable and raises the count. Either
 * way the count and flag are stored on the moment and the adapter refreshes; other codes show a
 * failure toast.
 */
package com.pelnoro.starhome.fragment;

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

//PRAISE
class PraiseResponseListener2 implements Response.Listener {

    final AuditionMomentListFragment fragment;
    final StarMomentModel moment;
    final TextView praiseView;

    PraiseResponseListener2(AuditionMomentListFragment fragment, StarMomentModel moment, TextView praiseView) {
        this.fragment = fragment;
        this.moment = moment;
        this.praiseView = praiseView;
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResult((JSONObject) response);
    }
    public void handlePraiseResult(JSONObject jObj){
        if (jObj.has("err_code")) {
            try {
                int err_code = jObj.getInt("err_code");
                if(err_code==200){
                    JSONObject jDataObj = jObj.getJSONObject("data_info");
                    int type = jDataObj.getInt("type");//0-取消赞  1-赞
                    // Despite its name, this variable holds the moment's praise count, which is
                    // adjusted below and written back at the end.
                    int tempCommentNum = moment.getPraise();
                    // setCompoundDrawables draws each drawable at the bounds it already has, so
                    // each icon gets a 20 dp square before it is set.
                    Rect rect = new Rect(0, 0, UILApplication.getInstance().dpToPx(20.0F), UILApplication.getInstance().dpToPx(20.0F));
                    if(type==0){
                        //取消赞 删除本人头像赞名
                        for (int i = 0, size = moment.getPraise_data_list().size(); i < size; i++) {
                            if (moment.getPraise_data_list().get(i).getUid().equals(StoragePaths.UserSession.userGuid)) {
                                moment.getPraise_data_list().remove(i);
                                break;
                            }
                        }
                        //update UI
                        Drawable nav_down = fragment.getResources().getDrawable(R.drawable.zambia);
                        nav_down.setBounds(rect);
                        praiseView.setCompoundDrawables(nav_down, null, null, null);

                        tempCommentNum = tempCommentNum - 1;
                        moment.setIs_praise(0);
                    }else{
                        //点赞 添加本人头像赞名
                        MomentPraiseIntroModel praiseIntroModel = new MomentPraiseIntroModel();
                        praiseIntroModel.setUid(StoragePaths.UserSession.userGuid);
                        praiseIntroModel.setMy_pic(StoragePaths.UserSession.userPic);
                        // Index 0 places the current user ahead of the existing praisers.
                        moment.getPraise_data_list().add(0, praiseIntroModel);
                        //update UI
                        Drawable nav_down = fragment.getResources().getDrawable(R.drawable.zambia_click);
                        nav_down.setBounds(rect);
                        praiseView.setCompoundDrawables(nav_down, null, null, null);

                        tempCommentNum = tempCommentNum + 1;
                        moment.setIs_praise(1);
                    }
                    moment.setPraise(tempCommentNum);
                    // Only the icon is set on praiseView directly; the new count and praiser list
                    // reach the screen through this adapter refresh.
                    fragment.adapter.notifyDataSetChanged();
                }else{
                    fragment.showBottomToast("点赞失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    ///PRAISE
}
