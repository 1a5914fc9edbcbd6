/*
 * Shows the photo moments tagged with the mark name passed in the launching intent, on two
 * ViewPager pages: a two-column thumbnail grid and a detailed list. Both adapters read the shared
 * moments field on every call, so whatever list applyMomentList installs is what both pages draw.
 * onCreate must run initData before initViews, because initViews attaches the adapters built in
 * initData and the first request sends markName. Every network call goes through the inherited
 * Volley queue with the same tag, a five-second timeout and no retries; the delete, freeze, report
 * and praise helpers are called from outside this file with a moment model.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.util.NoScrollGridView;
import com.pelnoro.starhome.util.NoScrollListView;
import com.pelnoro.starhome.util.ViewPagerAdapter;

import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MarkFilterListActivity extends PersonalBaseActivity {
	private View gridPage,listPage;
	/**
	 * Both pages sit inside a ViewPager, so these no-scroll views measure all their rows.
	 */
	NoScrollGridView gridView;
	NoScrollListView listView;
	/**
	 * Shared by both adapters; getCount reads this field on each call, so reassigning it takes
	 * effect on the next redraw.
	 */
	List<StarMomentModel> moments;
	MomentListAdapter listAdapter;
	MomentGridAdapter gridAdapter;
	/**
	 * Half the screen width in pixels. It sets the tab cursor width, the cursor slide distance and
	 * the grid cell size.
	 */
	private int columnWidth = 0;
	private TextView cursor = null, titleView;
	private ViewPager viewPager = null;
	/**
	 * The page shown before the latest selection; onPageSelected compares against it to pick the
	 * slide direction.
	 */
	private int currentPage = 0;
	private LinearLayout gridTab, listTab;
	private ImageView gridIcon, listIcon;
	private String  markName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mark_filter_list);
		initData();
		initViews();
	}
	
	/**
	 * Reads the tag name from the "mark_name" extra and shows it as the title. The list and both
	 * adapters must exist before initViews attaches them.
	 */
	public void initData() {
		titleView = (TextView)findViewById(R.id.nav_title);
		markName = getIntent().getStringExtra("mark_name");
		titleView.setText(markName);
		moments = new ArrayList<StarMomentModel>();
		listAdapter = new MomentListAdapter(this);
		gridAdapter = new MomentGridAdapter (this);
		LinearLayout back = (LinearLayout)findViewById(R.id.back);
		back.setOnClickListener(new FilterBackClickListener(this));
	}
	
	/**
	 * Sizes the tab cursor, builds the two pager pages, wires the tab clicks and starts the first
	 * load.
	 */
	public void initViews() {
		cursor = (TextView) findViewById(R.id.cursor);
		DisplayMetrics dm = new DisplayMetrics();// 获取分辨率
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080-pixel-wide screen gives columnWidth 540, so the cursor covers one of
		// the two tabs.
		columnWidth = dm.widthPixels / 2;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursor.getLayoutParams();
		lp.width = columnWidth;
		cursor.setLayoutParams(lp);

		LayoutInflater inflater = getLayoutInflater();
		List<View> views = new ArrayList<View>();
		gridPage = inflater.inflate(R.layout.gird_moment_view, null);
		listPage = inflater.inflate(R.layout.list_moment_view, null);
		// Page order matters: index 0 is the grid and index 1 is the list, matching the
		// TabClickListener indices and the cases in onPageSelected.
		views.add(gridPage);
		views.add(listPage);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ViewPagerAdapter(views));
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new PageChangeListener());
		gridTab = (LinearLayout) findViewById(R.id.linearLayout_grid);
		listTab = (LinearLayout) findViewById(R.id.linearLayout_list);
		gridIcon = (ImageView) findViewById(R.id.image_grid);
		listIcon = (ImageView) findViewById(R.id.image_list);
		gridTab.setOnClickListener(new TabClickListener(0));
		listTab.setOnClickListener(new TabClickListener(1));
		
		// Each page's list view is looked up inside its inflated page, not in the activity layout,
		// because the pages are not in the activity's own layout.
		gridView = (NoScrollGridView) gridPage.findViewById(R.id.gridview_moment);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new MomentItemClickListener(this));
		listView = (NoScrollListView)listPage.findViewById(R.id.listview_moment);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new MomentItemClickListenerAlt(this));
		loadRecommendList();
	}
	
	/**
	 * Requests the first page (page 0, up to 20 items) of moments whose tag name equals markName,
	 * parsed into a MomentListModel.
	 */
	private void loadRecommendList(){
		Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/getRecommendList").buildUpon();
		// The token is sent only when a session exists, so the list can load without a login.
		if(UserSession.accessToken!= null){
			builder.appendQueryParameter("access_token", UserSession.accessToken);
		}
		builder.appendQueryParameter("currentpage", String.valueOf(0));
		builder.appendQueryParameter("maxresult", String.valueOf(20));
		builder.appendQueryParameter("type_name", "tag_name");
		builder.appendQueryParameter("type_value", this.markName);
		builder.appendQueryParameter("time_point", "");
		GsonRequest<MomentListModel> gsonRequest = new GsonRequest<MomentListModel>(Request.Method.GET,builder.toString(), MomentListModel.class,null, new MomentListResponseListener(this), new MomentListErrorListener(this));
		// 5000 ms timeout with a retry count of 0, so a slow response fails at once instead of
		// being sent again.
		gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// All requests here share this tag, so they can be cancelled together through the queue.
		gsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(gsonRequest);
	}
	
	/**
	 * Clears the current list first. It then swaps in the response's list only if that list has
	 * items; an empty response leaves the cleared old list in place. Neither adapter is notified
	 * here, so the caller must refresh them for the pages to redraw.
	 */
	void applyMomentList(MomentListModel model){
		moments.clear();
		if(model.getPhoto_data_list().size() > 0 ){
			moments = model.getPhoto_data_list();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!ListUtils.isEmpty(moments)){
			moments.clear();
			moments = null;
			gridView.setAdapter(null);
			listView.setAdapter(null);
			viewPager.removeAllViews();
			viewPager.clearOnPageChangeListeners();
		}
		System.gc();
	}
	
	
	/**
	 * Switches the pager to a fixed page index (0 grid, 1 list); the icon and cursor updates
	 * follow from onPageSelected.
	 */
	class TabClickListener implements View.OnClickListener {
		int index;

		public TabClickListener(int i) {
			this.index = i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			TranslateAnimation animation = null;
			switch (index) {
			case 0:
				gridIcon.setImageResource(R.drawable.activity_top_ranking_btn_click);
				listIcon.setImageResource(R.drawable.activity_top_ranking_list_btn);
				if (currentPage == 1) {
					animation = new TranslateAnimation(columnWidth, 0, 0, 0);
				}
				break;
			case 1:
				gridIcon.setImageResource(R.drawable.activity_top_ranking_btn);
				listIcon.setImageResource(R.drawable.activity_top_ranking_list_btn_click);
				if (currentPage == 0) {
					animation = new TranslateAnimation(0, columnWidth, 0, 0);
				}
				break;
			}
			// Updated before the animation starts, so the next selection compares against this
			// page.
			currentPage = index;
			// A TranslateAnimation does not move the view's layout, so fill-after keeps the cursor
			// drawn at its end position.
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}
	}
	
	/**
	 * Caches a list row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	class MomentViewHolder{
		ImageView publisherImage;
		TextView publisherName;
		TextView timeText;
		ImageButton shareButton;
		DrawableCenterTextView commentButton;
		DrawableCenterTextView praiseButton;
		ImageButton moreButton;
		TextView contentText;
		ImageView momentImage;
		TextView awardInfo;
		RelativeLayout imageContainer;
		TextView praiseDelta;
		TextView careButton;
		RelativeLayout praiseTitle;
		LinearLayout praiseImages;
		TextView praiseCount;
		TextView commentCount;
		RelativeLayout commentTitle;
		LinearLayout commentList;
	}
	
	/**
	 * Builds square thumbnail cells for the grid page from each moment's thumbnail URL.
	 */
	class MomentGridAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		DisplayImageOptions gridOptions;
		public MomentGridAdapter(Context context){
			inflater = LayoutInflater.from(context);
			// Thumbnails skip the memory cache and use the disk cache. RGB_565 takes two bytes per
			// pixel instead of four, and IN_SAMPLE_INT decodes at a whole-number reduction of the
			// source size.
			gridOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.nosignal)
			.showImageForEmptyUri(R.drawable.nosignal)
			.showImageOnFail(R.drawable.nosignal)
			.cacheInMemory(false).cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();
		}
		@Override
		public int getCount() {
			return moments.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the moment; click listeners must look the model up
			// in moments themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StarMomentModel model = moments.get(position);
			ImageView image;
			if (convertView == null) {
				// The root of adapter_item must be an ImageView, because both the fresh and the
				// recycled view are cast to it.
				image = (ImageView) inflater.inflate(R.layout.adapter_item, parent, false);
			} else {
				image = (ImageView) convertView;
			}
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,AbsListView.LayoutParams.WRAP_CONTENT);
			// Cells are square, five pixels smaller than half the screen. With columnWidth 540
			// each cell is 535 by 535.
			layoutParams.width = columnWidth-5;
			layoutParams.height = columnWidth-5;
			image.setLayoutParams(layoutParams);
			ImageLoader.getInstance().displayImage(model.getThumb_photo_pic(), image, gridOptions, animateFirstListener);
			return image;
		}
	}
	
	/**
	 * Builds the full moment rows for the list page: header, photo with tag labels, praise and
	 * comment previews, and the action buttons.
	 */
	class MomentListAdapter extends BaseAdapter {
		final MarkFilterListActivity activity = MarkFilterListActivity.this;
		private LayoutInflater inflater;
		private DisplayImageOptions photoOptions;
		private DisplayImageOptions avatarOptions;
		public MomentListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			photoOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nosignal).showImageForEmptyUri(R.drawable.nosignal).showImageOnFail(R.drawable.nosignal)
					.cacheInMemory(false).cacheOnDisk(true)
					.considerExifParams(true).displayer(new RoundedBitmapDisplayer(0))
					.build();

			// Avatars are cached in memory as well as on disk, because the same faces repeat
			// across rows and previews; ImageScaleType.NONE keeps them at full size.
			avatarOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head).showImageForEmptyUri(R.drawable.default_head)
					.showImageOnFail(R.drawable.default_head).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.NONE).build();
		}

		@Override
		public int getCount() {
			return moments.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StarMomentModel model = moments.get(position);
			View momentView = bindMomentView(model, convertView);
			return momentView;
		}
		
		/**
		 * Reuses the row only when its tag holds a MomentViewHolder; otherwise it inflates a new
		 * row and looks up each child once. Every field is then reset from the model, because a
		 * recycled row still shows the previous moment.
		 */
		protected View bindMomentView(StarMomentModel model,View view){
			MomentViewHolder holder;
			if(view != null && view.getTag() instanceof MomentViewHolder){
				holder = (MomentViewHolder)view.getTag();
			}else{
				view = inflater.inflate(R.layout.list_monment_item, null);
				holder = new MomentViewHolder();
				holder.publisherImage = (ImageView) view.findViewById(R.id.pubilsherimage);
				holder.publisherName = (TextView) view.findViewById(R.id.text_publisher);
				holder.momentImage = (ImageView) view.findViewById(R.id.moment_image);
				holder.commentButton = (DrawableCenterTextView) view.findViewById(R.id.moment_comment);
				holder.praiseButton = (DrawableCenterTextView) view.findViewById(R.id.moment_praise);
				holder.timeText = (TextView) view.findViewById(R.id.text_time);
				holder.moreButton = (ImageButton) view.findViewById(R.id.moment_more);
				holder.shareButton = (ImageButton) view.findViewById(R.id.moment_share);
				holder.contentText = (TextView) view.findViewById(R.id.moment_content);
				holder.imageContainer = (RelativeLayout) view.findViewById(R.id.image_show);
				holder.praiseDelta =(TextView) view.findViewById(R.id.tv_one);
				holder.careButton = (TextView) view.findViewById(R.id.moment_action_care);
				holder.praiseTitle = (RelativeLayout) view.findViewById(R.id.moment_praise_title);
				holder.praiseImages = (LinearLayout) view.findViewById(R.id.moment_praise_image);
				holder.praiseCount = (TextView) view.findViewById(R.id.praise_count);
				holder.commentCount =(TextView) view.findViewById(R.id.comment_count);
				holder.commentTitle = (RelativeLayout) view.findViewById(R.id.moment_comment_title);
				holder.commentList = (LinearLayout) view.findViewById(R.id.moment_comment_content_List);
				holder.awardInfo = (TextView)view.findViewById(R.id.photo_activity_info);
				view.setTag(holder);
			}
			
			// An is_praise value of 1 shows the pressed icon and a "-1" delta label; any other
			// value shows the normal icon and "+1".
			if (model.getIs_praise() == 1) {
				Drawable icon = getResources().getDrawable(R.drawable.zambia_click);
				icon.setBounds(0, 0, BaseActivity.dip2px(MarkFilterListActivity.this, 20),BaseActivity.dip2px(MarkFilterListActivity.this, 20));
				holder.praiseButton.setCompoundDrawables(icon, null, null, null);
				holder.praiseDelta.setText("-1");
			} else {
				Drawable icon = getResources().getDrawable(R.drawable.zambia);
				icon.setBounds(0, 0, BaseActivity.dip2px(MarkFilterListActivity.this, 20),BaseActivity.dip2px(MarkFilterListActivity.this, 20));
				holder.praiseButton.setCompoundDrawables(icon, null, null, null);
				holder.praiseDelta.setText("+1");
			}
			
			// The photo and its container share one LayoutParams object, both square at the full
			// screen width.
			ViewGroup.LayoutParams lp = holder.momentImage.getLayoutParams();
			lp.width = UILApplication.getInstance().getScreenWidth();
			lp.height = UILApplication.getInstance().getScreenWidth();
			holder.momentImage.setLayoutParams(lp);
			holder.imageContainer.setLayoutParams(lp);
			
			holder.publisherName.setText(model.getNickname());
			holder.timeText.setText(model.getTime());
			
			ImageLoader.getInstance().displayImage(model.getPhoto_pic(), holder.momentImage, photoOptions, animateFirstListener);
			ImageLoader.getInstance().displayImage(model.getMy_pic(), holder.publisherImage, avatarOptions, animateFirstListener);
			
			holder.commentButton.setText(String.valueOf(model.getComments()));
			holder.praiseButton.setText(String.valueOf(model.getPraise()));
			holder.contentText.setText(model.getDesc());
			
			// The award line shows only when the award text, id and activity title are all
			// non-empty. INVISIBLE keeps its space, so rows stay the same height.
			if(StringUtils.isNotEmpty(model.getAward_info()) 
					&& StringUtils.isNotEmpty(model.getId())
					&& StringUtils.isNotEmpty(model.getAct_title())){
				holder.awardInfo.setText(model.getAct_title()+"\n"+model.getId()+"号 "+model.getAward_info());
				holder.awardInfo.setVisibility(View.VISIBLE);
			}else{
				holder.awardInfo.setVisibility(View.INVISIBLE);
			};
			
			holder.contentText.setOnClickListener(new MomentContentClickListener(this, model));
			holder.contentText.setOnLongClickListener(new MomentLongClickListener2(this, model));
			
			// The follow button is hidden when the user already follows the publisher or owns the
			// moment; getUid must not be null here.
			if(model.getIs_attention() ==1 || model.getUid().equals(UserSession.userGuid)){
				holder.careButton.setVisibility(View.GONE);
			}else{
				holder.careButton.setVisibility(View.VISIBLE);
				holder.careButton.setOnClickListener(new FollowRequestListener(this, model,holder));
			}
			
			// A fresh praise animation is loaded for each bind and handed to the praise listener
			// below.
			Animation action = AnimationUtils.loadAnimation(MarkFilterListActivity.this, R.anim.praise_action);
			// Cleared first, because a recycled row's container still holds the previous moment's
			// labels.
			holder.imageContainer.removeAllViews();
			List<TextView> allLabels =  new ArrayList<TextView>();
			if(model.getMarks()!=null){
				int markSize = model.getMarks().size();
				for(int j = 0; j < markSize; j++)
				{
					 MomentMarkModel mark = model.getMarks().get(j);
					 TextView labelText = buildMarkLabel(mark);
					 labelText.setOnClickListener(new MarkClickListener2(this, mark));
					 RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					 // Each label's margins are the screen width divided by the mark's x and y. On
					 // a 1080-pixel screen, an x of 4 gives a left margin of 270 pixels, truncated
					 // by the int cast.
					 rlp.leftMargin = (int)((UILApplication.getInstance().getScreenWidth()/mark.getX()));
					 rlp.topMargin = (int)((UILApplication.getInstance().getScreenWidth()/mark.getY()));
					 holder.imageContainer.addView(labelText, rlp);
					 allLabels.add(labelText);
				}
			}else{
				holder.imageContainer.removeAllViews();
			}
			
			//所有事件绑定
			holder.imageContainer.setOnClickListener(new OpenImageDetailListener(this, model));
			holder.publisherImage.setOnClickListener(new StarMomentMemberClickListener(this, model));
			holder.publisherName.setOnClickListener(new StarMomentAvatarClickListener(this, model));
			holder.praiseButton.setOnClickListener(new PraiseClickListener2(this, model,holder,action));
			holder.commentButton.setOnClickListener(new OpenStarMomentDetailListener(this, model));
			holder.shareButton.setOnClickListener(new ShareClickListener2(this, model));
			holder.moreButton.setOnClickListener(new MomentActionClickListener2(this, model));
			
			// Cleared for the same reason as the labels: recycled rows keep earlier avatars.
			holder.praiseImages.removeAllViews();
			
			List<MomentPraiseIntroModel>  praiseList = model.getPraise_data_list();
			if(!ListUtils.isEmpty(praiseList)){
				holder.praiseImages.setVisibility(View.VISIBLE);
				holder.praiseTitle.setVisibility(View.VISIBLE);
				// The count text uses the moment's total praise number, not the preview list size.
				holder.praiseCount.setText(model.getPraise()+"人");
				holder.praiseCount.setOnClickListener(new OpenPraiseListListener(this, model));
				// At most 10 avatars are shown. With 14 entries, 10 appear, while the count still
				// shows the full total.
				int praiseIntroCount = praiseList.size() > 10 ? 10 :praiseList.size();
				for(int i = 0; i<praiseIntroCount;i++){
					MomentPraiseIntroModel praise= praiseList.get(i);
					ImageView avatar = buildPraiseAvatar(praise);
					LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(UILApplication.getInstance().dpToPx(23), UILApplication.getInstance().dpToPx(23));
					// The left margin is 5 raw pixels, not dp, unlike the 23dp avatar size.
					ilp.setMargins(5,0,0,0);
					avatar.setOnClickListener(new PraiseIntroMemberClickListener(this, praise));
					holder.praiseImages.addView(avatar, ilp);
				}
			}else{
				holder.praiseImages.setVisibility(View.GONE);
				holder.praiseTitle.setVisibility(View.GONE);
			}
			
			holder.commentList.removeAllViews();
			List<MomentCommentIntroModel> commentList = model.getComment_data_list();
			if(!ListUtils.isEmpty(commentList)){
				holder.commentList.setVisibility(View.VISIBLE);
				holder.commentTitle.setVisibility(View.VISIBLE);
				holder.commentCount.setText(model.getComments()+"人");
				// At most three comment previews are shown.
				int commentIntroCount = commentList.size() > 3 ? 3 :commentList.size();
				for(int i = 0; i<commentIntroCount;i++){
					MomentCommentIntroModel comment= commentList.get(i);
					View commentView = buildCommentView(comment);
					holder.commentList.addView(commentView);
				}
				// The "see all" row depends on the comment total, not on the list size. A list of
				// 3 with a total of 8 gives three rows plus a row showing 8.
				if(model.getComments() > 3){
					View moreView = inflater.inflate(R.layout.list_more_comment, null);
					TextView tipView = (TextView)moreView.findViewById(R.id.more_comment_tip);
					tipView.setText("查看全部"+model.getComments()+"条");
					holder.commentList.addView(moreView);
				}
		    }else{
		    	holder.commentList.setVisibility(View.GONE);
		    	holder.commentTitle.setVisibility(View.GONE);
		    }
			return view;
		}
		
		/**
		 * Inflates one comment preview row and fills its avatar, name, text and time. A reply
		 * prefix appears only when the comment has a parent nickname.
		 */
		protected View buildCommentView(MomentCommentIntroModel model){
			View view = inflater.inflate(R.layout.list_comment_item, null);
			ImageView avatar = (ImageView) view.findViewById(R.id.pubilsherimage);
			TextView name = (TextView) view.findViewById(R.id.text_publisher);
			TextView content = (TextView) view.findViewById(R.id.text_content);
			TextView time = (TextView) view.findViewById(R.id.text_time);
			TextView rSign = (TextView) view.findViewById(R.id.text_reply);
			if(model.getP_nickname() !=null && model.getP_nickname().length() > 0){
				rSign.setVisibility(View.VISIBLE);
				rSign.setText("回复 " + model.getP_nickname() + ":");
				SpannableStringBuilder style = new SpannableStringBuilder(rSign.getText().toString());
				// The span starts at index 3 to skip the three-character prefix (two characters
				// and a space), so only the nickname and colon take the nav colour.
				style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.home_nav)), 3, rSign.getText().toString().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				rSign.setText(style);
			}else{
				rSign.setVisibility(View.GONE);
			}
			ImageLoader.getInstance().displayImage(model.getMy_pic(), avatar,avatarOptions,animateFirstListener);
			name.setText(model.getNickname());
			content.setText(model.getContent());
			time.setText(model.getCreate_time());
			
			avatar.setOnClickListener(new CommentIntroMemberClickListener(this, model));
			return view;
		}

		/**
		 * Makes a circular avatar for the praise strip. The layout params set here are replaced by
		 * the ones passed to addView in bindMomentView.
		 */
		protected ImageView buildPraiseAvatar(MomentPraiseIntroModel model){
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UILApplication.getInstance().dpToPx(23), UILApplication.getInstance().dpToPx(23));
			CircleImageView avatar = new CircleImageView(MarkFilterListActivity.this);
			avatar.setLayoutParams(params);
			avatar.setBorderColorResource(R.color.text_white);
			ImageLoader.getInstance().displayImage(model.getMy_pic(), avatar,avatarOptions,animateFirstListener);
			return avatar;
		}
		
		@SuppressLint("ResourceAsColor")
		protected TextView buildMarkLabel(MomentMarkModel model){
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The label is created with the application context, not the activity.
			EmojiconTextView textView = new EmojiconTextView(getApplicationContext());
			textView.setLayoutParams(params);
			Resources res = getResources();
			Drawable icon;
			if(model.getIsActivity() == 1){
				textView.setTextColor(Color.parseColor("#FF8203"));
				icon = res.getDrawable(R.drawable.activity_point_anim);
			}else{
				textView.setTextColor(Color.parseColor("#FFFFFF"));
				icon = res.getDrawable(R.drawable.moment_point_anim);
			}
			icon.setBounds(0,0,UILApplication.getInstance().dpToPx(15),UILApplication.getInstance().dpToPx(15));
			// A direction of "0" puts the point on the left with the left-side background; any
			// other value mirrors it. getDirection must not be null.
			if (model.getDirection().equals("0")) {	
				textView.setBackgroundResource(R.drawable.label_normal_bg); 
				textView.setPadding(UILApplication.getInstance().dpToPx(15), 0,UILApplication.getInstance().dpToPx(10),UILApplication.getInstance().dpToPx(2));
				textView.setCompoundDrawables(icon, null, null, null);
			} else {  
				textView.setBackgroundResource(R.drawable.label_normal_bg_right);
				textView.setPadding(UILApplication.getInstance().dpToPx(10), 0,UILApplication.getInstance().dpToPx(15),UILApplication.getInstance().dpToPx(2));
				textView.setCompoundDrawables(null, null, icon, null);
			}
			((AnimationDrawable)icon).start();
			textView.setCompoundDrawablePadding(5);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			// getScreenWidth returns an int, so the division truncates. 1080 pixels gives 8 plus
			// 3, or 11sp; 1000 pixels gives 8 plus 2, or 10sp.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8+UILApplication.getInstance().getScreenWidth()/360);
			textView.setSingleLine(true);
			textView.setText(model.getText());
			return textView;
		}
	}
	
	/**
	 * Shows a progress dialog and sends a delete request for the moment's photo id. Nothing in
	 * this method dismisses the dialog; the request's listeners receive the result.
	 */
	protected void deletePhoto(final StarMomentModel model){
		showProgressDialog("正在删除");
		Uri.Builder paramsBuild = Uri.parse("http://203.0.113.10/app/Photo/deletePhoto").buildUpon();
		paramsBuild.appendQueryParameter("access_token", UserSession.accessToken);
		paramsBuild.appendQueryParameter("photo_id", model.getPhoto_id());
		MyJsonRequest request = new MyJsonRequest(Request.Method.GET,paramsBuild.toString(), null, new DeleteMomentResponseListener2(this, model), new DismissErrorListener(this));
		
		request.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setTag("MY_TAG");
		mVolleyQueue.add(request);
	}
	
	/**
	 * Sends a freeze request with the photo id as item_id and a fixed type of 1, after showing a
	 * progress dialog.
	 */
	protected void freezePhoto(final StarMomentModel model){
		showProgressDialog("操作中...");
		Uri.Builder paramsBuild = Uri.parse("http://203.0.113.10/app/Photo/freezeInfo").buildUpon();
		paramsBuild.appendQueryParameter("access_token", UserSession.accessToken);
		paramsBuild.appendQueryParameter("item_id", model.getPhoto_id());
		paramsBuild.appendQueryParameter("type", "1");
		MyJsonRequest request = new MyJsonRequest(Request.Method.GET,paramsBuild.toString(), null, new FreezeResponseListener(this, model), new FreezeErrorListener(this));
		
		request.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setTag("MY_TAG");
		mVolleyQueue.add(request);
	}
	
	/**
	 * Reports the photo, sending its id and its publisher's uid as re_uid, after showing a
	 * progress dialog.
	 */
	protected void reportPhoto(StarMomentModel model){
		showProgressDialog("举报中...");
		Uri.Builder paramsBuild = Uri.parse("http://203.0.113.10/app/Member/report").buildUpon();
		paramsBuild.appendQueryParameter("access_token", UserSession.accessToken);
		paramsBuild.appendQueryParameter("photo_id", model.getPhoto_id());
		paramsBuild.appendQueryParameter("re_uid", model.getUid());
		MyJsonRequest request = new MyJsonRequest(Request.Method.GET,paramsBuild.toString(), null, new ReportResponseListener2(this), new ReportErrorListener(this));
		
		request.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setTag("MY_TAG");
		mVolleyQueue.add(request);
	}
	
	/**
	 * Sends a praise request with no progress dialog. The given TextView goes to the response
	 * listener along with the model. Unlike the list load, the token is always appended here.
	 */
	public void praisePhoto(final StarMomentModel model, final TextView praise){
		Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/photoPraise").buildUpon();
		builder.appendQueryParameter("access_token", UserSession.accessToken);
		builder.appendQueryParameter("photo_id", model.getPhoto_id());
		MyJsonRequest praiseRequest = new MyJsonRequest(Request.Method.GET,builder.toString(), null, new PraiseResponseListener(this, model, praise), new FeedErrorListener(this));

		
		praiseRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		praiseRequest.setTag("MY_TAG");
		mVolleyQueue.add(praiseRequest);
	}
}
