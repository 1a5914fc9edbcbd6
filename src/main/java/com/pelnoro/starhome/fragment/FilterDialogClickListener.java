/*
 * On click, builds a dialog anchored bottom-right that holds a horizontal list of page numbers,
 * with the fragment's current page preselected. A pick is handled by PageItemClickListener2, which
 * receives this listener and the dialog so it can close the dialog and reach the fragment.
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

class FilterDialogClickListener implements View.OnClickListener {
    final AuditionMomentListFragment fragment;

    FilterDialogClickListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialogOption = new Dialog(fragment.getActivity(), R.style.dialog);
        dialogOption.setContentView(R.layout.dialog_choose_page);
        Window window = dialogOption.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 70% of the screen; on a 1080 px wide screen that is 756 px, and the cast
        // truncates any fraction.
        lp.width = (int) (UILApplication.getInstance().getScreenWidth() * 0.7);
        // With bottom-right gravity these offsets count in from the matching edges, so y lifts the
        // dialog 10 dp and x moves it 8 dp.
        lp.y = UILApplication.getInstance().dpToPx(10.0F);
        lp.x = UILApplication.getInstance().dpToPx(8.0F);
        window.setAttributes(lp);


        HListView hList = (HListView) dialogOption.findViewById(R.id.hlistview_page);
        // currentPage is 1-based and list positions are 0-based, so page 3 maps to position 2.
        hList.setAdapter(fragment.new PageNumberAdapter(fragment.getActivity(), fragment.totalPage, fragment.currentPage - 1));
        hList.setSelection(fragment.currentPage - 1);
        hList.setOnItemClickListener(new PageItemClickListener2(this,dialogOption));
        dialogOption.show();
    }
}
