// Stand-in for the toggle switch library's switch: a platform Switch; a user toggle calls OnToggleChanged, setToggleOn/Off set the state.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class ToggleButton extends Switch {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setToggleOn() {
		// Switch.setChecked also fires the OnToggleChanged listener, unlike the library's
		// setToggleOn.
		setChecked(true);
	}

	public void setToggleOff() {
		setChecked(false);
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		setOnCheckedChangeListener((button, on) -> listener.onToggle(on));
	}
}
