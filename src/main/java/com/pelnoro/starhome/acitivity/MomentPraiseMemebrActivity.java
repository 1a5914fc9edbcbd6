/*
 * Shows a pulled, paged list of the users who liked one photo, whose id comes from the intent
 * extra "photo_id". initList wires MemberAdapter and the pull callbacks, then sends the first
 * request. onRefresh resets page to 1 and onLoadMore increments it before requestPraisers runs.
 * The response listener passes the parsed model to handlePraiseList, which replaces or extends the
 * praisers list that the adapter reads.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.MomentPraiseListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import java.util.ArrayList;
import java.util.List;

public class MomentPraiseMemebrActivity extends PersonalBaseActivity
		implements XListView.IXListViewListener {

	private XListView listView;
	List<MomentPraiseIntroModel> praisers;
	MemberAdapter adapter;
	/**
	 * Sent unchanged as the "photo_id" query parameter on every page request.
	 */
	private String photoId;
	private int page = 1;
	private static int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moment_praise_memebr);
		photoId = getIntent().getStringExtra("photo_id");
		initList();
	}

	public void initList() {
		adapter = new MemberAdapter(this);
		praisers = new ArrayList<MomentPraiseIntroModel>();
		listView = (XListView) findViewById(R.id.member_list);
		listView.setAdapter(adapter);
		// Load-more is enabled before the first response, and handlePraiseList turns it off when
		// last_page is 1.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new PraiseMemberItemClickListener(this));
		requestPraisers();
	}

	/**
	 * Always stops both spinners. With err_code 200, page 1 replaces the list when the result has
	 * items and clears it when empty, and later pages append. Err_code 5015 only disables
	 * load-more, and any other code leaves the data as it is.
	 */
	final void handlePraiseList(MomentPraiseListModel messageList) {
		finishLoading();
		if (messageList.getErr_code() == 200) {
			if (messageList.getLast_page() == 1) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			if (page == 1) {
				if (messageList.getData_list().size() > 0) {
					praisers = messageList.getData_list();
				} else {
					praisers.clear();
				}
			} else {
				if (messageList.getData_list().size() > 0) {
					praisers.addAll(messageList.getData_list());
				}
			}
		} else if (messageList.getErr_code() == 5015) {
			listView.setPullLoadEnable(false);
		}
	}

	class MemberAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		DisplayImageOptions displayOptions; // 显示图片的参数

		public MemberAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			// Avatars are cached on disk but not in memory, are decoded as RGB_565 and are
			// downsampled by an integer factor; every loading, empty and failed state shows the
			// default head.
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head)
					.showImageForEmptyUri(R.drawable.default_head)
					.showImageOnFail(R.drawable.default_head).cacheInMemory(false) // 是否緩存都內存中
					.cacheOnDisk(true) // 是否緩存到sd卡上
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}

		@Override
		public int getCount() {
			return praisers.size();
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
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			View currentView = convertView;
			MemberViewHolder holer;
			// The member is looked up from the current position before the recycle check, so
			// reused rows show the right name and avatar.
			MomentPraiseIntroModel member = praisers.get(position);
			if (currentView == null) {
				holer = new MemberViewHolder();
				currentView = inflater.inflate(R.layout.list_member_item,
						viewGroup, false);
				holer.iconView = (ImageView) currentView
						.findViewById(R.id.member_icon);
				holer.nameView = (TextView) currentView
						.findViewById(R.id.member_name);
				currentView.setTag(holer);
			} else {
				holer = (MemberViewHolder) currentView.getTag();
			}
			holer.nameView.setText(member.getNickname());
			ImageLoader.getInstance().displayImage(member.getMy_pic(),
					holer.iconView, displayOptions, animateFirstListener);
			return currentView;
		}
	}

	class MemberViewHolder {
		ImageView iconView;
		TextView nameView;
	}

	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestPraisers();
	}

	@Override
	public void onLoadMore() {
		page++;
		requestPraisers();
	}

	/**
	 * The same paging parameters as the message list, plus photo_id. It makes one attempt with a
	 * 5000 ms timeout and is tagged so the queue can cancel it.
	 */
	protected void requestPraisers() {
		Uri.Builder uri = Uri.parse("http://203.0.113.57/app/Photo/getPhotoPraiseList").buildUpon();
		uri.appendQueryParameter("access_token", UserSession.accessToken);
		uri.appendQueryParameter("currentpage", String.valueOf(page));
		uri.appendQueryParameter("maxresult", String.valueOf(pageSize));
		uri.appendQueryParameter("time_point", "");
		uri.appendQueryParameter("photo_id", photoId);
		GsonRequest<MomentPraiseListModel> listRequest = new GsonRequest<MomentPraiseListModel>(
				Request.Method.GET, uri.toString(), MomentPraiseListModel.class,
				null, new PraiseListResponseListener(this),
				new PraiseMemberErrorListener(this));
		listRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// set tag for a request
		listRequest.setTag("MY_TAG");
		mVolleyQueue.add(listRequest);
	}

	/**
	 * The list is released and the adapter detached only when it has items, and then a garbage
	 * collection is requested.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!ListUtils.isEmpty(praisers)) {
			praisers.clear();
			praisers = null;
			listView.setAdapter(null);
		}
		System.gc();
	}
}
