/*
 * Shows a paged list of blogs whose server endpoint depends on the fragment arguments: the
 * followed-blogs list, one user's blogs, or blogs of a topic with an order type and an own-blogs
 * flag. loadBlogs queues a request guarded by isLoading, and showBlogList renders blogPage
 * according to pageNo, replacing the list and adapter on page 1 and appending on later pages. An
 * essence vote loaded apart from the blogs is inserted into page 1 as an extra row, and
 * updateHeadView re-renders page 1 when the vote arrives after the blogs. Clicking a blog opens
 * its detail with request code 1, and a RESULT_OK return removes that row. onResume reloads after
 * a publish flag or, on the followed tab, after a focus-changed flag.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.ScrollInterfacedListView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 攻略列表
 */
public class FragmentBlog extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * 最外层根布局
     */
    private RelativeLayout rootView;
    /**
     * Pull container holding the list; hidden while the empty state shows.
     */
    PullToRefreshView pullToRefreshView;
    ScrollInterfacedListView listView;
    /**
     * Footer whose child 0 and child 1 are toggled to show "loading" or "no more".
     */
    LinearLayout loadMoreView;
    LinearLayout emptyLayout;
    /**
     * Latest page result; showBlogList reads its list and total pages, and updateHeadView
     * re-renders only when it is set.
     */
    PageVO<BlogVO> blogPage;
    /**
     * One-based page sent as pageNo and compared with the page's total.
     */
    int pageNo = 1;
    private int pageSize = 20;

    /**
     * listview头布局
     */
    private View headView;

    // 广告集合
    private List<AdvertisingVO> advertisements;


    BlogListAdapter adapter;
    // 是否加载数据
    boolean isLoading;

    /**
     * 话题id
     */
    private String topicId;
    /**
     * 加载的内容排序类型
     */
    int orderType;

    /**
     * 是否显示我创建的攻略
     */
    private int isMyNote;

    /**
     * 我的关注标志 0: 非我的关注 1: 我的关注
     */
    int isMyFocus;

    /**
     * 是否为个人主页
     */
    private int isPersonalHome;

    /**
     * 用户id
     */
    private String ooUserId;

    /**
     * 投票
     */
    VoteVO voteInfo;

    /**
     * Index in blogList of the last opened blog, used to remove it when the detail screen returns
     * RESULT_OK.
     */
    private int clickedPosition;

    /**
     * Set in onCreate to the last FragmentPageQuanquan found among the fragment manager's
     * fragments, or left null if there is none.
     */
    FragmentPageQuanquan quanquanFragment;

    /**
     * On page 1 this becomes the page's own list object, so the vote row is inserted into that
     * list.
     */
    List<BlogVO> blogList = new ArrayList<BlogVO>();

    private View indicatorGroup;

    final void loadBlogs() {
        if (!isLoading) {
            isLoading = true;
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("mmUserId", UserSession.getInstance().getUserVO()
                    .getMmUserId());
            params.put("pageNo", pageNo + "");
            params.put("pageSize", pageSize + "");
            String methodName = "listBlog.do";
            String dataType = "topic";
            // Endpoint choice: followed blogs win over personal home, which wins over the topic
            // list; only the topic list sends ooTopicId, orderType and isMyOwn.
            if (isMyFocus == 1) {
                methodName = "queryFocusBlogs.do";
            } else if (isPersonalHome == 1) {
                methodName = "queryOoUserListBlog.do";
                dataType = "ooUser";
                params.put("ooUserId", ooUserId);
            } else {
                params.put("ooTopicId", topicId);
                params.put("orderType", orderType + "");
                params.put("isMyOwn", isMyNote + "");
            }
            Type listType = new BlogListTypeToken(this).getType();
            ApiRequest request = new ApiRequest(methodName, params,
                    dataType, listType, new BlogPageListener2(this),
                    new BlogPageErrorListener(this));
            // The cache is used when there is no network or the network type is not "wifi"; on
            // wifi fresh data is always requested.
            boolean shouldUpdate = !AppUtil.isNetworkAvailable((Context) getActivity())
                    || !AppUtil.getNetworkType(getActivity()).equals("wifi");
            // Own-blog lists never use the cache, whatever the network.
            if (isMyNote == 1) {
                shouldUpdate = false;
            }
            request.setUseCache(shouldUpdate);
            RequestManager.getInstance().add(request);
        }
    }

    final void showEmptyState(boolean isNoNetwork) {
        // 空状态提示（网络异常、未登录、暂无内容）
        pullToRefreshView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        LinearLayout tipsLayout = (LinearLayout) LayoutInflater.from(UserSession.getInstance().getTopActivity()).inflate(R.layout.layout_empty_state, null);
        ImageView iconView = (ImageView) tipsLayout.getChildAt(0);
        TextView tipsText = (TextView) tipsLayout.getChildAt(1);
        Button actionButton = (Button) tipsLayout.getChildAt(2);
        // Three empty states: no network with a reload button, the followed tab while logged out
        // with a login button, and a no-result tip with no button.
        if (isNoNetwork) {
            iconView.setBackgroundResource(R.drawable.icon_no_net);
            tipsText.setText(getResources().getString(R.string.tips_no_net));
            actionButton.setText("重新加载");
            actionButton.setOnClickListener(new BlogRefreshClickListener(this));
            actionButton.setVisibility(View.VISIBLE);
        } else {
            if (isMyFocus == 1
                    && !(((BaseActivity) getActivity())).isUserLand()) {
                iconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_message));
                tipsText.setText(getResources().getString(R.string.tips_login));
                actionButton.setText("立即登录");
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new BlogLoginClickListener2(
                        this));
            } else {
                iconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_vote));
                tipsText.setText(getResources().getString(R.string.tips_no_result));
                actionButton.setVisibility(View.GONE);
            }
        }
        // Old tips are removed first so only the latest empty state shows.
        if (emptyLayout.getChildCount() > 0) {
            emptyLayout.removeAllViews();
        }
        emptyLayout.addView(tipsLayout);
    }

    /**
     * 加载精华投票
     */
    void loadEssenceVote() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO()
                .getMmUserId());
        Type voteType = new EssenceVoteTypeToken(this).getType();
        ApiRequest request = new ApiRequest("queryEssenceVote.do", params,
                "vote", voteType, new EssenceVoteListener(this),
                new EssenceVoteErrorListener(this), false);
        // Same cache rule as loadBlogs, without the own-blog exception.
        request.setUseCache(!AppUtil.isNetworkAvailable((Context) getActivity())
                || !AppUtil.getNetworkType(getActivity()).equals("wifi"));
        RequestManager.getInstance().add(request);
    }

    /**
     * 热门列表刷新时：清掉旧的精华投票并重新加载
     */
    static void clearHeadView(FragmentBlog blog) {
        // Clearing voteInfo first means a page rendered before the new vote arrives is shown
        // without a vote row.
        blog.voteInfo = null;
        blog.loadEssenceVote();
    }

    /**
     * 精华投票返回后：第一页已显示时重新显示，把投票插入列表
     */
    static void updateHeadView(FragmentBlog blog) {
        // Re-rendering happens only when page 1 is already shown and no load is pending; otherwise
        // the next page-1 render reads voteInfo itself.
        if (blog.blogPage != null && blog.pageNo == 1 && !blog.isLoading) {
            blog.showBlogList();
        }
    }

    void showBlogList() {
        pullToRefreshView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // The footer is always attached: with pages left (pageNo 1 of 2) it shows child 0 and
        // "加载中...", on the last page (2 of 2) it hides child 0 and shows "没有更多了".
        if (pageNo < blogPage.getTotalPage()) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
            loadMoreView.getChildAt(0).setVisibility(View.VISIBLE);
            loadMoreView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) loadMoreView.getChildAt(1)).setText("加载中...");
        } else {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
            loadMoreView.getChildAt(0).setVisibility(View.GONE);
            loadMoreView.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) loadMoreView.getChildAt(1)).setText("没有更多了");
        }
        if (pageNo == 1) {
            blogList = blogPage.getList();
            if (voteInfo != null) {
                // 在第一条 ooBlogState 为 2 的攻略前插入投票项
                for (int index = 0; index < blogList.size(); index++) {
                    if (blogList.get(index).getOoBlogState() == 2) {
                        // The vote row is a new BlogVO carrying only the vote.
                        BlogVO voteItem = new BlogVO();
                        voteItem.setVoteVO(voteInfo);
                        blogList.add(index, voteItem);
                        break;
                    }
                }
                Log.e("TAG", "count: " + blogList.size());
            }
            // The adapter receives orderType and isMyFocus along with the list.
            adapter = new BlogListAdapter(getActivity(), blogList, orderType, isMyFocus);
            listView.setAdapter(adapter);
        } else {
            blogList.addAll(blogPage.getList());
            adapter.notifyDataSetChanged();
        }
        // Both scroll listeners are set again on every render.
        listView.setOnDetectScrollListener(new BlogDetectScrollListener(this));
        listView.setOnScrollListener(new BlogListScrollListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 matches the one used when a blog is opened in onItemClick.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // 删除攻略
                    if (clickedPosition >= 0) {
                        blogList.remove(clickedPosition);
                        adapter.notifyDataSetChanged();
                        // Removing the last row switches to the no-result empty state.
                        if (blogList.size() <= 0) {
                            // 显示空提示
                            showEmptyState(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getFragments can return null, hence the check.
        List<Fragment> fragments = getFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof FragmentPageQuanquan) {
                    quanquanFragment = (FragmentPageQuanquan) f;
                }
            }
        }
        if (this.getArguments() != null) {
            topicId = this.getArguments().getString("topicId");
            orderType = this.getArguments().getInt("orderType");
            isMyNote = this.getArguments().getInt("isMyNote");
            // isMyFocus is read from the argument key "isMyFoucs".
            isMyFocus = this.getArguments().getInt("isMyFoucs");
            isPersonalHome = this.getArguments().getInt("isPersonalHome");
            ooUserId = this.getArguments().getString("ooUserId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and kept in rootView, so later onCreateView calls reuse it with
        // its list and adapter.
        if (rootView == null) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_listview_topic, null);
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_blog_list_head, null);
            indicatorGroup = headView.findViewById(R.id.indicatorGroup_lib);

            // The indicator is aligned to the bottom right of its parent with 10dp right and
            // bottom margins.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicatorGroup.getLayoutParams();

            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM);
            lp.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10));
            pullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.pulltorefreshview);


            pullToRefreshView.setUp(false);
            pullToRefreshView.setOnHeaderRefreshListener(new BlogHeaderRefreshListener(this));
            emptyLayout = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
            loadMoreView = (LinearLayout) inflater.inflate(R.layout.layout_load_more, null);
            listView = (ScrollInterfacedListView) rootView.findViewById(R.id.fragment_listview);
            listView.setOnItemClickListener(this);
            listView.setDivider(null);
            listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));

            // Called only when the view is first built; no loadBlogs call is made here directly.
            pullToRefreshView.headerRefreshing();
        }

        // A reused rootView may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // With orderType 1 and advertisements present, one row before the blogs is skipped:
        // position 3 maps to blogList index 2.
        if (orderType == 1 && advertisements != null
                && advertisements.size() > 0) {
            // 有广告页 要偏移一个Item
            index = index - 1;
        }

        BlogVO blogVo = blogList.get(index);
        // A row whose blog id is empty opens nothing.
        if (!TextUtils.isEmpty(blogVo.getOoBlogId())) {
            AnalyticsTracker.onEvent(getActivity(), "Blog_detail", blogVo.getOoBlogId());

            clickedPosition = index;
            Intent intent = new Intent(getActivity(), BlogDetailActivity.class);
            intent.putExtra("blogId", blogVo.getOoBlogId());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // After a publish the list is refreshed through the pull view, a toast confirms it, and
        // the flag is cleared so this runs once.
        if (AppFlags.getInstance().getBlogPublished()) {
            pullToRefreshView.headerRefreshing();
            ToastHelper.showToast(getActivity(), "发布成功");
            AppFlags.getInstance().setBlogPublished(false);
        }
        // The followed list reloads when the focus-changed flag is set; the flag is then cleared so
        // this happens once.
        if (isMyFocus == 1
                && AppFlags.getInstance().getFocusChanged()) {
            // The dialog covers the reload, which uses the current pageNo.
            LoadingDialogHelper.showLoading(getActivity());
            loadBlogs();
            AppFlags.getInstance().setFocusChanged(false);
        }

    }
}
