/*
 * Volley success callback for a praise toggle on one moment. It updates the moment and its praise
 * button locally from the server's reply. When err_code is 200, data_info.type sets the direction.
 * Type 0 removes the current user's entry, lowers the count and shows the plain icon. Any other
 * type adds an entry, raises the count and shows the clicked icon. The model and TextView are
 * those captured when the request was made, and the adapter is refreshed afterward.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseListener2
	implements com.android.volley.Response.Listener {

	final MyPhotoListActivity activity;
	final StarMomentModel model;
	final TextView praiseView;

	PraiseResponseListener2(MyPhotoListActivity myPhotoListActivity, StarMomentModel starMomentModel, TextView textView)
	{
		activity = myPhotoListActivity;
		model = starMomentModel;
		praiseView = textView;
	}

	public void onResponse(Object response)
	{
		handlePraiseResponse((JSONObject)response);
	}

	public void handlePraiseResponse(JSONObject response)
	{
		try
		{
			// A reply without err_code changes nothing and shows no toast.
			if(response.has("err_code"))
			{
				if(response.getInt("err_code") == 200)
				{
					// If data_info or type is missing, a JSONException is thrown and only printed
					// below, so the model stays unchanged.
					int type = response.getJSONObject("data_info").getInt("type");
					int praiseCount = model.getPraise();
					// Both icons are sized to a 20 dp square converted to pixels, because
					// setCompoundDrawables draws with the drawable's bounds as given.
					Rect rect = new Rect(0, 0, UILApplication.getInstance().dpToPx(20F), UILApplication.getInstance().dpToPx(20F));
					if(type == 0)
					{
						// Remove the current user from the praise list
						int size = model.getPraise_data_list().size();
						// size is read once before the loop. That is enough because the loop exits
						// right after its single removal.
						for(int k = 0; k < size; k++)
						{
							if(model.getPraise_data_list().get(k).getUid().equals(StoragePaths.UserSession.userGuid))
							{
								// Only the first entry whose uid matches userGuid is removed. If
								// none matches, the list is untouched but the count still drops.
								model.getPraise_data_list().remove(k);
								break;
							}
						}
						Drawable drawable = activity.getResources().getDrawable(com.pelnoro.starhome.R.drawable.zambia);
						drawable.setBounds(rect);
						praiseView.setCompoundDrawables(drawable, null, null, null);
						praiseCount--;
						model.setIs_praise(0);
					} else
					{
						// The new entry carries only the current user's uid and picture and goes
						// to the front of the list.
						MomentPraiseIntroModel momentPraiseIntroModel = new MomentPraiseIntroModel();
						momentPraiseIntroModel.setUid(StoragePaths.UserSession.userGuid);
						momentPraiseIntroModel.setMy_pic(StoragePaths.UserSession.userPic);
						model.getPraise_data_list().add(0, momentPraiseIntroModel);
						Drawable drawable = activity.getResources().getDrawable(com.pelnoro.starhome.R.drawable.zambia_click);
						drawable.setBounds(rect);
						praiseView.setCompoundDrawables(drawable, null, null, null);
						praiseCount++;
						model.setIs_praise(1);
					}
					// The count is written back from the local copy and is not read from the
					// reply: for example, 5 becomes 4 on type 0 and 6 otherwise.
					model.setPraise(praiseCount);
					activity.adapter.notifyDataSetChanged();
				} else
				{
					activity.showBottomToast("\u70B9\u8D5E\u5931\u8D25");
				}
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
}
