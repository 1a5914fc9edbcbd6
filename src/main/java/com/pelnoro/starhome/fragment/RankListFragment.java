/*
 * Shows an activity's award ranking as a list under a placeholder header, fetched in one request
 * with no paging. Creating the view builds a private Volley queue, an empty photo list and the
 * adapter, and the adapter setup sends the request. The response listener calls onRankLoaded to
 * take over the returned list. adjustScroll lines up the first real row with the scroll offset it
 * is given. Destroying the view cancels tagged requests, stops the queue and releases the list.
 */
package com.pelnoro.starhome.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.ScrollTabHolderFragment;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.RanklListModel;
import com.pelnoro.starhome.model.RanklListModel.PhotoDataListEntity;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends ScrollTabHolderFragment{

    public static final String TAG = RankListFragment.class.getSimpleName();

    private ListView listView;

    List<PhotoDataListEntity> photoList;

	int position;
    private String activityId;
    private RequestQueue requestQueue;
    RankListFragment.RankAdapter adapter;

	/**
	 * Stores the tab position and activity id under the keys that onCreateView reads back.
	 */
	public static Fragment newInstance(int position, String actId) {
        RankListFragment fragment = new RankListFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("activityid", actId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank_list, container, false);

        listView = (ListView) rootView.findViewById(R.id.listview);

        View placeHolderView = inflater.inflate(R.layout.header_placeholder, listView, false);
        listView.addHeaderView(placeHolderView);

        position = getArguments().getInt("position");
        activityId = getArguments().getString("activityid");

        // The queue and list are created before setupAdapter, which reads the list through the
        // adapter and queues the first request.
        requestQueue = Volley.newRequestQueue(getActivity());
        photoList = new ArrayList<>();
        setupAdapter();

        listView.setOnScrollListener(new RankScrollListener(this));
        listView.setOnItemClickListener(new RankItemClickListener(this));
        return rootView;
    }

    private void setupAdapter(){
        // Without an attached activity, no adapter is made and nothing is loaded.
        if(getActivity() != null){
            adapter = new RankListFragment.RankAdapter(getActivity());
            listView.setAdapter(adapter);

            loadRank();
        }
    }


    private void loadRank(){
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.57/app/Photo/getActivityAwardResult").buildUpon();
        // access_token is added only when the session has one. The session's user id is always
        // passed as id.
        if(StoragePaths.UserSession.accessToken != null){
            uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        }
        uriBuilder.appendQueryParameter("act_id", activityId);
        uriBuilder.appendQueryParameter("id", StoragePaths.UserSession.userGuid);

        GsonRequest<RanklListModel> rankListHttpRequest =
                new GsonRequest<>(
                        Request.Method.GET,
                        uriBuilder.toString(),
                        RanklListModel.class,
                        null,
                        new RankListResponseListener(this),
                        new RankListErrorListener(this));
        // Five-second timeout with no retries. The tag lets onDestroyView cancel the request.
        rankListHttpRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rankListHttpRequest.setTag(TAG);
        requestQueue.add(rankListHttpRequest);
    }

    final void onRankLoaded(RanklListModel models){
        // An empty result keeps whatever list is already held instead of clearing it.
        if(models.getPhoto_data_list().size() > 0){
            photoList = models.getPhoto_data_list();
        }
    }

    @Override
    public void adjustScroll(int scrollHeight, int page) {
        if (listView == null) {
            return;
        }

        // A zero offset with the header already scrolled away (first visible position 1 or more)
        // leaves the list alone. Otherwise row 1, the first entry after the header at row 0, is
        // placed scrollHeight pixels from the top. For example, a scrollHeight of 120 puts row 1
        // at y = 120.
        if (scrollHeight == 0 && listView.getFirstVisiblePosition() >= 1) {
            return;
        }

        listView.setSelectionFromTop(1, scrollHeight);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue made with the view ends with it, its requests and worker threads too.
        requestQueue.cancelAll(TAG);
        requestQueue.stop();
        // An empty list leaves the adapter attached. A filled list is cleared, nulled and detached
        // from the list view together.
        if (!ListUtils.isEmpty(photoList)) {
            photoList.clear();
            photoList = null;
            listView.setAdapter(null);
            System.gc();
        }
    }

    /**
     * Holder cached in each row's tag so that reused rows skip the view lookups.
     */
    class RankItemHolder{
        TextView numView;
        ImageView imageView;
    }
    class RankAdapter extends BaseAdapter{

        private LayoutInflater inflater;
        private DisplayImageOptions displayOptions;

        public RankAdapter(Context context){
            this.inflater = LayoutInflater.from(context);
            // Images are disk-cached but not memory-cached, and are drawn with corners rounded by
            // 5 pixels. The placeholder drawable covers loading, empty and failed URIs.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.nosignal)
                    .showImageForEmptyUri(R.drawable.nosignal)
                    .showImageOnFail(R.drawable.nosignal)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(5))
                    .build();
        }
        @Override
        public int getCount() {
            // The count is zero while the list is null.
            return photoList != null ? photoList.size(): 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the entity.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final PhotoDataListEntity model = photoList.get(i);

            RankListFragment.RankItemHolder holder;
            if(view ==null){
                view = inflater.inflate(R.layout.list_acitivity_rank_item, viewGroup, false);
                holder = new RankListFragment.RankItemHolder();
                holder.imageView = (ImageView)view.findViewById(R.id.rank_image);
                holder.numView = (TextView)view.findViewById(R.id.rank_num);
                view.setTag(holder);
            }else {
                holder = (RankListFragment.RankItemHolder) view.getTag();
            }

            // Rows 0 to 3 get their own rank backgrounds. Every later row reuses the first-place
            // background.
            switch (i){
                case 0:
                    holder.numView.setBackgroundResource(R.drawable.corner_rank_first_bg);
                    break;
                case 1:
                    holder.numView.setBackgroundResource(R.drawable.corner_rank_second_bg);
                    break;
                case 2:
                    holder.numView.setBackgroundResource(R.drawable.corner_rank_third_bg);
                    break;
                case 3:
                    holder.numView.setBackgroundResource(R.drawable.corner_rank_fourth_bg);
                    break;
                default:
                    holder.numView.setBackgroundResource(R.drawable.corner_rank_first_bg);
                    break;
            }

            // The text is the entry's total followed by a suffix, not the row's position.
            holder.numView.setText(model.getTotal() + "名");

            ImageLoader.getInstance().displayImage(model.getPhoto_pic(), holder.imageView, displayOptions, null);

            return view;
        }
    }
}
