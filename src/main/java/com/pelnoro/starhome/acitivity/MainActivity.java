/*
 * Shows the home feed of moments in a pull-to-refresh list, with an optional activity row and ad
 * row at the top. It also registers for push and shows the unread-notice count as a badge on the
 * person button. On every resume it first asks for the notice counts; that response decides
 * whether to reload page one of the moments, so the moment request always follows the notice
 * request. Moment results fill the shared fields moments, activities, ad and adList, and
 * MomentAdapter reads those same fields to work out its rows. New moments published elsewhere
 * arrive through EventBus and are put at the head of the list.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.readystatesoftware.viewbadger.BadgeView;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.ActivityIntroModel;
import com.pelnoro.starhome.model.AdIntroModel;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.PushNotificationModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.toolbox.XListView;
import com.pelnoro.starhome.util.DoubleClickExitHelper;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the list's refresh and load-more listener, so XListView pull gestures call
 * onRefresh and onLoadMore here directly.
 */
public class MainActivity extends PersonalBaseActivity implements XListView.IXListViewListener {

	SegmentedGroup segmentedGroup;
	XListView momentList;
	MomentAdapter adapter;
	private Button personButton;
	private RelativeLayout cameraButton;
	/**
	 * This field is static so the static updateBadge can reach it. It stays null until initViews
	 * has run, so updateBadge must not be called before that.
	 */
	static BadgeView badge;
	/**
	 * Moments in display order. After a first-page response it is the list from the server; later
	 * pages are appended to it, and pushed moments are put at index 0.
	 */
	List<StarMomentModel> moments;
	/**
	 * These fields hold data only in recommend mode. Otherwise handleMomentList sets them to null,
	 * and the adapter then shows no activity or ad rows.
	 */
	ArrayList<ActivityIntroModel> activities;
	AdIntroModel ad;
	List<AdIntroModel> adList;
	
	/**
	 * False only for the first notice response after onRestart, so coming back from another screen
	 * keeps the current list instead of reloading it.
	 */
	boolean needRefresh = true;
	/**
	 * Page numbers start at 1. onRefresh resets it to 1 and onLoadMore adds one before each
	 * request.
	 */
	private int page = 1;
	/**
	 * Page size sent as maxresult on every moment request.
	 */
	private static int maxResult = 5;
	/**
	 * The three mode flags are checked in a fixed order in loadMoments: recommend first, then
	 * attention, then city. Because all start true, a later flag only takes effect when every flag
	 * before it is false.
	 */
	boolean recommendMode = true;
	boolean attentionMode = true;
	boolean cityMode = true;
	DoubleClickExitHelper exitHelper = new DoubleClickExitHelper(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before initViews, because initViews looks up views from this
		// layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		moments = new ArrayList<StarMomentModel>();
		adList = new ArrayList<AdIntroModel>();
		
		// Registering makes onEventMainThread receive the StarMomentModel events; onDestroy undoes
		// it.
		EventBus.getDefault().register(this);
		this.registerPush();
		initViews();
	}

	private void registerPush() {
		XGPushConfig.enableDebug(this, false);
		Context context = getApplicationContext();
		XGPushManager.registerPush(context);
		// If the push service already has a token, it is stored at once, both in the app's saved
		// strings and in the session. Otherwise a second registration with a callback hands the
		// token to MainPushRegisterCallback when it arrives.
		String deviceToken = XGPushConfig.getToken(context);
		if ( StringUtils.isNotEmpty(deviceToken) ) {
			UILApplication.getInstance().saveString("devicetoken", deviceToken);
			StoragePaths.UserSession.deviceToken = deviceToken;
		} else {
			XGPushManager.registerPush(context, new MainPushRegisterCallback(this));
		}

		// On API level 10 and below the push service is started by hand; newer levels skip this
		// step.
		if (Build.VERSION.SDK_INT <= 10){
			context.startService(new Intent(context, XGPushService.class));
		}
	}
	
	/**
	 * EventBus calls this on the main thread, so the list and adapter can be changed here
	 * directly. The moment goes in at index 0, which puts it above older moments but still below
	 * any activity or ad rows.
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(StarMomentModel moment) {
		if ( moments == null ) {
			moments = new ArrayList<StarMomentModel>();
		}
		moments.add(0, moment);
		adapter.notifyDataSetChanged();
	}
	
	public void initViews() {
		segmentedGroup = (SegmentedGroup) findViewById(R.id.segmented);
		
		momentList = (XListView) findViewById(R.id.monment_list);
		momentList.setPullRefreshEnable(true);
		// Load-more stays off until a moment response shows there is more than one page.
		momentList.setPullLoadEnable(false);
		adapter = new MomentAdapter(MainActivity.this);
		momentList.setAdapter(adapter);
		momentList.setXListViewListener(this);
		momentList.setOnItemClickListener(new MainListItemClickListener(this));
		
		personButton = (Button) findViewById(R.id.imageButton_person);
		cameraButton = (RelativeLayout) findViewById(R.id.imageButton_camera);
		
		// The badge is attached to the person button. Its text and visibility are set only by
		// updateBadge.
		badge = new BadgeView(this, personButton);
		badge.setBadgeMargin(15);
		badge.setBadgePosition(2);
		
		personButton.setOnClickListener(new PersonalCenterClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener2(this));
		segmentedGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		dismissProgressDialog();
		// Every resume starts with the notice request, and its handler decides whether the moment
		// list is refreshed. That makes this the only route by which moments load when the screen
		// first appears.
		loadNoticeInfo();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		needRefresh = false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * 加载通知的数量明细
	 */
	private void loadNoticeInfo() {
		Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Member/getNoticeInfo").buildUpon();
		// The access token is added only when present and non-empty, so a signed-out user still
		// gets a response.
		if ( StringUtils.isNotEmpty(StoragePaths.UserSession.accessToken) ) {
			builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		}
		GsonRequest<PushNotificationModel> notificationRequest = new GsonRequest<PushNotificationModel>(
				Method.GET, 
				builder.toString(), 
				PushNotificationModel.class, 
				null,
				new PushNotificationListener(this), 
				new ServiceErrorListener(this)
		);
		// Five-second timeout, no retries, backoff multiplier 1. The same Volley policy is used
		// for every request here except praise.
		notificationRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		// Every request here shares this tag, so they can be cancelled as a group through the
		// queue.
		notificationRequest.setTag("MY_TAG");
		mVolleyQueue.add(notificationRequest);
	}

	/**
	 * Handles the notice-count response. Only err_code 200 copies the counts into the session and
	 * updates the badge, and 5021 leads to the unlawful-login alert. Both branches apply the same
	 * needRefresh rule, so after a restart the reload is skipped once and the flag is reset to
	 * true for the next resume.
	 */
	void handleNoticeInfo(PushNotificationModel pnm) {
		if ( pnm.getErr_code() == 200 ) {
			StoragePaths.UserSession.noticeNum = pnm.getNewsNum().getNotice_num();
			StoragePaths.UserSession.commentNum = pnm.getNewsNum().getComment_num();
			StoragePaths.UserSession.praiseNum = pnm.getNewsNum().getPraise_num();
			StoragePaths.UserSession.attentionNum = String.valueOf(pnm.getNewsNum().getAttention_num());
			StoragePaths.UserSession.fansNum = String.valueOf(pnm.getNewsNum().getFans_num());
			updateBadge();
			
			StoragePaths.UserSession.androidVersion = pnm.getNewsNum().getAndroid_version();
			if ( needRefresh ) {
				onRefresh();
			} else {
				needRefresh = true;
			}
		} else {
			if ( pnm.getErr_code() == 5021 ) {
				showUnlawfulLoginAlert();
			}
			
			if ( needRefresh ) {
				onRefresh();
			} else {
				needRefresh = true;
			}
		}
	}

	protected static void updateBadge() {
		// The badge shows the sum of praise, comment and notice counts. For example, 2 praises, 1
		// comment and 0 notices show "3"; a sum of 0 or less hides the badge. Attention and fan
		// counts never affect it.
		if ( (StoragePaths.UserSession.praiseNum + StoragePaths.UserSession.commentNum + StoragePaths.UserSession.noticeNum) > 0 ) {
			badge.setText(String.valueOf(StoragePaths.UserSession.commentNum + StoragePaths.UserSession.praiseNum + StoragePaths.UserSession.noticeNum));
			badge.show();
		} else {
			badge.hide();
		}
	}
	
	private void finishLoading() {
		momentList.stopRefresh();
		momentList.stopLoadMore();
		// This sets the list header's last-refresh label text.
		momentList.setRefreshTime("刚刚");
	}
	
	@Override
	public void onRefresh() {
		// A pull refresh always goes back to page 1, so handleMomentList replaces the moment list
		// rather than appending to it.
		showProgressDialog("加载中...");
		page = 1;
    	loadMoments();
    	finishLoading();
	}

	@Override
	public void onLoadMore() {
		// The page moves forward before the request, so the response is handled as a later page
		// and appended.
		page ++;
		loadMoments();
		finishLoading();
	}

	/**
	 * 加载明星圈列表
	 */
	private void loadMoments() {
		// Recommend mode uses its own endpoint. Attention and city modes share the other endpoint
		// and are told apart only by the type_name and type_value parameters.
		Uri.Builder builder = Uri.parse("http://203.0.113.10" + 
                (recommendMode ? "/app/Photo/getRecommendList" : "/app/Photo/getPhotoList" )).buildUpon();
        
        // Unlike the notice request, this checks only for null, so an empty token is still sent as
        // an empty parameter.
        if (StoragePaths.UserSession.accessToken != null) {
            builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        }
        
        // For example, on page 3 the request asks for currentpage=3 and maxresult=5.
        builder.appendQueryParameter("currentpage", String.valueOf(page));
        builder.appendQueryParameter("maxresult", String.valueOf(maxResult));
        
        if (recommendMode) {
            builder.appendQueryParameter("type_name", "is_recommend");
            builder.appendQueryParameter("type_value", "1");
        } else if (attentionMode) {
        	builder.appendQueryParameter("type_name", "is_attention");
        	builder.appendQueryParameter("type_value", "1");
        } else if (cityMode) {
        	builder.appendQueryParameter("type_name", "is_city");
        	// City mode sends the session's cityId as the filter value, not the constant "1" used
        	// by the other modes.
        	builder.appendQueryParameter("type_value", StoragePaths.UserSession.cityId);
        }
        
        // time_point is always sent, with an empty value.
        builder.appendQueryParameter("time_point", "");
		GsonRequest<MomentListModel> momentsRequest = new GsonRequest<MomentListModel>(
                Method.GET, 
                builder.toString(), 
                MomentListModel.class, 
                null,
                new MomentListListener(this), 
                new ProgressErrorListener(this)
        );
		momentsRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		momentsRequest.setTag("MY_TAG");
		mVolleyQueue.add(momentsRequest);
	}

	/**
	 * 处理明星圈列表结果：活动和广告只在推荐模式下显示
	 */
	void handleMomentList(MomentListModel model) {
		// Activities, ad and ad banner data are kept only in recommend mode, and cleared in every
		// other mode so the adapter shows no header rows there.
		finishLoading();
		if ( recommendMode ) {
			activities = model.getActivity_data_list();
			ad = model.getAd();
			adList = model.getAd_list();
		} else {
			activities = null;
			ad = null;
			adList = null;
		}
		// A last_page value of 1 turns load-more off; any other value turns it on.
		if ( model.getLast_page() == 1 ) {
			momentList.setPullLoadEnable(false);
		} else {
			momentList.setPullLoadEnable(true);
		}
		// Page 1 replaces the whole list, and an empty first page also turns off load-more. Later
		// pages append only when they hold at least one moment.
		if ( page == 1 ) {
			moments = model.getPhoto_data_list();
			if ( ListUtils.isEmpty(model.getPhoto_data_list()) ) {
				momentList.setPullLoadEnable(false);
			}
		} else if ( model.getPhoto_data_list().size() > 0 ) {
			moments.addAll(model.getPhoto_data_list());
		}
	}
	
	/**
	 * The list has up to two header rows followed by the moments. The activity row comes first,
	 * then the ad row. Each header row appears only when its data is present.
	 */
	class MomentAdapter extends BaseAdapter {
		/**
		 * This holds the outer activity, so the click listeners built by the adapter can call back
		 * into it.
		 */
		final MainActivity activity = MainActivity.this;

		private LayoutInflater inflater;
		private DisplayImageOptions imageOptions;
		private DisplayImageOptions headOptions;
		
		public MomentAdapter(Context context) {
			inflater =LayoutInflater.from(context);
			// Moment and ad images use the placeholder drawable while loading, for empty URLs and
			// on failure, and are cached in memory and on disk. Avatars below use the default head
			// drawable and are not scaled.
			imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.nosignal)
				.showImageForEmptyUri(R.drawable.nosignal)
				.showImageOnFail(R.drawable.nosignal)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(0))
				.build();
			headOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.NONE)
				.build();
		}

		@Override
		public int getCount() {
			// For example, 5 moments plus an ad plus a non-empty activity list gives 7 rows. The
			// banner list adds no row of its own; it only changes how the ad row is drawn.
			int count = 0;
			if ( !ListUtils.isEmpty(moments) ) {
				count = moments.size();
			}
			
			if ( ad != null ) {
				count ++;
			}
			if ( ! ListUtils.isEmpty(activities) ) {
				count ++;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// The item is just its position. Click listeners work with positions, not model
			// objects.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 列表顶部依次为活动和广告，其后为明星圈
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each branch shifts the moment index by the number of header rows. With both headers,
			// position 4 shows moments.get(2). With only one header, position 4 shows
			// moments.get(3). The ad row becomes a sliding banner whenever adList is non-empty;
			// otherwise it shows the single ad image.
			if ( ad == null && ListUtils.isEmpty(activities) && !ListUtils.isEmpty(moments) ) {
				convertView = buildMomentView(moments.get(position), convertView);
			} else if ( ad != null && ! ListUtils.isEmpty(activities) ) {
				if ( position > 1 ) {
					convertView = buildMomentView(moments.get(position - 2), convertView);
				} else if ( position == 0 ) {
					convertView = buildActivityView(activities, convertView);
				} else {
					if ( ! ListUtils.isEmpty(adList)) {
						convertView = buildAdBanner(adList, convertView);
					} else {
						convertView = buildAdView(ad, convertView);						
					}
				}
			} else if ( ad == null && !ListUtils.isEmpty(activities) ) {
				if ( position > 0 ) {
					convertView = buildMomentView(moments.get(position - 1), convertView);
				} else {
					convertView = buildActivityView(activities, convertView);
				}
			} else if ( ad != null && ListUtils.isEmpty(activities) ) {
				if ( position > 0 ) {
					convertView = buildMomentView(moments.get(position - 1), convertView);
				} else {
					if ( ! ListUtils.isEmpty(adList)) {
						convertView = buildAdBanner(adList, convertView);
					} else {
						convertView = buildAdView(ad, convertView);						
					}
				}
			}
			
			return convertView;
		}

		protected View buildAdView(AdIntroModel ad, View convertView) {
			// Header rows are always inflated fresh and never reuse convertView. They carry no
			// ViewHolder tag, which is why buildMomentView checks the tag type before reusing a
			// view.
			View view = inflater.inflate(R.layout.list_ad_item, null);
			ImageView adImage = (ImageView) view.findViewById(R.id.ad_image);
			adImage.setOnClickListener(new AdClickListener(this, ad));
			ImageLoader.getInstance().displayImage(ad.getAd_img_url(), adImage, imageOptions, animateFirstListener);
			return view;
		}
		
		protected View buildAdBanner(List<AdIntroModel> ads, View convertView) {
			View view = inflater.inflate(R.layout.list_ad_banner_item, null);
			SliderLayout bannerSlider = (SliderLayout) view.findViewById(R.id.ad_image_slider);
			int length = ads.size();
			for (int i = 0; i < length; i++) {
				AdIntroModel item = ads.get(i);

				DefaultSliderView sliderView = new DefaultSliderView(getApplicationContext());
				// Each slide holds its ad title and its index in a bundle. SliderItemClickListener
				// receives the slider together with the slide that was clicked.
				sliderView.image(item.getAd_img_url()).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(new SliderItemClickListener(this, bannerSlider));
				sliderView.bundle(new Bundle());
				sliderView.getBundle().putString("extra", item.getAd_title());
				sliderView.getBundle().putInt("position", i);
				bannerSlider.addSlider(sliderView);
			}
			bannerSlider.setPresetTransformer(SliderLayout.Transformer.Default);
			bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
			// The slider moves to the next image every 3000 ms.
			bannerSlider.setDuration(3000);
			return view;
		}
		
		protected View buildActivityView(List<ActivityIntroModel> activities, View convertView) {
			View view = null;
			// With more than one activity, the row shows only a count, for example "有3个活动". With
			// exactly one, it shows that activity's title, description and background image. This
			// method is called only when the list is non-empty.
			if ( activities.size() > 1 ) {
				view = inflater.inflate(R.layout.list_more_activity, null);
				TextView moreActivityTip = (TextView) view.findViewById(R.id.more_activity_tip);
				moreActivityTip.setText("有" + activities.size() + "个活动");
			} else {
				view = inflater.inflate(R.layout.list_activity_show, null);
				TextView titleActivity = (TextView) view.findViewById(R.id.title_activity);
				// The subtitle is added in parentheses only when present. Title "A" with subtitle
				// "B" shows "A  (B)", and without a subtitle it shows just "A".
				titleActivity.setText(activities.get(0).getAct_title() + (
						StringUtils.isNotEmpty(activities.get(0).getAct_child_title()) ? 
								"  (" + activities.get(0).getAct_child_title() + ")" : ""));
				TextView descActivity = (TextView) view.findViewById(R.id.desc_activity);
				descActivity.setText(activities.get(0).getAct_desc());
				
				ImageView imageActivity = (ImageView) view.findViewById(R.id.image_activity);
				ImageLoader.getInstance().displayImage(activities.get(0).getAct_background(), imageActivity, imageOptions, animateFirstListener);
			}
			
			return view;
		}
		
		@SuppressWarnings("deprecation")
		protected View buildMomentView(StarMomentModel item, View convertView) {
			ViewHolder holder = null;
			// A recycled view is reused only if it was built by this method. Views from the
			// activity or ad rows have no ViewHolder tag, and a new moment row is inflated in
			// their place.
			if ( convertView == null || !(convertView.getTag() instanceof ViewHolder) ) {
				convertView = inflater.inflate(R.layout.list_monment_item, null);
				holder = new ViewHolder();
				holder.publisherImage = (ImageView) convertView.findViewById(R.id.pubilsherimage);
				holder.publisherName = (TextView) convertView.findViewById(R.id.text_publisher);
				holder.momentImage = (ImageView) convertView.findViewById(R.id.moment_image);
				holder.commentButton = (DrawableCenterTextView) convertView.findViewById(R.id.moment_comment);
				holder.praiseButton = (DrawableCenterTextView) convertView.findViewById(R.id.moment_praise);
				holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
				holder.moreButton = (ImageButton) convertView.findViewById(R.id.moment_more);
				holder.shareButton = (ImageButton) convertView.findViewById(R.id.moment_share);
				holder.contentText = (TextView) convertView.findViewById(R.id.moment_content);
				holder.imageShow = (RelativeLayout) convertView.findViewById(R.id.image_show);
				holder.praiseDeltaText = (TextView) convertView.findViewById(R.id.tv_one);
				holder.careButton = (TextView) convertView.findViewById(R.id.moment_action_care);
				holder.praiseTitle = (RelativeLayout) convertView.findViewById(R.id.moment_praise_title);
				holder.praiseImages = (LinearLayout) convertView.findViewById(R.id.moment_praise_image);
				holder.praiseCountText = (TextView) convertView.findViewById(R.id.praise_count);
				holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_count);
				holder.commentTitle = (RelativeLayout) convertView.findViewById(R.id.moment_comment_title);
				holder.commentList = (LinearLayout) convertView.findViewById(R.id.moment_comment_content_List);
				holder.activityInfoText = (TextView) convertView.findViewById(R.id.photo_activity_info);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// 显示赞或取消赞的效果+1 or -1
			if ( item.getIs_praise() == 1) {
				Drawable praisetop = getResources().getDrawable(R.drawable.zambia_click);
				praisetop.setBounds(0, 0, BaseActivity.dip2px(MainActivity.this, 20.0F), BaseActivity.dip2px(MainActivity.this, 20.0F));
				holder.praiseButton.setCompoundDrawables(praisetop, null, null, null);
				holder.praiseDeltaText.setText("-1");
			} else {
				Drawable praisetop = getResources().getDrawable(R.drawable.zambia);
				praisetop.setBounds(0, 0, BaseActivity.dip2px(MainActivity.this, 20.0F), BaseActivity.dip2px(MainActivity.this, 20.0F));
				holder.praiseButton.setCompoundDrawables(praisetop, null, null, null);
				holder.praiseDeltaText.setText("+1");
			}
			
			// 设置图片显示的效果
			ViewGroup.LayoutParams params = holder.momentImage.getLayoutParams();
			// The photo and its mark overlay are both set square at the full screen width.
			params.width = UILApplication.getInstance().getScreenWidth();
            params.height = UILApplication.getInstance().getScreenWidth();
            holder.momentImage.setLayoutParams(params);
            holder.imageShow.setLayoutParams(params);
			holder.publisherName.setText(item.getNickname());
			holder.timeText.setText(item.getTime());
			ImageLoader.getInstance().displayImage(item.getPhoto_pic(), holder.momentImage, imageOptions, animateFirstListener);
			ImageLoader.getInstance().displayImage(item.getMy_pic(), holder.publisherImage, headOptions, animateFirstListener);
			holder.commentButton.setText(String.valueOf(item.getComments()));
			holder.praiseButton.setText(String.valueOf(item.getPraise()));
			holder.contentText.setText(item.getDesc());
			// Activity award text appears only when award info, id and activity title are all
			// non-empty. For example: title, a line break, then "12号 " and the award. Otherwise
			// the view is made INVISIBLE, so it keeps its space.
			if ( StringUtils.isNotEmpty(item.getAward_info()) && StringUtils.isNotEmpty(item.getId()) && StringUtils.isNotEmpty(item.getAct_title()) ) {
				holder.activityInfoText.setText(item.getAct_title() + "\n" + item.getId() + "号 " + item.getAward_info());
				holder.activityInfoText.setVisibility(View.VISIBLE);
			} else {
				holder.activityInfoText.setVisibility(View.INVISIBLE);
			}
			holder.contentText.setOnClickListener(new StarMomentClickListener(this, item));
			holder.contentText.setOnLongClickListener(new MomentLongClickListener(this, item));
			
			// The follow button is hidden for moments already followed and for the user's own
			// moments. When hidden, it keeps any listener set on an earlier binding of the
			// recycled row.
			if ( item.getIs_attention() == 1 || item.getUid().equals(StoragePaths.UserSession.userGuid) ) {
				holder.careButton.setVisibility(View.GONE);
			} else {
				holder.careButton.setVisibility(View.VISIBLE);
				holder.careButton.setOnClickListener(new FollowClickListener(this, item, holder));
			}
			
			Animation praiseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.praise_action);
			// The holder is reused across moments, so marks from the previous moment must be
			// removed before this moment's marks are added.
			holder.imageShow.removeAllViews();
			List<TextView> marks = new ArrayList<TextView>();
			if ( !ListUtils.isEmpty(item.getMarks()) ) {
				int count = item.getMarks().size();
				for (int i = 0; i < count; i++) {
					MomentMarkModel mark = item.getMarks().get(i);
					TextView markText = buildMarkView(mark);
					markText.setOnClickListener(new MarkClickListener(this, mark));
					RelativeLayout.LayoutParams markLP = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Mark offsets are the screen width divided by the mark's x and y values. For
					// example, a 1080-pixel width with x 4 gives a 270-pixel left margin.
					markLP.leftMargin = (int) ((float) UILApplication.getInstance().getScreenWidth() / mark.getX());
					markLP.topMargin = (int) ((float) UILApplication.getInstance().getScreenWidth() / mark.getY());
					holder.imageShow.addView(markText, markLP);
					marks.add(markText);
				}
			} else {
				holder.imageShow.removeAllViews();
			}
			holder.imageShow.setOnClickListener(new MomentImageClickListener(this, item));
			
			holder.publisherImage.setOnClickListener(new MomentAvatarClickListener(this, item));
			holder.publisherName.setOnClickListener(new MomentUserClickListener(this, item));
			holder.praiseButton.setOnClickListener(new PraiseClickListener(this, item,
					holder, praiseAnimation));
			holder.commentButton.setOnClickListener(new MomentDetailClickListener(this, item));
			holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
			holder.moreButton.setOnClickListener(new MomentActionClickListener(this, item));
			
			// Praise avatars are rebuilt on each binding, up to 10 of them, each 23 dp square with
			// a 7-pixel left margin. The count text shows the moment's praise total, not the
			// number of avatars shown.
			holder.praiseImages.removeAllViews();
			List<MomentPraiseIntroModel> praiseList = item.getPraise_data_list();
			if ( !ListUtils.isEmpty(praiseList) ) {
				holder.praiseImages.setVisibility(View.VISIBLE);
				holder.praiseTitle.setVisibility(View.VISIBLE);
				holder.praiseCountText.setText(item.getPraise() + "人");
				holder.praiseCountText.setOnClickListener(
						new PraiseMemberClickListener(this, item));
				int loopCount = praiseList.size() > 10 ? 10 : praiseList.size();
				for (int i = 0; i < loopCount; i++) {
					MomentPraiseIntroModel praise = praiseList.get(i);
					ImageView img = buildPraiseAvatar(praise);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							UILApplication.getInstance().dpToPx(23.0F), UILApplication.getInstance().dpToPx(23.0F));
					lp.setMargins(7, 0, 0, 0);
					img.setOnClickListener(new PraiseIntroClickListener(this, praise));
					holder.praiseImages.addView(img, lp);
				}
			} else {
				holder.praiseImages.setVisibility(View.GONE);
				holder.praiseTitle.setVisibility(View.GONE);
			}
			
			holder.commentList.removeAllViews();
			List<MomentCommentIntroModel> commentList = item.getComment_data_list();
			if ( !ListUtils.isEmpty(commentList) ) {
				holder.commentList.setVisibility(View.VISIBLE);
				holder.commentTitle.setVisibility(View.VISIBLE);
				holder.commentCountText.setText(item.getComments() + "人");
				// At most 3 comments are shown. The "查看全部N条" row appears when the moment's comment
				// total is above 3, judged by the total and not by the list size.
				int loopCount = commentList.size() > 3 ? 3 : commentList.size();
				for (int i = 0; i < loopCount; i++) {
					MomentCommentIntroModel comment = commentList.get(i);
					View commentView = buildCommentView(comment);
					commentView.setOnClickListener(new CommentIntroClickListener(this, comment));
					holder.commentList.addView(commentView);
				}
				if ( item.getComments() > 3 ) {
					View moreComment = inflater.inflate(R.layout.list_more_comment, null);
					TextView moreCommentTip = (TextView) moreComment.findViewById(R.id.more_comment_tip);
					moreCommentTip.setText("查看全部" + item.getComments() + "条");
					holder.commentList.addView(moreComment);
				}
			} else {
				holder.commentList.setVisibility(View.GONE);
				holder.commentTitle.setVisibility(View.GONE);
			}
			return convertView;
		}

		protected View buildCommentView(MomentCommentIntroModel comment) {
			View commentItem = inflater.inflate(R.layout.list_comment_item, null);
			ImageView myPic = (ImageView) commentItem.findViewById(R.id.pubilsherimage);
			TextView nickname = (TextView) commentItem.findViewById(R.id.text_publisher);
			TextView contentText = (TextView) commentItem.findViewById(R.id.text_content);
			TextView timeText = (TextView) commentItem.findViewById(R.id.text_time);
			TextView replyText = (TextView) commentItem.findViewById(R.id.text_reply);
			
			// A reply marker appears only for comments with a non-empty parent nickname.
			if ( comment.getP_nickname() == null || comment.getP_nickname().length() <= 0 ) {
				replyText.setVisibility(View.GONE);
			}else{
				replyText.setVisibility(View.VISIBLE);
				String text = "回复 " +comment.getP_nickname()+":";
				replyText.setText(text);
				
				SpannableStringBuilder spanText = new SpannableStringBuilder(replyText.getText().toString());
				ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.home_nav));
				// The color span runs from just after the first space to the end. For "回复 Tom:" it
				// covers "Tom:", so only the nickname and colon are tinted.
				spanText.setSpan(span, text.indexOf(" ") + 1, replyText.getText().toString().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyText.setText(spanText);
			}
			ImageLoader.getInstance().displayImage(comment.getMy_pic(), myPic,
					headOptions, animateFirstListener);
			nickname.setText(comment.getNickname());
			contentText.setText(comment.getContent());
			timeText.setText(comment.getCreate_time());
			myPic.setOnClickListener(new CommentAvatarClickListener(this, comment));
			return commentItem;
		}

		protected ImageView buildPraiseAvatar(MomentPraiseIntroModel praiseMember) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					UILApplication.getInstance().dpToPx(23.0F), UILApplication.getInstance().dpToPx(23.0F));
			
			// Each praise avatar is a 23 dp circular image with a white border, loaded with the
			// avatar options.
			CircleImageView praiseMemberAvatar = new CircleImageView(MainActivity.this);
			praiseMemberAvatar.setLayoutParams(params);
			praiseMemberAvatar.setBorderColorResource(R.color.text_white);
			ImageLoader.getInstance().displayImage(praiseMember.getMy_pic(), praiseMemberAvatar, headOptions, animateFirstListener);
			
			return praiseMemberAvatar;
		}

		@SuppressLint("ResourceAsColor")
		protected TextView buildMarkView(MomentMarkModel mark) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			EmojiconTextView markText = new EmojiconTextView(MainActivity.this);
			markText.setLayoutParams(params);
			
			Resources res = getResources();
			Drawable pic = null;
			// An isActivity value of 1 gives an orange label with the activity dot animation.
			// Every other value gives a white label with the ordinary dot animation.
			if ( mark.getIsActivity() == 1 ) {
				// 活动贴标
				markText.setTextColor(Color.parseColor("#FF8203"));
				pic = res.getDrawable(R.drawable.activity_point_anim);
			} else {
				markText.setTextColor(Color.parseColor("#FFFFFF"));
				pic = res.getDrawable(R.drawable.moment_point_anim);
			}
			
			pic.setBounds(0, 0, BaseActivity.dip2px(MainActivity.this, 15.0F), BaseActivity.dip2px(MainActivity.this, 15.0F));
			// Direction "0" puts the dot on the left and uses the left-pointing background with
			// wider left padding. Any other value mirrors this to the right.
			if ( mark.getDirection().equals("0") ) {
				markText.setBackgroundResource(R.drawable.label_normal_bg);
				markText.setPadding(BaseActivity.dip2px(MainActivity.this, 15.0F), 0, BaseActivity.dip2px(MainActivity.this, 10.0F), BaseActivity.dip2px(MainActivity.this, 2.0F));
				markText.setCompoundDrawables(pic, null, null, null);
			} else {
				markText.setBackgroundResource(R.drawable.label_normal_bg_right);
				markText.setPadding(BaseActivity.dip2px(MainActivity.this, 10.0F), 0, BaseActivity.dip2px(MainActivity.this, 15.0F), BaseActivity.dip2px(MainActivity.this, 2.0F));
				markText.setCompoundDrawables(null, null, pic, null);
			}
			// The cast needs both point drawables to be animation drawables. Starting the
			// animation here makes the dot animate as soon as the mark is shown.
			AnimationDrawable va = (AnimationDrawable) pic;
			va.start();
			markText.setCompoundDrawablePadding(5);
			markText.setGravity(Gravity.CENTER_VERTICAL);
			// The text size grows with screen width using integer division. For example, 1080
			// pixels gives 8 + 3 = 11 sp and 720 pixels gives 10 sp.
			markText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (8 + UILApplication.getInstance().getScreenWidth() / 360));
			markText.setSingleLine(true);
			markText.setText(mark.getText());
			return markText;
		}
	}
	
	/**
	 * This holds the views of one moment row. buildMomentView stores it as the row's tag so later
	 * bindings can skip the findViewById lookups.
	 */
	class ViewHolder {
		ImageView publisherImage;
		DrawableCenterTextView commentButton;
		DrawableCenterTextView praiseButton;
		ImageView momentImage;
		TextView publisherName;
		TextView timeText;
		ImageButton moreButton;
		ImageButton shareButton;
		TextView contentText;
		RelativeLayout imageShow;
		TextView praiseDeltaText;
		TextView careButton;
		RelativeLayout praiseTitle;
		LinearLayout praiseImages;
		TextView praiseCountText;
		TextView commentCountText;
		TextView activityInfoText;
		RelativeLayout commentTitle;
		LinearLayout commentList;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses go to the exit helper, which decides whether the press is handled. Other
		// keys keep the default behavior.
		if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
			return exitHelper.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 删除明星圈
	 * @param moment
	 */
	protected void deleteMoment(StarMomentModel moment) {
		showProgressDialog("正在删除");
		Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/deletePhoto").buildUpon();
		// The moment is passed to the success listener, so that listener knows which moment was
		// deleted.
		builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());
		MyJsonRequest deleteRequest = new MyJsonRequest(Method.GET, builder.toString(), null, new DeleteMomentResponseListener(this, moment), 
				new MainActivityProgressErrorListener(this));
		deleteRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		deleteRequest.setTag("MY_TAG");
		mVolleyQueue.add(deleteRequest);
	}

	/**
	 * 举报明星圈
	 * @param moment
	 */
	protected void reportMoment(StarMomentModel moment) {
		Uri.Builder builder = Uri.parse("http://203.0.113.10" + 
				"/app/Member/report").buildUpon();
		builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());
		// The report sends the photo id and the author's uid.
		builder.appendQueryParameter("re_uid", moment.getUid());
		MyJsonRequest reportRequest = new MyJsonRequest(Method.GET, builder.toString(), null, new ReportResponseListener(this), new MainActivityErrorListener(this));
		reportRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		reportRequest.setTag("MY_TAG");
		mVolleyQueue.add(reportRequest);
	}

	public void praiseMoment(StarMomentModel moment, TextView praiseButton) {
		// The praise button is disabled while the request is in flight, so repeated taps do not
		// send duplicate praises. Both the success and error listeners get the button.
		praiseButton.setClickable(false);
		Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/photoPraise").buildUpon();
		builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());
		MyJsonRequest photoPraiseRequest = new MyJsonRequest(Method.GET, builder.toString(), null, 
				new PraiseListener(this, praiseButton, moment),
				new PraiseErrorListener(this, praiseButton));
		// Praise allows a longer 7-second timeout, still with no retries.
		photoPraiseRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 0, 1.0f));
		photoPraiseRequest.setTag("MY_TAG");
		mVolleyQueue.add(photoPraiseRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops EventBus from delivering moments to a destroyed activity.
		EventBus.getDefault().unregister(this);
		// The adapter is detached only when moments held items. Its getCount treats a null moments
		// list as empty.
		if ( ! ListUtils.isEmpty(moments) ) {
			moments.clear();
			moments = null;
			momentList.setAdapter(null);
		}
		if ( ! ListUtils.isEmpty(activities) ) {
			activities.clear();
			activities = null;
		}
		if ( ad != null ) {
			ad = null;
		}
	}
}
