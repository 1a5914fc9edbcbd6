/*
 * Shows a page-number picker for the vote-list photos: a dialog anchored bottom-right that holds a
 * horizontal list with one row per page, scrolled to the current page. Tapping a row goes to
 * PageItemClickListener, which closes the dialog and loads the chosen page.
 */
package com.pelnoro.starhome.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;

import it.sephiroth.android.library.widget.HListView;

class PageChooserClickListener implements View.OnClickListener {
    final ActivityVoteListFragment fragment;

    PageChooserClickListener(ActivityVoteListFragment activityVoteListFragment) {
        this.fragment = activityVoteListFragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_choose_page);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 70% of the screen, for example 1000 px gives 700. With bottom-right
        // gravity, y and x offset the dialog 10 dp from the bottom edge and 8 dp from the right
        // edge.
        layoutParams.width = (int) (0.69999999999999996D * (double) UILApplication.getInstance()
                .getScreenWidth());
        layoutParams.y = UILApplication.getInstance()
                .dpToPx(10F);
        layoutParams.x = UILApplication.getInstance()
                .dpToPx(8F);
        window.setAttributes(layoutParams);
        HListView hListView = (HListView) dialog.findViewById(R.id.hlistview_page);
        // currentPage is 1-based and the rows are 0-based, so page 3 is highlighted and selected
        // as row 2, and PageItemClickListener adds the 1 back.
        hListView.setAdapter(fragment.new PageNumAdapter(fragment.getActivity(), fragment.totalPage, fragment.currentPage - 1));
        hListView.setSelection(fragment.currentPage - 1);
        hListView.setOnItemClickListener(new PageItemClickListener(this, dialog));
        dialog.show();
    }
}
