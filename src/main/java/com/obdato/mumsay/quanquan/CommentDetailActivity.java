/*
 * Shows one blog comment as a fixed list header, pages its replies beneath it, and offers a bottom
 * input bar for replying plus a popup menu to reply, report or delete. onCreate fills the header
 * from the comment passed in the intent, attaches it and calls loadReplies. showReplyList then
 * renders replyPage according to pageNo, replacing the list on page 1 and appending on later
 * pages. isLoading stops overlapping page requests, and refreshAfterReply makes page 1 refill the
 * existing list and scroll to the last reply instead of building a new adapter. Delete, praise and
 * reply each show the loading dialog and queue an ApiRequest whose listeners receive the row
 * position, text view or comment they need.
 */
package com.obdato.mumsay.quanquan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.ResizeLayout;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多评论列表
 */
public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replies backing the adapter; on a plain first page it becomes the page's own list object,
     * and later pages are appended to it.
     */
    List<BlogCommentVO> replyList;
    /**
     * One-based page sent as pageNo; showReplyList compares it with the page's total to decide
     * whether the load-more footer stays.
     */
    int pageNo = 1;

    /**
     * Replies requested per page.
     */
    int pageSize = 20;

    /**
     * Footer inflated once in onCreate and attached only while more pages remain.
     */
    View loadMoreView;
    CommentReplyAdapter replyAdapter;
    /**
     * Bottom input bar, hidden until showReplyInput makes it visible.
     */
    LinearLayout commentLayout;

    EditText editText;
    /**
     * Comment being answered; when null, the send request carries no ooBlogId, ooPid or
     * mmToUserId.
     */
    private BlogCommentVO replyToComment;
    private TextView cancelView;

    Handler handler = new CommentDetailHandler(this);
    ListView listView;
    PullToRefreshView pullToRefreshView;
    LinearLayout emptyLayout;
    boolean isLoading;
    /**
     * Latest page result; showReplyList reads its list and total page count.
     */
    PageVO<BlogCommentVO> replyPage;

    // 为 true 时第一页数据替换现有列表并滚动到底部
    boolean refreshAfterReply;

    private ResizeLayout rootLayout;
    /**
     * Comment from the "commentVo" intent extra; its blog id and comment id select whose replies
     * load, and it fills the header.
     */
    BlogCommentVO parentComment;

    /**
     * 显示键盘
     * 
     * @param commentVo
     */
    public final void showReplyInput(BlogCommentVO commentVo) {
        this.replyToComment = commentVo;
        commentLayout.setVisibility(View.VISIBLE);
        editText = (EditText) commentLayout.findViewById(R.id.edit_text);
        cancelView = (TextView) commentLayout.findViewById(R.id.cancel_view);
        // Focus goes to the field before the keyboard is toggled so typed text lands in it.
        editText.requestFocus();
        editText.setFocusable(true);
        InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it shows the keyboard when it is hidden.
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // With ADJUST_RESIZE the window shrinks above the keyboard, letting the ResizeLayout root
        // report the size change to its resize listener.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button commentButton = (Button) commentLayout.findViewById(R.id.comment_btn);
        commentButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The hint names the user being answered, so the input reads as a reply to that comment.
        editText.setHint("回复 " + commentVo.getMmUserName() + "：");
        editText.addTextChangedListener(new ReplyInputWatcher(this, commentButton));
    }

    /**
     * 分页加载数据
     */
    final void loadReplies() {
        // isLoading is set before the request is queued, so a second call made while a page is
        // pending sends nothing.
        if (!isLoading) {
            isLoading = true;
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("mmUserId", UserSession.getInstance().getUserVO()
                    .getMmUserId());
            params.put("ooBlogId", parentComment.getOoBlogId());
            // The comment id is turned into a string because every parameter value is a String.
            params.put("ooCommentId", parentComment.getOoCommentId() + "");
            params.put("commentType", "1");
            params.put("pageNo", pageNo + "");
            params.put("pageSize", pageSize + "");
            String methodName = "queryBlogCommentReply.do";
            // The type token tells ApiRequest how to parse the response into a page of comments.
            Type listType = new CommentPageTypeToken(this).getType();
            ApiRequest request = new ApiRequest(methodName, params,
                    "comment", listType, new CommentListResponseListener(
                            this), new CommentListErrorListener(this));
            RequestManager.getInstance().add(request);
        }
    }

    /**
     * 在评论上方弹出回复/举报/删除菜单
     */
    void showReplyPopup(View anchor, BlogCommentVO commentVo, int position) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_reply_pop, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable can be dismissed by touching outside it or
        // pressing back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // showAsDropDown puts the popup below the anchor, so the negative offset lifts it above:
        // with a 40px anchor and 55dp as 110px, yoff is -150 and the popup's top sits 110px above
        // the anchor's top.
        popupWindow.showAsDropDown(anchor, 0, -(DensityUtil.dip2px(this, 55.0F) + anchor.getHeight()));
        Log.e("TAG", "width: " + anchor.getWidth());
        Button replyButton = (Button) popupView.findViewById(R.id.reply_btn);
        Button reportButton = (Button) popupView.findViewById(R.id.report_btn);
        Button deleteButton = (Button) popupView.findViewById(R.id.del_btn);
        // The comment's user id is turned into a string to match the session id; one's own comment
        // offers only delete, anyone else's offers reply and report.
        if (UserSession.getInstance().getUserVO().getMmUserId()
                .equals(commentVo.getMmUserId() + "")) {
            replyButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            replyButton.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
        replyButton.setOnClickListener(new CommentPopupReplyListener(this, popupWindow, commentVo));
        reportButton.setOnClickListener(new ReportClickListener(this, popupWindow, commentVo));
        // The row position goes to the delete listener so the matching row can be found after the
        // server answers.
        deleteButton.setOnClickListener(new DeleteClickListener(this, popupWindow, commentVo, position));
    }

    /**
     * 删除评论
     */
    void deleteComment(BlogCommentVO commentVo, int position) {
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", commentVo.getOoBlogId());
        params.put("commentType", "1");
        params.put("ooCommentId", commentVo.getOoCommentId() + "");
        // ooCommentPid is sent only when the comment has a parent id, that is, when it is a reply
        // to another comment.
        if (!TextUtils.isEmpty(commentVo.getOoPid())) {
            params.put("ooCommentPid", commentVo.getOoPid() + "");
        }
        String methodName = "deleteBlogComments.do";
        Type outputType = new CommentActionTypeToken(this).getType();
        ApiRequest request = new ApiRequest(methodName, params,
                "comment", outputType,
                new CommentDeleteResponseListener(this, position), new DeleteCommentErrorListener(this));
        RequestManager.getInstance().add(request);
    }

    /**
     * 点赞或取消点赞
     */
    void praiseComment(BlogCommentVO commentVo, TextView praiseText) {
        int kind;
        // kind toggles the praise: 1 when the comment is not yet praised (getHashZan is 0), 0 when
        // it is.
        if (commentVo.getHashZan() == 0) {
            kind = 1;
        } else {
            kind = 0;
        }
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", commentVo.getOoBlogId());
        params.put("ooCommentId", commentVo.getOoCommentId() + "");
        params.put("kind", String.valueOf(kind));
        String methodName = "zanBlogComment.do";
        Type outputType = new PraiseCommentTypeToken(this).getType();
        ApiRequest request = new ApiRequest(methodName, params,
                "comment", outputType,
                new PraiseCommentListener(this, praiseText, kind, commentVo),
                new PraiseCommentErrorListener(this), false);
        RequestManager.getInstance().add(request);
    }

    void showReplyList() {
        pullToRefreshView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // With pageNo 1 of totalPage 3 the footer is added once; at pageNo 3 of 3 it is removed.
        if (pageNo < replyPage.getTotalPage()) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
        } else if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(loadMoreView);
        }
        // Page 1 either refills the existing list after a reply or builds a new adapter; any later
        // page is appended.
        if (pageNo == 1) {
            if (refreshAfterReply) {
                replyList.clear();
                replyList.addAll(replyPage.getList());
                replyAdapter.notifyDataSetChanged();
                refreshAfterReply = false;
                // The index counts header rows, so with one header and five replies it is 5, the
                // last reply.
                listView.setSelection(listView.getHeaderViewsCount() + replyList.size() - 1);
            } else {
                replyList = replyPage.getList();
                replyAdapter = new CommentReplyAdapter(this, (byte) 0);
                listView.setAdapter(replyAdapter);
            }
        } else {
            replyList.addAll(replyPage.getList());
            replyAdapter.notifyDataSetChanged();
        }
        // The scroll listener is set again on every render.
        listView.setOnScrollListener(new ReplyListScrollListener(this));
    }

    void showEmptyState() {
        pullToRefreshView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        LinearLayout tipsLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_state, null);
        tipsLayout.getChildAt(0);
        tipsLayout.getChildAt(1);
        tipsLayout.getChildAt(2);
        // The tips view is added only when the empty layout has no child yet, so repeat calls do
        // not stack it.
        if (emptyLayout.getChildCount() == 0) {
            emptyLayout.addView(tipsLayout);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_btn:
                // Sending needs a logged-in user; otherwise the login screen is started.
                if (isUserLand()) {
                    // Text is trimmed before checking, so input of only spaces gets the prompt
                    // instead of a request.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        LoadingDialogHelper.showLoading(this);
                        Map<String, String> params = new LinkedHashMap<String, String>();
                        params.put("mmUserId", UserSession.getInstance()
                                .getUserVO().getMmUserId());
                        params.put("commentType", "1");
                        if (replyToComment != null) {
                            params.put("ooBlogId", replyToComment.getOoBlogId());
                            // Replies attach to a thread root: a nested reply with pid 12 sends
                            // ooPid 12, while a top-level comment 12 with no pid also sends 12,
                            // its own id.
                            if (!TextUtils.isEmpty(replyToComment.getOoPid())) {
                                params.put("ooPid", replyToComment.getOoPid());
                            } else {
                                params.put("ooPid", replyToComment.getOoCommentId() + "");
                            }
                            // mmToUserId names the author of the comment being answered.
                            params.put("mmToUserId", replyToComment.getMmUserId() + "");
                        }
                        params.put("ooCommentDesc", editText.getText().toString()
                                .trim());

                        String methodName = "saveBlogComments.do";
                        Type outputType = new CommentOutputTypeToken2(this).getType();
                        ApiRequest request = new ApiRequest(methodName, params,
                                "comment", outputType,
                                new CommentReplyResponseListener(this), new CommentReplyErrorListener(this), false);
                        RequestManager.getInstance().add(request);
                    } else {

                        ToastHelper.showToast(this, "请输入内容");
                    }
                }
                else {
					startActivityForLogin(new Intent());
                }
                break;

            case R.id.cancel_view:
                hindInputMethod();
                break;
            default:
                break;
        }
    }

    static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before setContentView.
        initActionBar("更多评论", "", null, null);
        setContentView(R.layout.activity_comment_detail);
        parentComment = (BlogCommentVO) getIntent()
                .getSerializableExtra("commentVo");
        rootLayout = (ResizeLayout) findViewById(R.id.root_layout);
        // The resize listener reacts when the ADJUST_RESIZE window set in showReplyInput changes
        // size.
        rootLayout.setOnResizeListener(new CommentDetailResizeListener(this));
        loadMoreView = LayoutInflater.from(this).inflate(
                R.layout.layout_load_more, null);
        listView = (ListView) findViewById(R.id.fragment_listview);
        // Divider height 0 removes the lines between replies.
        listView.setBackgroundColor(Color.WHITE);
        listView.setDividerHeight(0);

        pullToRefreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);

        emptyLayout = (LinearLayout) findViewById(R.id.fragment_layout);
        pullToRefreshView.setUp(false);
        pullToRefreshView.setDown(false);


        commentLayout = (LinearLayout) findViewById(R.id.comment_layout);

        // 头部评论
        View header = LayoutInflater.from(this).inflate(
                R.layout.item_blog_comment, null);
        CircularImage userIcon = (CircularImage) header
                .findViewById(R.id.user_icon);
        TextView userNameText = (TextView) header.findViewById(R.id.user_name);
        TextView userStateText = (TextView) header
                .findViewById(R.id.user_state);
        TextView timeText = (TextView) header.findViewById(R.id.time_text);
        TextView commentText = (TextView) header.findViewById(R.id.title_text);
        ImageView commentPicture = (ImageView) header
                .findViewById(R.id.reply_view);

        TextView zanText = (TextView) header
                .findViewById(R.id.blog_praise_count_text);

        Button operateBtn = (Button) header
                .findViewById(R.id.operate_btn);
        // Each empty header field is set to an empty string, or to the default user icon for the
        // avatar.
        if (!TextUtils.isEmpty(parentComment.getMmUserPic())) {
            RequestManager.loadImage(parentComment.getMmUserPic(), userIcon, 0, 0);
        } else {
            userIcon.setImageResource(R.drawable.default_icon_user);
        }
        if (!TextUtils.isEmpty(parentComment.getMmUserName())) {
            userNameText.setText(parentComment.getMmUserName());
        } else {
            userNameText.setText("");
        }
        // getMmUserIsLz equal to 1 puts the owner icon to the right of the user name.
        if (parentComment.getMmUserIsLz() == 1) {
            Drawable drawableLz = getResources().getDrawable(R.drawable.icon_blog_owner);
            userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLz, null);
        } else {
            userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (!TextUtils.isEmpty(parentComment.getMmUserTypeDetail())) {
            userStateText.setText(parentComment.getMmUserTypeDetail());
        } else {
            userStateText.setText("");
        }
        if (!TextUtils.isEmpty(parentComment.getDeployTime())) {
            timeText.setText(parentComment.getDeployTime());
        } else {
            timeText.setText("");
        }
        if (!TextUtils.isEmpty(parentComment.getOoCommentDesc())) {
            commentText.setText(parentComment.getOoCommentDesc());
        } else {
            commentText.setText("");
        }
        if (!TextUtils.isEmpty(parentComment.getOoCommentPic())) {
            commentPicture.setVisibility(View.VISIBLE);
            RequestManager
                    .loadImage(
                            parentComment.getOoCommentPic(),
                            commentPicture,
                            R.drawable.default_img_160x120, R.drawable.default_img_160x120, DensityUtil.dip2px(this, 170));
            commentPicture.setOnClickListener(new CommentPictureClickListener(
                    this));

        } else {
            commentPicture.setVisibility(View.GONE);
        }

        // The button text follows the same own-comment test as the popup, though the button is
        // hidden further down.
        if (UserSession.getInstance().getUserVO().getMmUserId()
                .equals(parentComment.getMmUserId() + "")) {
            operateBtn.setText("删除");
        } else {
            operateBtn.setText("举报");
        }

        zanText.setText(parentComment.getZanNum() + "");
        // 点赞
        if (parentComment.getHashZan() > 0) {
            Drawable zanDrawable = getResources().getDrawable(
                    R.drawable.icon_thumbs_small_pressed);
            zanText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    zanDrawable, null);
        } else {
            Drawable zanDrawable = getResources().getDrawable(
                    R.drawable.icon_thumbs_small_selector);
            zanText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    zanDrawable, null);
        }
        zanText.setOnClickListener(new CommentPraiseClickListener(this, zanText));

        operateBtn.setVisibility(View.INVISIBLE);
        // The header is added before any adapter is set, since showReplyList assigns the adapter
        // only after the first page arrives.
        listView.addHeaderView(header);
        // The loading dialog covers the first page request started by loadReplies.
        LoadingDialogHelper.showLoading(this);
        loadReplies();
    }

}
