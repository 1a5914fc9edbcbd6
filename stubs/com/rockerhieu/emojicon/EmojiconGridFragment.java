// Stand-in for the emoji library's emoji grid: a GridView of emoji; a click goes to the activity's OnEmojiconClickedListener.
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment extends Fragment {

	public interface OnEmojiconClickedListener {
		void onEmojiconClicked(Emojicon emojicon);
	}

	/**
	 * Only 48 consecutive code points are offered in this stub, whereas the library's grid shows
	 * the emoji array it is created with.
	 */
	private static final String[] EMOJI = new String[48];

	static {
		for (int i = 0; i < EMOJI.length; i++) EMOJI[i] = new String(Character.toChars(0x1F600 + i));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(7);
		grid.setGravity(Gravity.CENTER);
		grid.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, EMOJI));
		grid.setOnItemClickListener((parent, view, position, id) -> {
			if (getActivity() instanceof OnEmojiconClickedListener) {
				((OnEmojiconClickedListener) getActivity()).onEmojiconClicked(new Emojicon(EMOJI[position]));
			}
		});
		return grid;
	}
}
