/*
 * Shows one activity's entries as a pull-to-refresh, two-column photo grid with vote counts,
 * loaded a page at a time from the server. loadPhotoList builds a GET request from the shared
 * paging state (currentPage, pageSize, activityId, timePoint), and handleListResponse merges the
 * reply into photoList and sets which pull directions stay enabled. PhotoGridAdapter reads
 * photoList straight from the fragment, and voteForPhoto sends one vote per tap. The listener
 * classes handed this fragment in onCreateView connect refresh, scrolling, the page button and
 * item taps back to these methods, and all requests share one queue that is stopped in
 * onDestroyView.
 */
package com.pelnoro.starhome.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melnykov.fab.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.ScrollTabHolderFragment;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.ActivityAwardListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

import java.util.ArrayList;
import java.util.List;

public class ActivityVoteListFragment extends ScrollTabHolderFragment {

    PullToRefreshGridView photoGrid;
    
    PhotoGridAdapter adapter;
    
    private RequestQueue requestQueue;
    
    private String activityId;
    
    /** Tag for this fragment's requests. */
    public static final String TAG = ActivityVoteListFragment.class.getSimpleName();
    
    /**
     * One-based page index sent as currentpage; handleListResponse treats page 1 as a fresh load
     * and any later page as an append.
     */
    int currentPage = 1;
    int totalPage=0;
    int position;
    
    /**
     * Page size sent as maxresult, so each reply holds at most 16 photos.
     */
    static int pageSize=16;
    
    FloatingActionButton floatingButton;
    
    /**
     * Set only from a page-1 reply and sent back on every later request, so later pages are asked
     * for against that same time_point.
     */
    String timePoint="";
    
    /**
     * When set, the next non-empty reply for a page after the first replaces photoList instead of
     * being appended to it, and the flag is then cleared.
     */
    boolean replaceOnNextLoad = false;
    
    List<ActivityAwardListModel.PhotoDataListEntity> photoList;
    
    /**
     * The two argument keys must match the ones onCreateView reads; a fragment built without this
     * method has no arguments and fails there.
     */
    public static Fragment newInstance(int position, String activityId) {
    	ActivityVoteListFragment fragment = new ActivityVoteListFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("activityid", activityId);
        fragment.setArguments(b);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View rootView = inflater.inflate(R.layout.fragment_activity_vote_list, container, false);
    	
    	photoGrid = (PullToRefreshGridView) rootView.findViewById(R.id.headergridview);		 
		// Inflated against the grid so its layout params fit, and added as the grid's first header
		// cell ahead of the photo cells.
		final View placeHolderView = inflater.inflate(R.layout.header_placeholder, photoGrid, false);
		HeaderGridView headerGridView = (HeaderGridView) photoGrid.getRefreshableView();
		headerGridView.addHeaderView(placeHolderView);
		headerGridView.setNumColumns(2);
		headerGridView.setVerticalSpacing(10);
		headerGridView.setHorizontalSpacing(10);
		photoGrid.setMode(PullToRefreshBase.Mode.BOTH);
		photoGrid.setOnRefreshListener(new VoteRefreshListener(this));
		position=getArguments().getInt("position");
		activityId=getArguments().getString("activityid");
		requestQueue = Volley.newRequestQueue(getActivity());
		// Must be created before setupAdapter, because the adapter's getCount reads photoList
		// directly.
		photoList= new ArrayList<>();
		setupAdapter();
		photoGrid.setOnHeaderTopScrollValue(new HeaderScrollValueListener(this,headerGridView));
		floatingButton=(FloatingActionButton) rootView.findViewById(R.id.fab);
		floatingButton.attachToListView(headerGridView,new VoteListScrollListener(this),new FabTouchListener(this));
		floatingButton.setOnClickListener(new PageChooserClickListener(this));
		photoGrid.setOnItemClickListener(new AwardItemClickListener(this));
		// The first page is requested as soon as the view exists, using currentPage's starting
		// value of 1.
		loadPhotoList();

        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Skipped when the fragment is not attached, since the adapter needs an Activity to get its
	 * LayoutInflater.
	 */
	private void setupAdapter() {
		if (getActivity() == null) {
			return;
		}
		adapter = new PhotoGridAdapter(getActivity());
		photoGrid.setAdapter(adapter);
	}
	               
	final void loadPhotoList(){
		Uri uri = Uri.parse("http://203.0.113.10/app/Photo/getActivityAwardList");
		Uri.Builder builder = uri.buildUpon();
		// The token is added only when a session exists, so the list can also be requested without
		// one.
		if(StoragePaths.UserSession.accessToken != null)
			builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("currentpage", String.valueOf(currentPage));
		builder.appendQueryParameter("maxresult", String.valueOf(pageSize));
		builder.appendQueryParameter("act_id", activityId);
    	builder.appendQueryParameter("time_point", timePoint);
		GsonRequest<ActivityAwardListModel> request = new GsonRequest<ActivityAwardListModel>(Method.GET,
				builder.toString(), ActivityAwardListModel.class, null,
				new AwardListResponseListener2(this),
				new VoteListErrorListener(this));
		// Volley's policy here is a 5000 ms timeout with zero retries, so a slow reply goes
		// straight to VoteListErrorListener.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
		        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Tagged so onDestroyView can cancel it together with any pending vote request.
		request.setTag(TAG);
		requestQueue.add(request);
	}
	
	final void handleListResponse(ActivityAwardListModel response){
		// Call onRefreshComplete when the list has been refreshed.
		photoGrid.onRefreshComplete();
		if(response.getErr_code()==200){
			totalPage=response.getTotal_page();
			// The page chooser button is only worth showing with two or more pages; for example
			// total_page 1 hides it.
			if(totalPage>1)
				floatingButton.setVisibility(View.VISIBLE);
	    	else
	    		floatingButton.setVisibility(View.INVISIBLE);
			// A last_page of 1 disables pull-up so no further page can be requested; otherwise
			// both directions stay enabled.
			if(response.getLast_page()==1)
	    		photoGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	    	else
	    		photoGrid.setMode(PullToRefreshBase.Mode.BOTH);
			// Example: page 1 brings 16 photos and page 2 brings 16 more, so photoList grows to
			// 32; an empty reply for page 1 empties the list, but an empty later page leaves it
			// and replaceOnNextLoad untouched.
			if(currentPage==1){
				timePoint=response.getTime_point();
				if(response.getPhoto_data_list().size()>0){
					// The adapter reads the fragment's photoList field on every call, so whichever
					// list is assigned here is what the grid shows.
					photoList=response.getPhoto_data_list();
				}else{
					photoList.clear();
				}
			}
			else{
				if(response.getPhoto_data_list().size()>0){
					if(replaceOnNextLoad){
						photoList=response.getPhoto_data_list();
						replaceOnNextLoad=false;
					}
					else{
						photoList.addAll(response.getPhoto_data_list());
					}
				}
			}
		}
		else if(response.getErr_code()==5015){
			photoGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void adjustScroll(int scrollHeight, int headerHeight) {
		if (photoGrid == null) {
            return;
        }
		if (scrollHeight == 0) {
        }
	}
	
	class PhotoGridAdapter extends BaseAdapter {
		/**
		 * Explicit handle on the outer fragment, whose photoList and helpers the adapter works
		 * against.
		 */
		final ActivityVoteListFragment fragment = ActivityVoteListFragment.this;
		private final LayoutInflater inflater;
		DisplayImageOptions displayOptions;

		public PhotoGridAdapter(Context context) { 
			inflater = LayoutInflater.from(context);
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
		public Object getItem(int position) {
			// Returns the position rather than the entity, so callers must look the photo up in
			// photoList themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ActivityAwardListModel.PhotoDataListEntity photoentity = photoList.get(position);
			
			final PhotoViewHolder holder;
			
			// Row views are recycled: the child views are looked up once per inflated cell and
			// kept in a PhotoViewHolder tag.
			if(convertView == null){
				convertView=inflater.inflate(R.layout.gird_activity_item, parent, false);
				holder=new PhotoViewHolder();
				holder.imageView=(ImageView)convertView.findViewById(R.id.activity_image);
				holder.idText=(TextView)convertView.findViewById(R.id.activity_id);
				holder.nameText=(TextView)convertView.findViewById(R.id.activity_name);
				holder.voteLayout=(LinearLayout)convertView.findViewById(R.id.vote_linear);
				holder.voteIcon=(ImageView)convertView.findViewById(R.id.vote_image);
				holder.voteNumText=(TextView)convertView.findViewById(R.id.vote_num);
				convertView.setTag(holder);
			}
			else{
				holder=(PhotoViewHolder)convertView.getTag();
			}
			// The icon is set in both branches because a recycled cell may still show the previous
			// photo's vote state.
			if(photoentity.getIs_vote()==1){
				holder.voteIcon.setImageResource(R.drawable.heart_btn_click);
			}
			else{
				holder.voteIcon.setImageResource(R.drawable.heart_btn);
			}
			ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
	    	// Two columns share the screen width minus the 10 dp gap, and the height matches for a
	    	// square tile; for example, with a 1080 px width and dpToPx(10.0F) giving 30, each
	    	// side is (1080 - 30) / 2 = 525.
	    	params.width = (UILApplication.getInstance().getScreenWidth()
	    			- UILApplication.getInstance().dpToPx(10.0F)) / 2; 
	    	params.height = (UILApplication.getInstance().getScreenWidth()
	    			- UILApplication.getInstance().dpToPx(10.0F)) / 2;
			holder.imageView.setLayoutParams(params);
			holder.voteNumText.setText(photoentity.getVote_num()+"");
			holder.idText.setText(photoentity.getId()+"号");
			holder.nameText.setText(photoentity.getUsername());
			
			ImageLoader.getInstance().displayImage(photoentity.getThumb_photo_pic(),
					holder.imageView,displayOptions,null);
			
			// A new listener is built on every bind so a recycled cell's tap acts on the photo now
			// shown, not the one bound before.
			holder.voteLayout.setOnClickListener(new VoteClickListener(this,photoentity,holder));
			return convertView;
			
		}
	}
	
	class PhotoViewHolder{
		ImageView imageView;
		TextView idText;
		TextView nameText;
		LinearLayout voteLayout;
		ImageView voteIcon;
		TextView voteNumText;
		
	}
	
	/**
	 * The shown image and text views go to the response listener together with the entity, so the
	 * tapped cell can be updated in place.
	 */
	final void voteForPhoto(final ActivityAwardListModel.PhotoDataListEntity entity,final ImageView imageView,final TextView textView){
		showProgressDialog("操作中...");
		Uri uri = Uri.parse("http://203.0.113.10/app/Photo/activityPhotoVote");
		Uri.Builder builder = uri.buildUpon();
		// Unlike loadPhotoList, the token is appended unconditionally here.
		builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("act_id", entity.getAct_id());
		builder.appendQueryParameter("photo_id", entity.getPhoto_id());
		MyJsonRequest request = new MyJsonRequest(Method.GET,
				builder.toString(), null,
				new VoteResponseListener(this,entity,imageView,textView),
				new VoteErrorListener(this));
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
		        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setTag(TAG);
		requestQueue.add(request);
	}
	
	 /**
	  * Adapter for the page chooser: it shows pageCount cells labelled 1 to pageCount and
	  * highlights the zero-based selectedPage.
	  */
	 public class PageNumAdapter extends BaseAdapter{
	    	int pageCount;
	    	Context context;
	    	private int selectedPage=0;
	    	@Override
	    	public int getCount() {
	    		return pageCount;
	    	}
	    	
	    	public PageNumAdapter(Context context,int pageCount,int selectedPage){
	    		this.pageCount=pageCount;
	    		this.context=context;
	    		this.selectedPage=selectedPage;
	    	}
	    	@Override
	    	public Object getItem(int position) {
	    		return position;
	    	}

	    	@Override
	    	public long getItemId(int position) {
	    		return position;
	    	}
	    	
	    	class PageNumViewHolder{
	    		TextView pageText;
	    	}

	    	@Override
	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		PageNumViewHolder holder;
	    		if(convertView==null){
	    			convertView=LayoutInflater.from(context).inflate(R.layout.item_page_num, null);
	    			holder= new PageNumViewHolder();
	    			holder.pageText=(TextView) convertView.findViewById(R.id.show_page);
	    			convertView.setTag(holder);
	    		}
	    		else{
	    			holder = (PageNumViewHolder) convertView.getTag();
	    		}
	    		// Example: with pageCount 3 and selectedPage 1, the cell labelled "2" gets a white
	    		// background and black text, and the others white text on a transparent
	    		// background.
	    		if (selectedPage == position) {
					holder.pageText.setBackgroundColor(Color.WHITE);
					holder.pageText.setTextColor(Color.BLACK);
				} else {
					holder.pageText.setBackgroundColor(Color.TRANSPARENT);
					holder.pageText.setTextColor(Color.WHITE);
				}
	    		holder.pageText.setText((position+1)+"");
	    		return convertView;
	    	}   	
	    }
	
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		// The queue made with the view ends with it, its requests and worker threads too.
		requestQueue.cancelAll(TAG);
		requestQueue.stop();
		// The list is cleared and nulled only when it holds items; the adapter is detached at the
		// same point so the grid stops reading the field.
		if (!ListUtils.isEmpty(photoList)) {
	    	photoList.clear();
	    	photoList = null;
	    	photoGrid.setAdapter(null);
	    	System.gc();
	    }
	}
}
