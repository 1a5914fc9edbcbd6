/*
 * Shows one photo moment with its praise avatars and a paged comment list, and lets the user post,
 * reply to, report, delete, freeze and praise it through GET requests added to the shared Volley
 * queue. Loading runs as a chain. The moment detail request comes first, then handleMomentInfo
 * requests the praise list, then handlePraiseList requests the first comment page, because both
 * list requests read the photo id from the loaded moment. The activity and its inner
 * CommentListAdapter share the comments, praises and moment fields, and the adapter reads them on
 * every getView call, so a replaced list reference is seen on the next redraw. Every request
 * carries the same tag so onStop can cancel whatever is still pending.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.MomentCommentIntroModel;
import com.pelnoro.starhome.model.MomentCommentListModel;
import com.pelnoro.starhome.model.MomentDetailModel;
import com.pelnoro.starhome.model.MomentMarkModel;
import com.pelnoro.starhome.model.MomentPraiseIntroModel;
import com.pelnoro.starhome.model.MomentPraiseListModel;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.toolbox.DrawableCenterTextView;
import com.pelnoro.starhome.toolbox.GsonRequest;
import com.pelnoro.starhome.toolbox.MyJsonRequest;
import com.pelnoro.starhome.toolbox.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the emoji grid and backspace callbacks to edit commentEdit, and the XListView
 * listener for refresh and load-more paging of comments. Each request's outcome goes to a separate
 * listener object that is handed this activity, and sometimes a model or view as well.
 */
@SuppressWarnings("deprecation")
public class StarMomentDetailActivity extends PersonalBaseActivity implements
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener, XListView.IXListViewListener {

    /**
     * 评论列表
     */
    XListView commentListView;
    /**
     * 评论列表请求
     */
    GsonRequest<MomentCommentListModel> commentListRequest;
    /**
     * 点赞列表请求
     */
    GsonRequest<MomentPraiseListModel> praiseListRequest;

    /**
     * 评论输入框
     */
    EmojiconEditText commentEdit;
    /**
     * 评论按钮
     */
    Button sendButton;
    /**
     * 表情按钮
     */
    Button faceButton;
    /**
     * 表情节点
     */
    View emojiconsContainer;
    /**
     * 表情展示标识
     */
    boolean emojiconsShown;

    /**
     * 评论列表
     */
    List<MomentCommentIntroModel> comments;
    /**
     * 赞列表
     */
    List<MomentPraiseIntroModel> praises;
    /**
     * 动态
     */
    StarMomentModel moment;

    /**
     * Row 0 of this adapter is the moment header when moment is set; the remaining rows are
     * comments in list order.
     */
    CommentListAdapter adapter;

    /**
     * 动态ID
     */
    private String photoId;
    /**
     * 回复目标ID
     */
    String replyTargetId;
    /**
     * 回复目标名称
     */
    private String replyName;
    /**
     * Number of comments asked for per page through maxresult; being static, it is shared by all
     * instances.
     */
    private static int pageSize = 15;
    /**
     * Page number sent as currentpage, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it. Page 1 replaces the comment list, later pages append to it.
     */
    private int currentPage = 1;
    /**
     * 当前时间点
     */
    private String timePoint = "";

    /**
     * Sets up the list before the intent extras are read, and starts the load chain only when the
     * photo id is non-empty.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_star_moment_detail);
        comments = new ArrayList<MomentCommentIntroModel>();
        praises = new ArrayList<MomentPraiseIntroModel>();

        initCommentList();

        // 绑定数据
        photoId = this.getIntent().getStringExtra("photo_id");
        // The comment id and name extras preset whom a new comment replies to; when they are
        // absent, handleMomentInfo falls back to the moment's author.
        replyTargetId = this.getIntent().getStringExtra("photo_comment_id");
        replyName = this.getIntent().getStringExtra("photo_comment_name");

        if (photoId.length() > 0) {
            loadMomentInfo();
        }

        // 设置默认表情块
        emojiconsContainer = findViewById(R.id.emojicons);
        // The emoji grid fragment is placed in its container once here; afterwards onBackPressed
        // and handleCommentPosted hide it by setting the container GONE and clearing
        // emojiconsShown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emojicons, new EmojiconsFragment()).commit();

        sendButton = (Button) this.findViewById(R.id.comment_send);
        commentEdit = (EmojiconEditText) this.findViewById(R.id.comment_edit);
        commentEdit.setOnTouchListener(new EmojiPanelTouchListener(this));

        // 显示表情
        faceButton = (Button) this.findViewById(R.id.btn_to_face);
        faceButton.setOnClickListener(faceButtonListener);

        sendButton.setOnClickListener(new SendCommentClickListener(this));

        // 评论被点
        commentListView.setOnItemClickListener(new CommentItemClickListener(this));

        commentListView.setOnItemLongClickListener(new MomentItemLongClickListener(this));
    }

    /**
     * This listener is created by a field initializer, so it exists before onCreate assigns it to
     * faceButton.
     */
    View.OnClickListener faceButtonListener = new ToggleVisibilityClickListener(this);

    /**
     * The back key first closes an open emoji panel and finishes the activity only when
     * emojiconsShown is already false, so closing the panel uses up one press.
     */
    @Override
    public void onBackPressed() {
        if (emojiconsShown) {
            emojiconsShown = false;
            emojiconsContainer.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Focuses the input and toggles the soft keyboard; toggleSoftInput flips the current state, so
     * calling this while the keyboard is already up hides it. The face button gets the face icon
     * to match keyboard mode, and any exception from the input service is logged and ignored.
     */
    public void showKeyboard() {
        try {
            commentEdit.requestFocus();
            faceButton.setBackgroundResource(R.drawable.icon_comment_add_face_btn_nor);
            InputMethodManager imm = (InputMethodManager) commentEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("LoadURL---->", "showInputManager Catch error,skip it!", e);
        }
    }

    /**
     * Hides the keyboard for the window of the view that currently has focus in mContext, which
     * must be an Activity for the cast. If nothing is focused, getCurrentFocus returns null; the
     * resulting exception is caught and logged, and only the button icon change takes effect.
     */
    public void hideKeyboard(Context mContext) {
        try {
            this.faceButton.setBackgroundResource(R.drawable.icon_comment_add_text_btn_nor);
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("LoadURL---->", "hideInputManager Catch error,skip it!", e);
        }
    }

    /**
     * Reports a comment, sending the comment's photo_id and its uid as re_uid.
     * DefaultRetryPolicy(5000, 0, 1.0f) gives a five second timeout with no retries, and the tag
     * lets onStop cancel the request.
     */
    void reportComment(MomentCommentIntroModel model) {
        showProgressDialog("举报中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Member/report")
                .buildUpon();
        uriBuilder.appendQueryParameter("access_token",
                StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("photo_id", model.getPhoto_id());
        uriBuilder.appendQueryParameter("re_uid", model.getUid());
        MyJsonRequest reportRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(),
                null, new ReportResponseListener5(this), new MomentDetailErrorListener2(this));
        reportRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        reportRequest.setTag("MY_TAG");
        mVolleyQueue.add(reportRequest);
    }

    /**
     * Deletes one comment by its c_id. The list position is not part of the request, so it is
     * passed to the response listener together with this activity.
     */
    void deleteComment(MomentCommentIntroModel model, int position) {
        showProgressDialog("删除中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/deleteComment")
                .buildUpon();
        uriBuilder.appendQueryParameter("access_token",
                StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("c_id", model.getC_id());
        MyJsonRequest deleteRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(),
                null, new DeleteCommentResponseListener(this, position),
                new MomentActionErrorListener(this));
        deleteRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        deleteRequest.setTag("MY_TAG");
        mVolleyQueue.add(deleteRequest);
    }

    /**
     * Pull refresh and pull load both start disabled; handleCommentList later enables pull load
     * when the server reports more pages. The adapter is attached before any data exists, so
     * getCount returns 0 until moment or comments are filled.
     */
    @SuppressLint("InflateParams")
    public void initCommentList() {
        commentListView = (XListView) this.findViewById(R.id.moment_comment_list);
        // 不允许下拉刷新与上拉加载
        commentListView.setPullRefreshEnable(false);
        commentListView.setPullLoadEnable(false);
        adapter = new CommentListAdapter(this);
        commentListView.setAdapter(adapter);
        commentListView.setXListViewListener(this);
    }

    /**
     * First step of the load chain: shows a progress dialog and requests the moment detail for
     * photoId, which Gson parses into MomentDetailModel.
     */
    protected void loadMomentInfo() {
        showProgressDialog("加载中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/photoInfo").buildUpon();
        uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("photo_id", photoId);
        GsonRequest<MomentDetailModel> momentRequest = new GsonRequest<MomentDetailModel>(Method.GET,
                uriBuilder.toString(), MomentDetailModel.class, null, new MomentDetailResponseListener(this),
                new MomentDetailErrorListener(this));
        momentRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        momentRequest.setTag("MY_TAG");
        mVolleyQueue.add(momentRequest);
    }

    /**
     * 初始化动态的数据
     * 
     * @param model 动态详情
     */
    @SuppressLint("ResourceAsColor")
    void handleMomentInfo(MomentDetailModel model) {
        // Praises are cleared before the moment is taken, so the header never shows avatars from
        // an earlier load. With no reply target from the intent, the author's uid becomes the
        // target. Only a different target gets the reply hint and opens the keyboard. Example:
        // comment id 42 on a moment by uid 7 shows the hint with replyName, while no comment id
        // gives target 7 and no hint.
        praises.clear();
        if (model.getData_info() != null) {
            moment = model.getData_info();
            titleBar.setTitleTxt(moment.getNickname());

            // 设置回复目标
            if (StringUtils.isEmpty(replyTargetId)) {
                replyTargetId = moment.getUid();
            }

            if (!replyTargetId.equals(moment.getUid())) {
                // 回复预填目标姓名
                commentEdit.setHint("回复：" + replyName);
                showKeyboard();
            }
        }
        // 点赞列表
        loadPraiseList();
    }

    /**
     * Asks only for the first 10 praises with an empty time point, so the header shows at most
     * that many avatars. moment must already be set, because the photo id is read from it.
     */
    protected void loadPraiseList() {
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/getPhotoPraiseList").buildUpon();
        uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("currentpage", String.valueOf(1));
        uriBuilder.appendQueryParameter("maxresult", String.valueOf(10));
        uriBuilder.appendQueryParameter("time_point", "");
        uriBuilder.appendQueryParameter("photo_id", moment.getPhoto_id());

        praiseListRequest = new GsonRequest<MomentPraiseListModel>(Method.GET,
                uriBuilder.toString(), MomentPraiseListModel.class, null,
                new PraiseListResponseListener2(this), new PraiseListErrorListener(this));
        praiseListRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        praiseListRequest.setTag("MY_TAG");
        mVolleyQueue.add(praiseListRequest);
    }

    /**
     * Replaces praises with the response list only when that list is non-empty, and otherwise
     * keeps the cleared list. Either way the comment page is requested next, so comments always
     * load after praises.
     */
    void handlePraiseList(MomentPraiseListModel model) {
        praises.clear();
        if (!ListUtils.isEmpty(model.getData_list())) {
            praises = model.getData_list();
        }
        loadCommentList();
    }

    /**
     * Builds the comment page request from currentPage, pageSize and timePoint. Page 1 sends an
     * empty time point, and later pages send the value that handleCommentList saved. The request
     * object is kept in commentListRequest.
     */
    protected void loadCommentList() {
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/getPhotoCommentList").buildUpon();
        uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("currentpage", String.valueOf(currentPage));
        uriBuilder.appendQueryParameter("maxresult", String.valueOf(pageSize));
        uriBuilder.appendQueryParameter("time_point", timePoint);
        uriBuilder.appendQueryParameter("photo_id", moment.getPhoto_id());

        commentListRequest = new GsonRequest<MomentCommentListModel>(Method.GET,
                uriBuilder.toString(), MomentCommentListModel.class, null,
                new CommentListResponseListener(this), new CommentListErrorListener(this));
        commentListRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        commentListRequest.setTag("MY_TAG");
        mVolleyQueue.add(commentListRequest);
    }

    /**
     * Adapter for one header row plus the comment rows, reading the activity's moment, praises and
     * comments fields directly. All three image option sets show one placeholder for loading,
     * empty and failed URIs, cache on disk and not in memory. Avatars and backgrounds use NONE
     * scaling, so they are not downscaled.
     */
    class CommentListAdapter extends BaseAdapter {
        final StarMomentDetailActivity activity = StarMomentDetailActivity.this;

        /**
         * 图片加载监听
         */
        private ImageLoadingListener imageListener = new FadeInImageListener();
        private LayoutInflater inflater;

        /**
         * 图片显示配置
         */
        private DisplayImageOptions headOptions;
        private DisplayImageOptions photoOptions;
        private DisplayImageOptions backgroundOptions;

        public CommentListAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
            photoOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.nosignal)
                    .showImageForEmptyUri(R.drawable.nosignal)
                    .showImageOnFail(R.drawable.nosignal).cacheInMemory(false)
                    .cacheOnDisk(true).considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(0))
                    .build();
            headOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_head)
                    .showImageForEmptyUri(R.drawable.default_head)
                    .showImageOnFail(R.drawable.default_head).cacheInMemory(false)
                    .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE).build();
            backgroundOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.me_bg)
                    .showImageForEmptyUri(R.drawable.me_bg).showImageOnFail(R.drawable.me_bg)
                    .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE)
                    .build();
        }

        /**
         * Adds one for the header only when moment is loaded: 3 comments with a moment give a
         * count of 4, and 3 comments without one give 3.
         */
        @Override
        public int getCount() {
            return moment != null ? comments.size() + 1 : comments.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position 0 is the header, and position n maps to comments.get(n - 1). The adapter keeps
         * BaseAdapter's single view type, so the convertView offered for a comment row may be a
         * recycled header.
         */
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            if (position == 0) {
                return getHeaderView(moment, convertView);
            } else {
                return getCommentView(comments.get(position - 1), convertView);
            }
        }

        /**
         * 获得评论的界面
         * 
         * @param model 评论
         * @param convertView 可复用的界面
         * @return 评论界面
         */
        protected View getCommentView(MomentCommentIntroModel model, View convertView) {
            // Reuses convertView only when its tag is a CommentViewHolder. A recycled header sets
            // no tag, so it is replaced by a freshly inflated comment layout.
            CommentViewHolder holder = null;
            if (convertView != null && convertView.getTag() instanceof CommentViewHolder) {
                holder = (CommentViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_comment_item, null);
                holder = new CommentViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.pubilsherimage);
                holder.publisherText = (TextView) convertView.findViewById(R.id.text_publisher);
                holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.replyText = (TextView) convertView.findViewById(R.id.text_reply);
                convertView.setTag(holder);
            }

            // The reply line appears only when the comment names a parent nickname. The span
            // starts at index 3, just after the three-character prefix and its space, so only the
            // nickname and the trailing colon are coloured. For nickname Ann the text has 7
            // characters and the span covers 3 to 7.
            if (model.getP_nickname() != null && model.getP_nickname().length() > 0) {
                holder.replyText.setVisibility(View.VISIBLE);
                holder.replyText.setText("回复 " + model.getP_nickname() + ":");
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        holder.replyText.getText().toString());
                builder.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.home_nav)), 3,
                        holder.replyText
                                .getText().toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.replyText.setText(builder);
            } else {
                holder.replyText.setVisibility(View.GONE);
            }

            // The avatar listener is built with this comment's model on every bind, so a recycled
            // row always points at the comment it currently shows.
            ImageLoader.getInstance().displayImage(model.getMy_pic(), holder.avatar,
                    headOptions, imageListener);
            holder.publisherText.setText(model.getNickname());
            holder.contentText.setText(model.getContent());
            holder.timeText.setText(model.getCreate_time());
            holder.avatar.setOnClickListener(new AuthorClickListener(this,model));
            return convertView;
        }

        /**
         * 获得动态详情的界面
         * 
         * @param model 动态
         * @param convertView 可复用的界面
         * @return 动态详情界面
         */
        @SuppressLint("InflateParams")
        @SuppressWarnings("deprecation")
        protected View getHeaderView(StarMomentModel model, View convertView) {

            // Ignores convertView and inflates a new header on every call, so the praise avatar
            // row starts empty each time and is never filled twice.
            convertView = inflater.inflate(R.layout.list_header_detail, null);
            MomentHeaderViewHolder holder;
            holder = new MomentHeaderViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.pubilsherimage);
            holder.publisherText = (TextView) convertView.findViewById(R.id.text_publisher);
            holder.photo = (ImageView) convertView.findViewById(R.id.moment_image);
            holder.commentButton = (DrawableCenterTextView) convertView.findViewById(R.id.moment_comment);
            holder.praiseButton = (DrawableCenterTextView) convertView.findViewById(R.id.moment_praise);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.moment_more);
            holder.shareButton = (ImageButton) convertView.findViewById(R.id.moment_share);
            holder.contentText = (TextView) convertView.findViewById(R.id.moment_content);
            holder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.image_show);
            holder.praiseDeltaText = (TextView) convertView.findViewById(R.id.tv_one);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_detail);
            holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_count);
            holder.praiseCountText = (TextView) convertView.findViewById(R.id.praise_count);
            holder.activityInfoText = (TextView) convertView.findViewById(R.id.photo_activity_info);

            ImageView publisherBack =
                    (ImageView) convertView.findViewById(R.id.publisher_back_image);

            // 关注功能
            TextView attionButton = (TextView) convertView.findViewById(R.id.moment_action_care);

            // 赞图
            RelativeLayout titleImage = (RelativeLayout) convertView.
                    findViewById(R.id.moment_praise_title);
            LinearLayout imageList = (LinearLayout) convertView.findViewById(R.id.
                    moment_praise_image);

            // Appends one round 23dp avatar per praise, left to right, each with a 5 pixel left
            // margin. With no praises, both the avatar row and its title are hidden.
            if (praises.size() > 0) {

                imageList.setVisibility(View.VISIBLE);
                titleImage.setVisibility(View.VISIBLE);
                // 放置赞人头像
                for (MomentPraiseIntroModel p : praises) {
                    ImageView img = createPraiseAvatar(p);
                    LinearLayout.LayoutParams p_layout_params =
                            new LinearLayout.LayoutParams(UILApplication.getInstance().dpToPx(23f),
                                    UILApplication
                                            .getInstance().dpToPx(23f));
                    p_layout_params.setMargins(5, 0, 0, 0);
                    img.setOnClickListener(new PraiseUserClickListener(this, p));
                    imageList.addView(img, p_layout_params);
                }
            } else {
                imageList.setVisibility(View.GONE);
                titleImage.setVisibility(View.GONE);
            }

            // Makes the photo and its mark container a square as wide as the screen, sharing one
            // LayoutParams object, so marks are laid out over the same area as the image.
            ViewGroup.LayoutParams layoutParams = holder.photo.getLayoutParams();
            layoutParams.width = UILApplication.getInstance().getScreenWidth();
            layoutParams.height = UILApplication.getInstance().getScreenWidth();
            holder.photo.setLayoutParams(layoutParams);
            holder.imageContainer.setLayoutParams(layoutParams);

            // Shows the activity line only when award info, id and activity title are all
            // non-empty: the title on one line, then id and award on the next. Otherwise the line
            // is made INVISIBLE, which keeps its space in the layout.
            if (StringUtils.isNotEmpty(model.getAward_info()) && StringUtils.isNotEmpty(model.getId())
                    &&
                    StringUtils.isNotEmpty(model.getAct_title())) {
                holder.activityInfoText.setText(model.getAct_title() + "\n" + model.getId() + "号 "
                        + model.getAward_info());
                holder.activityInfoText.setVisibility(View.VISIBLE);
            } else {
                // 不显示
                holder.activityInfoText.setVisibility(View.INVISIBLE);
            }
            // Uses create_time when present and falls back to time when it is empty.
            if (StringUtils.isNotEmpty(model.getCreate_time())) {
                holder.timeText.setText(model.getCreate_time());
            } else {
                holder.timeText.setText(model.getTime());
            }

            holder.publisherText.setText(model.getNickname());
            // 动态图片
            ImageLoader.getInstance().displayImage(model.getPhoto_pic(), holder.photo,
                    photoOptions, imageListener);
            // 发布人头像
            ImageLoader.getInstance().displayImage(model.getMy_pic(), holder.avatar,
                    headOptions, imageListener);
            
            // 评论和赞
            holder.commentCountText.setText(moment.getComments() + "人");
            // Both counts are read from the moment field rather than model; getView passes moment
            // as model, so here they are the same object.
            holder.praiseCountText.setText(moment.getPraise() + "人");

            holder.contentText.setText(model.getDesc());

            // 背景图
            ImageLoader.getInstance().displayImage(model.getBk_pic(), publisherBack,
                    backgroundOptions, imageListener);

            // 文字可复制
            holder.contentText.setOnLongClickListener(new CopyLongClickListener(this, model));
            // 查看头像
            holder.avatar.setOnClickListener(new AuthorClickListener2(this, model));
            
            // 查看用户详情
            holder.publisherText.setOnClickListener(new UserDetailClickListener(this,model));
            holder.praiseCountText.setOnClickListener(new PraiseListClickListener(this,model));

            // Hides the follow button when is_attention is 1. Otherwise the button is shown and
            // given a listener that also receives the button view itself.
            if (model.getIs_attention() == 1) {
                attionButton.setVisibility(View.GONE);
            } else {
                attionButton.setVisibility(View.VISIBLE);
                attionButton.setOnClickListener(new AttentionClickListener(this,model,attionButton));
            }

            // 赞动画
            Animation praiseAnim = AnimationUtils.loadAnimation(StarMomentDetailActivity.this,
                    R.anim.praise_action);
            
            // 赞 +1 or -1 动画
            if (model.getIs_praise() == 1) {
                // 点过赞
                Drawable nav_up = getResources().getDrawable(R.drawable.zambia_click);
                // Bounds are set to 20dp square because setCompoundDrawables draws with whatever
                // bounds the drawable already has. An already-praised moment gets the pressed icon
                // and -1; otherwise it gets the plain icon and +1.
                nav_up.setBounds(0, 0, BaseActivity.dip2px(StarMomentDetailActivity.this, 20.0F),
                        BaseActivity.dip2px(StarMomentDetailActivity.this, 20.0F));
                // 设置左图标
                holder.praiseButton.setCompoundDrawables(nav_up, null, null, null);
                // 文字改变
                holder.praiseDeltaText.setText("-1");
            } else {
                // 没点过赞
                Drawable nav_up = getResources().getDrawable(R.drawable.zambia);
                nav_up.setBounds(0, 0, BaseActivity.dip2px(StarMomentDetailActivity.this, 20.0F),
                        BaseActivity.dip2px(StarMomentDetailActivity.this, 20.0F));
                // 设置左图标
                holder.praiseButton.setCompoundDrawables(nav_up, null, null, null);
                // 文字改变
                holder.praiseDeltaText.setText("+1");
            }

            // 标签们
            holder.imageContainer.removeAllViews();
            // Old labels are removed from the container, then each mark becomes a label placed
            // inside the square image container with its own click listener.
            List<TextView> labels = new ArrayList<TextView>();
            if (model.getMarks() != null) {
                for (int i = 0; i < model.getMarks().size(); i++) {
                    final MomentMarkModel mark = model.getMarks().get(i);
                    final TextView label = createMarkLabel(mark);

                    label.setOnClickListener(new MarkClickListener4(this, mark));
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Each margin is the screen width divided by the mark's x or y. On a 1080
                    // pixel screen, x of 4 puts the label 270 pixels from the left, and y of 2
                    // puts it 540 pixels down.
                    layoutParams2.leftMargin =
                            (int) (UILApplication.getInstance().getScreenWidth() / mark.getX());
                    layoutParams2.topMargin =
                            (int) (UILApplication.getInstance().getScreenWidth() / mark.getY());
                    holder.imageContainer.addView(label, layoutParams2);
                    labels.add(label);
                }
            } else {
                holder.imageContainer.removeAllViews();
            }
            // The container itself gets the image detail listener with this moment, in addition to
            // the listeners already set on the labels inside it.
            holder.imageContainer.setOnClickListener(new ImageDetailClickListener(this,model));

            // 更多操作
            holder.moreButton.setOnClickListener(new MomentItemClickListener2(this, model));

            int finalPraiseCount = 0;
            if (model.getIs_praise() == 1) {
                finalPraiseCount = model.getPraise() - 1;
            } else {
                finalPraiseCount = model.getPraise() + 1;
            }

            // The praise listener receives the holder and the loaded animation, giving it the
            // icon, count and delta views of this header.
            holder.praiseButton.setOnClickListener(new PraiseClickListener4(this, model, holder,
                            praiseAnim));
            holder.commentButton.setOnClickListener(new ActionLoginClickListener(this));
            holder.shareButton.setOnClickListener(new ShareClickListener4(this,model));

            return convertView;
        }

        /**
         * Builds a 23dp round avatar with a white border for one praising user. The caller adds it
         * with LinearLayout params of the same size, which replace these.
         */
        protected ImageView createPraiseAvatar(MomentPraiseIntroModel p) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    UILApplication.getInstance().dpToPx(23f), UILApplication.getInstance().dpToPx(23f));
            CircleImageView img = new CircleImageView(StarMomentDetailActivity.this);
            img.setLayoutParams(params);
            img.setBorderColorResource(R.color.text_white);
            ImageLoader.getInstance().displayImage(p.getMy_pic(), img, headOptions, imageListener);
            return img;
        }

        /**
         * Builds the text label for one mark on the photo. Activity marks (isActivity 1) get
         * orange text and the activity drawable; others get white text and the moment drawable.
         * The drawable is started as an AnimationDrawable, so both resources must be animation
         * lists or the cast fails.
         */
        @SuppressLint("ResourceAsColor")
        protected TextView createMarkLabel(MomentMarkModel mark) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView label = new EmojiconTextView(getApplicationContext());
            label.setLayoutParams(params);

            // 标签文字颜色与图标
            Resources res = StarMomentDetailActivity.this.getResources();
            Drawable drawable = null;
            if (mark.getIsActivity() == 1) {
                label.setTextColor(Color.parseColor("#FF8203"));
                drawable = res.getDrawable(R.drawable.activity_point_anim);
            } else {
                label.setTextColor(Color.parseColor("#FFFFFF"));
                drawable = res.getDrawable(R.drawable.moment_point_anim);
            }

            drawable.setBounds(0, 0, UILApplication.getInstance().dpToPx(15), UILApplication.getInstance().dpToPx(15));

            // Direction "0" puts the icon on the left, with label_normal_bg and 15dp padding on
            // the icon side and 10dp on the other. Any other value mirrors this to the right,
            // using the _right background.
            if (mark.getDirection().equals("0")) {
                label.setBackgroundResource(R.drawable.label_normal_bg);
                label.setPadding(UILApplication.getInstance().dpToPx(15), 0, UILApplication.getInstance().dpToPx(10),
                        
                        UILApplication.getInstance().dpToPx(2));
                label.setCompoundDrawables(drawable, null, null, null);
            } else {
                label.setBackgroundResource(R.drawable.label_normal_bg_right);
                label.setPadding(UILApplication.getInstance().dpToPx(10), 0, UILApplication.getInstance().dpToPx(15), 
                        UILApplication.getInstance().dpToPx(2));
                label.setCompoundDrawables(null, null, drawable, null);
            }

            ((AnimationDrawable) drawable).start();

            label.setCompoundDrawablePadding(5);
            label.setGravity(Gravity.CENTER_VERTICAL);
            // Text size grows with screen width in steps of 360 pixels, by integer division: a 720
            // pixel screen gives 10sp and a 1080 pixel screen gives 11sp.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    8 + UILApplication.getInstance().getScreenWidth() / 360);
            label.setSingleLine(true);
            label.setText(mark.getText());
            return label;
        }
    }

    /**
     * Fades an image in only the first time its URI finishes loading. Later loads of the same URI,
     * such as when a row is rebound, appear without the animation.
     */
    private static class FadeInImageListener extends SimpleImageLoadingListener {

        /**
         * Because it is static, this record of shown URIs is shared by every adapter and activity
         * instance for the life of the process; the synchronized wrapper guards it against
         * concurrent access.
         */
        static final List<String> loadedUris = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap is neither animated nor recorded, so a later successful load of the
            // same URI still fades in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !loadedUris.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    loadedUris.add(imageUri);
                }
            }
        }
    }

    /**
     * Holds one comment row's views so a recycled row skips findViewById; having it as the tag is
     * what marks a view as a comment row.
     */
    class CommentViewHolder {
        ImageView avatar;
        TextView publisherText;
        TextView timeText;
        TextView contentText;
        TextView replyText;
    }

    /**
     * Views of the header, collected anew on each inflation and handed to the praise listener
     * instead of being stored as a tag.
     */
    class MomentHeaderViewHolder {
        ImageView avatar;
        TextView publisherText;
        ImageView photo;
        TextView contentText;
        RelativeLayout imageContainer;
        TextView commentCountText;
        TextView praiseCountText;
        TextView timeText;
        TextView activityInfoText;
        ImageButton moreButton;
        DrawableCenterTextView commentButton;
        DrawableCenterTextView praiseButton;
        ImageButton shareButton;
        TextView praiseDeltaText;
    }

    /**
     * Forwards the emoji panel's backspace key to commentEdit through the library helper.
     */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentEdit);
    }

    /**
     * Inserts the chosen emoji into commentEdit through the library helper.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentEdit, emojicon);
    }

    /**
     * Runs after a post attempt. The send button becomes clickable again, and in both outcomes the
     * text, hint, keyboard and emoji panel are reset, so a failed post also discards the typed
     * text. An err_code of 200 counts as success, and the first returned comment is inserted at
     * index 0 so the newest shows first.
     */
    void handleCommentPosted(MomentCommentListModel model) {
        dismissProgressDialog();
        sendButton.setClickable(true);
        if (model.getErr_code() == 200) {
            showBottomToast("添加评论成功");
            commentEdit.setText("");
            commentEdit.clearFocus();
            commentEdit.setHint("");
            hideKeyboard(StarMomentDetailActivity.this);
            emojiconsShown = false;
            emojiconsContainer.setVisibility(View.GONE);

            if (model.getData_info().size() > 0) {
                comments.add(0, model.getData_info().get(0));
            }
        } else {
            showBottomToast("添加评论失败");
            commentEdit.setText("");
            commentEdit.clearFocus();
            commentEdit.setHint("");
            hideKeyboard(StarMomentDetailActivity.this);
            emojiconsShown = false;
            emojiconsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels every request tagged MY_TAG when the activity stops, so Volley delivers no responses
     * for them afterwards; a request built without the tag would not be cancelled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mVolleyQueue.cancelAll("MY_TAG");
    }

    /**
     * Saves the server's time point for the next page request, storing "" when it is null or
     * empty.
     */
    void handleCommentList(MomentCommentListModel model) {
        // 记录分页时间点
        timePoint = StringUtils.isEmpty(model.getTime_point()) ? "" : model.getTime_point() + "";

        // A last_page of 1 means no further pages, so pull load is turned off; any other value
        // turns it on.
        if (model.getLast_page() == 1) {
            commentListView.setPullLoadEnable(false);
        } else {
            commentListView.setPullLoadEnable(true);
        }
        // Page 1 takes the response list itself as comments, and turns pull load off when that
        // list is empty. Later pages append in order, so a second page of 15 makes 30 comment rows
        // plus the header.
        if (currentPage == 1) {
            comments.clear();
            if (!ListUtils.isEmpty(model.getData_info())) {
                comments = model.getData_info();
            } else {
                // 无数据直接不允许上拉动作
                commentListView.setPullLoadEnable(false);
            }
        } else {
            if (model.getData_info().size() > 0) {
                for (int i = 0; i < model.getData_info().size(); i++) {
                    comments.add(model.getData_info().get(i));
                }
            }
        }
    }

    /**
     * Stops both XListView indicators and sets the refresh time text.
     */
    private void finishRefresh() {
        commentListView.stopRefresh();
        commentListView.stopLoadMore();
        commentListView.setRefreshTime("刚刚");
    }

    /**
     * Restarts paging at page 1 with no time point. finishRefresh runs right after the request is
     * queued, so the indicator stops before the response arrives.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        timePoint = "";
        loadCommentList();
        finishRefresh();
    }

    /**
     * Advances one page and requests it with the saved time point; as in onRefresh, the indicator
     * is stopped straight away.
     */
    @Override
    public void onLoadMore() {
        currentPage += 1;
        loadCommentList();
        finishRefresh();
    }

    /**
     * Freezes one comment through the freeze endpoint, using type 2 and the comment's c_id as
     * item_id; freezeMoment calls the same endpoint with type 1 and the photo id. The model goes
     * to the response listener along with this activity.
     */
    protected void freezeComment(MomentCommentIntroModel model) {
        showProgressDialog("操作中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/freezeInfo")
                .buildUpon();
        uriBuilder.appendQueryParameter("access_token",
                StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("item_id", model.getC_id());
        uriBuilder.appendQueryParameter("type", "2");
        MyJsonRequest actionRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(),
                null, new CommentFreezeResponseListener(this, model),
                new CommentFreezeErrorListener(this));
        actionRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        actionRequest.setTag("MY_TAG");
        mVolleyQueue.add(actionRequest);
    }

    /**
     * 冻结当前图片
     * 
     * @param model 动态
     */
    protected void freezeMoment(StarMomentModel model) {
        // Passes the moment model to its own response and error listeners, which differ from the
        // ones freezeComment uses.
        showProgressDialog("操作中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/freezeInfo")
                .buildUpon();
        uriBuilder.appendQueryParameter("access_token",
                StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("item_id", model.getPhoto_id());
        uriBuilder.appendQueryParameter("type", "1");
        MyJsonRequest actionRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(),
                null, new MomentFreezeResponseListener(this, model),
                new MomentFreezeErrorListener(this));
        actionRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        actionRequest.setTag("MY_TAG");
        mVolleyQueue.add(actionRequest);
    }

    /**
     * 举报当前动态
     * 
     * @param model 动态
     */
    protected void reportMoment(StarMomentModel model) {
        // Uses the same report endpoint and parameters as reportComment, here filled with the
        // moment's own photo_id and author uid.
        showProgressDialog("举报中...");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Member/report")
                .buildUpon();
        uriBuilder.appendQueryParameter("access_token",
                StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("photo_id", model.getPhoto_id());
        uriBuilder.appendQueryParameter("re_uid", model.getUid());
        MyJsonRequest reportMomentRequest = new MyJsonRequest(Method.GET,
                uriBuilder.toString(), null, new ReportResponseListener4(this),
                new DetailBaseErrorListener(this));
        reportMomentRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0,
                1.0f));
        reportMomentRequest.setTag("MY_TAG");
        mVolleyQueue.add(reportMomentRequest);
    }

    /**
     * Deletes the whole moment by photo_id, with the same five second, no-retry policy as the
     * other actions.
     */
    protected void deleteMoment(StarMomentModel model) {
        showProgressDialog("正在删除");
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/deletePhoto").buildUpon();
        uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("photo_id", model.getPhoto_id());
        MyJsonRequest deleteMomentRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(), null,
                new DeleteMomentResponseListener3(this), new DetailFallbackErrorListener(this));
        deleteMomentRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        deleteMomentRequest.setTag("MY_TAG");
        mVolleyQueue.add(deleteMomentRequest);
    }

    /**
     * Sends the praise request without a progress dialog, passing both the model and the view
     * given as nav to the response listener.
     */
    public void praiseMoment(StarMomentModel model, TextView nav) {
        Uri.Builder uriBuilder = Uri.parse("http://203.0.113.10/app/Photo/photoPraise").buildUpon();
        uriBuilder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        uriBuilder.appendQueryParameter("photo_id", model.getPhoto_id());
        MyJsonRequest praiseRequest = new MyJsonRequest(Method.GET, uriBuilder.toString(), null,
                new PraiseToggleResponseListener(this, model, nav), new ErrorToastListener(this));
        praiseRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        praiseRequest.setTag("MY_TAG");
        mVolleyQueue.add(praiseRequest);
    }

    /**
     * Clears and nulls comments and praises only when they are non-empty, so empty lists stay
     * allocated. It then detaches the listener and adapter; the adapter must not be used
     * afterwards, since comments may be null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!ListUtils.isEmpty(comments)) {
            comments.clear();
            comments = null;
        }
        if (!ListUtils.isEmpty(praises)) {
            praises.clear();
            praises = null;
        }
        commentListView.setXListViewListener(null);
        moment = null;
        commentListView.setAdapter(null);
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }

}
