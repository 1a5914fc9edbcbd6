/*
 * Shows system notices in a paged, pull-to-refresh list. initView clears the shared unread-notice
 * counter, sets up the list and its listeners, and loads the first page. onRefresh resets page to
 * 1 and onLoadMore advances it; both then go through loadNotices. The parsed reply reaches
 * handleNoticeList through the static dispatchNoticeList, which replaces or extends messages, the
 * list the adapter reads directly. removeNotices sends a separate clear request with its own
 * listeners.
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
import com.android.volley.Request.Method;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.model.SystemMessageIntroModel;
import com.pelnoro.starhome.model.SystemMessageListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends PersonalBaseActivity implements XListView.IXListViewListener {
	
	private XListView listView;
	private int page = 1;
	/**
	 * Sent as maxresult on each request. It is static and non-final, so it is shared by every
	 * instance.
	 */
	private static int PAGE_SIZE = 10;

	/**
	 * The adapter reads this field on every getCount and getView, so whichever list it points to
	 * is what the list shows. handleNoticeList may swap it for the response's own list.
	 */
	List<SystemMessageIntroModel> messages;
	MessageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_system_message_list);
		
		initView();
	}

	public void initView() {
		
		
		// Opening the screen resets the shared unread count to zero before anything is loaded.
		UserSession.noticeNum  = 0;
		
		adapter = new MessageAdapter(this);
		messages = new ArrayList<SystemMessageIntroModel>();
		listView = (XListView) this.findViewById(R.id.sys_message_list);
		listView.setAdapter(adapter);
		// Load-more starts off and is turned on only by a reply whose last_page is not 1.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);	
		listView.setOnItemClickListener(new MessageItemClickListener2(SystemMessageListActivity.this));
		titleBar.setRightBtnOnclickListener(new ClearMessagesClickListener(SystemMessageListActivity.this));
		
		this.loadNotices();
	}
	
	/**
	 * Clears notices with a GET that carries the token and the given ids string as query
	 * parameters. The result is handled by the clear-messages listeners.
	 */
	public void removeNotices(String ids) {
       this.showProgressDialog("清空中...");
		
		String url = "http://203.0.113.10/app/Member/removeNotice";

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("notice_ids", ids);
        
        MyJsonRequest jsonRequest = new MyJsonRequest(
				Method.GET,
				builder.toString(),
				null,
				new ClearMessagesResponseListener(SystemMessageListActivity.this),
				new ClearMessagesErrorListener(SystemMessageListActivity.this));

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        jsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(jsonRequest);
	}
	
	/**
	 * Requests whatever page currently holds, so callers must set page before calling. GsonRequest
	 * parses the reply into SystemMessageListModel.
	 */
	private void loadNotices() {
		
		String url = "http://203.0.113.10/app/Member/getNoticeList";

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("access_token", UserSession.accessToken);
        builder.appendQueryParameter("currentpage", String.valueOf(page));
        builder.appendQueryParameter("maxresult", String.valueOf(PAGE_SIZE));
        
        // time_point is always sent, and always empty.
        builder.appendQueryParameter("time_point", "");
        
        GsonRequest<SystemMessageListModel> gsonRequest = new GsonRequest<SystemMessageListModel>(
        		Method.GET,
        		builder.toString(),
        		SystemMessageListModel.class,
				null,
				new MessageListResponseListener2(SystemMessageListActivity.this),
				new MessageListErrorListener2(SystemMessageListActivity.this));
        
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // Tagged so the queue can cancel this screen's requests as a group.
        gsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(gsonRequest);
	}
	
	// 供列表响应监听器调用。
	static void dispatchNoticeList(SystemMessageListActivity activity, SystemMessageListModel response) {
		activity.handleNoticeList(response);
	}
	
	void handleNoticeList(SystemMessageListModel response) {
		
		// Runs before the code check, so the refresh and load-more indicators stop on every reply,
		// including error codes.
		finishLoading();
		
		if (response.getErr_code() == 200) {
			
			// last_page 1 turns load-more off; any other value turns it on.
			if (response.getLast_page() == 1) {
				
				listView.setPullLoadEnable(false);
				
			}else {
				listView.setPullLoadEnable(true);
			}
			// Page 1 replaces the list. A refresh returning 3 notices makes messages that 3-item
			// list. An empty page 1 clears the old items instead of keeping them.
			if (page == 1) {
				
				if (response.getData_list().size() > 0) {
					messages = response.getData_list();
				} else {
					messages.clear();
				}
			}else {
				// Later pages append: page 2 with 10 items after a first page of 10 gives 20. An
				// empty later page leaves the list unchanged.
				if (response.getData_list().size() > 0) {
					
					messages.addAll(response.getData_list());
				}
			}
			
		} else if (response.getErr_code() == 5015) {
			
			// Code 5015 only stops further paging and keeps the loaded items. Any code other than
			// 200 or 5015 changes nothing beyond the stopped indicators.
			listView.setPullLoadEnable(false);
		}
	}
	
	class ViewHolder {
		ImageView avatarView;
		TextView timeView;
		TextView nameView;
		TextView actionView;
	}

	/**
	 * Binds each SystemMessageIntroModel in messages to a list_system_message row, reusing rows
	 * through ViewHolder.
	 */
	class MessageAdapter extends BaseAdapter {
		
		private final LayoutInflater inflater;
		DisplayImageOptions displayOptions;
		
		public MessageAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			
			displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_head)
			.showImageForEmptyUri(R.drawable.default_head)
			.showImageOnFail(R.drawable.default_head)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the model. Code that needs the notice must index
			// messages.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			SystemMessageIntroModel message = messages.get(position);
			
			ViewHolder holder;
			
			// A new row is inflated and its child views looked up only once. Recycled rows get
			// their holder back from the tag.
			if (convertView == null) {
				
				holder = new ViewHolder();
				
				convertView = inflater.inflate(R.layout.list_system_message, parent, false);
				
				holder.avatarView = (ImageView) convertView.findViewById(R.id.pubilsher_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.pubilsher_name);
				holder.actionView = (TextView) convertView.findViewById(R.id.pubilsher_action);
				holder.timeView = (TextView) convertView.findViewById(R.id.time_action);
								
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The name column always shows the same fixed text. Only content and time come from
			// the notice.
			holder.nameView.setText("小星星");
			holder.actionView.setText(message.getContent());
			holder.timeView.setText(message.getTime());
			
			return convertView;
		}
	}
	
	/**
	 * Stops both pull animations and stamps the refresh time label.
	 */
	final void finishLoading() {
		// 关闭加载的效果。
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		
		page = 1;
		this.loadNotices();
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request, so the reply is treated as an append in
		// handleNoticeList.
		page++;
		this.loadNotices();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The list is cleared and the adapter detached only when messages holds items. When it is
		// empty, both are left as they are.
		if (!ListUtils.isEmpty(messages)) {
			messages.clear();
			messages = null;
			listView.setAdapter(null);
		}
		
		// Removing the listener stops further pulls from calling onRefresh or onLoadMore on this
		// destroyed activity.
		listView.setXListViewListener(null);
	}
}
