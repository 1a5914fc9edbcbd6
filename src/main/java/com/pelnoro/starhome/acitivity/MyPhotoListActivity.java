/*
 * Shows the photo posts of one activity, named by the "activity_id" intent extra, in an XListView
 * with pull-to-refresh and load-more. Refresh and load-more events set currentPage and call
 * requestPhotoList, which queues a Volley GsonRequest. Its response listener passes the parsed
 * MomentListModel to handleListResult, which replaces or extends momentList, the list
 * MomentAdapter reads for every row. freezePhoto, reportPhoto, deletePhoto and praisePhoto each
 * queue a single GET for one photo and hand the StarMomentModel to their response listener. All
 * requests share mVolleyQueue and the same tag.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoListActivity extends PersonalBaseActivity implements XListView.IXListViewListener {
	
	/**
	 * Read from the intent in onCreate and sent as type_value with every list request; it is null
	 * if the extra is missing.
	 */
	private String activityId;
	
	MomentAdapter adapter;
	
	XListView listView;
	
	/**
	 * One-based page number sent as currentpage. onRefresh resets it to 1 and onLoadMore advances
	 * it, and handleListResult uses it to choose between replacing and appending.
	 */
	private int currentPage = 1;
	/**
	 * Sent as maxresult, so each page asks for at most five photos.
	 */
	private static int pageSize = 5;
	
	/**
	 * Shared row source for MomentAdapter. handleListResult may swap in the response's own list
	 * object, so the adapter always reads the field and never keeps a copy.
	 */
	List<StarMomentModel> momentList;
	
	// Lets the photo list response listener hand its result to this activity
	static void deliverListResult(MyPhotoListActivity activity, MomentListModel model) {
		activity.handleListResult(model);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_photo_list);
		activityId = getIntent().getStringExtra("activity_id");
		// Created before initListView so that getCount has a list to size before the first
		// response arrives.
		momentList = new ArrayList();
		initListView();
	}
	
	/**
	 * Load-more starts disabled and is turned on only by handleListResult when the server reports
	 * more pages. The first page request is sent last, after the adapter and listeners are
	 * attached.
	 */
	public void initListView(){
		listView = (XListView) findViewById(R.id.my_photo_list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		adapter = new MomentAdapter(this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new PhotoItemClickListener(this));
		requestPhotoList ();
	}
	
	/**
	 * Stops both the header and the footer animation whichever one started the request, then sets
	 * the header's refresh-time label.
	 */
	final void stopListRefresh(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Only a pull refresh shows the progress dialog; load-more relies on the footer.
		// handleListResult dismisses the dialog either way.
		showProgressDialog("加载中...");
		currentPage = 1;
		requestPhotoList();
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the request is sent, so the request carries the next
		// page.
		currentPage += 1;
		requestPhotoList();
	}
	
	private void requestPhotoList() {
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/getPhotoList").buildUpon();
        // The token is added only when present. The other request methods append it
        // unconditionally.
        if (UserSession.accessToken != null) {
            builder.appendQueryParameter("access_token", UserSession.accessToken);
        }
        builder.appendQueryParameter("currentpage", String.valueOf(currentPage));
        builder.appendQueryParameter("maxresult", String.valueOf(pageSize));
        // type_name and type_value together select the photos of this activity.
        builder.appendQueryParameter("type_name", "is_self_activity");
        builder.appendQueryParameter("type_value", activityId);
        builder.appendQueryParameter("time_point", "");
        GsonRequest<MomentListModel> request = 
        		new GsonRequest<MomentListModel>(Request.Method.GET, builder.toString(), 
        				MomentListModel.class,	null,
        				new PhotoListResponseListener(this), new PhotoLoadErrorListener(this));
        // A 5000 ms timeout with zero retries, so a slow request fails once and is not resent. The
        // same policy is used for every request here.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared tag lets all of this activity's requests be cancelled together with the
        // queue's cancelAll.
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
    }
	
	/**
	 * Runs on every list response. If last_page is 1, load-more is disabled. On page 1, a
	 * non-empty result replaces momentList and an empty one clears it and disables load-more. On
	 * later pages, items are appended. For example, with five rows shown, a page-2 response of
	 * five items makes momentList hold ten.
	 */
	void handleListResult(MomentListModel content) {
		stopListRefresh();
		dismissProgressDialog();
		if(content.getLast_page() == 1){
			listView.setPullLoadEnable(false);
		}else{
			listView.setPullLoadEnable(true);
		}
		if(currentPage == 1){
			if(!ListUtils.isEmpty(content.getPhoto_data_list())){
				momentList = content.getPhoto_data_list();
			}else{
				momentList.clear();
				listView.setPullLoadEnable(false);
			}
		}else{
			// On later pages an empty result leaves the list unchanged; load-more stays as set by
			// last_page above.
			if(content.getPhoto_data_list().size() > 0){
				momentList.addAll(content.getPhoto_data_list());
			}
		}
		
	}
	
	/**
	 * Shows a progress dialog and sends the photo id with type 1. The model goes to
	 * FreezeResponseListener2 so the response can act on that item.
	 */
	protected void freezePhoto(final StarMomentModel momentModel) {
		showProgressDialog("操作中...");
		final Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/freezeInfo").buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("item_id", momentModel.getPhoto_id());
        builder.appendQueryParameter("type", "1");
        MyJsonRequest request = new MyJsonRequest(Request.Method.GET, builder.toString(), 
        		null, new FreezeResponseListener2(this, momentModel), 
        		new FreezeErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
	}
	
	/**
	 * Reports the photo using its id and the uploader's uid (re_uid). The progress dialog is left
	 * for the listeners to close.
	 */
	protected void reportPhoto(final StarMomentModel momentModel) {
		showProgressDialog("举报中...");
		final Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Member/report").buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("photo_id", momentModel.getPhoto_id());
        builder.appendQueryParameter("re_uid", momentModel.getUid());
        MyJsonRequest request = new MyJsonRequest(Request.Method.GET, builder.toString(), 
        		null, new ReportResponseListener3(this), 
        		new ReportErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
	}
	
	/**
	 * Passes the model to DeleteResponseListener so the response can refer to the deleted item;
	 * errors go to ProgressErrorListener2.
	 */
	protected void deletePhoto(final StarMomentModel momentModel) {
		showProgressDialog("正在删除");
		final Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/deletePhoto").buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("photo_id", momentModel.getPhoto_id());
        
        MyJsonRequest request = new MyJsonRequest(Request.Method.GET, builder.toString(), 
        		null, new DeleteResponseListener(this, momentModel), 
        		new ProgressErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
	}
	
	
	/**
	 * Unlike the other per-photo calls, this shows no progress dialog. It passes changeText to
	 * PraiseResponseListener2 along with the model.
	 */
	public void praisePhoto(final StarMomentModel momentModel, final TextView changeText) {
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/photoPraise").buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("photo_id", momentModel.getPhoto_id());
        MyJsonRequest request = new MyJsonRequest(Request.Method.GET, 
        		builder.toString(), null, 
        		new PraiseResponseListener2(MyPhotoListActivity.this, momentModel, changeText), 
        		new PhotoListErrorListener(MyPhotoListActivity.this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("MY_TAG");
        mVolleyQueue.add(request);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!ListUtils.isEmpty(momentList)){
			momentList.clear();
			momentList = null;
			listView.setAdapter(null);
			System.gc();
		}
	}
	
	/**
	 * Caches the child views of one recycled row so that fillItemView looks them up only when it
	 * inflates a new row.
	 */
	class MomentItemHolder{
		TextView timeText;
		TextView publisherNameText;
		TextView contentText;
		DrawableCenterTextView commentButton;
		DrawableCenterTextView praiseButton;
		TextView activityInfoText;
		ImageButton shareButton;
		ImageButton moreButton;
		ImageView momentImage;
		ImageView publisherImage;
		RelativeLayout imageShowLayout;
		TextView attentionText;
		TextView praiseChangeText;
		LinearLayout commentListLayout;
		LinearLayout praiseImagesLayout;
		RelativeLayout commentTitleLayout;
		RelativeLayout praiseTitleLayout;
		TextView praiseCountText; 
		TextView commentCountText;
    }
	
	/**
	 * Builds list rows from momentList through the outer activity. Each row's clickable parts get
	 * listener objects that hold this adapter and the row's model.
	 */
	class MomentAdapter extends BaseAdapter {
		final MyPhotoListActivity activity = MyPhotoListActivity.this;

		private LayoutInflater inflater; 
		private DisplayImageOptions imageOptions;
		private DisplayImageOptions avatarOptions;
		
		/**
		 * Large photos skip the memory cache and use the disk cache only, while avatars use both.
		 * RoundedBitmapDisplayer with radius 0 gives square corners.
		 */
		public MomentAdapter(Context context){
			inflater = LayoutInflater.from(context);
			imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.nosignal )
				.showImageForEmptyUri(R.drawable.nosignal)
				.showImageOnFail(R.drawable.nosignal)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
			avatarOptions= new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.NONE)
				.build();
		}
		
		@Override
		public int getCount() {
			return momentList.size();
		}

		/**
		 * Returns the position itself, not the StarMomentModel, so callers of getItem get an
		 * index.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			StarMomentModel itemModel = momentList.get(pos);
			return fillItemView(itemModel, convertView);
		}

		/**
		 * Reuses convertView only when its tag is a MomentItemHolder; otherwise it inflates a new
		 * row and stores a holder in the tag. Every field is then set again on each call, because
		 * a recycled row still shows the previous model's state.
		 */
		protected View fillItemView(final StarMomentModel momentModel, View convertView) {
			MomentItemHolder holder = null;
			if (convertView == null
					|| !(convertView.getTag() instanceof MomentItemHolder)) {
				convertView = inflater.inflate(R.layout.list_monment_item, null);

				holder = new MomentItemHolder();
				
				holder.publisherImage = (ImageView) convertView
						.findViewById(R.id.pubilsherimage);
				holder.publisherNameText = (TextView) convertView
						.findViewById(R.id.text_publisher);
				holder.momentImage = (ImageView) convertView
						.findViewById(R.id.moment_image);
				holder.commentButton = (DrawableCenterTextView) convertView
						.findViewById(R.id.moment_comment);
				holder.praiseButton = (DrawableCenterTextView) convertView
						.findViewById(R.id.moment_praise);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.text_time);
				holder.moreButton = (ImageButton) convertView
						.findViewById(R.id.moment_more);
				holder.shareButton = (ImageButton) convertView
						.findViewById(R.id.moment_share);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.moment_content);
				holder.imageShowLayout = (RelativeLayout) convertView
						.findViewById(R.id.image_show);
				holder.praiseChangeText = (TextView) convertView
						.findViewById(R.id.tv_one);
				holder.attentionText = (TextView) convertView
						.findViewById(R.id.moment_action_care);
				holder.praiseTitleLayout = (RelativeLayout) convertView
						.findViewById(R.id.moment_praise_title);
				holder.praiseImagesLayout = (LinearLayout) convertView
						.findViewById(R.id.moment_praise_image);
				holder.praiseCountText = (TextView) convertView
						.findViewById(R.id.praise_count);
				holder.commentCountText = (TextView) convertView
						.findViewById(R.id.comment_count);
				holder.commentTitleLayout = (RelativeLayout) convertView
						.findViewById(R.id.moment_comment_title);
				holder.commentListLayout = (LinearLayout) convertView
						.findViewById(R.id.moment_comment_content_List);
				holder.activityInfoText = (TextView) convertView.
						findViewById(R.id.photo_activity_info);
				
				convertView.setTag(holder);
			} else {
				holder = (MomentItemHolder) convertView.getTag();
			}
			
			// An is_praise of 1 selects the clicked icon and "-1" for praiseChangeText; any other
			// value selects the plain icon and "+1".
			if(momentModel.getIs_praise() == 1){
				Drawable collectLeft = getResources().getDrawable(R.drawable.zambia_click);
				// setCompoundDrawables uses the drawable's own bounds, so they are set here to a
				// 20dp square first.
				collectLeft.setBounds(0, 0, BaseActivity.dip2px(MyPhotoListActivity.this, 20), 
						BaseActivity.dip2px(MyPhotoListActivity.this, 20));
				holder.praiseButton.setCompoundDrawables(collectLeft, null, null, null);
				holder.praiseChangeText.setText("-1");
			}else{
				Drawable collectLeft = getResources().getDrawable(R.drawable.zambia);
				collectLeft.setBounds(0, 0, BaseActivity.dip2px(MyPhotoListActivity.this, 20), 
						BaseActivity.dip2px(MyPhotoListActivity.this, 20));
				holder.praiseButton.setCompoundDrawables(collectLeft, null, null, null);
				holder.praiseChangeText.setText("+1");
			}
			// The photo area is a square with the screen width as its side. The same params object
			// is given to the image and to the mark overlay so both match.
			ViewGroup.LayoutParams layoutParams = 
					holder.momentImage.getLayoutParams();
			layoutParams.width = UILApplication.getInstance()
					.getScreenWidth();
			layoutParams.height = UILApplication.getInstance()
					.getScreenWidth();
			holder.momentImage.setLayoutParams(layoutParams);
			holder.imageShowLayout.setLayoutParams(layoutParams);
			holder.publisherNameText.setText(momentModel.getNickname());
			holder.timeText.setText(momentModel.getTime());
			ImageLoader.getInstance().displayImage(
					momentModel.getPhoto_pic(), holder.momentImage, imageOptions,
					animateFirstListener);
			ImageLoader.getInstance().displayImage(
					momentModel.getMy_pic(), holder.publisherImage, avatarOptions,
					animateFirstListener);
			holder.commentButton.setText(String.valueOf(momentModel.getComments()));
			holder.praiseButton.setText(String.valueOf(momentModel.getPraise()));
			holder.contentText.setText(momentModel.getDesc());

			// The activity line is shown only when award info, id and activity title are all
			// non-empty, as the title, a newline, then the id followed by the award. INVISIBLE
			// keeps its space so row heights stay alike.
			if (StringUtils.isNotEmpty(momentModel.getAward_info())
					&& StringUtils.isNotEmpty(momentModel.getId())
					&& StringUtils.isNotEmpty(momentModel.getAct_title())) {
				holder.activityInfoText.setText(momentModel.getAct_title() + "\n"
						+ momentModel.getId() + "号 " + momentModel.getAward_info());
				holder.activityInfoText.setVisibility(View.VISIBLE);
			}else{
				holder.activityInfoText.setVisibility(View.INVISIBLE);
			}
			
			holder.contentText.setOnClickListener(new OpenDetailClickListener(
					this, momentModel));
			holder.contentText.setOnLongClickListener(new MomentLongClickListener3(
					this, momentModel));
			
			// The follow button appears only when the viewer is not already following
			// (is_attention other than 1) and the post is not the viewer's own.
			if (momentModel.getIs_attention() != 1
					&& !momentModel.getUid().equals(UserSession.userGuid)) {
				holder.attentionText.setVisibility(View.VISIBLE);
				holder.attentionText.setOnClickListener(new FollowUserClickListener(
						this, momentModel, holder));
			} else {
				holder.attentionText.setVisibility(View.GONE);
			}

			// Loaded again for each bind and handed to the row's praise listener.
			final Animation praiseAction = AnimationUtils.loadAnimation(
					MyPhotoListActivity.this, R.anim.praise_action);
			// Old marks from a recycled row are removed before the current model's marks are
			// added.
			holder.imageShowLayout.removeAllViews();
			List<View> markViewList = new ArrayList();
			if(momentModel.getMarks() != null){
				int markSize = momentModel.getMarks().size();
				for (int i = 0; i < markSize; i++) {
					MomentMarkModel markModel = momentModel.getMarks().get(i);
					TextView markView = createMarkView(markModel);
					markView.setOnClickListener(new MarkClickListener3(this, markModel));
					RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// The margins are the screen width divided by the mark's x and y. For example,
					// a 1080 px screen with x of 4 gives a leftMargin of 270.
					markParams.leftMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / markModel.getX());
					markParams.topMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / markModel.getY());
					holder.imageShowLayout.addView(markView, markParams);
					markViewList.add(markView);
				}
			}else{
				holder.imageShowLayout.removeAllViews();
			}

			holder.imageShowLayout.setOnClickListener(new MomentImageClickListener2(this, momentModel));
			holder.publisherImage.setOnClickListener(new OpenMomentAuthorListener(
					this, momentModel));
			holder.publisherNameText.setOnClickListener(new OpenMomentOwnerListener(
					this, momentModel));
			holder.praiseButton.setOnClickListener(new PraiseClickListener3(
					this, momentModel, holder, praiseAction));
			holder.commentButton.setOnClickListener(new OpenMomentDetailListener(
					this, momentModel));
			holder.shareButton.setOnClickListener(new ShareClickListener3(this,
					momentModel));
			holder.moreButton.setOnClickListener(new MomentActionClickListener3(
					this, momentModel));
			
			// Shows at most ten praiser avatars, each 23dp square with a 5 px left gap. The count
			// text uses the model's praise total, not the list size.
			holder.praiseImagesLayout.removeAllViews();
			List<MomentPraiseIntroModel> praiseList = momentModel.getPraise_data_list();
			if(!ListUtils.isEmpty(praiseList)){
				holder.praiseImagesLayout.setVisibility(View.VISIBLE);
				holder.praiseTitleLayout.setVisibility(View.VISIBLE);
				holder.praiseCountText.setText(momentModel.getPraise() + "人");
				holder.praiseCountText.setOnClickListener(new OpenPraiseMembersListener(this, momentModel));
				int showCount = praiseList.size() > 10 ? 10 : praiseList.size();
				for(int i = 0; i < showCount; i ++){
					MomentPraiseIntroModel item = praiseList.get(i);
					ImageView praiseImgView = createPraiseView(item);
					// These params replace the ones createPraiseView set, when the view is added
					// to the row.
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
							UILApplication.getInstance().dpToPx(23),
							UILApplication.getInstance().dpToPx(23));
					layoutParams2.setMargins(5, 0, 0, 0);
					praiseImgView.setOnClickListener(new OpenPraiserProfileListener(this, item));
					holder.praiseImagesLayout.addView(praiseImgView, layoutParams2);
				}
				
		    }else{
		    	holder.praiseImagesLayout.setVisibility(View.GONE);
		    	holder.praiseTitleLayout.setVisibility(View.GONE);
		    }
			
			// Shows at most three comments. The "view all" row depends on the comments total, not
			// the list length. For example, a total of 7 with five comments in the list shows
			// three rows and then the view-all row with 7.
			holder.commentListLayout.removeAllViews();
			List<MomentCommentIntroModel> commentList = momentModel.getComment_data_list();
			if(!ListUtils.isEmpty(commentList)){
				holder.commentListLayout.setVisibility(View.VISIBLE);
				holder.commentTitleLayout.setVisibility(View.VISIBLE);
				holder.commentCountText.setText(momentModel.getComments() + "人");
				int showCount = commentList.size() > 3 ? 3 : commentList.size();
				for(int i = 0; i < showCount; i ++){
					MomentCommentIntroModel item = commentList.get(i);
					View commentView = createCommentView(item);
					holder.commentListLayout.addView(commentView);
				}
				if(momentModel.getComments() > 3){
					View checkMoreCommentView = inflater.inflate(R.layout.list_more_comment, null);
					TextView tipTextView = (TextView) checkMoreCommentView.findViewById(R.id.more_comment_tip);
					tipTextView.setText("查看全部" + momentModel.getComments() + "条");
					holder.commentListLayout.addView(checkMoreCommentView);
				}
		    }else{
		    	holder.commentListLayout.setVisibility(View.GONE);
		    	holder.commentTitleLayout.setVisibility(View.GONE);
		    }

			return convertView;
		}
		
		/**
		 * Inflates a new comment row on every call, with no recycling. The reply prefix appears
		 * only when the comment has a non-empty parent nickname.
		 */
		protected View createCommentView(final MomentCommentIntroModel commentModel) {
			View convertView = inflater.inflate(R.layout.list_comment_item, null);
			ImageView publisherImage = (ImageView) convertView
					.findViewById(R.id.pubilsherimage);
			TextView publisherNameText = (TextView) convertView
					.findViewById(R.id.text_publisher);
			TextView contentText = (TextView) convertView
					.findViewById(R.id.text_content);
			TextView timeText = (TextView) convertView
					.findViewById(R.id.text_time);
			TextView replyText = (TextView) convertView
					.findViewById(R.id.text_reply);

			if (commentModel.getP_nickname() != null
					&& commentModel.getP_nickname().length() > 0) {
				replyText.setVisibility(View.VISIBLE);
				replyText.setText("回复 " + commentModel.getP_nickname() + ":");
				SpannableStringBuilder style = new SpannableStringBuilder(replyText
						.getText().toString());
				// Index 3 skips the two-character prefix and its space, so only the nickname and
				// colon are coloured. For example, with nickname "Ann" the text has length 7 and
				// the span covers 3 to 7.
				style.setSpan(new ForegroundColorSpan(getResources().getColor(
						R.color.home_nav)), 3, replyText.getText().toString()
						.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyText.setText(style);
			} else {
				replyText.setVisibility(View.GONE);
			}

			ImageLoader.getInstance().displayImage(commentModel.getMy_pic(),
					publisherImage, avatarOptions, animateFirstListener);
			publisherNameText.setText(commentModel.getNickname());
			contentText.setText(commentModel.getContent());
			timeText.setText(commentModel.getCreate_time());
			publisherImage.setOnClickListener(new OpenCommenterProfileListener(this, commentModel));
			return convertView;
		}
		
		/**
		 * Builds a round avatar with a border colour. The 23dp params set here are replaced by the
		 * caller's params when the view is added.
		 */
		protected ImageView createPraiseView(final MomentPraiseIntroModel praiseModel){
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					UILApplication.getInstance().dpToPx(23),
					UILApplication.getInstance().dpToPx(23));
			CircleImageView praiseImageView = new CircleImageView(MyPhotoListActivity.this);
			praiseImageView.setLayoutParams(layoutParams);
			praiseImageView.setBorderColorResource(R.color.text_white);
			ImageLoader.getInstance().displayImage(praiseModel.getMy_pic(),
					praiseImageView, avatarOptions, animateFirstListener);
			return praiseImageView;
		}

		@SuppressLint("ResourceAsColor") 
		protected TextView createMarkView(final MomentMarkModel markModel) {
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			EmojiconTextView markTextView = new EmojiconTextView(getApplicationContext());
			markTextView.setLayoutParams(layoutParams);
			Resources resources = MyPhotoListActivity.this.getResources();
			Drawable spotAnim;
			
			if(markModel.getIsActivity() == 1){
				markTextView.setTextColor(Color.parseColor("#FF8203"));
				spotAnim = resources.getDrawable(R.drawable.activity_point_anim);
			}else{
				markTextView.setTextColor(Color.parseColor("#FFFFFF"));
				spotAnim = resources.getDrawable(R.drawable.moment_point_anim);
			}
			// The spot must get bounds before setCompoundDrawables, just like the praise icon.
			spotAnim.setBounds(0, 0, UILApplication.getInstance()
					.dpToPx(15), UILApplication.getInstance().dpToPx(15));
			
		    if(markModel.getDirection().equals("0")){
				markTextView.setBackgroundResource(R.drawable.label_normal_bg);
				markTextView.setPadding(
						UILApplication.getInstance().dpToPx(15), 0,
						UILApplication.getInstance().dpToPx(10),
						UILApplication.getInstance().dpToPx(2));
				markTextView.setCompoundDrawables(spotAnim, null, null, null);
			}else {
				markTextView.setBackgroundResource(R.drawable.label_normal_bg_right);
				markTextView.setPadding(
						UILApplication.getInstance().dpToPx(10), 0,
						UILApplication.getInstance().dpToPx(15),
						UILApplication.getInstance().dpToPx(2));
				markTextView.setCompoundDrawables(null, null, spotAnim, null);
			}
		    ((AnimationDrawable) spotAnim).start();
		    markTextView.setCompoundDrawablePadding(5);
		    markTextView.setGravity(Gravity.CENTER_VERTICAL);
		    // Integer division makes the size step with screen width. For example, 1080 px gives
		    // 1080/360 + 8 = 11 sp and 720 px gives 10 sp.
		    markTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, UILApplication.getInstance().getScreenWidth() / 360 + 8);
		    markTextView.setSingleLine(true);
		    markTextView.setText(markModel.getText());
			return markTextView;
		}
	}


}
