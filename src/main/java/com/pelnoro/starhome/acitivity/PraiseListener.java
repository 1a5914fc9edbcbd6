/*
 * Applies a praise-toggle reply to the local moment, so the list updates without a reload. The
 * reply's data_info.type says which way the server toggled. The praise count, the is_praise flag,
 * the praiser list and the button icon are all changed to match, and then the adapter redraws.
 */
package com.pelnoro.starhome.acitivity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseListener implements Response.Listener<Object> {
	
	final MainActivity activity;
	final TextView praiseView;
	final StarMomentModel model;

	PraiseListener(MainActivity activity, TextView praiseView,
				   StarMomentModel model) {
		this.activity = activity;
		this.praiseView = praiseView;
		this.model = model;
	}

	@Override
	public void onResponse(Object response) {
		handlePraiseResult((JSONObject) response);
	}

	/**
	 * 赞处理
	 *
	 * @param json 操作结果
	 */
	public void handlePraiseResult(JSONObject json) {
		// The view is re-enabled first, so any reply, including a failure code, frees the button.
		praiseView.setClickable(true);
		try {
			// A reply without err_code is ignored silently. Only err_code 200 counts as success;
			// any other code shows an "operation failed" toast.
			if (json.has("err_code")) {
				if (json.getInt("err_code") == 200) {
					JSONObject JsonData = json.getJSONObject("data_info");
					int type = JsonData.getInt("type");
					int praise = model.getPraise();
					// setCompoundDrawables draws with the drawable's own bounds, so each icon is
					// given a 20dp square first.
					Rect bounds = new Rect(0, 0, UILApplication
							.getInstance().dpToPx(20.0F), UILApplication
							.getInstance().dpToPx(20.0F));
					// Type 0 means the praise was removed. The user's first entry in the praiser
					// list is dropped, and the count goes down but is held at 0; for example, 3
					// becomes 2 and 0 stays 0.
					if (type == 0) {
						int size = model.getPraise_data_list().size();
						for (int i = 0; i < size; i++) {
							if (model.getPraise_data_list()
									 .get(i)
									 .getUid()
									 .equals(UserSession.userGuid)) {
								model.getPraise_data_list().remove(i);
								break;
							}
						}
						Drawable praiseDrawable = activity.getResources()
														  .getDrawable(
																  R.drawable.zambia);
						praiseDrawable.setBounds(bounds);
						praiseView.setCompoundDrawables(praiseDrawable,
								null, null, null);

						praise -= 1;
						if (praise < 0) {
							praise = 0;
						}
						model.setIs_praise(0);
					} else {
						// Any other type adds the current user, with their picture, at the front
						// of the praiser list and raises the count; for example, 3 becomes 4.
						MomentPraiseIntroModel mpiModel = new MomentPraiseIntroModel();
						mpiModel.setUid(UserSession.userGuid);
						mpiModel.setMy_pic(UserSession.userPic);
						model.getPraise_data_list().add(0, mpiModel);
						Drawable praiseDrawable = activity.getResources()
														  .getDrawable(
																  R.drawable.zambia_click);
						praiseDrawable.setBounds(bounds);
						praiseView.setCompoundDrawables(praiseDrawable,
								null, null, null);

						praise += 1;
						model.setIs_praise(1);
					}

					// The new count is written back once for both branches before the list
					// redraws.
					model.setPraise(praise);
					activity.adapter.notifyDataSetChanged();

				} else {
					activity.showBottomToast("操作失败");
				}
			}
		} catch (JSONException e) {
			praiseView.setClickable(true);
			e.printStackTrace();
		}
	}
}
