// Stand-in for the location service's client (a device): reports one location whose province and city come from two System properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
	private AMapLocationListener listener;

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/**
	 * Reports one location and ignores provider, minTime and minDistance; the real client locates
	 * the device.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (this.listener == listener) {
				listener.onLocationChanged(new AMapLocation(System.getProperty("amap.province", "北京市"),
						System.getProperty("amap.city", "北京市")));
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		if (this.listener == listener) this.listener = null;
	}

	public void destroy() {
		listener = null;
	}
}
