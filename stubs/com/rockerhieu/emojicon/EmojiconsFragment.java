// Stand-in for the emoji library's emoji panel: an EmojiconGridFragment with a backspace button that goes to the activity's OnEmojiconBackspaceClickedListener; input/backspace edit a text field.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconsFragment extends Fragment {

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The library's panel pages through emoji categories with tabs, while this stub shows one
		// grid.
		LinearLayout panel = new LinearLayout(getActivity());
		panel.setOrientation(LinearLayout.VERTICAL);
		Button backspace = new Button(getActivity());
		backspace.setText("⌫");
		backspace.setOnClickListener(v -> {
			if (getActivity() instanceof OnEmojiconBackspaceClickedListener) {
				((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
			}
		});
		FrameLayout grid = new FrameLayout(getActivity());
		grid.setId(View.generateViewId());
		panel.addView(backspace, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		panel.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		getChildFragmentManager().beginTransaction().replace(grid.getId(), new EmojiconGridFragment()).commit();
		return panel;
	}

	/** Puts the emoji in place of the field's selection. */
	public static void input(EditText editText, Emojicon emojicon) {
		int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
		Editable text = editText.getText();
		if (start < 0) text.append(emojicon.getEmoji());
		else text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
	}

	/** Deletes the selection, or the character before the cursor. */
	public static void backspace(EditText editText) {
		// This stub edits the text directly, while the library sends the field a delete key event,
		// so the field's key listeners see nothing here.
		int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
		Editable text = editText.getText();
		if (start != end) text.delete(Math.min(start, end), Math.max(start, end));
		else if (start > 0) text.delete(Character.offsetByCodePoints(text, start, -1), start);
	}
}
