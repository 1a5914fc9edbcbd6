// Stand-in for the push service's result callback (registration gives the token as data).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);
	void onFail(Object data, int errCode, String msg);
}
