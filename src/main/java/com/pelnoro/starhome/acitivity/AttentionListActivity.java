/*
 * Shows a paged list of members for a given user, taken from either the attention-list or the
 * fans-list endpoint, with pull-to-refresh and pull-to-load-more. onCreate reads the list kind,
 * title and user id from the launching intent before initViews builds the list and fires the first
 * request. loadMembers builds its URL from the shared page counter. onRefresh resets that counter
 * to 1, onLoadMore advances it, and onMembersLoaded reads the same counter to decide whether to
 * replace or append. The adapter reads the members field on every call, so the rows follow
 * whatever list that field holds.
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
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.MemberIntroModel;
import com.pelnoro.starhome.model.MemberListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import java.util.ArrayList;
import java.util.List;

public class AttentionListActivity extends PersonalBaseActivity implements XListView.IXListViewListener {
    private XListView listView;
    AttentionAdapter adapter;
    List<MemberIntroModel> members;

    private String userId;
    private String title;
    /**
     * true picks the attention-list endpoint and false the fans-list one.
     */
    private boolean isAttention = true;
    /**
     * 1-based page counter shared by request and response. onMembersLoaded treats page 1 as a
     * fresh load and any higher page as an append.
     */
    private int page = 1;
    /**
     * Rows requested per page, shared by every instance because the field is static.
     */
    private static int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_list);

        // A missing isAttention extra falls back to true. The two string extras are null when
        // absent.
        isAttention = getIntent().getBooleanExtra("isAttention", true);
        title = getIntent().getStringExtra("action_starthome_title");
        userId = getIntent().getStringExtra("action_starthome_id");
        initViews();
    }

    /**
     * members must exist before the first load and before the adapter is asked for a count.
     * Load-more starts disabled and is only turned on once a response reports more pages.
     */
    public void initViews() {
        adapter = new AttentionAdapter(this);
        members = new ArrayList<>();
        listView = (XListView) findViewById(R.id.member_list);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        titleBar.setBackgroundResource(R.color.black);
        titleBar.setTitleTxt(title);
        listView.setOnItemClickListener(new AttentionItemClickListener(this));
        // First request, with page still at its initial value of 1.
        loadMembers();
    }

    private void loadMembers() {
        // The endpoint path is chosen by isAttention. Both share the same query parameters.
        Uri.Builder url = Uri.parse("http://203.0.113.10"
                + (isAttention ? "/app/Member/getAttentionList" : "/app/Member/getFansList")).buildUpon();
        url.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        url.appendQueryParameter("currentpage", String.valueOf(page));
        url.appendQueryParameter("maxresult", String.valueOf(pageSize));
        url.appendQueryParameter("uid", userId);
        GsonRequest<MemberListModel> requestModel = new GsonRequest<>(Request.Method.GET,
                url.toString(), MemberListModel.class, null,
                new AttentionResponseListener(this), new AttentionErrorListener(this));
        requestModel.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        requestModel.setTag("MY_TAG");
        mVolleyQueue.add(requestModel);
    }

    /**
     * Stops both the refresh and load-more indicators first, so they end whatever the outcome.
     * err_code 200 is success: last_page equal to 1 turns load-more off, and any other value turns
     * it on. On page 1 a non-empty data_info replaces members; on later pages it is appended.
     * Example: page 2 with 10 rows grows a 10-row list to 20. An empty page leaves members
     * untouched.
     */
    final void onMembersLoaded(MemberListModel memberListModel) {
        finishLoading();
        if(memberListModel.getErr_code() == 200) {
            if (memberListModel.getLast_page() == 1) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            if (page == 1) {
                if (memberListModel.getData_info().size() > 0) {
                    members = memberListModel.getData_info();
                }
            } else {
                if (memberListModel.getData_info().size() > 0) {
                    members.addAll(memberListModel.getData_info());
                }
            }
        } else if(memberListModel.getErr_code() == 5015) {
            listView.setPullLoadEnable(false);
        }
    }
    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace members instead of appending.
        page = 1;
        loadMembers();
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request means onMembersLoaded sees page greater than 1 and appends.
        page++;
        loadMembers();
    }

    /**
     * Ends both the header and footer animations, then stamps the refresh-time label with a fixed
     * string instead of a clock time.
     */
    final void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    class MemberViewHolder {
        ImageView iconView;
        TextView nameView;
    }

    class AttentionAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        DisplayImageOptions options;

        public AttentionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Same placeholders as elsewhere, but avatars here are cached on disk only, not in
            // memory.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_head)
                    .showImageForEmptyUri(R.drawable.default_head)
                    .showImageOnFail(R.drawable.default_head)
                    .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).
                            imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
        }

        @Override
        public int getCount() {
            return AttentionListActivity.this.members.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the member, so callers must index members themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MemberIntroModel member = AttentionListActivity.this.members.get(position);

            MemberViewHolder holder;
            // A null convertView means a fresh row, whose holder goes into its tag. Recycled rows
            // reuse that holder, and both fields are overwritten below.
            if (convertView == null) {
                holder = new MemberViewHolder();
                convertView = inflater.inflate(R.layout.list_member_item, parent, false);
                holder.iconView = (ImageView) convertView.findViewById(R.id.member_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.member_name);
                convertView.setTag(holder);
            } else {
                holder = (MemberViewHolder) convertView.getTag();
            }

            holder.nameView.setText(member.getNickname());
            ImageLoader.getInstance().displayImage(member.getMy_pic(), holder.iconView,
                    options, animateFirstListener);
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a non-empty list is cleared and detached. Afterwards System.gc asks the runtime for
        // a collection, which it may ignore.
        if(!ListUtils.isEmpty(members)) {
            members.clear();
            members = null;
            listView.setAdapter(null);
        }
        System.gc();
    }
}
