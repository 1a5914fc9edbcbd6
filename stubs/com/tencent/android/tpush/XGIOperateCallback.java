// Stand-in for the XG push result callback (registration gives the token as data).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);
	void onFail(Object data, int errCode, String msg);
}
