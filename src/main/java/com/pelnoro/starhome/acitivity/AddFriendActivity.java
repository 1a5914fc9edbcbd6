/*
 * Lets the user look up members by keyword and lists the matches with avatar and nickname, next to
 * rows that open contacts and sharing. initViews wires the search box, result list and the three
 * extra rows to handler objects, each given the activity itself. Query text reaches searchMembers,
 * which cancels any earlier request before queueing a GET. showSearchResult takes a parsed member
 * list and swaps it in. FriendAdapter reads the activity's members field on every call, so the
 * rows always follow whatever list that field holds at draw time.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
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
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.MemberIntroModel;
import com.pelnoro.starhome.model.MemberListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends PersonalBaseActivity {
    SearchView searchView;
    ListView resultList;
    FriendAdapter adapter;
    /**
     * Rows the adapter draws. It starts empty so getCount is 0 before any search, and
     * showSearchResult replaces it outright rather than filling it in place.
     */
    List<MemberIntroModel> members;
    /** The search in flight, if any: a newer query cancels it, so only the latest answer shows. */
    GsonRequest<MemberListModel> searchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        initViews();
    }

    /**
     * Must run after setContentView, because every findViewById here looks in activity_add_friend.
     * members is created first so the adapter attached below already has a list to count.
     */
    public void initViews() {
        members = new ArrayList<>();
        searchView = (SearchView) findViewById(R.id.search_friend);
        resultList = (ListView) findViewById(R.id.result_list);
        searchView.setOnSearchClickListener(new AddFriendSearchClickListener(this));

        // The adapter inflates rows with the base context rather than the activity. It is attached
        // before any result arrives, when getCount still returns 0.
        adapter = new FriendAdapter(getBaseContext());
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new AddFriendItemClickListener(this));

        searchView.setOnQueryTextListener(new AddFriendQueryListener(this));
        searchView.setOnCloseListener(new AddFriendSearchCloseListener(this));

        RelativeLayout localContacts = (RelativeLayout) findViewById(R.id.contacts);
        localContacts.setOnClickListener(new AddFriendContactsClickListener(this));

        RelativeLayout qqShare = (RelativeLayout) findViewById(R.id.qq_share);
        qqShare.setOnClickListener(new AddFriendQqShareListener(this));

        RelativeLayout weixinShare = (RelativeLayout) findViewById(R.id.wechat_share);
        weixinShare.setOnClickListener(new AddFriendShareDialogListener(this));
    }

    /**
     * Cancelling comes before the empty check, so clearing the box also drops a pending search and
     * its late answer is never delivered. Example: typing "ab" and then deleting both letters
     * cancels the "ab" request and hides the list.
     */
    void searchMembers(String query) {
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        if (StringUtils.isNotEmpty(query)) {
            Uri.Builder url = Uri.parse("http://203.0.113.10/app/Member/searchMember").buildUpon();
            url.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
            // Always asks for the first page, currentpage 0, with at most 50 matches, so a search
            // never pages further.
            url.appendQueryParameter("currentpage", String.valueOf(0));
            url.appendQueryParameter("maxresult", String.valueOf(50));
            url.appendQueryParameter("word", query);
            url.appendQueryParameter("time_point", "");

            // The request goes into searchRequest as well as the local, and that field is what
            // lets the next call cancel it.
            GsonRequest<MemberListModel> requestModel = searchRequest = new GsonRequest<>(Request.Method.GET,
                    url.toString(), MemberListModel.class, null,
                    new AddFriendMemberResponseListener(this), new AddFriendErrorListener(this));
            // Volley's DefaultRetryPolicy with a 5000 ms timeout, zero retries and backoff 1.0, so
            // there is one attempt that fails after about five seconds.
            requestModel.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
            // Volley can cancel every request carrying this tag in one call.
            requestModel.setTag("MY_TAG");
            mVolleyQueue.add(requestModel);
        } else {
            // An empty query sends nothing and only hides the list. members keeps its old rows.
            resultList.setVisibility(View.INVISIBLE);
        }
    }

    void showSearchResult(MemberListModel memberListModel) {
        // A non-empty data_info becomes the whole members list. Results from an earlier search are
        // dropped, not added to.
        if (!ListUtils.isEmpty(memberListModel.getData_info())) {
            members = memberListModel.getData_info();
            resultList.setVisibility(View.VISIBLE);
        } else {
            // No match: the earlier results go, and the member is told.
            resultList.setVisibility(View.INVISIBLE);
            showBottomToast("不存在相关用户");
        }
    }

    /**
     * Caches the two child views of a list_member_item row, so a recycled row skips the
     * findViewById lookups.
     */
    class MemberViewHolder {
        ImageView iconView;
        TextView nameView;
    }

    class FriendAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        DisplayImageOptions options;

        public FriendAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Loading, empty-URL and failed avatars all show default_head. Images are cached in
            // memory and on disk and decoded as RGB_565, which uses two bytes per pixel instead of
            // ARGB_8888's four, with whole-number downsampling to fit the view.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_head)
                    .showImageForEmptyUri(R.drawable.default_head)
                    .showImageOnFail(R.drawable.default_head)
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).
                            imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
        }

        @Override
        public int getCount() {
            return AddFriendActivity.this.members.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the member. A caller that needs the model must
            // index members with it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MemberIntroModel member = AddFriendActivity.this.members.get(position);

            MemberViewHolder holder;
            // A null convertView means a fresh row: inflate it and store its holder in the tag.
            // Otherwise the recycled row's holder is reused, and both name and image are
            // overwritten below.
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
        // Only a non-empty list is cleared and detached from the list view. An empty list and the
        // adapter are left in place.
        if(!ListUtils.isEmpty(members)) {
            members.clear();
            members = null;
            resultList.setAdapter(null);
        }
    }
}
