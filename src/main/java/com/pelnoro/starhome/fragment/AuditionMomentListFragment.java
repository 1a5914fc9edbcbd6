/*
 * Shows one activity's paged feed of photo moments in a pull-to-refresh list inside a tabbed,
 * scroll-synced host, and sends freeze, report, delete and praise requests for single moments.
 * onCreateView builds the list, the floating button and a per-view Volley queue, and onResume then
 * fetches page 1. Each page request sends the time point saved from the first page, and
 * onMomentListLoaded either replaces or extends the shared moments list that MomentAdapter reads
 * on every getView. MomentAdapter binds each moment into a recycled row with its square photo,
 * positioned marks, up to ten praise avatars and up to three comment previews. onDestroyView
 * cancels both request tags, stops the queue and drops the list.
 */
package com.pelnoro.starhome.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melnykov.fab.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.r0adkll.postoffice.PostOffice;
import com.r0adkll.postoffice.model.Delivery;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.ScrollTabHolderFragment;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuditionMomentListFragment extends ScrollTabHolderFragment {

	public static final String TAG = AuditionMomentListFragment.class
			.getSimpleName();

	/**
	 * Tab index from the arguments, read in onCreateView.
	 */
	int position;

	PullToRefreshListView listView;
	FloatingActionButton fab;
	/**
	 * Shared backing list for MomentAdapter. It may be swapped for a new list on load and is
	 * nulled in onDestroyView, so the adapter must read the field each time rather than keep its
	 * own copy.
	 */
	List<StarMomentModel> moments;

	private String activityId;

	MomentAdapter adapter;
	/**
	 * When true, every resume reloads page 1. When false, one resume is skipped and the flag is
	 * set back to true.
	 */
	boolean reloadOnResume = true;

	/**
	 * One-based page to request next. It is reset to 1 on resume, and page 1 is what refreshes
	 * timePoint.
	 */
	int currentPage = 1;
	int totalPage = 0;

	RequestQueue requestQueue;

	boolean replaceOnLoad = false;

	/**
	 * Snapshot marker from the server's first-page reply. It is empty until the first reply
	 * arrives, so the very first request sends an empty time_point.
	 */
	String timePoint = "";

	/**
	 * The "position" and "activityid" keys must match the getArguments reads in onCreateView.
	 * Otherwise the fragment gets 0 and null.
	 */
	public static Fragment newInstance(int position, String activtyid) {
		AuditionMomentListFragment f = new AuditionMomentListFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("activityid", activtyid);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_audition_moment_list,
				container, false);
		listView = (PullToRefreshListView) v.findViewById(R.id.listview);
		// The 240 dp placeholder header reserves room under the host's shared header, so the first
		// real row starts below it.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				UILApplication.getInstance().dpToPx(240));
		View headerView = inflater.inflate(R.layout.header_placeholder,
				listView, false);
		headerView.setLayoutParams(layoutParams);
		// The header is added before setupAdapter runs. Older ListView versions reject
		// addHeaderView after an adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnHeaderTopScrollValue(new HeaderScrollListener(this));
		fab = (FloatingActionButton) v.findViewById(R.id.fab);
		fab.attachToListView(listView.getRefreshableView(),
				new FabScrollListener(this), new ListScrollListener(this));
		fab.setOnClickListener(new FilterDialogClickListener(this));

		position = getArguments().getInt("position");
		activityId = getArguments().getString("activityid");

		// The queue belongs to this view and is stopped in onDestroyView. A new view gets a new
		// queue.
		requestQueue = Volley.newRequestQueue(getActivity());
		moments = new ArrayList<StarMomentModel>();
		setupAdapter();
		listView.setOnItemClickListener(new MomentItemClickListener(this));
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Example: a resume with the flag true resets currentPage from, say, 3 to 1 and refetches
		// the first page.
		if (reloadOnResume) {
			currentPage = 1;
			loadMoments();
		} else {
			reloadOnResume = true;
		}
	}

	private void setupAdapter() {
		// Before the fragment is attached there is no Context for the inflater, so the adapter is
		// simply not made.
		if (getActivity() == null)
			return;
		adapter = new MomentAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	/**
	 * Builds a GET for one page of this activity's moments: page number, page size, activity
	 * filter and the saved time point. The access token is added only when a session token exists.
	 */
	final void loadMoments() {

		Uri.Builder builder = Uri
				.parse("http://203.0.113.10/app/Photo/getPhotoList")
				.buildUpon();
		if (StoragePaths.UserSession.accessToken != null)
			builder.appendQueryParameter("access_token",
					StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("currentpage", String.valueOf(currentPage));
		builder.appendQueryParameter("maxresult", String.valueOf(PAGE_SIZE));
		builder.appendQueryParameter("type_name", "is_activity");
		builder.appendQueryParameter("type_value", activityId);
		builder.appendQueryParameter("time_point", timePoint);

		GsonRequest<MomentListModel> st = new GsonRequest<MomentListModel>(
				Method.GET, builder.toString(), MomentListModel.class, null,
				new AuditionListResponseListener(this),
				new AuditionErrorListener(this));
		// A 5000 ms timeout with 0 retries, so a slow request fails once rather than being sent
		// again.
		st.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Tagged with TAG so onDestroyView can cancel it together with the other requests.
		st.setTag(TAG);
		requestQueue.add(st);

	}

	/**
	 * Sent as maxresult. Every page request asks for 10 moments.
	 */
	static int PAGE_SIZE = 10;

	/**
	 * Applies one parsed page. It ends the refresh spinner, shows the button only when there is
	 * more than one page, and allows pulling from the end only while the server says this is not
	 * the last page.
	 */
	void onMomentListLoaded(MomentListModel data) {
		listView.onRefreshComplete();
		totalPage = data.getTotal_page();
		// Example: total_page 3 shows the button, while total_page 1 or 0 hides it but keeps its
		// space (INVISIBLE).
		if (totalPage > 1) {
			fab.setVisibility(View.VISIBLE);
		} else {
			fab.setVisibility(View.INVISIBLE);
		}

		// A last_page value of 1 limits pulling to the start. Any other value enables both ends.
		if (data.getLast_page() == 1)
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		else
			listView.setMode(PullToRefreshBase.Mode.BOTH);

		// Only a first-page reply moves timePoint, so later pages stay on the same snapshot. An
		// empty first page leaves the old list in place rather than clearing it.
		if (currentPage == 1) {
			timePoint = data.getTime_point();
			if (data.getPhoto_data_list().size() > 0) {
				moments = data.getPhoto_data_list();
			}
		} else {
			if (data.getPhoto_data_list().size() > 0) {
				// replaceOnLoad swaps the list for this page once and then clears itself.
				// Otherwise the page is appended, and an empty page changes nothing.
				if (replaceOnLoad) {
					moments = data.getPhoto_data_list();
					replaceOnLoad = false;
				} else {
					moments.addAll(data.getPhoto_data_list());
				}
			}
		}

	}

	@Override
	public void alert(String title, String content, String positiveText,
			DialogInterface.OnClickListener positive, String negativeText,
			DialogInterface.OnClickListener negative) {
		Delivery letter = null;
		if (StringUtils.isNotEmpty(negativeText)) {
			letter = PostOffice
					.newMail(getActivity())
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(content)
					.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
							positive)
					.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText,
							negative).build();

		} else {
			letter = PostOffice
					.newMail(getActivity())
					.setTitle(title)
					.setThemeColor(getResources().getColor(R.color.home_nav))
					.setMessage(content)
					.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
							positive).build();
		}
		if (letter != null) {
			letter.show(getFragmentManager());
		}

	}

	/**
	 * Asks the server to freeze one moment, sending the moment id as item_id and type 1, and shows
	 * a progress dialog first. This request is tagged "MY_TAG", which onDestroyView also cancels.
	 */
	protected void freezeMoment(StarMomentModel moment) {
		showProgressDialog("操作中...");

		Uri.Builder builder = Uri
				.parse("http://203.0.113.10/app/Photo/freezeInfo").buildUpon();
		builder.appendQueryParameter("access_token",
				StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("item_id", moment.getPhoto_id());
		builder.appendQueryParameter("type", "1");

		MyJsonRequest st = new MyJsonRequest(Method.GET, builder.toString(),
				null, new FreezeResponseListener(this, moment),
				new MomentRefreshErrorListener(this));
		st.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		st.setTag("MY_TAG");
		requestQueue.add(st);
	}

	/**
	 * Reports a moment, sending its photo id and its publisher's uid as re_uid, with a progress
	 * dialog shown while the request runs.
	 */
	protected void reportMoment(StarMomentModel moment) {

		showProgressDialog("举报中...");
		Uri.Builder builder = Uri
				.parse("http://203.0.113.10/app/Member/report").buildUpon();
		builder.appendQueryParameter("access_token",
				StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());
		builder.appendQueryParameter("re_uid", moment.getUid());

		MyJsonRequest st = new MyJsonRequest(Method.GET, builder.toString(),
				null, new ReportResponseListener2(this),
				new MomentLoadErrorListener(this));
		st.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		st.setTag(TAG);
		requestQueue.add(st);

	}

	/**
	 * Deletes a moment by photo id. The moment is handed to the response listener along with the
	 * fragment.
	 */
	protected void deleteMoment(StarMomentModel moment) {

		showProgressDialog("正在删除");

		Uri.Builder builder = Uri
				.parse("http://203.0.113.10/app/Photo/deletePhoto")
				.buildUpon();
		builder.appendQueryParameter("access_token",
				StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());

		MyJsonRequest st = new MyJsonRequest(Method.GET, builder.toString(),
				null, new DeleteResponseListener(this, moment),
				new MomentDismissErrorListener(this));
		st.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		st.setTag(TAG);
		requestQueue.add(st);
	}

	/**
	 * Toggles praise for a moment without a progress dialog. The moment and its count view go to
	 * the response listener, and errors go to SilentErrorListener.
	 */
	public void praiseMoment(final StarMomentModel moment, final TextView praise) {
		Uri.Builder builder = Uri
				.parse("http://203.0.113.10/app/Photo/photoPraise")
				.buildUpon();
		builder.appendQueryParameter("access_token",
				StoragePaths.UserSession.accessToken);
		builder.appendQueryParameter("photo_id", moment.getPhoto_id());

		MyJsonRequest st = new MyJsonRequest(Request.Method.GET,
				builder.toString(), null, new PraiseResponseListener2(this,
						moment, praise), new SilentErrorListener(this));
		st.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		st.setTag(TAG);
		requestQueue.add(st);
	}

	@Override
	public void adjustScroll(int scrollHeight, int mHeaderHeight) {
		// When the host reports no scroll, or the list shows one of its first two rows, the list
		// jumps so row 2 sits scrollHeight pixels from the top. This keeps it aligned with the
		// shared header. Further down, the list keeps its own offset.
		if (listView != null && ((scrollHeight == 0)||(listView.getRefreshableView().getFirstVisiblePosition()<2))) {

			listView.getRefreshableView().setSelectionFromTop(2, scrollHeight);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The queue made with the view ends with it, its requests and worker threads too.
		requestQueue.cancelAll(TAG);
		requestQueue.cancelAll("MY_TAG");
		requestQueue.stop();
		// Only a non-empty list is cleared, nulled and detached. getCount then reports 0 because
		// moments is null.
		if (!ListUtils.isEmpty(moments)) {
			moments.clear();
			moments = null;
			listView.setAdapter(null);
			System.gc();
		}
	}

	/**
	 * Lists page numbers as cells, with the selected one drawn white with black text and the
	 * others transparent with white text.
	 */
	public class PageNumberAdapter extends BaseAdapter {

		private int selectedPosition = 0;

		int count;
		Context context;

		public PageNumberAdapter(Context context, int count,
				int selectedPosition) {
			this.count = count;
			this.context = context;
			this.selectedPosition = selectedPosition;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Items are just their indices, since there is no backing data.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PageNumberHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_page_num, null);
				holder = new PageNumberHolder();
				holder.pageText = (TextView) convertView
						.findViewById(R.id.show_page);
				convertView.setTag(holder);
			} else {
				holder = (PageNumberHolder) convertView.getTag();
			}

			if (this.selectedPosition == position) {
				holder.pageText.setBackgroundColor(Color.WHITE);

				holder.pageText.setTextColor(Color.BLACK);

			} else {
				holder.pageText.setBackgroundColor(Color.TRANSPARENT);

				holder.pageText.setTextColor(Color.WHITE);

			}
			// Labels are one-based: position 0 shows "1" and position 4 shows "5".
			holder.pageText.setText(String.valueOf(position + 1));
			return convertView;
		}

		class PageNumberHolder {
			TextView pageText;
		}

	}

	class MomentViewHolder {
		ImageView publisherImage;
		TextView publisherName;
		TextView timeText;
		TextView contentText;
		ImageView momentImage;
		DrawableCenterTextView praiseButton;
		DrawableCenterTextView commentButton;
		ImageButton shareButton;
		ImageButton moreButton;
		RelativeLayout imageContainer;
		TextView praiseHint;
		TextView careButton;
		RelativeLayout praiseTitle;
		LinearLayout praiseImages;
		RelativeLayout commentTitle;
		LinearLayout commentList;
		TextView praiseCount;
		TextView commentCount;
		TextView activityInfo;
	}

	class MomentAdapter extends BaseAdapter {
		/**
		 * Explicit reference to the outer fragment, for code that needs it by name.
		 */
		final AuditionMomentListFragment fragment = AuditionMomentListFragment.this;

		private LayoutInflater inflater;
		private DisplayImageOptions photoOptions;
		private DisplayImageOptions avatarOptions;

		public MomentAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			// Photo options cache on disk but not in memory. The same placeholder covers loading,
			// an empty URI and failure, and the rounded displayer uses a radius of 0.
			photoOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nosignal)
					.showImageForEmptyUri(R.drawable.nosignal)
					.showImageOnFail(R.drawable.nosignal).cacheInMemory(false)
					.cacheOnDisk(true).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0)).build();
			// Avatars use the default head image in every fallback state and are decoded without
			// scaling (ImageScaleType.NONE).
			avatarOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head)
					.showImageForEmptyUri(R.drawable.default_head)
					.showImageOnFail(R.drawable.default_head)
					.cacheInMemory(false).cacheOnDisk(true)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.NONE).build();
		}

		@Override
		public int getCount() {
			// Reports 0 once onDestroyView has nulled the list, so the list view asks for no rows.
			return moments != null ? moments.size() : 0;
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

			// Reads the fragment's current moments field, so a list swapped in by
			// onMomentListLoaded is used on the next layout pass.
			return bindMoment(moments.get(position), convertView);
		}

		/**
		 * Fills a row for one moment, reusing the holder in convertView's tag when it is a
		 * MomentViewHolder and inflating a new row otherwise. Every dynamic child group is cleared
		 * before refilling, so a recycled row never shows the previous moment's marks, avatars or
		 * comments.
		 */
		protected View bindMoment(final StarMomentModel moment,
				View convertView) {
			MomentViewHolder holder = null;
			if (convertView != null && convertView.getTag() instanceof MomentViewHolder)
				holder = (MomentViewHolder) convertView.getTag();
			else
			{
				convertView = inflater.inflate(R.layout.list_monment_item, null);
				holder = new MomentViewHolder();
				holder.publisherImage = (ImageView) convertView
						.findViewById(R.id.pubilsherimage);
				holder.publisherName = (TextView) convertView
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
				holder.imageContainer = (RelativeLayout) convertView
						.findViewById(R.id.image_show);
				holder.praiseHint = (TextView) convertView
						.findViewById(R.id.tv_one);
				holder.careButton = (TextView) convertView
						.findViewById(R.id.moment_action_care);
				holder.praiseTitle = (RelativeLayout) convertView
						.findViewById(R.id.moment_praise_title);
				holder.praiseImages = (LinearLayout) convertView
						.findViewById(R.id.moment_praise_image);
				holder.praiseCount = (TextView) convertView
						.findViewById(R.id.praise_count);
				holder.commentCount = (TextView) convertView
						.findViewById(R.id.comment_count);
				holder.commentTitle = (RelativeLayout) convertView
						.findViewById(R.id.moment_comment_title);
				holder.commentList = (LinearLayout) convertView
						.findViewById(R.id.moment_comment_content_List);
				holder.activityInfo = (TextView) convertView
						.findViewById(R.id.photo_activity_info);

				convertView.setTag(holder);
			}
			
			// An is_praise value of 1 shows the pressed icon and a "-1" hint for what a tap would
			// do. Any other value shows the plain icon and "+1".
			if(moment.getIs_praise()==1)
			{
				Drawable drawable = getResources().getDrawable(
						R.drawable.zambia_click);
				drawable.setBounds(
						0,
						0,
						UILApplication.getInstance().dpToPx(20),
						UILApplication.getInstance().dpToPx(20));
				holder.praiseButton.setCompoundDrawables(drawable, null,
						null, null);
				holder.praiseHint.setText("-1");
			}
			else
			{
				Drawable drawable = getResources().getDrawable(R.drawable.zambia);
				drawable.setBounds(
						0,
						0,
						UILApplication.getInstance().dpToPx(20),
						UILApplication.getInstance().dpToPx(20));
				holder.praiseButton.setCompoundDrawables(drawable, null,
						null, null);
				holder.praiseHint.setText("+1");
			}

			ViewGroup.LayoutParams layoutParams = holder.momentImage.getLayoutParams();
			// The photo and the mark container are both set to screen width by screen width, which
			// gives a square frame that the mark positions below are measured against.
			layoutParams.width = UILApplication.getInstance().getScreenWidth();
			layoutParams.height = UILApplication.getInstance()
					.getScreenWidth();
			holder.momentImage.setLayoutParams(layoutParams);
			holder.imageContainer.setLayoutParams(layoutParams);

			

			holder.publisherName.setText(moment.getNickname());
			holder.timeText.setText(moment.getTime());
			ImageLoader.getInstance().displayImage(moment.getPhoto_pic(),
					holder.momentImage, photoOptions, null);
			ImageLoader.getInstance().displayImage(moment.getMy_pic(),
					holder.publisherImage, avatarOptions, null);
			holder.commentButton.setText(String.valueOf(moment.getComments()));
			holder.praiseButton.setText(String.valueOf(moment.getPraise()));
			holder.contentText.setText(moment.getDesc());
			
			// The activity line appears only when award info, id and activity title are all
			// non-empty. Otherwise it stays invisible but keeps its height.
			if (StringUtils.isNotEmpty(moment.getAward_info())
					&& StringUtils.isNotEmpty(moment.getId())
					&& StringUtils.isNotEmpty(moment.getAct_title())) {
				holder.activityInfo.setText(moment.getAct_title() + "\n"  + moment.getId()
						+ "号 " + moment.getAward_info());
				holder.activityInfo.setVisibility(View.VISIBLE);
			} else {
				holder.activityInfo.setVisibility(View.INVISIBLE);
			}

			holder.contentText.setOnClickListener(new MomentDetailClickListener(
					this, moment));
			holder.contentText.setOnLongClickListener(new MomentLongClickListener(this, moment));
			// The follow button is hidden when the user already follows the publisher
			// (is_attention 1) or when the post is the user's own. Only a visible button gets a
			// listener.
			if (moment.getIs_attention()==1 || moment.getUid().equals(StoragePaths.UserSession.userGuid)) {
				holder.careButton.setVisibility(View.GONE);
			} else {
				holder.careButton.setVisibility(View.VISIBLE);
				holder.careButton.setOnClickListener(new FollowClickListener(this, moment, holder));
			};
			Animation praiseAction = AnimationUtils.loadAnimation(
					getActivity(), R.anim.praise_action);
			
			// Clears marks left over from a recycled row before adding this moment's marks.
			holder.imageContainer.removeAllViews();
			final List<TextView> marks = new ArrayList<TextView>();
			if (moment.getMarks() != null) {
				int marksCount = moment.getMarks().size();

				for (int i = 0; i < marksCount; i++) {
					final MomentMarkModel mark = moment.getMarks().get(i);
					TextView view = createMarkView(mark);
					view.setOnClickListener(new MarkClickListener(this, mark));

					// mark coordinates are stored as divisors of the square image size
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Example: on a 1080 px screen, x 4 and y 2 put the mark at left 270 px and
					// top 540 px.
					params.leftMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / mark.getX());
					params.topMargin = (int) (UILApplication.getInstance()
							.getScreenWidth() / mark.getY());
					holder.imageContainer.addView(view, params);
					marks.add(view);
				}
			} else
				holder.imageContainer.removeAllViews();

			holder.imageContainer
					.setOnClickListener(new OpenImageDetailListener(this,
							moment));
			
			holder.publisherImage
					.setOnClickListener(new OpenMemberListener(this, moment));

			holder.publisherName
					.setOnClickListener(new OpenUserProfileListener(this, moment));

			
			holder.praiseButton.setOnClickListener(new PraiseClickListener(
					this, moment, holder, praiseAction));


			holder.commentButton.setOnClickListener(new OpenMomentDetailListener(
					this, moment));

			holder.shareButton
					.setOnClickListener(new ShareClickListener(this, moment));

			holder.moreButton
					.setOnClickListener(new MomentMenuClickListener(this, moment));
			holder.praiseImages.removeAllViews();
			List<MomentPraiseIntroModel> praiseIntros = moment
					.getPraise_data_list();
			if (!ListUtils.isEmpty(praiseIntros)) {
				holder.praiseImages.setVisibility(View.VISIBLE);
				holder.praiseTitle.setVisibility(View.VISIBLE);
				// The count text uses the moment's praise total, not the number of avatars shown.
				holder.praiseCount.setText(moment.getPraise() + "人");
				holder.praiseCount
						.setOnClickListener(new OpenPraiseMembersListener(
								this, moment));

				// Shows at most 10 avatars: 14 praisers give 10 heads, and 6 give 6. Each head is
				// 23 dp square with a 5 px left gap.
				int size = praiseIntros.size() > 10 ? 10 : praiseIntros.size();
				for (int i = 0; i < size; i++) {
					final MomentPraiseIntroModel intro = praiseIntros.get(i);
					final ImageView praiseHead = createPraiseAvatar(intro);
					LinearLayout.LayoutParams iconparams = new LinearLayout.LayoutParams(
							UILApplication.getInstance().dpToPx(23),
							UILApplication.getInstance().dpToPx(23));
					iconparams.setMargins(5, 0, 0, 0);

					praiseHead
							.setOnClickListener(new OpenMemberProfileListener(
									this, intro));

					holder.praiseImages.addView(praiseHead, iconparams);
				}
			} else {
				holder.praiseImages.setVisibility(View.GONE);
				holder.praiseTitle.setVisibility(View.GONE);
			}
			holder.commentList.removeAllViews();
			List<MomentCommentIntroModel> commentIntros = moment
					.getComment_data_list();
			if (!ListUtils.isEmpty(commentIntros)) {
				holder.commentList.setVisibility(View.VISIBLE);
				holder.commentTitle.setVisibility(View.VISIBLE);
				holder.commentCount.setText(moment.getComments() + "人");

				// Shows at most 3 comment previews. The "view all" tip is added only when the
				// moment's comment total, not the list size, is above 3.
				int size = commentIntros.size() > 3 ? 3 : commentIntros.size();

				for (int j = 0; j < size; j++) {
					final MomentCommentIntroModel intro = commentIntros.get(j);
					View view = createCommentView(intro);
					holder.commentList.addView(view);
				}

				if (moment.getComments() > 3) {
					View commentTip = inflater.inflate(
							R.layout.list_more_comment, null);
					((TextView) commentTip.findViewById(R.id.more_comment_tip))
							.setText("查看全部" + moment.getComments() + "条");
					holder.commentList.addView(commentTip);
				}
			} else {
				holder.commentList.setVisibility(View.GONE);
				holder.commentTitle.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * Inflates a new, non-recycled comment preview with avatar, name, text and time. A reply
		 * line is added only when the comment answers a named user.
		 */
		protected View createCommentView(final MomentCommentIntroModel intro) {
			View convertView = inflater.inflate(R.layout.list_comment_item,
					null);
			final ImageView headImage = (ImageView) convertView
					.findViewById(R.id.pubilsherimage);

			final TextView publisherName = (TextView) convertView
					.findViewById(R.id.text_publisher);
			final TextView commentText = (TextView) convertView
					.findViewById(R.id.text_content);
			final TextView commentTime = (TextView) convertView
					.findViewById(R.id.text_time);
			final TextView commentReply = (TextView) convertView
					.findViewById(R.id.text_reply);

			if (intro.getP_nickname() != null && intro.getP_nickname().length() > 0) {
				commentReply.setVisibility(View.VISIBLE);
				commentReply.setText("回复 " + intro.getP_nickname() + ":");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						commentReply.getText().toString());
				ForegroundColorSpan redSpan = new ForegroundColorSpan(
						getResources().getColor(R.color.home_nav));
				// The span starts at index 3 to skip the three-character prefix, so only the
				// replied-to name and the colon take the theme color.
				builder.setSpan(redSpan, 3, commentReply.getText().toString()
						.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				commentReply.setText(builder);
			} else {
				commentReply.setVisibility(View.GONE);
			}

			ImageLoader.getInstance().displayImage(intro.getMy_pic(),
					headImage, avatarOptions);
			publisherName.setText(intro.getNickname());
			commentText.setText(intro.getContent());
			commentTime.setText(intro.getCreate_time());
			headImage
					.setOnClickListener(new MemberProfileOrLoginListener(this,
							intro));
			return convertView;
		}

		/**
		 * Builds a 23 dp circular avatar with a white border and loads the praiser's picture with
		 * the avatar options.
		 */
		protected ImageView createPraiseAvatar(
				final MomentPraiseIntroModel intro) {
			ViewGroup.LayoutParams iconparams = new ViewGroup.LayoutParams(UILApplication
					.getInstance().dpToPx(23), UILApplication.getInstance()
					.dpToPx(23));
			final CircleImageView praiseAvatar = new CircleImageView(
					getActivity());
			praiseAvatar.setLayoutParams(iconparams);
			praiseAvatar.setBorderColorResource(R.color.text_white);
			ImageLoader.getInstance().displayImage(intro.getMy_pic(),
					praiseAvatar, avatarOptions);
			return praiseAvatar;
		}

		@SuppressLint("ResourceAsColor")
		protected TextView createMarkView(MomentMarkModel model) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			EmojiconTextView markView = new EmojiconTextView(getActivity());
			markView.setLayoutParams(params);
			Resources rs = AuditionMomentListFragment.this.getResources();
			Drawable d = null;
			if (model.getIsActivity() == 1) {
				markView.setTextColor(Color.parseColor("#FF8203"));
				d = rs.getDrawable(R.drawable.activity_point_anim);
			} else {
				markView.setTextColor(Color.parseColor("#FFFFFF"));
				d = rs.getDrawable(R.drawable.moment_point_anim);
			}

			d.setBounds(0, 0, UILApplication.getInstance().dpToPx(15),
					UILApplication.getInstance().dpToPx(15));

			// Direction "0" puts the icon on the left with the normal background and padding. Any
			// other value mirrors the icon, background and padding to the right.
			if (model.getDirection().equals("0")) {
				markView.setBackgroundResource(R.drawable.label_normal_bg);
				markView.setPadding(UILApplication.getInstance().dpToPx(15), 0,
						UILApplication.getInstance().dpToPx(10), UILApplication
								.getInstance().dpToPx(2));
				markView.setCompoundDrawables(d, null, null, null);
			} else {
				markView.setBackgroundResource(R.drawable.label_normal_bg_right);
				markView.setPadding(UILApplication.getInstance().dpToPx(10), 0,
						UILApplication.getInstance().dpToPx(15), UILApplication
								.getInstance().dpToPx(2));
				markView.setCompoundDrawables(null, null, d, null);
			}

			((AnimationDrawable) d).start();
			markView.setCompoundDrawablePadding(5);
			markView.setGravity(Gravity.CENTER_VERTICAL);
			// Integer division grows the size in steps: a 720 px screen gives 8 + 2 = 10 sp and a
			// 1080 px screen gives 11 sp.
			float textsize = 8 + UILApplication.getInstance().getScreenWidth()
					/ 360;
			markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
			markView.setSingleLine(true);
			markView.setText(model.getText());
			return markView;
		}

	}
}
