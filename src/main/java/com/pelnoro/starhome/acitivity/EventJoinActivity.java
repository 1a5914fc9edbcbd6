/*
 * Builds a sign-up form for one activity from a field list fetched from the server. initView reads
 * the activity id and issues a GET for the form definition. onFormLoaded stores the returned field
 * list and buildForm inflates one view per field, tagging each input with its DataListEntity and
 * collecting it in inputViews for the submit listener and for onActivityResult. The city field is
 * filled from the picker screen's result. onDestroy clears the static join state in
 * StringConstants.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.StringConstants;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.camera.CameraBaseActivity;
import com.pelnoro.starhome.model.DataFormModel;
import com.pelnoro.starhome.model.DataFormModel.DataListEntity;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class EventJoinActivity extends CameraBaseActivity {
	private List<DataListEntity> dataList;
	private LinearLayout formLayout;
	String activityId;
	String cityId;
	PopupWindow popupWindow;
	/**
	 * Inputs in field order; every entry carries its DataListEntity as its tag, which
	 * onActivityResult relies on when it casts.
	 */
	List<View> inputViews;
	private String cityName;


	// /////////////////////////////////////////////////
	// LifeCycle methods
	// /////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_join);
		initView();
		// titleBar comes from the base activity, so it must be in place once setContentView has
		// run.
		titleBar.setRightBtnOnclickListener(new EventJoinSubmitListener(this));
	}

	// init
	private void initView() {
		activityId = getIntent().getStringExtra("activity_id");

		formLayout = (LinearLayout) findViewById(R.id.form_linear);
		inputViews = new ArrayList<View>();
		dataList = new ArrayList<DataFormModel.DataListEntity>();
		loadForm();

	}

	// load form
	private void loadForm() {
		String url = "http://203.0.113.10/app/Photo/getActivityDataForm";

		Uri.Builder builder = Uri.parse(url).buildUpon();
		// The token is appended only when the session has one; act_id is always appended.
		if (UserSession.accessToken != null) {
			builder.appendQueryParameter("access_token", UserSession.accessToken);
		}
		builder.appendQueryParameter("act_id", this.activityId);

		// 新建GsonRequest请求，设置回调函数和Tag标签
		GsonRequest<DataFormModel> myRequest = new GsonRequest<DataFormModel>(
				Method.GET, builder.toString(), DataFormModel.class, null, new EventFormResponseListener(this), new EventJoinErrorListener(this));
		// 5000 ms timeout and no retries, so a failed form load goes straight to
		// EventJoinErrorListener.
		myRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		myRequest.setTag("MY_TAG");
		mVolleyQueue.add(myRequest);
		mVolleyQueue.start();
	}

	// form loaded callback
	final void onFormLoaded(DataFormModel formModel) {
		// An empty field list leaves the previous form and dataList untouched.
		if (formModel.getData_list().size() > 0) {
			dataList = formModel.getData_list();
			buildForm();
		}
	}

	// build option popup menu
	final void showGroupMenu(String[] data, TextView tv) {
		// 用于PopupWindow的View
		View contentView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.list_popupwindow, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(contentView);
		ListView listView_option = (ListView) contentView.findViewById(R.id.list);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, data);
		listView_option.setAdapter(adapter);
		final String[] groups = getResources().getStringArray(
				R.array.groups_show_name);
		listView_option.setOnItemClickListener(new EventOptionItemClickListener(this, tv, groups));
		// Focusable, so the popup takes touch and back-key input while it is open.
		popupWindow.setFocusable(true);
	}

	// hide keyboard
	final void hideKeyboard() {
		// getCurrentFocus is null when no view has focus; the catch swallows the resulting
		// exception.
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), 0);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// build form
	private void buildForm() {
		formLayout.removeAllViews();
		for (int i = 0; i < dataList.size(); i++) {
			DataListEntity entity = dataList.get(i);
			View view = null;
			// field_type is parsed as an integer, so a non-numeric value throws. Types 2 and 3 get
			// an input view that is never added to inputViews, so their values are not collected.
			switch (Integer.valueOf(entity.getField_type())) {
			case 1:
				view = getLayoutInflater().inflate(
						R.layout.layout_input_view, null);
				EditText inputTv = (EditText) view.findViewById(R.id.field_input);
				inputTv.setHint(entity.getField_comment());
				if (entity.getField_spell().equals("tel")) {
					inputTv.setInputType(InputType.TYPE_CLASS_PHONE);
				}
				inputTv.setTag(entity);
				inputViews.add(inputTv);
				break;
			case 4:
				view = getLayoutInflater().inflate(
						R.layout.layout_radio_view, null);
				RadioGroup radioGroup = (RadioGroup) view
						.findViewById(R.id.radio_group);
				radioGroup.setTag(entity);
				inputViews.add(radioGroup);
				break;
			case 5:
				// A type-5 field whose spell is not city, grade or group leaves view null and is
				// skipped below.
				if (entity.getField_spell().equals("city")) {
					view = getLayoutInflater().inflate(
							R.layout.layout_city_view, null);
					TextView cityTv = (TextView) view.findViewById(R.id.field_city);
					cityTv.setHint(entity.getField_comment());
					cityTv.setOnClickListener(new EventCityPickClickListener(this));
					cityTv.setTag(entity);
					inputViews.add(cityTv);
				} else {
					if (entity.getField_spell().equals("grade")) {
						view = getLayoutInflater().inflate(
								R.layout.layout_popmenu_view, null);
						final String[] groups = getResources().getStringArray(
								R.array.groups_choose_name);
						TextView gradeTv = (TextView) view
								.findViewById(R.id.field_groups);
						gradeTv.setHint(entity.getField_comment());
						// Grade and group use the same groups_choose_name array but different
						// click listeners: a popup here, a drop-down for group.
						gradeTv.setOnClickListener(new EventOptionPopupClickListener(this, groups, gradeTv));
						gradeTv.setTag(entity);
						inputViews.add(gradeTv);

					} else if (entity.getField_spell().equals("group")) {
						view = getLayoutInflater().inflate(
								R.layout.layout_popmenu_view, null);
						final String[] groups = getResources().getStringArray(
								R.array.groups_choose_name);
						TextView groupTv = (TextView) view
								.findViewById(R.id.field_groups);
						groupTv.setHint(entity.getField_comment());
						groupTv.setOnClickListener(new EventOptionDropDownClickListener(this, groups, groupTv));
						groupTv.setTag(entity);
						inputViews.add(groupTv);

					}
				}
				break;
			case 2:
				view = getLayoutInflater().inflate(
						R.layout.layout_input_view, null);
				break;
			case 3:
				view = getLayoutInflater().inflate(
						R.layout.layout_input_view, null);
				break;
			}
			if (view == null) {
				// A field this form has no view for is left out.
				continue;
			}
			// Every layout used above has a field_title view, which this step needs.
			TextView title = (TextView) view.findViewById(R.id.field_title);
			title.setText(entity.getField_title());
			// Views inflated with a null root have no parent, so this branch does nothing for the
			// views built above.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
			formLayout.addView(view);
		}
	}

	// /////////////////////////////////////////////////////////
	// override methods
	// /////////////////////////////////////////////////////////

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result is treated as the city picker's answer, whatever its request code; the id
		// and name are kept for submission.
		if (resultCode == RESULT_OK) {
			this.cityId = data.getStringExtra("city_id");
			this.cityName = data.getStringExtra("city_name");
			String provName = data.getStringExtra("province_name");
			for (View view : inputViews) {
				// Every city-spell input is shown as "province city", for example "P C".
				DataListEntity entity = (DataListEntity) view.getTag();
				if (entity.getField_spell().equals("city")) {
					((TextView) view).setText(provName + ' ' + cityName);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the form is for this join only: a later upload is a plain moment
		StringConstants.joinFormJson = "";
		StringConstants.joinActivityId = "";
	}
}
