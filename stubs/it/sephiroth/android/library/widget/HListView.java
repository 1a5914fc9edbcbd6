// Stand-in for the horizontal list view library: lays all the adapter's views in one scrolling row; a click on one calls the item-click listener.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
	private final LinearLayout row;
	private ListAdapter adapter;
	private OnItemClickListener listener;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		fill();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/** Scrolls the row so the item at this position is at the start. */
	public void setSelection(int position) {
		post(() -> {
			if (position >= 0 && position < row.getChildCount()) scrollTo(row.getChildAt(position).getLeft(), 0);
		});
	}

	private void fill() {
		row.removeAllViews();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			final int position = i;
			// Every item's view is built at once with no recycled view, while the library's list
			// creates only the visible views and reuses scrapped ones.
			View view = adapter.getView(i, null, row);
			view.setOnClickListener(v -> {
				if (listener != null) listener.onItemClick(this, v, position, adapter.getItemId(position));
			});
			row.addView(view);
		}
	}
}
