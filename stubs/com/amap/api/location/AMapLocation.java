// Stand-in for a location service result: province, city and an error code (0 = located).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final String province;
	private final String city;
	/**
	 * Always error code 0 here, whereas real results report failures.
	 */
	private final AMapLocException exception = new AMapLocException(0);

	public AMapLocation(String province, String city) {
		super("lbs");
		this.province = province;
		this.city = city;
	}

	public AMapLocException getAMapException() { return exception; }
	public String getProvince() { return province; }
	public String getCity() { return city; }
}
