package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.acitivity.ActivityDetailActivity;
import com.pelnoro.starhome.model.ActivityIntroModel;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final PersonCenterFragment fragment;

    ActivityItemClickListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.needRefresh = false;
        Intent intent = new Intent(fragment.getActivity(), ActivityDetailActivity.class);
        // Position n indexes activityList directly, so the list must have no header rows. A header
        // would shift every item by one.
        intent.putExtra("activity_id", fragment.activityList.get(position).getAct_id());
        intent.putExtra("activity_status", fragment.activityList.get(position).getAct_status());
        fragment.startActivity(intent);
    }
}
