/*
 * Shows the app's about screen and fills its version line with the installed version name from
 * PackageUtils, prefixed with a v.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.BaseFragmentActivity;
import com.pelnoro.starhome.common.util.PackageUtils;

/**
 * 关于: the app's name and version.
 */
public class AboutPageActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the version view is looked up, or findViewById returns
		// null.
		setContentView(R.layout.activity_about_page);
		((TextView) findViewById(R.id.about_version)).setText("v" + PackageUtils.getAppVersionName(this));
	}
}
