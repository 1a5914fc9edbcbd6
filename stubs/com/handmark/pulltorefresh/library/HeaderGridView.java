// Stand-in for the project's grid with header views: each header fills the first cell of its own row (the row's other cells stay empty), so item positions count the header rows in.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {
	private final ArrayList<View> headers = new ArrayList<>();
	private ListAdapter adapter;
	private int columns; // as requested; set from the super constructor, so no initializer

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setNumColumns(int numColumns) {
		columns = numColumns;
		super.setNumColumns(numColumns);
	}

	public void addHeaderView(View view) {
		headers.add(view);
		if (adapter != null) setAdapter(adapter);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		super.setAdapter(adapter == null || headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
	}

	private class HeaderAdapter implements ListAdapter {
		private final ListAdapter inner;

		HeaderAdapter(ListAdapter inner) {
			this.inner = inner;
		}

		private int headerCells() {
			return headers.size() * Math.max(1, columns);
		}

		@Override public int getCount() { return headerCells() + inner.getCount(); }
		@Override public boolean areAllItemsEnabled() { return false; }
		@Override public boolean isEnabled(int position) { return position >= headerCells() && inner.isEnabled(position - headerCells()); }
		@Override public Object getItem(int position) { return position < headerCells() ? null : inner.getItem(position - headerCells()); }
		@Override public long getItemId(int position) { return position < headerCells() ? -1 : inner.getItemId(position - headerCells()); }
		@Override public boolean hasStableIds() { return inner.hasStableIds(); }
		@Override public int getViewTypeCount() { return inner.getViewTypeCount(); }
		@Override public boolean isEmpty() { return inner.isEmpty(); }
		@Override public void registerDataSetObserver(DataSetObserver observer) { inner.registerDataSetObserver(observer); }
		@Override public void unregisterDataSetObserver(DataSetObserver observer) { inner.unregisterDataSetObserver(observer); }

		@Override
		public int getItemViewType(int position) {
			return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : inner.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) return inner.getView(position - headerCells(), convertView, parent);
			int cols = Math.max(1, columns);
			// Each header gets one cell's width here, while the widely used HeaderGridView
			// stretches a header across its whole row.
			return position % cols == 0 ? headers.get(position / cols) : new View(getContext());
		}
	}
}
