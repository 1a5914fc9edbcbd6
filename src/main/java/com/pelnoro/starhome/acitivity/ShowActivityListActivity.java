/*
 * Shows a read-only list of ActivityIntroModel items handed over in the activity_list intent
 * extra. ActivityListAdapter reads the outer activities field directly for its count and rows, so
 * that field must stay set while the list is attached. onDestroy detaches the adapter when it
 * clears the list. Rows reuse their views through ActivityViewHolder, and item taps go to a
 * listener built with this activity.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.ActivityIntroModel;

import java.util.ArrayList;
import java.util.List;

public class ShowActivityListActivity extends PersonalBaseActivity {

    private ListView listView;
    private ActivityListAdapter adapter;
    /**
     * Shared by the adapter and onDestroy; it holds whatever list the intent carried.
     */
    List<ActivityIntroModel> activities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_activity_list);
        // This empty list is replaced on the next line, so the intent must carry activity_list for
        // getCount to work.
        activities = new ArrayList<ActivityIntroModel>();
        activities = getIntent().getParcelableArrayListExtra("activity_list");
        listView = (ListView) findViewById(R.id.activity_list);
        adapter = new ActivityListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ActivityItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and the adapter detached only when the list is non-empty; an empty
        // list stays attached.
        if (!ListUtils.isEmpty(activities)) {
            activities.clear();
            activities = null;
            listView.setAdapter(null);
        }
    }

    /**
     * Keeps a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    class ActivityViewHolder {
        TextView titleView;
        ImageView imageView;
        TextView descView;
        TextView stateView;
    }

    class ActivityListAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        DisplayImageOptions imageOptions;

        public ActivityListAdapter(Context context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            this.inflater = LayoutInflater.from(context);
            // One set of options for every row: nosignal for loading, empty and failed images,
            // memory and disk caching, and RGB_565 decoding at two bytes per pixel instead of
            // four, scaled down by an integer sample factor.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.nosignal)
                    .showImageForEmptyUri(R.drawable.nosignal)
                    .showImageOnFail(R.drawable.nosignal)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
        }

        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the model; the model is read from activities
            // by index.
            return i;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ActivityViewHolder holder;
            ActivityIntroModel activityModel = activities.get(position);
            // A null convertView means there is no recycled row, so one is inflated with
            // attachToRoot false and its holder is stored in the tag.
            if (convertView == null) {
                holder = new ActivityViewHolder();
                convertView = inflater.inflate(R.layout.list_activity_person_show, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_activity_show);
                holder.titleView = (TextView) convertView.findViewById(R.id.title_activity);
                holder.descView = (TextView) convertView.findViewById(R.id.desc_activity);
                holder.stateView = (TextView) convertView.findViewById(R.id.activity_state);
                convertView.setTag(holder);
            } else {
                holder = (ActivityViewHolder) convertView.getTag();
            }
            holder.titleView.setText(activityModel.getAct_title());
            holder.descView.setText(activityModel.getAct_desc());
            // The state label is hidden on every row of this list.
            holder.stateView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(activityModel.getAct_background(), holder.imageView,
                    imageOptions, animateFirstListener);

            return convertView;
        }
    }
}
