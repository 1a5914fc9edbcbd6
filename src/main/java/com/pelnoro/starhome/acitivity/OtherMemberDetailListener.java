/*
 * Receives the parsed member-detail model from a Volley request and hands it to the owning
 * OtherMemberDetailActivity through onMemberLoaded. Any exception thrown while the activity
 * applies the model is caught, logged, and reported to the user as a bottom toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MemberDetailModel;

class OtherMemberDetailListener implements Response.Listener<MemberDetailModel> {

	/**
	 * The activity
	 */
	final OtherMemberDetailActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of OtherMemberDetailListener
	 * @param activity The activity
	 */
	OtherMemberDetailListener(final OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final MemberDetailModel response) {
		// Handle response
		showMemberDetail(response);
	}

	public void showMemberDetail(final MemberDetailModel response) {

		try {

			// Any exception from onMemberLoaded, checked or unchecked, is caught below and turned
			// into a toast rather than propagating out of the Volley callback.
			activity.onMemberLoaded(response);

		} catch (final Exception ex) {
			ex.printStackTrace();
			activity.showBottomToast("暂无数据");
		}
	}
}
