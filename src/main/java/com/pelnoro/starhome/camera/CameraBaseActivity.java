/*
 * Registers every camera-flow activity with the CameraManager singleton in onCreate and removes it
 * in onDestroy, so the manager holds only screens still alive.
 */
package com.pelnoro.starhome.camera;

import android.os.Bundle;

import com.pelnoro.starhome.acitivity.BaseActivity;

/**
 * Base of the camera flow's screens: each is registered with CameraManager while it lives.
 */
public class CameraBaseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CameraManager.getInst().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CameraManager.getInst().removeActivity(this);
	}
}
