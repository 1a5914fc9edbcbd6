/*
 * Shows a pulled, paged list of the comment or like notifications for the current user; the intent
 * flag "message_type" picks which one, with comments as the default. initList resets the matching
 * unread counter in UserSession and sends the first request. Pull-to-refresh resets page to 1, and
 * load-more increments it before calling requestMessages. The response listener hands the parsed
 * model to handleMessageList, which replaces or extends the messages list that MessageAdapter
 * reads through the outer class.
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
import com.pelnoro.starhome.model.MomentMessageListModel;
import com.pelnoro.starhome.model.MomnetMessageIntroModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import java.util.ArrayList;
import java.util.List;

public class MomentMessageListActivity extends PersonalBaseActivity
		implements XListView.IXListViewListener {

	private XListView listView;
	List<MomnetMessageIntroModel> messages;
	MessageAdapter adapter;
	/**
	 * Chooses both the endpoint and the row text: true for comments, false for likes.
	 */
	private boolean isCommentType = true;
	/**
	 * The 1-based page number sent as "currentpage"; only onRefresh and onLoadMore change it.
	 */
	private int page = 1;
	private static int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moment_message_list);
		isCommentType = getIntent().getBooleanExtra("message_type", true);
		initList();
	}

	public void initList() {
		adapter = new MessageAdapter(this);
		messages = new ArrayList<MomnetMessageIntroModel>();
		listView = (XListView) findViewById(R.id.tip_message_list);
		listView.setAdapter(adapter);

		// Load-more starts off and is turned on only after a response whose last_page value is not
		// 1.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(this);
		// Opening the screen counts as reading it, so the unread count for this type is set to 0
		// before any data arrives.
		if (isCommentType) {
			titleBar.setTitleTxt("评论");
			UserSession.commentNum = 0;
		} else {
			titleBar.setTitleTxt("点赞");
			UserSession.praiseNum = 0;
		}
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		requestMessages();
	}

	/**
	 * Builds a GET URL with the token, page and page size, and queues a Gson request whose
	 * listeners receive this activity.
	 */
	private void requestMessages() {
		Uri.Builder uri = Uri
				.parse("http://203.0.113.57"
						+ (isCommentType ? "/app/Member/getUserCommentsList"
								: "/app/Member/getUserPraiseList")).buildUpon();
		uri.appendQueryParameter("access_token", UserSession.accessToken);
		uri.appendQueryParameter("currentpage", String.valueOf(page));
		uri.appendQueryParameter("maxresult", String.valueOf(pageSize));
		uri.appendQueryParameter("time_point", "");
		GsonRequest<MomentMessageListModel> listRequest = new GsonRequest<MomentMessageListModel>(
				Request.Method.GET, uri.toString(),
				MomentMessageListModel.class, null,
				new MessageListResponseListener(this),
				new MessageListErrorListener(this));
		// A 5000 ms timeout with 0 retries means a single attempt per pull. The tag lets queued
		// requests be cancelled together through the Volley queue.
		listRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// set tag for a request
		listRequest.setTag("MY_TAG");
		mVolleyQueue.add(listRequest);
	}

	/**
	 * Always ends the refresh and load-more spinners first. Only err_code 200 changes the data,
	 * and err_code 5015 only turns load-more off. On page 1 a non-empty result replaces the list
	 * object and an empty one clears it; later pages add to the end, and an empty later page
	 * changes nothing.
	 */
	final void handleMessageList(MomentMessageListModel messageList) {
		finishLoading();
		if (messageList.getErr_code() == 200) {
			if (messageList.getLast_page() == 1) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			if (page == 1) {
				if (messageList.getData_list().size() > 0) {
					messages = messageList.getData_list();
				} else {
					messages.clear();
				}
			} else {
				if (messageList.getData_list().size() > 0) {
					messages.addAll(messageList.getData_list());
				}
			}
		} else if (messageList.getErr_code() == 5015) {
			listView.setPullLoadEnable(false);
		}
	}

	/**
	 * Reads the outer messages field on every call, so it sees both a replaced list and an
	 * appended one.
	 */
	class MessageAdapter extends BaseAdapter {
		final MomentMessageListActivity activity = MomentMessageListActivity.this;
		private final LayoutInflater inflater;
		DisplayImageOptions displayOptions; // 显示图片的参数

		public MessageAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head)
					.showImageForEmptyUri(R.drawable.default_head)
					.showImageOnFail(R.drawable.default_head).cacheInMemory(true) // 是否緩存都內存中
					.cacheOnDisk(true) // 是否緩存到sd卡上
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}

		@Override
		public int getCount() {
			return messages.size();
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
			MessageViewHolder holer;
			// The row for position is looked up before any recycling, because every view reused
			// from convertView is bound again below.
			MomnetMessageIntroModel message = messages.get(position);
			if (currentView == null) {
				holer = new MessageViewHolder();
				currentView = inflater.inflate(R.layout.list_moment_message,
						viewGroup, false);
				holer.avatarView = (ImageView) currentView
						.findViewById(R.id.pubilsher_image);
				holer.nameView = (TextView) currentView
						.findViewById(R.id.pubilsher_name);
				holer.actionView = (TextView) currentView
						.findViewById(R.id.pubilsher_action);
				holer.timeView = (TextView) currentView
						.findViewById(R.id.time_action);
				holer.momentImageView = (ImageView) currentView
						.findViewById(R.id.moment_image);
				currentView.setTag(holer);
			} else {
				holer = (MessageViewHolder) currentView.getTag();
			}
			holer.nameView.setText(message.getNickname());
			// Comment rows show the comment text, and like rows show a fixed phrase.
			if (isCommentType) {
				holer.actionView.setText(message.getContent());
			} else {
				holer.actionView.setText("赞了您的图片");
			}
			holer.timeView.setText(message.getTime());
			ImageLoader.getInstance().displayImage(message.getMy_pic(),
					holer.avatarView, displayOptions, animateFirstListener);
			ImageLoader.getInstance().displayImage(message.getThumb_photo_pic(),
					holer.momentImageView, displayOptions,
					animateFirstListener);
			// The click listener is replaced on every bind so that a recycled row opens the user
			// of its current message.
			holer.avatarView.setOnClickListener(new MessageUserClickListener(
					this, message));
			return currentView;
		}
	}

	class MessageViewHolder {
		ImageView avatarView;
		TextView nameView;
		TextView actionView;
		TextView timeView;
		ImageView momentImageView;
	}

	/**
	 * Ends both pull states and sets the header's refresh time to a fixed "just now" label.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestMessages();
	}

	@Override
	public void onLoadMore() {
		page++;
		requestMessages();
	}

	/**
	 * The list is cleared and detached only when it has items; the list listener is always
	 * removed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!ListUtils.isEmpty(messages)) {
			messages.clear();
			messages = null;
			listView.setAdapter(null);
		}
		listView.setXListViewListener(null);
	}
}
