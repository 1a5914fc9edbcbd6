/*
 * Handles the server reply to a moment delete request. It always closes the fragment's progress
 * dialog first. On err_code 200 it shows a toast, takes the moment out of the fragment's list and
 * refreshes the adapter. Any other code only shows a failure toast, and a reply with no err_code
 * does nothing more.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

//DELETE
class DeleteResponseListener implements Response.Listener {

    final AuditionMomentListFragment fragment;
    final StarMomentModel moment;

    DeleteResponseListener(AuditionMomentListFragment fragment, StarMomentModel moment) {
        this.fragment = fragment;
        this.moment = moment;
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject, because this cast accepts no other type.
        handleDeleteResult((JSONObject)response);
    }
    public void handleDeleteResult(JSONObject jObj){
        fragment.dismissProgressDialog();
        if(jObj.has("err_code")){
            try {
                int err_code = jObj.getInt("err_code");
                if(err_code==200){
                    //delete success
                    fragment.showBottomToast("删除成功");
                    //remove from list
                    fragment.moments.remove(moment);
                    // Removing the item alone does not redraw the list; the adapter has to be told
                    // that its data changed.
                    fragment.adapter.notifyDataSetChanged();
                }else {
                    //delete failed
                    fragment.showBottomToast("删除失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    ///DELETE
}
