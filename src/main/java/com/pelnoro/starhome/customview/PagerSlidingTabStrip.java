/*
 * Builds a scrollable row of equal-width tabs from a ViewPager's adapter and keeps it in step with
 * the pager. setViewPager creates one TextView per page, wires each tab's click to the pager and
 * adds a page listener that calls scrollToChild. setOnPageChangeListener must be called before
 * setViewPager, because the stored listener reaches the pager only there.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, built in code: the page's icon from the adapter, an
 * IconTabProvider, above the page's title. Tapping a tab opens its page; the current tab is selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	public interface IconTabProvider {
		int getPageIconResId(int position);
	}

	private final LinearLayout tabsContainer;
	private ViewPager.OnPageChangeListener pageListener;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the container to the strip's width, so the weighted tabs share
		// the full width when they would be narrower.
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The listener is handed to the pager in setViewPager. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageListener = listener;
	}

	@SuppressWarnings("deprecation")
	public void setViewPager(final ViewPager pager) {
		// Clears the tabs of an earlier call, so a second call rebuilds the row instead of
		// duplicating it.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(adapter.getPageTitle(i));
			// The adapter must implement IconTabProvider, or this cast throws ClassCastException.
			tab.setCompoundDrawablesWithIntrinsicBounds(0, ((IconTabProvider) adapter).getPageIconResId(i), 0, 0);
			// A final copy gives each click listener its own index.
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 splits the row evenly among the tabs.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// Sets the pager's single legacy listener, null if none was given; the listener added next
		// runs alongside it.
		pager.setOnPageChangeListener(pageListener);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				scrollToChild(position);
			}
		});
		// Marks the tab of the page the pager starts on.
		scrollToChild(pager.getCurrentItem());
	}

	/** Selects the tab of the page at position and scrolls it into view. */
	private void scrollToChild(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
		// getChildAt gives null for an index out of range, e.g. with no pages, and then the scroll
		// is skipped.
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft(), 0);
		}
	}
}
