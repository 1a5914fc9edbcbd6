package com.pelnoro.starhome.camera;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens of the camera flow, so close() can finish them together.
 */
public class CameraManager {
	private static final CameraManager inst = new CameraManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static CameraManager getInst() {
		return inst;
	}

	void addActivity(Activity activity) {
		activities.add(activity);
	}

	void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** 关闭相机: finishes every screen of the camera flow. */
	public void close() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
