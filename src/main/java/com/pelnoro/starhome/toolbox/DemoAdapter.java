/*
 * Lets a screen feed a member's photos into any grid ListAdapter, using setItems on a fresh load
 * and appendItems for later pages.
 */
package com.pelnoro.starhome.toolbox;

import android.widget.ListAdapter;

import com.pelnoro.starhome.model.StarMomentModel;

import java.util.List;

/** The grid adapter of a member's photos: a ListAdapter whose items can be replaced or added to. */
public interface DemoAdapter extends ListAdapter {

	void appendItems(List<StarMomentModel> items);

	void setItems(List<StarMomentModel> items);
}
