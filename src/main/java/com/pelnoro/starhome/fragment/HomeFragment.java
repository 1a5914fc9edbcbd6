/*
 * Shows a paged, pull-to-refresh feed of photo moments in an XListView, fetched with Volley GET
 * requests whose query is built from the page number, a time point and one filter flag. Responses
 * reach handleMomentList through separate listener classes that each hold a reference to this
 * fragment; handleMomentList stores the moments plus, in recommend mode only, the activity and ad
 * headers. MomentAdapter turns those shared fields into rows: an optional activity header, an
 * optional ad row, then one row per moment with its marks, praise avatars and first comments.
 * Delete, freeze, report and praise requests are queued the same way, each with its own response
 * and error listeners.
 */
package com.pelnoro.starhome.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.Uri.Builder;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.rockerhieu.emojicon.EmojiconTextView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.BaseFragment;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.ActivityIntroModel;
import com.pelnoro.starhome.model.AdIntroModel;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
		XListView.IXListViewListener {

	/**
	 * Simple class name, usable as a log or fragment tag.
	 */
	public static final String TAG = HomeFragment.class.getSimpleName();
	XListView listView;

	/**
	 * Time point returned with the first page and sent back with later pages; reset to empty on
	 * every refresh.
	 */
	private String timePoint = "";
	/**
	 * One-based page index sent as currentpage; onRefresh resets it to 1 and onLoadMore increments
	 * it before requesting.
	 */
	private int currentPage = 1;

	/**
	 * Page size sent as maxresult; it is static, so every instance shares it.
	 */
	private static int pageSize = 10;
	private int position;
	/**
	 * Filter flags checked in the order recommend, attention, city; only the first true one adds a
	 * type filter. All start true, so the first request is a recommend request.
	 */
	boolean isRecommend = true;
	boolean isAttention = true;
	boolean isCity = true;

	/**
	 * Rows backing the moment part of the list; replaced on page 1 and appended to on later pages.
	 */
	List<StarMomentModel> moments;
	ArrayList<ActivityIntroModel> activities;
	AdIntroModel ad;
	List<AdIntroModel> adList;

	MomentAdapter adapter;

	SegmentedGroup segmentedGroup;
	private RadioButton leftButton;
	private RadioButton middleButton;
	private RadioButton rightButton;
	/**
	 * One-shot flag read in onResume: when true the feed reloads once and the flag is cleared.
	 */
	public boolean refreshOnResume;

	/**
	 * Packs the section number and the refresh-on-resume flag into the arguments bundle, which
	 * onCreate reads back under the same keys.
	 */
	public static HomeFragment newInstance(int sectionNumber,
			boolean refreshOnResume) {
		HomeFragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		args.putInt("POSITION", sectionNumber);
		args.putBoolean("REFRESH", refreshOnResume);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes any progress dialog that is still open when the fragment returns to the
		// foreground.
		dismissProgressDialog();
		if (refreshOnResume) {
			onRefresh();
			// Cleared after the first reload, so later resumes keep the current list.
			refreshOnResume = false;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, position stays 0 and refreshOnResume stays false, so no automatic
		// load happens on resume.
		if (getArguments() != null) {
			this.position = getArguments().getInt("POSITION", 0);
			this.refreshOnResume = getArguments().getBoolean("REFRESH", false);
		}
		// Lists start empty rather than null, so the adapter counts zero rows before the first
		// response.
		this.moments = new ArrayList<StarMomentModel>();
		this.activities = new ArrayList<ActivityIntroModel>();
		this.adList = new ArrayList<AdIntroModel>();
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final View rootView = inflater.inflate(R.layout.fragment_home,
				container, false);

		initViews(rootView);
		return rootView;
	}

	/**
	 * Looks up the three segment buttons and the list, then wires listeners; it must run after
	 * clickListener is initialised, which field initialisation guarantees.
	 */
	public void initViews(View parentView) {
		this.segmentedGroup = (SegmentedGroup) parentView
				.findViewById(R.id.segmented);
		this.leftButton = (RadioButton) parentView
				.findViewById(R.id.button_left);
		this.middleButton = (RadioButton) parentView
				.findViewById(R.id.button_middle);
		this.rightButton = (RadioButton) parentView
				.findViewById(R.id.button_right);
		leftButton.setOnClickListener(clickListener);
		middleButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		listView = (XListView) parentView.findViewById(R.id.monment_list);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a response shows that another page exists.
		listView.setPullLoadEnable(false);
		adapter = new MomentAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		// Segment selection changes are handled by a separate listener that receives this
		// fragment.
		segmentedGroup.setOnCheckedChangeListener(new FilterCheckedChangeListener(this));
	}
	/**
	 * Initialised when the instance is constructed, so it is already non-null when initViews
	 * attaches it to the three segment buttons.
	 */
	View.OnClickListener clickListener = new ScrollToTopClickListener(this);

	/**
	 * Ends both the pull-down and the load-more indicators, whichever one started the request, and
	 * sets the last-refresh label.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// A full reload restarts at page 1 with no time point, so the server returns a fresh first
		// page.
		showProgressDialog("加载中...");
		currentPage = 1;
		timePoint = "";
		requestMomentList();
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the request; the time point from the first page is
		// kept.
		currentPage++;
		requestMomentList();
	}

	/**
	 * 获取动态 或 加载动态列表
	 */
	private void requestMomentList() {
		// The endpoint path depends only on isRecommend; the attention and city cases share the
		// photo list endpoint and differ by query parameters.
		Builder builder = Uri.parse(
				"http://203.0.113.10"
						+ (this.isRecommend ? "/app/Photo/getRecommendList" : "/app/Photo/getPhotoList"))
				.buildUpon();
		// The token is added only when a session token exists, so the feed can also be requested
		// without one.
		if (UserSession.accessToken != null) {
			builder.appendQueryParameter("access_token",
					UserSession.accessToken);
		}
		builder.appendQueryParameter("currentpage", String.valueOf(currentPage));
		builder.appendQueryParameter("maxresult", String.valueOf(pageSize));
		// For example, with isRecommend false, isAttention false and isCity true, the query gets
		// type_name=is_city and type_value set to the session city id. With all three false, no
		// type filter is sent.
		if (this.isRecommend) {

			builder.appendQueryParameter("type_name", "is_recommend");
			builder.appendQueryParameter("type_value", "1");
		} else if (this.isAttention) {
			builder.appendQueryParameter("type_name", "is_attention");
			builder.appendQueryParameter("type_value", "1");
		} else if (this.isCity) {
			builder.appendQueryParameter("type_name", "is_city");
			builder.appendQueryParameter("type_value", UserSession.cityId);
		}
		// Sent even when empty, as on a refresh; later pages carry the time point stored from page
		// 1.
		builder.appendQueryParameter("time_point", timePoint);
		GsonRequest<MomentListModel> jsonRequest = new GsonRequest<MomentListModel>(
				Method.GET, builder.toString(), MomentListModel.class, null,
				new MomentListResponseListener(this),
				new MomentListErrorListener(this));

		// Volley policy: 5000 ms timeout, zero retries, backoff multiplier 1.0, so a timeout fails
		// at once to the error listener.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
		// Every request in this fragment carries the same tag, so the queue can cancel them as a
		// group with cancelAll.
		jsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(jsonRequest);
	}

	/**
	 * 保存动态列表数据
	 */
	void handleMomentList(MomentListModel result) {
		finishLoading();
		// Activity and ad headers are kept only for recommend results; other filters null them,
		// and the adapter then shows moments only.
		if (this.isRecommend) {
			activities = result.getActivity_data_list();
			ad = result.getAd();
			adList = result.getAd_list();
		} else {
			activities = null;
			ad = null;
			adList = null;
		}
		// A last_page value of 1 turns load-more off; any other value turns it on.
		if (result.getLast_page() == 1) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}

		// Page 1 replaces the list and records the time point; later pages append to the existing
		// list.
		if (currentPage == 1) {
			timePoint = result.getTime_point();
			moments = result.getPhoto_data_list();
			// An empty first page also disables load-more, overriding the last_page check above.
			if (ListUtils.isEmpty(result.getPhoto_data_list())) {
				listView.setPullLoadEnable(false);
			}
			// Scrolls back to the top after a reload, so the new first page is visible.
			listView.setSelection(0);
		} else {
			// Non-empty later pages are appended in server order; an empty page leaves the list
			// unchanged.
			if (result.getPhoto_data_list().size() > 0) {
				moments.addAll(result.getPhoto_data_list());
			}
		}
	}

	/**
	 * Sends the delete call for one moment under a progress dialog; the response listener receives
	 * the item, and the error listener receives only the fragment.
	 */
	protected void deleteMoment(StarMomentModel item) {
		showProgressDialog("正在删除");
		Builder builder = Uri.parse("http://203.0.113.10/app/Photo/deletePhoto").buildUpon();
		// Unlike the feed request, the token is appended without a null check.
		builder.appendQueryParameter("access_token", UserSession.accessToken);
		builder.appendQueryParameter("photo_id", item.getPhoto_id());
		MyJsonRequest jsonRequest = new MyJsonRequest(Method.GET,
				builder.toString(), null, new DeleteMomentResponseListener(
						this, item), new DismissErrorListener(this));

		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
		jsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(jsonRequest);
	}

	protected void freezeMoment(StarMomentModel item) {
		showProgressDialog("操作中...");
		// The freeze endpoint takes the photo id as item_id together with type 1.
		Builder builder = Uri.parse("http://203.0.113.10/app/Photo/freezeInfo").buildUpon();
		builder.appendQueryParameter("access_token", UserSession.accessToken);
		builder.appendQueryParameter("item_id", item.getPhoto_id());
		builder.appendQueryParameter("type", "1");
		MyJsonRequest jsonRequest = new MyJsonRequest(Method.GET,
				builder.toString(), null, new FreezeResponseListener2(
						this, item), new ProgressErrorListener(this));

		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
		jsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(jsonRequest);
	}

	protected void reportMoment(StarMomentModel item) {
		showProgressDialog("举报中...");
		// The report carries both the photo id and the publisher uid as re_uid.
		Builder builder = Uri.parse("http://203.0.113.10/app/Member/report").buildUpon();
		builder.appendQueryParameter("access_token", UserSession.accessToken);
		builder.appendQueryParameter("photo_id", item.getPhoto_id());
		builder.appendQueryParameter("re_uid", item.getUid());
		MyJsonRequest jsonRequest = new MyJsonRequest(Method.GET,
				builder.toString(), null, new ReportResponseListener(
						this), new ReportErrorListener(this));

		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
		jsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(jsonRequest);
	}

	/**
	 * Makes the praise view unclickable before the request, so repeated taps cannot queue
	 * duplicates; both listeners receive the same view.
	 */
	public void praiseMoment(StarMomentModel item, TextView text) {
		text.setClickable(false);
		Builder builder = Uri.parse("http://203.0.113.10/app/Photo/photoPraise").buildUpon();
		builder.appendQueryParameter("access_token", UserSession.accessToken);
		builder.appendQueryParameter("photo_id", item.getPhoto_id());
		MyJsonRequest jsonRequest = new MyJsonRequest(Method.GET,
				builder.toString(), null, new PraiseResponseListener(
						this, text, item), new PraiseErrorListener(this,
						text));

		// The praise request gets a 7000 ms timeout, also with zero retries.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 0, 1.0F));
		jsonRequest.setTag("MY_TAG");
		mVolleyQueue.add(jsonRequest);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter is detached only when moments is non-empty; the lists are emptied and
		// dropped, and ad is cleared.
		if (!ListUtils.isEmpty(moments)) {
			moments.clear();
			moments = null;
			listView.setAdapter(null);
		}
		if (!ListUtils.isEmpty(activities)) {
			activities.clear();
			activities = null;
		}
		ad = null;
	}

	/**
	 * Caches the child views of one moment row, so a recycled row skips the findViewById lookups.
	 */
	class MomentViewHolder {
		ImageButton shareButton;
		ImageButton moreButton;

		DrawableCenterTextView praiseButton;
		DrawableCenterTextView commentButton;
		RelativeLayout imageShow;
		ImageView momentImage;
		TextView contentText;
		TextView timeText;
		TextView activityInfo;
		ImageView publisherImage;
		TextView publisherName;

		TextView praiseFeedback;

		TextView careButton;
		RelativeLayout praiseTitle;
		LinearLayout praiseImages;
		TextView praiseCount;

		TextView commentCount;
		RelativeLayout commentTitle;
		LinearLayout commentList;
	}

	/**
	 * Inner adapter reading the fragment fields moments, ad, adList and activities directly, so it
	 * always shows the latest values stored by handleMomentList.
	 */
	class MomentAdapter extends BaseAdapter {
		final HomeFragment fragment = HomeFragment.this;

		private DisplayImageOptions imageOptions;
		private DisplayImageOptions avatarOptions;

		/**
		 * Both option sets cache in memory and on disk and honour EXIF orientation. Photos show
		 * the nosignal drawable while loading, on empty URI or on failure; avatars use
		 * default_head and are not scaled.
		 */
		public MomentAdapter(Context context) {
			inflater = LayoutInflater.from(context);

			imageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nosignal)
					.showImageForEmptyUri(R.drawable.nosignal)
					.showImageOnFail(R.drawable.nosignal).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0)).build();
			avatarOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head)
					.showImageForEmptyUri(R.drawable.default_head)
					.showImageOnFail(R.drawable.default_head)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.NONE).build();
		}

		/**
		 * Counts one row per moment, plus one ad row if ad or adList is present, plus one activity
		 * row if there are activities. For example, 10 moments with both headers gives 12 rows.
		 */
		@Override
		public int getCount() {
			int number = 0;
			if (!ListUtils.isEmpty(moments)) {
				number = moments.size();
			}

			if (ad != null || !ListUtils.isEmpty(adList)) {
				number++;
			}
			if (!ListUtils.isEmpty(activities)) {
				number++;
			}

			return number;
		}

		/**
		 * Returns the position itself rather than a model object.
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			// Branch one covers no headers: row n is moment n.
			if (ad == null && ListUtils.isEmpty(adList)
					&& ListUtils.isEmpty(activities)
					&& !ListUtils.isEmpty(moments)) {
				view = bindMomentView(moments.get(position), convertView);
			} else if ((ad == null && ListUtils.isEmpty(adList))
					|| ListUtils.isEmpty(activities)) {
				if (ad == null && ListUtils.isEmpty(adList)
						&& !ListUtils.isEmpty(activities)) {
					if (position > 0) {
						view = bindMomentView(moments.get(position - 1),
								convertView);
					} else {
						view = bindActivityView(activities, convertView);
					}
				} else if ((ad != null || !ListUtils.isEmpty(adList))
						&& ListUtils.isEmpty(activities)) {
					if (position > 0) {
						view = bindMomentView(moments.get(position - 1),
								convertView);
					} else {
						// Ad choice: more than one entry in adList gives a sliding banner, exactly
						// one gives a single ad image, and an empty adList falls back to the
						// single ad field.
						if (!ListUtils.isEmpty(adList)) {
							if (adList.size() > 1) {
								view = bindAdBanner(adList, convertView);
							} else {
								view = bindAdView(adList.get(0), convertView);
							}
						} else {
							view = bindAdView(ad, convertView);
						}
					}
				}
			} else {
				// Branch three covers both headers: row 0 is the activity row, row 1 is the ad
				// row, and row n from 2 on shows moments.get(n - 2). With 12 rows, row 11 shows
				// moments.get(9).
				if (position > 1) {
					view = bindMomentView(moments.get(position - 2),
							convertView);
				} else if (position == 0) {
					view = bindActivityView(activities, convertView);
				} else {
					if (!ListUtils.isEmpty(adList)) {
						if (adList.size() > 1) {
							view = bindAdBanner(adList, convertView);
						} else {
							view = bindAdView(adList.get(0), convertView);
						}
					} else {
						view = bindAdView(ad, convertView);
					}
				}
			}
			return view;

		}

		/**
		 * Always inflates a new view and ignores convertView. The new view has no MomentViewHolder
		 * tag, so bindMomentView will not reuse it for a moment row.
		 */
		protected View bindAdView(AdIntroModel body, View convertView) {
			View view = null;

			view = inflater.inflate(R.layout.list_ad_item, null);
			ImageView adView = (ImageView) view.findViewById(R.id.ad_image);
			// Clicks on the ad image are handled by a separate listener given this adapter and the
			// ad model.
			adView.setOnClickListener(new AdClickListener(this,body));
			ImageLoader.getInstance().displayImage(body.getAd_img_url(),
					adView, imageOptions, animateFirstListener);
			return view;
		}

		/**
		 * Builds one DefaultSliderView per ad, in list order, and adds each to a freshly inflated
		 * SliderLayout.
		 */
		protected View bindAdBanner(List<AdIntroModel> adList,
				View convertView) {
			View view = null;

			view = inflater.inflate(R.layout.list_ad_banner_item, null);
			SliderLayout adBannerSlider = (SliderLayout) view
					.findViewById(R.id.ad_image_slider);

			int size = adList.size();
			for (int i = 0; i < size; i++) {
				AdIntroModel adbody = adList.get(i);
				DefaultSliderView sliderView = new DefaultSliderView(
						getActivity());
				sliderView
						.image(adbody.getAd_img_url())
						.setScaleType(BaseSliderView.ScaleType.CenterCrop)
						.setOnSliderClickListener(new AdSliderClickListener(this));

				// add your extra information
				sliderView.bundle(new Bundle());
				sliderView.getBundle().putString("extra",
						adbody.getAd_title());
				sliderView.getBundle().putInt("position", i);
				adBannerSlider.addSlider(sliderView);
			}
			// Transformer, bottom-right indicator and a 3000 ms slide duration are set only when
			// there are at least two slides.
			if (adList.size() > 1) {
				adBannerSlider
						.setPresetTransformer(SliderLayout.Transformer.Default);
				adBannerSlider
						.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
				adBannerSlider.setDuration(3000);
			}

			return view;
		}

		/**
		 * Two or more activities show a single summary row with the count, such as 有3个活动. Exactly
		 * one shows its title, description and background image.
		 */
		protected View bindActivityView(List<ActivityIntroModel> list,
				View convertView) {
			View view = null;
			if (list.size() > 1) {
				view = inflater.inflate(R.layout.list_more_activity, null);
				((TextView) view.findViewById(R.id.more_activity_tip))
						.setText("有" + list.size() + "个活动");
			} else {
				// With title A and child title B, the title reads "A  (B)"; an empty child title
				// leaves just A.
				view = inflater.inflate(R.layout.list_activity_show, null);
				((TextView) view.findViewById(R.id.title_activity))
						.setText(list.get(0).getAct_title()
								+ (StringUtils.isNotEmpty(list.get(0)
										.getAct_child_title()) ? "  ("
										+ list.get(0).getAct_child_title()
										+ ")" : ""));
				((TextView) view.findViewById(R.id.desc_activity)).setText(list
						.get(0).getAct_desc());
				ImageView activityBackground = (ImageView) view
						.findViewById(R.id.image_activity);
				ImageLoader.getInstance().displayImage(
						list.get(0).getAct_background(), activityBackground,
						imageOptions, animateFirstListener);
			}

			return view;
		}

		/**
		 * Created in the constructor from the given context; every bind and create method inflates
		 * with it.
		 */
		private LayoutInflater inflater;

		/**
		 * 动态列表内容展示
		 */
		protected View bindMomentView(final StarMomentModel body,
				View convertView) {
			View view = null;

			MomentViewHolder holder = null;

			// Reuses convertView only when it was built by this method, as shown by its holder
			// tag; header rows never carry that tag, so they are never reused here.
			if (convertView != null
					&& convertView.getTag() instanceof MomentViewHolder) {
				view = convertView;
				holder = (MomentViewHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.list_monment_item, null);
				holder = new MomentViewHolder();
				holder.publisherImage = (ImageView) view
						.findViewById(R.id.pubilsherimage);
				holder.publisherName = (TextView) view
						.findViewById(R.id.text_publisher);

				holder.momentImage = (ImageView) view
						.findViewById(R.id.moment_image);
				holder.commentButton = (DrawableCenterTextView) view
						.findViewById(R.id.moment_comment);
				holder.praiseButton = (DrawableCenterTextView) view
						.findViewById(R.id.moment_praise);
				holder.timeText = (TextView) view.findViewById(R.id.text_time);
				holder.moreButton = (ImageButton) view
						.findViewById(R.id.moment_more);
				holder.shareButton = (ImageButton) view
						.findViewById(R.id.moment_share);
				holder.contentText = (TextView) view
						.findViewById(R.id.moment_content);
				holder.imageShow = (RelativeLayout) view
						.findViewById(R.id.image_show);
				holder.praiseFeedback = (TextView) view
						.findViewById(R.id.tv_one);
				holder.careButton = (TextView) view
						.findViewById(R.id.moment_action_care);
				holder.praiseTitle = (RelativeLayout) view
						.findViewById(R.id.moment_praise_title);
				holder.praiseImages = (LinearLayout) view
						.findViewById(R.id.moment_praise_image);
				holder.praiseCount = (TextView) view
						.findViewById(R.id.praise_count);
				holder.commentCount = (TextView) view
						.findViewById(R.id.comment_count);
				holder.commentTitle = (RelativeLayout) view
						.findViewById(R.id.moment_comment_title);
				holder.commentList = (LinearLayout) view
						.findViewById(R.id.moment_comment_content_List);
				holder.activityInfo = (TextView) view
						.findViewById(R.id.photo_activity_info);
				// The holder is stored as the view tag, which the reuse check above depends on.
				view.setTag(holder);
			}

			// 是否有点赞

			if (body.getIs_praise() == 1) {

				Drawable startImage = getResources().getDrawable(
						R.drawable.zambia_click);
				// Bounds must be set before setCompoundDrawables, which draws with the drawable's
				// bounds; here the icon is 20 dp square.
				startImage.setBounds(
						0,
						0,
						UILApplication.getInstance().dpToPx(20),
						UILApplication.getInstance().dpToPx(20));
				holder.praiseButton.setCompoundDrawables(startImage, null,
						null, null);
				holder.praiseFeedback.setText("-1");
			} else {
				Drawable startImage = getResources().getDrawable(
						R.drawable.zambia);
				startImage.setBounds(
						0,
						0,
						UILApplication.getInstance().dpToPx(20),
						UILApplication.getInstance().dpToPx(20));
				holder.praiseButton.setCompoundDrawables(startImage, null,
						null, null);
				holder.praiseFeedback.setText("+1");
			}

			// 图片大小
			android.view.ViewGroup.LayoutParams params = holder.momentImage
					.getLayoutParams();
			params.width = UILApplication.getInstance().getScreenWidth();
			params.height = UILApplication.getInstance().getScreenWidth();
			holder.momentImage.setLayoutParams(params);
			holder.imageShow.setLayoutParams(params);
			holder.publisherName.setText(body.getNickname());
			holder.timeText.setText(body.getTime());
			ImageLoader.getInstance().displayImage(body.getPhoto_pic(),
					holder.momentImage, imageOptions, animateFirstListener);
			ImageLoader.getInstance().displayImage(body.getMy_pic(),
					holder.publisherImage, avatarOptions, animateFirstListener);

			holder.commentButton.setText(String.valueOf(body.getComments()));
			holder.praiseButton.setText(String.valueOf(body.getPraise()));

			holder.contentText.setText(StringUtils.isNotEmpty(body.getDesc()) ? body.getDesc()
					: "");
			// The activity line appears only when award info, id and activity title are all
			// non-empty; for example "Title\n12号 Award". INVISIBLE keeps its space in the layout.
			if (StringUtils.isNotEmpty(body.getAward_info())
					&& StringUtils.isNotEmpty(body.getId())
					&& StringUtils.isNotEmpty(body.getAct_title())) {
				holder.activityInfo.setText(body.getAct_title() + "\n"
						+ body.getId() + "号 " + body.getAward_info());
				holder.activityInfo.setVisibility(View.VISIBLE);
			} else {
				holder.activityInfo.setVisibility(View.INVISIBLE);
			}
			// 点击内容文字
			holder.contentText
					.setOnClickListener(new MomentDetailClickListener3(this, body));
			holder.contentText
					.setOnLongClickListener(new MomentCopyLongClickListener(this, body));

			// The follow button is hidden for moments already followed and for the signed-in
			// user's own moments; otherwise it gets a listener holding the moment and the row's
			// holder.
			if (body.getIs_attention() == 1
					|| body.getUid().equals(UserSession.userGuid)) {
				holder.careButton.setVisibility(View.GONE);
			} else {
				holder.careButton.setVisibility(View.VISIBLE);
				holder.careButton
						.setOnClickListener(new MomentFollowClickListener(this,
								body, holder));
			}

			// 点赞动画
			final android.view.animation.Animation animation = AnimationUtils
					.loadAnimation(getActivity(), R.anim.praise_action);

			// 标签
			holder.imageShow.removeAllViews();
			List<TextView> textViews = new ArrayList<TextView>();
			TextView textView1;
			if (!ListUtils.isEmpty(body.getMarks())) {
				for (int i = 0, l = body.getMarks().size(); i < l; i++) {
					final MomentMarkModel tagsDataBody = body.getMarks().get(i);
					textView1 = createMarkView(tagsDataBody);
					textView1.setOnClickListener(new MomentMarkClickListener(this,
							tagsDataBody));
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Mark positions divide screen width by the mark's x and y values. For
					// example, a screen width of 1080 with x 4 and y 2 gives a left margin of 270
					// px and a top margin of 540 px.
					lp.leftMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / tagsDataBody.getX());
					lp.topMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / tagsDataBody.getY());
					holder.imageShow.addView(textView1, lp);
					textViews.add(textView1);
				}
			} else {
				holder.imageShow.removeAllViews();
			}

			// 进入动态详情
			holder.imageShow
					.setOnClickListener(new MomentImageClickListener(this, body));
			// 进入个人的展示
			holder.publisherImage
					.setOnClickListener(new MomentAvatarClickListener(this, body));
			holder.publisherName
					.setOnClickListener(new MomentNameClickListener(this, body));
			// 点赞
			holder.praiseButton.setOnClickListener(new PraiseClickListener2(this,
					body, holder, animation));
			// 评论
			holder.commentButton
					.setOnClickListener(new MomentDetailClickListener2(this, body));
			// 分享
			holder.shareButton.setOnClickListener(new ShareMomentClickListener(
					this, body));
			holder.moreButton.setOnClickListener(new MomentMoreClickListener(
					this, body));

			// 点赞列表
			holder.praiseImages.removeAllViews();
			final List<MomentPraiseIntroModel> praiseModels = body
					.getPraise_data_list();
			if (!ListUtils.isEmpty(praiseModels)) {
				holder.praiseImages.setVisibility(View.VISIBLE);
				holder.praiseTitle.setVisibility(View.VISIBLE);
				// The count label shows the total praise number from the moment, not the size of
				// the avatar list.
				holder.praiseCount.setText(body.getPraise() + "人");
				holder.praiseCount
						.setOnClickListener(new MomentPraiseClickListener(	this, body));

				// At most 10 avatars are drawn; with 14 praise entries only the first 10 appear.
				int praiseCount = praiseModels.size() > 10 ? 10 : praiseModels
						.size();
				for (int i = 0; i < praiseCount; i++) {
					final MomentPraiseIntroModel praise = praiseModels.get(i);
					ImageView praiseView = createPraiseView(praise);

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							UILApplication.getInstance().dpToPx(23),
							UILApplication.getInstance().dpToPx(23));
					// The 7 margin is in raw pixels, unlike the 23 dp avatar size.
					layoutParams.setMargins(7, 0, 0, 0);
					praiseView.setOnClickListener(new PraiseMemberClickListener(this,praise));

					holder.praiseImages.addView(praiseView, layoutParams);
				}
			} else {
				holder.praiseImages.setVisibility(View.GONE);
				holder.praiseTitle.setVisibility(View.GONE);
			}

			// 评论列表
			holder.commentList.removeAllViews();
			final List<MomentCommentIntroModel> commentModels = body
					.getComment_data_list();
			if (!ListUtils.isEmpty(commentModels)) {
				holder.commentList.setVisibility(View.VISIBLE);
				holder.commentTitle.setVisibility(View.VISIBLE);
				holder.commentCount.setText(body.getComments() + "人");
				// At most 3 comments are drawn inline.
				int commentCount = commentModels.size() > 3 ? 3 : commentModels
						.size();
				for (int i = 0; i < commentCount; i++) {
					final MomentCommentIntroModel comment = commentModels.get(i);
					View commentView = createCommentView(comment);
					commentView.setOnClickListener(new MomentCommentClickListener(this,
							comment));
					holder.commentList.addView(commentView);
				}
				// A view-all row is added only when the moment's total comment count exceeds 3;
				// for example, 8 comments show three rows and then 查看全部8条.
				if (body.getComments() > 3) {
					View moreView = inflater.inflate(R.layout.list_more_comment,
							null);
					((TextView) moreView.findViewById(R.id.more_comment_tip))
							.setText("查看全部" + body.getComments() + "条");
					holder.commentList.addView(moreView);
				}
			} else {
				holder.commentList.setVisibility(View.GONE);
				holder.commentTitle.setVisibility(View.GONE);
			}
			return view;
		}

		// 产生一个评论的View
		protected View createCommentView(MomentCommentIntroModel comment) {
			View view = inflater.inflate(R.layout.list_comment_item, null);
			ImageView publisherImage = (ImageView) view
					.findViewById(R.id.pubilsherimage);
			TextView publisherName = (TextView) view
					.findViewById(R.id.text_publisher);

			TextView contentText = (TextView) view
					.findViewById(R.id.text_content);
			TextView timeText = (TextView) view.findViewById(R.id.text_time);
			TextView  replyText = (TextView) view
					.findViewById(R.id.text_reply);

			// A reply shows "回复 nickname:" with colour applied from index 3, which skips the two
			// characters of 回复 and the space, so only the nickname and colon are coloured.
			if (comment.getP_nickname() != null
					&& comment.getP_nickname().length() > 0) {
				replyText.setVisibility(View.VISIBLE);
				replyText.setText("回复 " + comment.getP_nickname() + ":");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						replyText.getText().toString());
				ForegroundColorSpan redSpan = new ForegroundColorSpan(
						getResources().getColor(R.color.home_nav));
				builder.setSpan(redSpan, 3, replyText.getText().toString()
						.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyText.setText(builder);
			} else {
				replyText.setVisibility(View.GONE);
			}
			ImageLoader.getInstance().displayImage(comment.getMy_pic(),
					publisherImage, avatarOptions, animateFirstListener);
			publisherName.setText(comment.getNickname());
			contentText.setText(comment.getContent());
			timeText.setText(comment.getCreate_time());
			publisherImage.setOnClickListener(new CommentMemberClickListener(
					this, comment));
			return view;
		}

		// 产生一个点赞的View
		protected ImageView createPraiseView(MomentPraiseIntroModel praise) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					UILApplication.getInstance().dpToPx(23),
					UILApplication.getInstance().dpToPx(23));
			CircleImageView publisherImage = new CircleImageView(getActivity());
			publisherImage.setLayoutParams(params);
			publisherImage.setBorderColorResource(R.color.text_white);
			ImageLoader.getInstance().displayImage(praise.getMy_pic(),
					publisherImage, avatarOptions, animateFirstListener);

			return publisherImage;
		}

		// 产生标签
		@SuppressLint("ResourceAsColor")
		protected TextView createMarkView(MomentMarkModel tagsDataBody) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			EmojiconTextView textView = new EmojiconTextView(getActivity());
			textView.setLayoutParams(params);
			final AnimationDrawable animationDrawable;
			final Resources resources = getResources();
			// An isActivity value of 1 gives the #FF8203 text colour and the activity point
			// animation; other values give white text and the moment animation.
			if(tagsDataBody.getIsActivity()==1){
				textView.setTextColor(Color.parseColor("#FF8203"));
				animationDrawable = (AnimationDrawable) resources.getDrawable(R.drawable.activity_point_anim);
			}else{
				textView.setTextColor(Color.parseColor("#FFFFFF"));
				animationDrawable = (AnimationDrawable) resources.getDrawable(R.drawable.moment_point_anim);
			}
			// The animated point is 15 dp square, and its bounds are set before it is attached as
			// a compound drawable.
			animationDrawable.setBounds(
					0,
					0,
					UILApplication.getInstance().dpToPx(15),
					UILApplication.getInstance().dpToPx(15));
			// A direction of "0" puts the point on the left with the left-side background and
			// wider left padding; any other value mirrors this on the right.
			if (tagsDataBody.getDirection()
					.equals("0") ) {
				// 如果是左
				textView.setBackgroundResource(R.drawable.label_normal_bg);
				textView.setPadding(UILApplication.getInstance().dpToPx(15),
						0, UILApplication.getInstance().dpToPx(10),
						UILApplication.getInstance().dpToPx(2));
				textView.setCompoundDrawables(animationDrawable, null, null,
						null);
			} else {
				textView.setBackgroundResource(R.drawable.label_normal_bg_right);
				textView.setPadding(UILApplication.getInstance().dpToPx(10),
						0, UILApplication.getInstance().dpToPx(15),
						UILApplication.getInstance().dpToPx(2));
				textView.setCompoundDrawables(null, null, animationDrawable,
						null);
			}
			// The animation is started explicitly; the drawable is only attached, not started, by
			// setCompoundDrawables.
			animationDrawable.start();

			textView.setCompoundDrawablePadding(5);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			// The size grows with screen width through integer division, so 720 px gives 8 + 2 =
			// 10 sp and 1080 px gives 8 + 3 = 11 sp.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8+UILApplication.getInstance()
					.getScreenWidth() / 360);
			textView.setSingleLine(true);
			textView.setText(tagsDataBody.getText());
			return textView;
		}
	}
}
