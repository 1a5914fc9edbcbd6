/*
 * Loads a news list from the server and shows it as a swipeable gallery over a blurred background,
 * with the description text, title bar and dot indicator following the selected item. loadNews
 * runs once from onCreate and queues a GsonRequest. onNewsLoaded ends the pull-to-refresh state,
 * swaps in a non-empty list and calls updateViews, which creates the gallery adapter the first
 * time and only refreshes its items after that. The pull-to-refresh and gallery listeners each
 * receive this activity.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshNewsScrollView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.customview.BlurringView;
import com.pelnoro.starhome.customview.GalleryView;
import com.pelnoro.starhome.customview.ImageAdapter;
import com.pelnoro.starhome.customview.XCircleIndicator;
import com.pelnoro.starhome.model.NewsIntroModel;
import com.pelnoro.starhome.toolbox.GsonRequest;

import java.util.ArrayList;
import java.util.List;

public class ShowNewsActivity extends PersonalBaseActivity {

    private PullToRefreshNewsScrollView scrollView;
    TextView contentText;
    private GalleryView galleryView;
    private ImageAdapter galleryAdapter;
    XCircleIndicator indicator;
    /**
     * Replaced as a whole by each successful load, not appended to.
     */
    List<NewsIntroModel.DataListEntity> newsList;
    BlurringView blurView;
    ImageView backgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_news);
        newsList = new ArrayList<>();
        indicator = (XCircleIndicator) findViewById(R.id.xCircleIndicator);
        blurView = (BlurringView) findViewById(R.id.blurringView);
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        // Sizes follow the screen width: on a screen 1080 pixels wide, the background and blur are
        // 972 pixels tall and the gallery is 864.
        backgroundImage.getLayoutParams().height = (int) (UILApplication.getInstance().getScreenWidth() * 0.9);
        blurView.getLayoutParams().height = (int) (UILApplication.getInstance().getScreenWidth() * 0.9);
        blurView.setVisibility(View.VISIBLE);
        contentText = (TextView) findViewById(R.id.content_text);
        galleryView = (GalleryView) findViewById(R.id.image_gallery_view);
        galleryView.getLayoutParams().height = (int) (UILApplication.getInstance().getScreenWidth() * 0.8);
        galleryView.getLayoutParams().width = UILApplication.getInstance().getScreenWidth();
        galleryView.setOnItemSelectedListener(new NewsPageSelectedListener(this));
        galleryView.setOnItemClickListener(new NewsItemClickListener(this));
        contentText.setOnLongClickListener(new NewsLongClickListener(this));
        scrollView = (PullToRefreshNewsScrollView) findViewById(R.id.content_scrollview);
        // Only pulling down from the top starts a refresh.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new NewsRefreshListener(this));
        loadNews();
    }

    /**
     * Needs at least one item, since position % count would divide by zero on an empty list;
     * onNewsLoaded only calls it with a non-empty list.
     */
    private void updateViews() {
        int count = newsList.size();
        indicator.initData(count, 0);
        if (galleryAdapter == null) {
            galleryAdapter = new ImageAdapter(this, newsList);
            galleryView.setAdapter(galleryAdapter);
        } else {
            galleryAdapter.setItems(newsList);
        }
        int position = 0;
        indicator.setVisibility(View.VISIBLE);
        // With one item the indicator is hidden; with two it stays visible, and both cases start
        // at index 0.
        if (count < 3) {
            if (count != 1) {
                position = 0;
            } else {
                indicator.setVisibility(View.GONE);
                position = 0;
            }
        } else {
            // Three or more items start at Integer.MAX_VALUE / 2, far from either end, and the
            // modulo maps it back: 1073741823 % 5 = 3, so with five items the text, title and
            // indicator start at index 3.
            position = Integer.MAX_VALUE / 2;
        }
        galleryView.setSelection(position);
        contentText.setText(newsList.get(position % count).getDesc());
        titleBar.setTitleTxt(newsList.get(position % count).getTitle());
        indicator.setCurrentPage(position % count);
    }

    /**
     * 发起到服务器的新闻加载请求
     */
    final void loadNews() {
        final Uri.Builder builder = Uri.parse("http://203.0.113.1/app/Multi/multiDataList").buildUpon();
        // The token is sent as an encoded query value.
        builder.appendQueryParameter("access_token", StoragePaths.UserSession.accessToken);
        GsonRequest<NewsIntroModel> newsRequest = new GsonRequest<NewsIntroModel>(Request.Method.GET, builder.toString(),
                NewsIntroModel.class, null, new NewsResponseListener(this), new NewsErrorListener(this));
        // 5-second timeout and no retries.
        newsRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        newsRequest.setTag("MY_TAG");
        mVolleyQueue.add(newsRequest);
    }

    /**
     * 处理新闻加载结果
     */
    final void onNewsLoaded(NewsIntroModel newsIntroModel) {
        // Runs first so the refresh state ends for every response code, including the failure
        // codes.
        scrollView.onRefreshComplete();
        if (newsIntroModel.getErr_code() == 200) {
            // A successful but empty list keeps whatever is already shown.
            if (newsIntroModel.getData_list().size() > 0) {
                newsList = newsIntroModel.getData_list();
                updateViews();
            }
        } else if (newsIntroModel.getErr_code() == 5015) {
            showBottomToast("暂无数据");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same guarded cleanup as the activity list: only a non-empty list is cleared and the
        // gallery detached.
        if (!ListUtils.isEmpty(newsList)) {
            newsList.clear();
            newsList = null;
            galleryView.setAdapter(null);
        }
    }
}
