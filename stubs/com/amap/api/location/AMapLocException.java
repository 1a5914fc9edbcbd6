// Stand-in for the location service's error: its code (0 = none).
package com.amap.api.location;

public class AMapLocException {
	private final int errorCode;

	public AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() { return errorCode; }
}
