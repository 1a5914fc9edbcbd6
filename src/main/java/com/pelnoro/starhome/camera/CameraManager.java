/*
 * Gives the camera flow one shared, eagerly created manager through getInst; the screen tracking
 * itself comes from PersonalManger.
 */
package com.pelnoro.starhome.camera;

import com.pelnoro.starhome.base.PersonalManger;

/**
 * Keeps the open screens of the camera flow, so close() (关闭相机) can finish them together.
 */
public class CameraManager extends PersonalManger {
	private static final CameraManager inst = new CameraManager();

	public static CameraManager getInst() {
		return inst;
	}
}
