/*
 * Stores the water switch state in the static UserSession flag and through
 * UILApplication.saveBoolean under the "iswater" key, keeping both in step on each toggle.
 */
package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.zcw.togglebutton.ToggleButton;

class WaterToggleListener implements ToggleButton.OnToggleChanged {
    final SettingActivity activity;

    WaterToggleListener(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onToggle(boolean isWaterSwitchOn) {
        StoragePaths.UserSession.isWaterEnabled = isWaterSwitchOn;
        UILApplication.getInstance().saveBoolean("iswater", isWaterSwitchOn);
    }
}
