/*
 * Shows another member's profile with two tabs: a paged grid of that member's photos and a list of
 * activities they joined. onCreate reads the member id from the intent, and initViews wires every
 * view and then requests the profile. Once a profile model reaches onMemberLoaded,
 * refreshMemberInfo fills the header and only then starts the photo and activity requests, so
 * neither list loads before the profile does. Each photo page is added to both momentList and the
 * grid adapter in the same order, which is what lets a grid click index momentList. currentTab,
 * hasMore and the pull-to-refresh mode are shared by the tab listener and the page handler, and
 * every request goes through the inherited Volley queue with one shared tag.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.felipecsl.asymmetricgridview.library.Utils;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.model.ActivityIntroModel;
import com.pelnoro.starhome.model.ActivityListModel;
import com.pelnoro.starhome.model.MemberDetailModel;
import com.pelnoro.starhome.model.MomentListModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DefaultListAdapter;
import com.pelnoro.starhome.toolbox.DemoAdapter;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.util.NoScrollListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通成员信息
 */
public class OtherMemberDetailActivity   extends  PersonalBaseActivity implements AdapterView.OnItemClickListener{


    private TextView nicknameView;
    private ImageView userHeadView;
    private TextView praiseView;
    private TextView fansView;
    private ImageView sexIconView;
    private TextView sexNameView;
    private TextView addressView;
    TextView attentionStateView;
    private ImageView backgroundView;
    ImageView navImageView;

    //活动tab
    private NoScrollListView activityListView;
    /**
     * Reads the activityList field on every getCount and getView call, so replacing that field
     * changes what the list shows.
     */
    ActivityIntroAdapter activityAdapter;

    private LinearLayout momentTabLayout;
    private LinearLayout activityTabLayout;


    private ImageView momentImageView;
    private ImageView activityImageView;
    private TextView momentTitleView;
    private TextView activityTitleView;

    private AsymmetricGridView gridView;
    private DemoAdapter gridAdapter;

    /**
     * Collects every loaded photo page in display order; onItemClick reads it by grid position.
     */
    private List<StarMomentModel> momentList;

    /**
     * Replaced as a whole by onActivityListLoaded instead of appended to, because the activity
     * request is not paged.
     */
    private List<ActivityIntroModel>  activityList;

    private ScrollView contentScrollView;
    PullToRefreshScrollView pullRefreshScrollView;

    /**
     * Half the screen width, set in initViews; it is both the width of the tab cursor and the
     * distance the cursor slides between tabs.
     */
    private int cursorWidth = 0;          //游标宽度

    private TextView cursorView = null;
    /**
     * 0 means the photo tab and 1 the activity tab; TabClickListener compares it with the clicked
     * index to decide whether to animate and reset the pull mode.
     */
    int currentTab = 0;
    /**
     * Page number sent by loadMomentList; paging starts at 1.
     */
    int currentPage = 1;
    /**
     * Twelve matches the twelve-item cycle of the span pattern in onMomentsLoaded, so each full
     * page starts that pattern again.
     */
    private static int PAGE_SIZE = 12;

    /**
     * Becomes false when the server reports the last page or returns an empty page; the photo tab
     * reads it to decide whether pull-up loading is turned back on.
     */
    private boolean hasMore = true;

    MemberDetailModel memberDetail;
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_member_detail);
        // May equal the signed-in user's own id; initViews checks for that case.
        userId = getIntent().getStringExtra("action_starthome_id");
        // initViews ends by requesting the profile, so userId must already be set when it runs.
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void refreshMemberInfo(){

        nicknameView.setText(memberDetail.getNickname());
        praiseView.setText(memberDetail.getPraise());
        fansView.setText(memberDetail.getFans());
        // Any sex value other than "0" gets the male icon and label.
        sexIconView.setImageResource(memberDetail.getSex().equals("0")?R.drawable.woman_icon:R.drawable.man_icon);
        sexNameView.setText(memberDetail.getSex().equals("0")?"女":"男");
        addressView.setText(memberDetail.getHometown());
        // Only the value 1 counts as already followed; any other value shows the follow prompt.
        attentionStateView.setText(memberDetail.getIs_attention()==1?"已关注":"关注");

        // Head images are cached on disk but not in memory, and the default head is shown while
        // loading, for an empty address and on failure.
        DisplayImageOptions optionsImage = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        ImageLoader.getInstance().displayImage(memberDetail.getMy_pic(), userHeadView, optionsImage);
        // Unlike the head image, the background is also cached in memory.
        DisplayImageOptions optionsBG = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.me_bg)
                .showImageForEmptyUri(R.drawable.me_bg)
                .showImageOnFail(R.drawable.me_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        ImageLoader.getInstance().displayImage(memberDetail.getBk_pic(), backgroundView, optionsBG);


        // These click listeners are attached here rather than in initViews, so the follow and fans
        // rows and the attention button only respond once a profile has loaded.
        LinearLayout llAttention =  (LinearLayout) findViewById(R.id.linearLayout_attention);
        llAttention.setOnClickListener(new OpenFollowingListListener(this));

        LinearLayout llFans =  (LinearLayout) findViewById(R.id.linearLayout_fans);
        llFans.setOnClickListener(new OpenFansListListener(this));


        attentionStateView.setOnClickListener(new ReloadMemberDetailListener(this));
        // The only place the two list requests start, so both wait for the profile response.
        loadMomentList();
        loadActivityList();
    }

    public void initViews(){
        LinearLayout back =  (LinearLayout) findViewById(R.id.back);

        back.setOnClickListener(new CloseActivityListener(this));
        navImageView = (ImageView)findViewById(R.id.image_nav);
        attentionStateView = (TextView)findViewById(R.id.attention_state);
        // Hides the follow button when the profile shown is the signed-in user's own.
        if(userId.equals(StoragePaths.UserSession.userGuid)){
            attentionStateView.setVisibility(View.GONE);
        }else{
            attentionStateView.setVisibility(View.VISIBLE);
        }

        sexIconView = (ImageView)findViewById(R.id.image_sex_icon);
        sexNameView = (TextView)findViewById(R.id.text_sex_name);
        addressView = (TextView)findViewById(R.id.text_address_name);

        pullRefreshScrollView =(PullToRefreshScrollView)findViewById(R.id.pull_refresh_scrollview);

        pullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("刚刚");
        pullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("加载中...");
        pullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("加载完成");

        // Pulling up at the bottom of the content, not down at the top, triggers
        // OtherMemberRefreshListener, which serves as load-more for the photo grid.
        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        pullRefreshScrollView.setOnRefreshListener(new OtherMemberRefreshListener(this));
        contentScrollView =  pullRefreshScrollView.getRefreshableView();
        contentScrollView.smoothScrollTo(0, 0);
        pullRefreshScrollView.setOnScrollChangedListener(new OtherMemberScrollListener(this));

        gridView = (AsymmetricGridView)findViewById(R.id.gridView);
        // gridAdapter has to exist before createGridAdapter wraps it on the next lines.
        gridAdapter = new DefaultListAdapter(this);
        // With six columns, a span of 2 is one third of the width and a span of 4 is two thirds;
        // onMomentsLoaded assigns those spans.
        gridView.setRequestedColumnCount(6);
        gridView.setRequestedHorizontalSpacing(Utils.dpToPx(this, 3));
        gridView.setAdapter(createGridAdapter());
        gridView.setDebugging(false);
        gridView.setOnItemClickListener(this);

        // The lists are created before activityAdapter is attached, because its getCount reads
        // activityList straight away.
        momentList = new ArrayList<StarMomentModel>();
        activityList = new ArrayList<ActivityIntroModel>();

        activityAdapter = new ActivityIntroAdapter(this);
        activityListView = (NoScrollListView)findViewById(R.id.activity_list);
        activityListView.setAdapter(activityAdapter);
        // The screen starts on the photo tab, matching the initial currentTab of 0.
        activityListView.setVisibility(View.GONE);

        userHeadView = (ImageView)findViewById(R.id.userhead);
        nicknameView = (TextView)findViewById(R.id.user_title);

        backgroundView = (ImageView)findViewById(R.id.member_background);
        praiseView = (TextView)findViewById(R.id.text1);
        fansView = (TextView)findViewById(R.id.text2);


        cursorView = (TextView)findViewById(R.id.cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each of the two tab heads takes half the width; for example, a 1080 px wide screen gives
        // a 540 px cursor.
        cursorWidth = dm.widthPixels/2;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)cursorView.getLayoutParams();
        lp.width=cursorWidth;
        cursorView.setLayoutParams(lp);


        activityTitleView = (TextView)findViewById(R.id.title_activity);
        momentTitleView = (TextView)findViewById(R.id.title_moment);
        activityImageView = (ImageView)findViewById(R.id.image_activity);
        momentImageView = (ImageView)findViewById(R.id.image_moment);

        momentTabLayout = (LinearLayout)findViewById(R.id.linearLayout_moment);
        activityTabLayout = (LinearLayout)findViewById(R.id.linearLayout_activity);

        // Index 0 selects photos and index 1 selects activities, the values TabClickListener
        // switches on.
        momentTabLayout.setOnClickListener(new OtherMemberDetailActivity.TabClickListener(0));
        activityTabLayout.setOnClickListener(new OtherMemberDetailActivity.TabClickListener(1));

        loadMemberInfo();


    }

    /**
     * Switches between the photo grid and the activity list, restyling both tab heads and sliding
     * the cursor under the chosen one.
     */
    class TabClickListener implements View.OnClickListener{



        int tabIndex;
        public TabClickListener(int tabIndex){
            this.tabIndex = tabIndex;
        }
        @Override
        public void onClick(View v) {



            TranslateAnimation animation = null;
            // The views and colours are set even when the current tab is clicked again; only the
            // animation and the mode change wait for an actual switch.
            switch (tabIndex){
                case 0:
                    gridView.setVisibility(View.VISIBLE);
                    activityListView.setVisibility(View.GONE);
                    momentImageView.setImageResource(R.drawable.baby_btn_click);
                    activityImageView.setImageResource(R.drawable.activity_person_btn);

                    momentTitleView.setTextColor(getResources().getColor(R.color.home_nav));
                    activityTitleView.setTextColor(getResources().getColor(R.color.text_gray));
                    // An animation is built only when coming from the other tab; clicking the
                    // current tab leaves it null, and the tabIndex check below then skips it.
                    if(currentTab == 1)
                        animation= new TranslateAnimation(cursorWidth, 0, 0, 0);
                    break;
                case 1:
                    gridView.setVisibility(View.GONE);
                    activityListView.setVisibility(View.VISIBLE);
                    momentImageView.setImageResource(R.drawable.baby_btn);
                    activityImageView.setImageResource(R.drawable.activity_person_btn_click);

                    momentTitleView.setTextColor(getResources().getColor(R.color.text_gray));
                    activityTitleView.setTextColor(getResources().getColor(R.color.home_nav));
                    if(currentTab == 0)
                        animation= new TranslateAnimation(0, cursorWidth, 0, 0);
                    break;
            }

            if(tabIndex != currentTab){
                currentTab = tabIndex;
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                cursorView.startAnimation(animation);

                // The photo tab restores pull-up loading only while hasMore is true; the activity
                // tab always turns pulling off because its list is loaded whole.
                if(currentTab == 0){
                    if(hasMore)
                        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    else
                        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                }else{
                    pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                contentScrollView.smoothScrollTo(0,0);
            }

        }
    }

    /**
     * 关注成员
     */
    final void attentionMember(){
        // Sends the follow request for userId with the session token; the response goes to
        // OtherMemberFollowListener.
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Member/memberAttention").buildUpon();
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        builder.appendQueryParameter("re_uid",userId);


        MyJsonRequest jsonObjRequest = new  MyJsonRequest(Request.Method.GET, builder.toString(), null, new OtherMemberFollowListener(this), new OtherMemberErrorListener(this));

        // A 5000 ms timeout with zero retries and a backoff multiplier of 1.0, the same policy
        // every request in this class uses.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                1.0F));

        // Every request here carries this same tag, so all of them can be addressed as one group
        // through the queue.
        jsonObjRequest.setTag("MY_TAG");
        mVolleyQueue.add(jsonObjRequest);
    }




    /**
     * 加载用户信息
     */
    private void loadMemberInfo(){

        // Requests the profile for userId; GsonRequest parses the reply into MemberDetailModel.
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Member/getMemberInfo").buildUpon();
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        builder.appendQueryParameter("re_uid", userId);

        GsonRequest<MemberDetailModel> gsonRequest = new GsonRequest<MemberDetailModel>(Request.Method.GET,
                builder.toString(),
                MemberDetailModel.class,
                null,
                new OtherMemberDetailListener(this), new MemberDetailErrorListener(this));

        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                1.0F));

        gsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(gsonRequest);



    }


    /**
     * Ignores a null model; otherwise it stores the model and calls refreshMemberInfo, which also
     * starts both list requests.
     */
    void onMemberLoaded(MemberDetailModel response){
        if (response != null){

            memberDetail = response;

            refreshMemberInfo();

        }
    }

    /**
     * gridview 创建
     */
    private AsymmetricGridViewAdapter<?> createGridAdapter() {
        // Wraps gridAdapter so the asymmetric grid can place items according to their column and
        // row spans.
        return new AsymmetricGridViewAdapter<>(this, gridView, gridAdapter);
    }

    /**
     * gridview item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes momentList correctly only because momentList and the grid adapter are
        // given the same pages in the same order.
        Intent intent = new Intent(getBaseContext(), StarMomentDetailActivity.class);
        intent.putExtra("photo_id",momentList.get(position).getPhoto_id());
        intent.putExtra("photo_comment_name",momentList.get(position).getNickname());
        intent.putExtra("photo_comment_id",momentList.get(position).getUid());
        startActivity(intent);
    }



    /**
     * 加载该用户发布的照片列表
     */
    final void loadMomentList(){
        // Asks for one page of the photos posted by userId, with currentPage and PAGE_SIZE
        // controlling which page is returned.
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/getPhotoList").buildUpon();
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        builder.appendQueryParameter("currentpage",String.valueOf(currentPage));
        builder.appendQueryParameter("maxresult",String.valueOf(PAGE_SIZE));
        builder.appendQueryParameter("type_name","is_self");
        builder.appendQueryParameter("type_value",userId);
        builder.appendQueryParameter("time_point","");


        GsonRequest<MomentListModel> gsonRequest = new GsonRequest<MomentListModel>(Request.Method.GET,
                builder.toString(),
                MomentListModel.class,
                null,
                new MomentListResponseListener2(this), new MomentListErrorListener2(this));

        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                1.0F));

        gsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(gsonRequest);



    }

    void onMomentsLoaded(MomentListModel response){
        // Ends the refresh spinner first, so it closes on every path through this handler.
        pullRefreshScrollView.onRefreshComplete();


        // The server's last-page flag ends paging and turns pull-up loading off; any other value
        // turns it back on.
        if(response.getLast_page()==1){
            hasMore = false;
            pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        }else{
            hasMore = true;
            pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }

        // An empty page also ends paging, even when the last-page flag said more were coming.
        if(!ListUtils.isEmpty(response.getPhoto_data_list())){
            momentList.addAll(response.getPhoto_data_list());
        }else{
            hasMore = false;
            pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // 按数量对3取余决定大小格的排布，尾部不足一行的用小格
        List<StarMomentModel> items = response.getPhoto_data_list();
        int len = items.size();
        if(len>0){
            // With a length divisible by 3, items 0 and 8 of each twelve get span 4 and the rest
            // get span 2; for example, a full page of 12 has big items at 0 and 8 and ten small
            // ones.
            if(len%3==0){
                for(int i=0;i<len;i++){
                    StarMomentModel item = items.get(i);
                    int type = 2;
                    if(i%12==0 ){
                        type = 4;
                    }

                    // True for i = 8, 20, 32 and so on; for i below 8 the Java remainder is
                    // negative and not zero, so those items do not match.
                    if((i-8)%12==0){
                        type = 4;
                    }

                    item.setColumnSpan(type);
                    item.setRowSpan(type);

                }
            }else{
                // With a remainder of 2, the last two items are forced small; for example, with 14
                // items, index 12 would be big under the rule but is forced to span 2, leaving big
                // items only at 0 and 8.
                if(len%3==2){
                    for(int i=0;i<len;i++){
                        StarMomentModel item = items.get(i);
                        int type = 2;
                        if(i<len-2){
                            if(i%12==0 ){
                                type = 4;
                            }

                            if((i-8)%12==0){
                                type = 4;
                            }

                        }else{
                            type = 2;
                        }

                        item.setColumnSpan(type);
                        item.setRowSpan(type);

                    }
                }else{
                    // With a remainder of 1, only the last item is forced small; for example, with
                    // 13 items, index 12 gets span 2.
                    for(int i=0;i<len;i++){
                        StarMomentModel item = items.get(i);
                        int type = 2;
                        if(i<len-1){
                            if(i%12==0 ){
                                type = 4;
                            }

                            if((i-8) %12==0){
                                type = 4;
                            }

                        }else{
                            type = 2;
                        }

                        item.setColumnSpan(type);
                        item.setRowSpan(type);

                    }
                }

            }
            // The grid receives the same page that was added to momentList, which keeps click
            // positions lined up with that list.
            gridAdapter.appendItems(response.getPhoto_data_list());
        }else{
            hasMore = false;
            pullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * 获取用户参与活动列表
     */
    private  void loadActivityList(){
        // Requests every activity userId joined; unlike the other requests, this endpoint takes
        // the member as uid.
        Uri.Builder builder = Uri.parse("http://203.0.113.10/app/Photo/getUserJoinActivityList").buildUpon();
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        builder.appendQueryParameter("uid", userId);


        GsonRequest<ActivityListModel> gsonRequest = new GsonRequest<ActivityListModel>(Request.Method.GET,
                builder.toString(),
                ActivityListModel.class,
                null,
                new ActivityListResponseListener(this), new ActivityListErrorListener(this));

        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                1.0F));

        gsonRequest.setTag("MY_TAG");
        mVolleyQueue.add(gsonRequest);
    }
    void onActivityListLoaded(ActivityListModel response){

        // Only a non-empty reply replaces the field; an empty one keeps the previous list.
        if(response.getData_info().size()>0){

            activityList  = response.getData_info();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when photos were loaded; the grid's click listener below is removed in
        // every case.
        if(!ListUtils.isEmpty(momentList)){
            momentList.clear();
            gridAdapter.setItems(momentList);
            momentList = null;
            gridView.setAdapter(null);
        }

        if(!ListUtils.isEmpty(activityList)){
            activityList.clear();
            activityList = null;
            activityListView.setAdapter(null);
        }

        memberDetail = null;

        gridView.setOnItemClickListener(null);
        // Only asks the VM to collect garbage; the collection itself is not guaranteed.
        System.gc();
    }

    /**
     * 活动
     */

    class ActivityViewHolder{
        ImageView imageView;
        TextView titleView;
        TextView stateView;
        TextView descView;
    }
    /**
     * Shows one row per activityList entry, with title, description, status and background image,
     * and reads the outer field directly.
     */
    class  ActivityIntroAdapter  extends  BaseAdapter
    {
        private  final LayoutInflater inflater;
        DisplayImageOptions displayOptions;

        public ActivityIntroAdapter(Context context) {
            inflater = LayoutInflater.from(context);

            // RGB_565 and IN_SAMPLE_INT decode smaller bitmaps, which lowers the memory each row
            // image uses, and these images are not cached in memory.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_head)
                    .showImageForEmptyUri(R.drawable.default_head)
                    .showImageOnFail(R.drawable.default_head)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .build();
        }

        @Override
        public  int getCount() {
            return activityList.size();
        }

        @Override
        public  Object getItem( int i) {
            // Returns the position itself, not the model; callers needing the activity must read
            // activityList.
            return i;
        }

        @Override
        public  long getItemId( int i) {
            return i;
        }

        @Override
        public  View getView( int i, View view, ViewGroup viewGroup) {

            ActivityIntroModel activity = activityList.get(i);


            ActivityViewHolder viewHolder;
            // A row is inflated only when no recycled view is passed in; its child views are found
            // once and kept in the tag as a holder.
            if(view == null){
                viewHolder = new ActivityViewHolder();
                view = inflater.inflate(R.layout.list_activity_person_show,  viewGroup, false);
                viewHolder.imageView = (ImageView)view.findViewById(R.id.image_activity_show);
                viewHolder.titleView = (TextView)view.findViewById(R.id.title_activity);
                viewHolder.descView = (TextView)view.findViewById(R.id.desc_activity);
                viewHolder.stateView = (TextView)view.findViewById(R.id.activity_state);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ActivityViewHolder) view.getTag();
            }

            viewHolder.titleView.setText(activity.getAct_title());
            viewHolder.descView.setText(activity.getAct_desc());
            viewHolder.stateView.setText(activity.getStatus_title());

            ImageLoader.getInstance().displayImage(activity.getAct_background(), viewHolder.imageView, displayOptions,
                    animateFirstListener);

            return view;
        }
    }
}
