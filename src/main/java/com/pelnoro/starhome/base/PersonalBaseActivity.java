/*
 * Registers each activity with the PersonalManger instance on create and removes it on destroy, so
 * PersonalManger.close can finish every instance still alive.
 */
package com.pelnoro.starhome.base;

import android.os.Bundle;

import com.pelnoro.starhome.acitivity.BaseActivity;

public class PersonalBaseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PersonalManger.getInst().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PersonalManger.getInst().removeActivity(this);
	}
}
