/*
 * Applies a vote or unvote reply to one photo in the vote list, after closing the progress dialog.
 * On err_code 200 a type of 0 shows the empty heart, lowers the count and clears the vote flag;
 * any other value shows the filled heart, raises the count and sets the flag. The new count is
 * stored on the photo and written to the count view. Codes 5022 and 5023 each get their own toast,
 * and all other codes get a general failure toast.
 */
package com.pelnoro.starhome.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.model.ActivityAwardListModel;

import org.json.JSONException;
import org.json.JSONObject;

//VOTE
class VoteResponseListener implements Response.Listener {
    final ActivityVoteListFragment fragment;
    final ActivityAwardListModel.PhotoDataListEntity photoEntity;
    final ImageView heartImage;
    final TextView voteCountText;

    VoteResponseListener(ActivityVoteListFragment fragment, ActivityAwardListModel.PhotoDataListEntity photoEntity, ImageView heartImage, TextView voteCountText) {
        this.fragment = fragment;
        this.photoEntity = photoEntity;
        this.heartImage = heartImage;
        this.voteCountText = voteCountText;
    }

    @Override
    public void onResponse(Object response) {
        handleVoteResult((JSONObject)response);
    }
    public void handleVoteResult(JSONObject jObj){
        fragment.dismissProgressDialog();
        if(jObj.has("err_code")){
            try {
                int err_code = jObj.getInt("err_code");
                if(err_code==200){
                    // type is read from the top level of the reply, not from a nested data object.
                    int voteType = jObj.getInt("type");//0-取消赞  1-赞
                    int tempNum = photoEntity.getVote_num();
                    if(voteType==0){
                        heartImage.setImageResource(R.drawable.heart_btn);
                        tempNum = tempNum-1;
                        // An unvote at a count of 0 would give -1, so the count is held at 0.
                        if(tempNum<0)
                            tempNum = 0;
                        photoEntity.setIs_vote(0);
                        fragment.showBottomToast("取消成功");
                    }else{
                        heartImage.setImageResource(R.drawable.heart_btn_click);
                        tempNum = tempNum+1;
                        photoEntity.setIs_vote(1);
                        fragment.showBottomToast("投票成功");
                    }
                    photoEntity.setVote_num(tempNum);
                    // The count is written to the view directly, with no adapter refresh, so only
                    // this cell's text changes.
                    voteCountText.setText(String.valueOf(tempNum));//更新数字
                }else if(err_code==5022){
                    //超过最大投票次数
                    fragment.showBottomToast("超过最大投票次数");
                }else if(err_code==5023){
                    //投票已结束
                    fragment.showBottomToast("投票已结束");
                }else{
                    //投票失败
                    fragment.showBottomToast("投票失败");
                }
            } catch (JSONException e) {
                // Reached when err_code or type cannot be read. Unlike a reply with no err_code,
                // this case shows the failure toast.
                fragment.dismissProgressDialog();
                e.printStackTrace();
                fragment.showBottomToast("投票失败");
            }
        }
    }
    ///VOTE
}
