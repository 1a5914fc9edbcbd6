/*
 * Shows an activity's finalist photos in a two-column pull-to-refresh grid, loading them page by
 * page from the award-list endpoint. Creating the view builds a private Volley queue, an empty
 * photo list and the adapter, and the adapter setup fires the first request for currentPage 1. The
 * response and error listeners call back into onMomentsLoaded, which replaces the list on page 1
 * and appends on later pages. Pulling up from the end is the only refresh gesture. Destroying the
 * view cancels tagged requests, stops the queue and drops the list.
 */
package com.pelnoro.starhome.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.ScrollTabHolderFragment;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.ActivityAwardListModel;
import com.pelnoro.starhome.model.ActivityAwardListModel.PhotoDataListEntity;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class FinalistMomentFragment extends ScrollTabHolderFragment{

    public static final String TAG = FinalistMomentFragment.class.getSimpleName();

    /**
     * Sent as maxresult with every page request.
     */
    private static int PAGE_SIZE = 16;

    PullToRefreshGridView gridView;
    List<PhotoDataListEntity> photoList;

    int position;
    private String activityId;
    private RequestQueue requestQueue;
    FinalistMomentFragment.MomentAdapter adapter;
    /**
     * One-based page number sent as currentpage. onMomentsLoaded treats 1 as a fresh load.
     */
    int currentPage = 1;

    /**
     * Factory that stores the tab position and activity id under the keys that onCreateView reads
     * back.
     */
    public static Fragment newInstance(int position, String actId) {
        FinalistMomentFragment fragment = new FinalistMomentFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("activityid", actId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_finalist_moment, container, false);
        gridView = (PullToRefreshGridView) rootView.findViewById(R.id.headergridview);

        // The placeholder header row pushes the first photos down by the header layout's height.
        View placeHolderView = inflater.inflate(R.layout.header_placeholder, gridView, false);
        HeaderGridView headerGridView = (HeaderGridView) gridView.getRefreshableView();
        headerGridView.addHeaderView(placeHolderView);
        headerGridView.setNumColumns(2);
        headerGridView.setVerticalSpacing(10);
        headerGridView.setHorizontalSpacing(10);

        // Only the pull-up gesture at the end is enabled. onMomentsLoaded disables it once the
        // last page arrives.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        gridView.setOnRefreshListener(new LoadMoreListener(this));
        position = getArguments().getInt("position");
        activityId = getArguments().getString("activityid");

        // The queue and list must exist before setupAdapter, because it reads the list through the
        // adapter and adds the first request to the queue.
        requestQueue = Volley.newRequestQueue(getActivity());
        photoList = new ArrayList<>();
        setupAdapter();

        gridView.setOnScrollListener(new FinalistScrollListener(this));
        gridView.setOnItemClickListener(new FinalistItemClickListener(this));

        return rootView;
    }

    private void setupAdapter(){
        // With no attached activity there is no context for the adapter, so neither the adapter
        // nor the first load is set up.
        if(getActivity() != null){
            adapter = new FinalistMomentFragment.MomentAdapter(getActivity());
            gridView.setAdapter(adapter);

            loadMoments();
        }
    }

    @Override
    public void adjustScroll(int scrollHeight, int page) {
        // nothing
        if (gridView == null) {
            return;
        }

        if (scrollHeight == 0) {
            return;
        }

    }

    final void loadMoments(){
        // access_token is added only when the session holds one. time_point is always sent empty.
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.57/app/Photo/getActivityAwardList").buildUpon();
        if(StoragePaths.UserSession.accessToken != null){
            uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        }
        uriBuilder.appendQueryParameter("currentpage", String.valueOf(currentPage));
        uriBuilder.appendQueryParameter("maxresult", String.valueOf(PAGE_SIZE));
        uriBuilder.appendQueryParameter("act_id", activityId);
        uriBuilder.appendQueryParameter("time_point", "");

        GsonRequest<ActivityAwardListModel> moemntListHttpRequest =
                new GsonRequest<>(
                        Request.Method.GET,
                        uriBuilder.toString(),
                        ActivityAwardListModel.class,
                        null,
                        new AwardListResponseListener(this),
                        new AwardListErrorListener(this));
        // Five-second timeout and zero retries, so a slow reply fails once instead of being sent
        // again.
        moemntListHttpRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onDestroyView cancel this request.
        moemntListHttpRequest.setTag(TAG);
        requestQueue.add(moemntListHttpRequest);
    }

    final void onMomentsLoaded(ActivityAwardListModel momentList){
        gridView.onRefreshComplete();
        // A last_page of 1 marks the final page, and pull-up loading is switched off. Nothing in
        // this class turns it back on.
        if(momentList.getLast_page() == 1){
            gridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // On page 1, a non-empty result replaces the list outright, so 16 photos become the whole
        // grid, and an empty page 1 keeps what was shown. Later pages append, so page 2 with 16
        // photos grows the list to 32.
        if(currentPage == 1){
            if(momentList.getPhoto_data_list().size() >0) {
                photoList = momentList.getPhoto_data_list();
            }

        } else {
            if(momentList.getPhoto_data_list().size() >0){
                photoList.addAll(momentList.getPhoto_data_list());
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue made with the view ends with it, its requests and worker threads too.
        requestQueue.cancelAll(TAG);
        requestQueue.stop();
        // Only a non-empty list is cleared, nulled and detached from the grid along with its
        // adapter.
        if (!ListUtils.isEmpty(photoList)) {
            photoList.clear();
            photoList = null;
            gridView.setAdapter(null);
        }
    }

    /**
     * View holder cached in each grid cell's tag so that rebinding skips findViewById.
     */
    class MomentItemHolder{
        public ImageView thumbnailView;
        public ImageView voteImageView;
        public TextView idView;
        public TextView nameView;
        public TextView voteCountView;
        public LinearLayout voteLayout;
    }

    class MomentAdapter extends BaseAdapter{
        private final LayoutInflater inflater;
        DisplayImageOptions displayOptions;

        public MomentAdapter(Context context){
            this.inflater = LayoutInflater.from(context);
            // Images skip the memory cache but use the disk cache. RGB_565 uses two bytes per
            // pixel instead of four, and IN_SAMPLE_INT decodes at a size reduced by a whole-number
            // factor.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.nosignal)
                    .showImageForEmptyUri(R.drawable.nosignal)
                    .showImageOnFail(R.drawable.nosignal)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the photo entity.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final PhotoDataListEntity model = photoList.get(i);

            FinalistMomentFragment.MomentItemHolder holder;
            if(view == null){
                view = inflater.inflate(R.layout.gird_activity_item, viewGroup, false);
                holder = new FinalistMomentFragment.MomentItemHolder();
                holder.thumbnailView = (ImageView) view.findViewById(R.id.activity_image);
                holder.idView = (TextView)view.findViewById(R.id.activity_id);
                holder.nameView = (TextView) view.findViewById(R.id.activity_name) ;
                holder.voteLayout = (LinearLayout)view.findViewById(R.id.vote_linear);
                holder.voteImageView = (ImageView) view.findViewById(R.id.vote_image);
                holder.voteCountView = (TextView) view.findViewById(R.id.vote_num);
                view.setTag(holder);
            }else{
                holder = (FinalistMomentFragment.MomentItemHolder) view.getTag();
            }

            ViewGroup.LayoutParams vGroup = holder.thumbnailView.getLayoutParams();
            // Each cell is half of the screen width left after the spacing. With a 1080-pixel
            // screen and dpToPx(10.0F) giving 30, both sides are (1080 - 30) / 2 = 525, so the
            // thumbnail is square.
            vGroup.width = (UILApplication.getInstance().getScreenWidth() - UILApplication.getInstance().dpToPx(10.0F)) / 2;
            vGroup.height = (UILApplication.getInstance().getScreenWidth() - UILApplication.getInstance().dpToPx(10.0F)) / 2;
            holder.thumbnailView.setLayoutParams(vGroup);
            // INVISIBLE rather than GONE keeps the vote row's space in the cell layout.
            holder.voteLayout.setVisibility(View.INVISIBLE);
            holder.idView.setText(model.getId() + "号");
            holder.nameView.setText(model.getUsername());

            // The loader shows the placeholder drawable while loading and for empty or failed
            // URIs.
            ImageLoader.getInstance().displayImage(model.getThumb_photo_pic(), holder.thumbnailView, displayOptions, null);

            return view;
        }
    }
}
