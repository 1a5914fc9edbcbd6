/*
 * Stores the save switch state twice: in the static UserSession flag for current use and through
 * UILApplication.saveBoolean under the "issave" key.
 */
package com.pelnoro.starhome.acitivity;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.zcw.togglebutton.ToggleButton;

class SaveToggleListener implements ToggleButton.OnToggleChanged {
    final SettingActivity activity;

    SaveToggleListener(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onToggle(boolean isSaveSwitchOn) {
        StoragePaths.UserSession.isSaveEnabled = isSaveSwitchOn;
        UILApplication.getInstance().saveBoolean("issave",isSaveSwitchOn);
    }
}
