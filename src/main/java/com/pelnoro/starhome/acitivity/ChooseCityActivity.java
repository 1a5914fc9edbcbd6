/*
 * Lets the user choose a city, either from a two-level province/city list read from the bundled
 * city.json or from the place reported by the AMap location service. onCreate parses the JSON into
 * groupNames and the parallel cityLists, which the inner adapter reads by index, and only then
 * starts location updates. When a successful location arrives, its province and city names are
 * trimmed and looked up in those same lists to get a city id, which is handed to the location
 * row's click listener. changeCity posts a chosen city id with the session token through the
 * shared Volley queue.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.android.volley.DefaultRetryPolicy;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.CityModel;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCityActivity extends PersonalBaseActivity implements
		AMapLocationListener {
	private LocationManagerProxy locationClient;
	private TextView locationText;
	/**
	 * groupNames and cityLists are parallel: index i in both describes the same province, and the
	 * adapter and findCitiesOf both depend on that pairing.
	 */
	private List<String> groupNames = new ArrayList<String>();
	private List<List<CityModel>> cityLists = new ArrayList<List<CityModel>>();
	private ExpandableListView listView;
	private CityExpandableAdapter adapter;
	/**
	 * Taken from the "choose_type" intent extra, so it is null when the extra is absent.
	 */
	String chooseType = "";

	// /////////////////////////////////////////////////
	// LifeCycle Methods
	// /////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		chooseType = getIntent().getStringExtra("choose_type");

		adapter = new CityExpandableAdapter(this);
		listView = (ExpandableListView) findViewById(R.id.expandableListView);
		listView.setAdapter(adapter);

		locationText = (TextView) findViewById(R.id.location_text);
		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(new ChooseCityFinishListener(this));


		//解析json数据
		try {
			// Any JSONException stops the whole parse and is only logged; location updates still
			// start afterwards.
			JSONObject areaJson = new JSONObject(readLocalJson(this,
					"city.json"));
			JSONArray cities = areaJson.getJSONArray("cities");
			for (int i = 0; i < cities.length(); i++) {
				// 省份对象
				JSONObject country = cities.getJSONObject(i);
				String cityName = country.getString("name");
				// The province name is added before its city array is read.
				groupNames.add(cityName);
				JSONArray provinceJson = country.getJSONArray("city");
				List<CityModel> cityList = new ArrayList<CityModel>();
				for (int j = 0; j < provinceJson.length(); j++) {
					// 城市对象
					JSONObject jsonCity = provinceJson.getJSONObject(j);
					CityModel model = new CityModel();
					model.setCity_id(jsonCity.getString("city_id"));
					model.setCity_name(jsonCity.getString("city_name"));
					cityList.add(model);
				}
				cityLists.add(cityList);
			}
			// 刷新适配器
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Started after parsing so that a location callback can look up ids in the filled lists.
		startLocation();

	}

	private void startLocation() {
		locationClient = LocationManagerProxy.getInstance(this);
		locationClient.requestLocationData(
				"lbs",
				-1,
				(float) 15, this);

	}

	/**
	 * The plain android.location callbacks are left empty; results are handled by the AMapLocation
	 * overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cast selects the AMapLocationListener overload of removeUpdates.
		locationClient.removeUpdates((AMapLocationListener) this);
		locationClient.destroy();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Only error code 0 is treated as a fix; on any other result the location row gets no
		// click listener.
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			String locPro = location.getProvince();
			// Drops the last character so the name matches the group names in city.json, e.g. a
			// five-character province becomes its first four characters; the city name below is
			// cut the same way.
			String locProFinal = StringUtils.substring(locPro, 0,
					location.getProvince().length() - 1);

			String locCity = location.getCity();
			String locCityFinal = StringUtils.substring(locCity, 0,
					location.getCity().length() - 1);

			locationText.setText(locProFinal + " " + locCityFinal);
			// Returns "" when the province or city is not found in the parsed lists.
			String cid = findCityId(locProFinal, locCityFinal);

			LinearLayout locLinear = (LinearLayout) findViewById(R.id.location_linear);
			// The listener is replaced on every successful update, so a tap always uses the latest
			// location.
			locLinear.setOnClickListener(new CityConfirmClickListener(this, cid, locCityFinal, locProFinal));

		}
	}

	/**
	 * Returns the stored list of the last matching group, not a copy, or a new empty list when no
	 * group matches.
	 */
	private List<CityModel> findCitiesOf(String city) {
		List<CityModel> citys = new ArrayList<CityModel>();
		for (int index = 0; index < groupNames.size(); index++) {
			if (city.equals(groupNames.get(index))) {
				citys = cityLists.get(index);
			}
		}
		return citys;
	}

	// 找到城市对应的编号
	private String findCityId(String prov, String city) {
		List<CityModel> citys = findCitiesOf(prov);
		for (int index = 0; index < citys.size(); index++) {
			if (city.equals(citys.get(index).getCity_name())) {
				return citys.get(index).getCity_id();
			}
		}
		return "";
	}

	// /////////////////////////////////////////////////
	// Data structure
	// /////////////////////////////////////////////////
	public class CityExpandableAdapter extends BaseExpandableListAdapter {
		final ChooseCityActivity activity = ChooseCityActivity.this;

		Activity context;

		// 重写ExpandableListAdapter中的各个方法
		public CityExpandableAdapter(Activity context) {
			this.context = context;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return cityLists.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return cityLists.get(groupPosition).size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			String groupName = groupNames.get(groupPosition);
			final String cityName = cityLists.get(groupPosition)
					.get(childPosition).getCity_name();
			String cityId = cityLists.get(groupPosition).get(childPosition)
					.getCity_id();

			CityItemHolder item = null;

			if (convertView == null) {
				// mInflater comes from the base activity; inflating with a null parent gives a
				// detached row.
				convertView = mInflater.inflate(R.layout.activity_child, null);
				item = new CityItemHolder();
				item.label = (TextView) convertView
						.findViewById(R.id.my_child_tv);
				convertView.setTag(item);
			} else {

				// Group rows and child rows both store a CityItemHolder as their tag, so a
				// recycled row already holds its label.
				item = (CityItemHolder) convertView.getTag();
			}
			item.label.setText(cityName);
			item.label
					.setOnClickListener(new CityItemClickListener(this, cityId, cityName, groupName));
			return convertView;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupNames.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupNames.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			String province = groupNames.get(groupPosition);
			CityItemHolder item = null;
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.activity_group, null);
				item = new CityItemHolder();
				item.label = (TextView) convertView
						.findViewById(R.id.my_group_tv);
				convertView.setTag(item);
			} else {
				item = (CityItemHolder) convertView.getTag();
			}
			item.label.setText(province);

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	class CityItemHolder {
		TextView label;
	}

	/**
	 * Posts the chosen city id with the session token; the response and error listeners receive
	 * the city and province names for the follow-up step.
	 */
	protected void changeCity(String cityId, String cityName, String provName) {
		showProgressDialog(getString(R.string.change_loading));
		// 请求地址
		String url = "http://203.0.113.10/app/Member/editCity";
		// 传递参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_id", cityId);
		params.put("access_token", UserSession.accessToken);

		// 新建POST请求，包括POST的内容和回调函数
		JsonObjectPostRequest myRequest = new JsonObjectPostRequest(url,
				new CityChangeResponseListener(this, cityName, provName), new CityChangeErrorListener(this), params);
		// 5000 ms timeout and no retries, so a slow request goes straight to the error listener.
		myRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// 设置Tag标签
		myRequest.setTag("MY_TAG");
		// 将请求加入全局队列中
		mVolleyQueue.add(myRequest);
	}
}
