/*
 * Shows one topic: a header with title, description and counts, a two-tab pager of posts, and
 * buttons to follow the topic or start a new post. onCreate reads topicId from the Intent, binds
 * the views, installs the pager adapter and requests the topic details. Each onResume asks the
 * server whether the user follows the topic, and the follow action sends the opposite of the
 * collected flag. Server replies go to callback objects that receive this activity. scrollUp and
 * scrollDown post header runnables depending on ExpandHelper's state and whether the description's
 * container is showing.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.ExpandHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener, RightViewClickListener {

    /**
     * Read from the Intent in onCreate and replaced by the value returned after a new post; it is
     * sent with every request.
     */
    String topicId;
    /**
     * 标题
     */
    TextView titleText;
    /**
     * 描述
     */
    TextView descText;
    /**
     * 帖子数
     */
    TextView commentText;
    /**
     * 访问量
     */
    TextView visitText;
    /**
     * 关注数
     */
    TextView collectBtn;

    private Button launchButton;
    /**
     * 返回按钮
     */
    private TextView backView;

    TextView barTitle;

    TopicVO topicVO;

    boolean collected;

    ExpandHelper expandHelper;
    private IndicatorViewPager indicator;

    String[] tabTitles = {"全部", "最热"};

    boolean firstLoad = true;

    /**
     * 头部描述是否展开
     */
    boolean headerShown = true;

    /**
     * Fetches the topic details without the loading dialog that collectTopic shows.
     */
    private void loadTopicDetail() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        data.put("ooTopicId", topicId);
        ApiRequest request = new ApiRequest("queryOoTopicsDetail.do", data, "topic",
                new TopicVoTypeToken(this).getType(),
                new TopicInfoCallback(this),
                new TopicInfoErrorCallback(this), false);
        RequestManager.getInstance().addRequest(request);
    }

    private void collectTopic() {
        LoadingDialogHelper.showLoading(this);
        // If collected is true the request sends kind "0", and if false it sends kind "1". This
        // method does not change the flag.
        int state = collected ? 0 : 1;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        data.put("ooTopicId", topicId);
        data.put("kind", "" + state);
        ApiRequest request = new ApiRequest("collectTopics.do", data, "topic",
                new TopicFollowTypeToken(this).getType(),
                new TopicFollowCallback(this),
                new TopicFollowErrorCallback(this), false);
        RequestManager.getInstance().addRequest(request);
    }

    public final void scrollUp() {
        Log.e("TAG", "scrollUp");
        // Posts only when ExpandHelper reports state 201 and the description's parent layout is
        // not on screen. The Handler binds to the calling thread's looper, so the runnable runs on
        // a later pass of that loop rather than inside the scroll callback.
        if ((expandHelper.getState() == 201)
                && !((LinearLayout) descText.getParent()).isShown()) {
            new Handler().post(new TopicHeaderHideRunnable(this));
        }
    }

    public final void scrollDown() {
        Log.e("TAG", "scrollDown");
        // The mirror case: state 101 with the description's container on screen.
        if ((expandHelper.getState() == 101)
                && ((LinearLayout) descText.getParent()).isShown()) {
            new Handler().post(new TopicHeaderShowRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 发帖返回后刷新
                if (resultCode == RESULT_OK) {
                    // After a successful post, the returned topicId replaces the current one, the
                    // details reload, the pager adapter is replaced, and the first tab is selected
                    // without animation.
                    topicId = data.getStringExtra("topicId");
                    loadTopicDetail();
                    indicator.setAdapter(new TopicPagerAdapter(this, getSupportFragmentManager()));
                    indicator.setCurrentItem(0, false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // 返回
                finish();
                break;
            case R.id.collect_btn:
                // 收藏
                if (isUserLand()) {
                    collectTopic();
                } else {
                    startActivityForLogin(new Intent());
                }
                break;
            case R.id.btn_launch1:
                // 发广播
                Intent intent = new Intent(this, BlogLaunchActivity.class);
                intent.putExtra("topicVO", topicVO);
                // Request code 1 is the code onActivityResult handles to refresh after posting.
                startActivityForResultLogin(intent, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform action bar is hidden; this screen uses the back view and bar title from its
        // own layout.
        getActionBar().hide();
        setContentView(R.layout.activity_topic_detail);
        // 接收参数
        topicId = getIntent().getStringExtra("topicId");
        // 获取组件
        // 标题
        titleText = (TextView) findViewById(R.id.title_text);
        // 描述
        descText = (TextView) findViewById(R.id.desc_text);
        // 帖子数
        commentText = (TextView) findViewById(R.id.comment_text);
        // 访问量
        visitText = (TextView) findViewById(R.id.visit_text);
        // 关注数
        collectBtn = (TextView) findViewById(R.id.collect_btn);
        barTitle = (TextView) findViewById(R.id.tv_bar_title);
        collectBtn.setOnClickListener(this);
        // 返回按钮
        backView = (TextView) findViewById(R.id.tv_back);
        backView.setOnClickListener(this);

        launchButton = (Button) findViewById(R.id.btn_launch1);
        launchButton.setOnClickListener(this);
        launchButton.setVisibility(View.VISIBLE);
        // 初始化顶部
        expandHelper = new ExpandHelper();
        // 初始化主体部分
        indicator = initIndicatorView();
        // The pager adapter is installed before the detail request is queued.
        indicator.setAdapter(new TopicPagerAdapter(this, getSupportFragmentManager()));
        // 加载数据
        loadTopicDetail();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否收藏
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        data.put("ooTopicId", topicId);
        ApiRequest request = new ApiRequest("checkTopicsCollect.do", data, "topic",
                new StringOutputTypeToken(this).getType(),
                new TopicLikeCallback(this),
                new TopicLikeErrorCallback(this), false);
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onRightViewClickListener(View view) {
        // 收藏
        if (isUserLand()) {
            collectTopic();
        } else {
            startActivityForLogin(new Intent());
        }
    }
}
