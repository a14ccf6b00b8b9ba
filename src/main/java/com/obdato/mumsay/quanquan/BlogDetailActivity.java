/*
 * Shows one community post with its continuation posts, the users who liked it and a paged comment
 * list, and lets the reader like, follow, share, collect, report, delete and comment. onCreate
 * binds the views and calls loadDetail, whose response goes to BlogDetailBodyCallback;
 * showBlogDetail expects blogs to be filled and then requests liked users and the first comment
 * page, which showZanUsers and showComments render. Commenting runs through showCommentInput, an
 * optional picture pick handled in onActivityResult, a background upload in uploadCommentPic that
 * reports only through handler messages, and then sendComment. Many steps are static methods
 * taking the activity so separate listener and callback classes can drive them; they share state
 * through package-private fields such as blogs, blog, commentPage, pageNo and selectedPics.
 */
package com.obdato.mumsay.quanquan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.SimpleCallback;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ShareDialog;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.BitmapUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.util.HttpUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.util.UIDialogUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.ResizeLayout;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

/**
 * Acts as the click listener for its own views, for the action bar's right view and for the action
 * sheet menu, so onClick, onRightViewClickListener and onOtherButtonClick are all entry points
 * from the UI.
 */
public class BlogDetailActivity extends BaseActivity implements View.OnClickListener, RightViewClickListener
																, ActionSheet.ActionSheetListener {
    static int state = 0;
    /**
     * 话题
     */
    TextView topicText;
    /**
     * 标题
     */
    TextView titleText;
    /**
     * 时间
     */
    TextView timeText;
    /**
     * 描述
     */
    TextView descText;
    /**
     * 评论按钮
     */
    Button reviewButton;
    /**
     * 分享按钮
     */
    Button shareButton;
    /**
     * 点赞按钮
     */
    Button thumbsButton;
    /**
     * 评论layout
     */
    LinearLayout commentLayout;
    /**
     * 喔，我是沙发，刚开始无评论时的提示
     */
    RelativeLayout sofaPage;
    /**
     * 点赞人数提示
     */
    TextView praiseCountText;
    /**
     * 点赞人数
     */
    int praiseCount;
    /**
     * 发表评论框
     */
    EditText commentEdit;
    /**
     * 博客id
     */
    String blogId;
    /**
     * 博客及续帖列表
     */
    List<BlogVO> blogs;
    /**
     * 当前博客
     */
    BlogVO blog;
    /**
     * 此博客的赞用户列表
     */
    List<UserVO> zanUsers;
    /**
     * 此博客的评论列表
     */
    PageVO<BlogCommentVO> commentPage;
    /**
     * 要回复的评论
     */
    BlogCommentVO replyTo;
    /**
     * 评论列表adapter
     */
    CommentAdapter commentAdapter;
    /**
     * 评论列表数据
     */
    List<BlogCommentVO> comments = new ArrayList<BlogCommentVO>();
    /**
     * 评论列表listview
     */
    ListView listView;
    /**
     * 头部相关
     */
    ResizeLayout rootLayout;
    /**
     * Inflated in onCreate and added as the list header, so it scrolls with the comments;
     * showBlogDetail makes it visible only once post data is present.
     */
    LinearLayout headLayout;
    CircularImage userIcon;
    TextView userNameText;
    TextView userStateText;
    LinearLayout picsLayout;
    /**
     * Collects the large picture URLs of the main post followed by each continuation post, in
     * on-screen order; showBlogDetail only appends to it and never clears it.
     */
    List<String> picUrls = new ArrayList<String>();
    LinearLayout continueLayout;
    LinearLayout praiseLayout;
    /**
     * Clicking this bar opens the comment input when logged in (see onClick).
     */
    private LinearLayout commentBarLayout;
    /**
     * Like and comment counts are written here only when they are above zero, so a zero count
     * keeps the layout's default text.
     */
    TextView thumbsCountText;
    TextView reviewCountText;
    /**
     * 评论数
     */
    int commentCount;
    /**
     * 赞数
     */
    int zanCount;
    /**
     * Pull-to-refresh wrapper around the list; it is made visible in showComments, and its header
     * refresh listener is set in onCreate.
     */
    PullToRefreshView refreshView;

    /**
     * Footer under the comments; showComments reads child 0 as a progress view and child 1 as a
     * TextView, so the layout must keep that child order.
     */
    LinearLayout loadMoreLayout;
    /**
     * One-based comment page that loadComments asks for next; showComments treats 1 as a fresh
     * load that replaces the list, and onResume resets it to 1 before reloading.
     */
    int pageNo = 1;
    /**
     * Comments asked for per request; whether more remain is decided only by comparing pageNo with
     * the server's totalPage, e.g. pageNo 2 and totalPage 3 still shows the loading footer.
     */
    int pageSize = 20;
    private TextView toorbar_comment_tv;
    /**
     * 正在加载评论
     */
    boolean loadingComments;
    /**
     * 滚到第一条评论
     */
    boolean scrollToFirst;
    /**
     * Cleared by showComments whenever page 1 arrives.
     */
    boolean scrollPending;
    LinearLayout toolbarLayout;
    /**
     * Receives the result messages from the upload thread in uploadCommentPic, which cannot touch
     * views itself because it runs off the main thread.
     */
    Handler handler = new BlogHandler(this);
    /**
     * 是否从评论进入
     */
    boolean isFromComment;

    /**
     * Set by onRightViewClickListener just before the action sheet opens; onOtherButtonClick reads
     * it to decide what a button index means.
     */
    private boolean isOwnBlog;

    /**
     * 评论选图按钮
     */
    private ImageView mImagesView;
    /**
     * 选择的的全部图片
     */
    ArrayList<String> selectedPics = new ArrayList<String>();
    /**
     * 评论图片预览
     */
    private ImageView mCommentPhoto;
    /**
     * Besides user taps, code calls performClick on it to drop a picked picture; its click
     * listener is attached only in onActivityResult after a pick, so before any pick those calls
     * do nothing.
     */
    ImageView mCommentPhotoDel;
    /**
     * 上传好的评论用的图片
     */
    List<String> uploadedPics = new ArrayList<String>();
    /**
     * Created in onCreate and used by setRightText for the follow and unfollow labels.
     */
    private SimpleCallback rightTextListener;

    /**
     * 压缩并上传评论图片，结果通过handler通知
     */
    static void uploadCommentPic(BlogDetailActivity activity) throws Exception {
        // Any failure in decoding, writing or posting is thrown to the caller rather than reported
        // through the handler.
        Bitmap bitmap = BitmapUtil.loadBitmap(activity.selectedPics.get(0));
        Date date = new Date(System.currentTimeMillis());
        // Millisecond timestamp in the name keeps files from quick successive uploads apart.
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS");
        String path = StorageUtil.getSavePath() + "/" + format.format(date) + ".jpg";
        File file = new File(path);
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
        // Re-encodes the picture as JPEG at quality 80 before upload, so the file sent is the
        // compressed copy, not the original path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.flush();
        stream.close();
        FileBody[] bodys = new FileBody[activity.selectedPics.size()];
        bodys[0] = new FileBody(new File(path));
        // Sends the file under the form field fileData together with the current user's mmUserId.
        MultipartEntity entity = new MultipartEntity();
        if (bodys.length > 0) {
            for (int i = 0; i < bodys.length; i++) {
                entity.addPart("fileData", bodys[i]);
            }
        }
        String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
        entity.addPart("mmUserId", new StringBody(mmUserId));
        Log.e("TAG", "url: " + ApiRequest.getBaseUrl() + "mamisay/vote/saveVotePics.do");
        HttpResponse response = HttpUtil.post(ApiRequest.getBaseUrl() + "mamisay/vote/saveVotePics.do", entity);
        // Success needs status 200, a non-null entity and the matching body code; every other path
        // posts message 5.
        if (200 == response.getStatusLine().getStatusCode()) {
            HttpEntity resEntity = response.getEntity();
            if (resEntity != null) {
                String result = EntityUtils.toString(resEntity);
                Log.e("upload result：", result);
                // UploadResultType supplies the generic type Gson needs to parse the wrapped
                // result list.
                OutputVO vo = (OutputVO) new Gson().fromJson(result, new UploadResultType(activity).getType());
                if ("000000".equals(vo.getBody().getCode())) {
                    // The list is stored before message 4 is posted, so the handler side can read
                    // uploadedPics; sendComment later sends its first entry.
                    activity.uploadedPics = (List<String>) vo.getBody().getResult();
                    activity.handler.obtainMessage(4).sendToTarget();
                } else {
                    activity.handler.obtainMessage(5).sendToTarget();
                }
                // Consumes the rest of the response so the connection is released.
                resEntity.consumeContent();
            } else {
                activity.handler.obtainMessage(5).sendToTarget();
                Log.d("Header", "entity null");
            }
        } else {
            activity.handler.obtainMessage(5).sendToTarget();
            Log.d("Header", "status is " + response.getStatusLine().getStatusCode());
        }
    }

    /**
     * 添加图片
     */
    final void addPics(LinearLayout container, List<String> pics) {
        // Clears earlier images so a second render does not duplicate them; after clearing, the
        // child count equals i at each step, so each image is appended in list order.
        container.removeAllViews();
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Placeholder shown until BlogImageLoadListener receives the loaded bitmap for index
            // i.
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.default_img_710x340));
            if (container.getChildCount() > i) {
                container.addView(imageView, i);
            } else {
                container.addView(imageView);
            }
            RequestManager.getImageLoader().get(pics.get(i), new BlogImageLoadListener(this, imageView, pics, i));
        }
    }

    /**
     * 追贴或取消追贴
     */
    static void followBlog(BlogDetailActivity activity) {
        // Toggles the follow state: a post not yet followed (0) sends kind 1, a followed one sends
        // kind 0.
        int kind;
        if (activity.blog.getHasFoucs() == 0) {
            kind = 1;
        } else {
            kind = 0;
        }
        LoadingDialogHelper.showLoading(activity);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", activity.blogId);
        params.put("kind", String.valueOf(kind));

        // FollowBlogCallback is given kind so the response handling knows which direction was
        // requested.
        ApiRequest request = new ApiRequest("catchUpBlog.do", params, "topic",
            new FollowBlogType(activity).getType(), new FollowBlogCallback(activity, kind),
            new FollowBlogErrorListener(activity), false);
        RequestManager.getInstance().add(request);
    }

    /**
     * Uses the listener created in onCreate; showBlogDetail calls setRightText2 directly when it
     * needs a different listener for the author's continue button.
     */
    void setRightText(String text) {
        setRightText2(text, rightTextListener);
    }

    /**
     * 删除博客
     */
    final void deleteBlog(String blogId) {
        // Takes the id as a parameter because it serves both the main post (from the action sheet)
        // and single continuation posts (from their delete buttons); the callback receives the
        // same id.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", blogId);

        ApiRequest request = new ApiRequest("deleteOoBlog.do", params,
            "topic", new BlogDetailBlogType(this).getType(), new BlogDetailTagCallback(this, blogId),
            new BlogDetailShareErrorListener(this), false);
        RequestManager.getInstance().add(request);
    }

    /**
     * 加载详情
     */
    final void loadDetail() {
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", blogId);

        // BlogDetailBodyCallback handles the parsed post list; showBlogDetail expects it in blogs
        // with the main post at index 0.
        ApiRequest request = new ApiRequest("queryBlogDetail.do", params,
            "topic", new BlogDetailListType(this).getType(), new BlogDetailBodyCallback(this),
            new BlogDetailLoadErrorListener(this), false);
        RequestManager.getInstance().add(request);
    }

    /**
     * 加载评论
     */
    final void loadComments() {

        // Re-entry guard: while a request is in flight every further call is dropped; nothing in
        // this method clears the flag, so it stays set until a response listener resets it.
        if (!loadingComments) {
            loadingComments = true;
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
            params.put("ooBlogId", blogId);
            // Same comment type that sendComment posts, so newly sent comments belong to this
            // list.
            params.put("commentType", "1");
            params.put("pageNo", "" + pageNo);
            params.put("pageSize", "" + pageSize);

            // BlogCommentListListener takes the page result and CommentRefreshErrorListener the
            // failure; the page data ends up in commentPage for showComments.
            ApiRequest request = new ApiRequest("queryBlogComment.do", params, "comment",
                new BlogDetailTypeToken(this).getType(),
                new BlogCommentListListener(this), new CommentRefreshErrorListener(this),
                false);
            RequestManager.getInstance().add(request);
        }
    }

    /**
     * 加载赞用户列表
     */
    final void loadZanUsers() {
        // Always asks for the first ten likers; showZanUsers displays at most six of them.
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("ooBlogId", blogId);
        params.put("pageNo", "1");
        params.put("pageSize", "10");

        ApiRequest request = new ApiRequest("queryBlogZanPersion.do",
            params, "topic", new UserListTypeToken(this).getType(), new BlogPageListener(this),
            new BlogErrorListener(this), false);
        RequestManager.getInstance().add(request);
    }

    /**
     * 发评论
     */
    final void sendComment() {
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("commentType", "1");
        // Reply threading: the reply is filed under the replied comment's post, and ooPid keeps
        // replies under one top comment, e.g. replying to comment 42 with no parent sends ooPid
        // "42", and replying to a reply whose parent is "42" also sends "42".
        if (replyTo != null) {
            params.put("ooBlogId", replyTo.getOoBlogId());
            if (!TextUtils.isEmpty(replyTo.getOoPid())) {
                params.put("ooPid", replyTo.getOoPid());
            } else {
                params.put("ooPid", "" + replyTo.getOoCommentId());
            }
            // Names the author of the comment being replied to as the recipient.
            params.put("mmToUserId", "" + replyTo.getMmUserId());

        } else {
            params.put("ooBlogId", blogId);
        }
        // Text is trimmed; onClick has already refused empty input before this runs.
        params.put("ooCommentDesc", commentEdit.getText().toString().trim());
        // Only the first uploaded picture is attached; with no picture the field is left out.
        if (uploadedPics.size() > 0) {
            params.put("ooCommentPic", uploadedPics.get(0));
        }

        ApiRequest request = new ApiRequest("saveBlogComments.do",
            params, "comment", new BlogDetailCommentType(this).getType(),
            new BlogDetailCommentCallback(this), new BlogDetailCommentErrorListener(this),
            false);
        RequestManager.getInstance().add(request);
    }

    /**
     * 回复发送成功：清除回复对象，收起输入法
     */
    static void onReplyDone(BlogDetailActivity activity) {
        // Clearing replyTo makes the next sendComment a top-level comment on blogId.
        activity.replyTo = null;
        activity.hindInputMethod();
    }

    /**
     * 评论发送成功：去掉已选图片，收起输入法
     */
    static void onCommentDone(BlogDetailActivity activity) {
        // Runs the comment_photo_del branch of onClick, which empties selectedPics and hides the
        // preview so the next comment starts without a picture.
        activity.mCommentPhotoDel.performClick();
        activity.hindInputMethod();
    }

    /**
     * 显示博客详情及续帖，无数据时显示空页面
     */
    static void showBlogDetail(BlogDetailActivity activity) {
        // A null or empty list falls through to the empty-state screen below.
        if (activity.blogs != null && activity.blogs.size() != 0) {
            // Both follow-up requests are fired before the header is filled; their results arrive
            // later and are rendered by their own callbacks.
            activity.loadZanUsers();
            activity.loadComments();
            activity.blog = activity.blogs.get(0);
            activity.headLayout.setVisibility(View.VISIBLE);
            // Puts the more icon on the right of the action bar; tapping it calls
            // onRightViewClickListener.
            activity.initActionBar("", "", activity.getResources().getDrawable(R.drawable.btn_more_selector),
                activity);
            String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
            // The session id is a String and the post's id is not, so the post id is turned into a
            // String before comparing; a match means the reader wrote the post.
            if (mmUserId.equals("" + activity.blog.getMmUserId())) {
                activity.setRightText2("续帖", new ContinueBlogClickListener(activity));
            } else {
                // Readers who are not the author get the follow label wired to rightTextListener.
                activity.setRightText("追贴");
            }
            // Cached so decreaseCommentCount can count down locally without reloading.
            activity.commentCount = activity.blog.getOoBlogCommentcount();
            activity.zanCount = activity.blog.getOoBlogZancount();
            if (activity.commentCount > 0) {
                activity.reviewCountText.setText("" + activity.commentCount);
            }
            if (activity.zanCount > 0) {
                activity.thumbsCountText.setText("" + activity.zanCount);
            }
            // A post already liked by this user shows the pressed like button.
            if (activity.blog.getHasZan() > 0) {
                activity.thumbsButton.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.btn_thumbs_pressed));
            }
            // Runs after the author check above, so a followed post ends with the unfollow label
            // and rightTextListener whichever branch ran.
            if (activity.blog.getHasFoucs() > 0) {
                activity.setRightText("取消追贴");
            }
            if (!TextUtils.isEmpty(activity.blog.getMmUserPic())) {
                RequestManager.displayImage(activity.blog.getMmUserPic(), activity.userIcon, 0, 0);
            }
            ((LinearLayout) activity.userIcon.getParent()).setOnClickListener(new UserIconClickListener(activity));
            if (!TextUtils.isEmpty(activity.blog.getMmUserName())) {
                activity.userNameText.setText(activity.blog.getMmUserName());
            }
            if (!TextUtils.isEmpty(activity.blog.getMmUserTypeDetail())) {
                activity.userStateText.setText(activity.blog.getMmUserTypeDetail());
            }
            if (!TextUtils.isEmpty(activity.blog.getDeployTime())) {
                activity.timeText.setText(activity.blog.getDeployTime());
            }
            if (!TextUtils.isEmpty(activity.blog.getOoTopicName())) {
                activity.topicText.setText(activity.blog.getOoTopicName());
            }
            // A missing title or content hides its view instead of leaving an empty gap.
            if (!TextUtils.isEmpty(activity.blog.getOoBlogTitle())) {
                activity.titleText.setText(activity.blog.getOoBlogTitle());
            } else {
                activity.titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(activity.blog.getOoBlogContent())) {
                activity.descText.setText(activity.blog.getOoBlogContent());
            } else {
                activity.descText.setVisibility(View.GONE);
            }
            // Only a non-empty picture list is rendered; an empty list leaves picsLayout as laid
            // out.
            if (activity.blog.getBlogBigPics() != null && activity.blog.getBlogBigPics().size() > 0) {
                activity.addPics(activity.picsLayout, activity.blog.getBlogBigPics());
            }
            // Clears continuation views so a reload of the detail does not stack duplicates.
            activity.continueLayout.removeAllViews();
            // Main post pictures go first so picUrls indexes follow the order the pictures appear
            // on screen.
            if (activity.blog.getBlogBigPics() != null) {
                activity.picUrls.addAll(activity.blog.getBlogBigPics());
            }
            // 续帖
            for (int i = 1; i < activity.blogs.size(); i++) {
                BlogVO continueBlog = activity.blogs.get(i);
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
                    .inflate(R.layout.item_blog_continue, null);
                TextView continueDescText = (TextView) itemLayout.findViewById(R.id.blog_xu_desc);
                TextView continueTimeText = (TextView) itemLayout.findViewById(R.id.blog_xu_time_text);
                LinearLayout continuePicsLayout = (LinearLayout) itemLayout.findViewById(R.id.blog_xu_pics_layout);
                Button deleteButton = (Button) itemLayout.findViewById(R.id.blog_xu_del_btn);
                // The delete button appears only on continuation posts written by the current
                // user.
                if (mmUserId.equals("" + continueBlog.getMmUserId())) {
                    deleteButton.setVisibility(View.VISIBLE);
                    deleteButton.setOnClickListener(new DeleteBlogClickListener(activity, continueBlog));
                }
                if (!TextUtils.isEmpty(continueBlog.getOoBlogContent())) {
                    continueDescText.setText(continueBlog.getOoBlogContent());
                    continueDescText.setVisibility(View.VISIBLE);
                } else {
                    continueDescText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(continueBlog.getDeployTime())) {
                    continueTimeText.setText(continueBlog.getDeployTime());
                }
                if (continueBlog.getBlogBigPics() != null && continueBlog.getBlogBigPics().size() > 0) {
                    activity.addPics(continuePicsLayout, continueBlog.getBlogBigPics());
                }
                if (continueBlog.getBlogBigPics() != null) {
                    activity.picUrls.addAll(continueBlog.getBlogBigPics());
                }
                activity.continueLayout.addView(itemLayout);
            }
        } else {
            // With no data the whole content view is replaced by the empty-state layout, whose
            // first two children are used by index as icon and text.
            LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.layout_empty_state, null);
            ImageView emptyIcon = (ImageView) emptyLayout.getChildAt(0);
            TextView emptyText = (TextView) emptyLayout.getChildAt(1);
            emptyIcon.setBackgroundResource(R.drawable.icon_no_vote);
            emptyText.setText(activity.getResources().getString(R.string.tips_no_result));
            emptyLayout.getChildAt(2);
            activity.setContentView(emptyLayout);
        }
    }

    /**
     * 显示评论列表
     */
    static void showComments(BlogDetailActivity activity) {
        activity.refreshView.setVisibility(View.VISIBLE);
        // More pages remain while pageNo is below totalPage, e.g. pageNo 1 of 3 shows the spinner
        // and the loading text; on the last page the spinner is hidden and the end text shown.
        if (activity.pageNo < activity.commentPage.getTotalPage()) {
            if (activity.listView.getFooterViewsCount() == 0) {
                // Added only when no footer exists yet, and marked not selectable.
                activity.listView.addFooterView(activity.loadMoreLayout, null, false);
            }
            activity.loadMoreLayout.getChildAt(0).setVisibility(View.VISIBLE);
            activity.loadMoreLayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) activity.loadMoreLayout.getChildAt(1)).setText("加载中...");
        } else {
            if (activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.loadMoreLayout, null, false);
            }
            activity.loadMoreLayout.getChildAt(0).setVisibility(View.GONE);
            activity.loadMoreLayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) activity.loadMoreLayout.getChildAt(1)).setText("没有更多了");
        }
        // Page 1 replaces the list (fresh load or refresh); later pages append to it.
        if (activity.pageNo == 1) {
            activity.comments.clear();
            activity.comments.addAll(activity.commentPage.getList());
            activity.commentAdapter.notifyDataSetChanged();
            activity.scrollPending = false;
            if (activity.scrollToFirst) {
                // Position 0 is the post header, so selection 1 lands on the first comment.
                activity.listView.setSelection(1);
                activity.scrollToFirst = false;
            }
        } else {
            activity.comments.addAll(activity.commentPage.getList());
            activity.commentAdapter.notifyDataSetChanged();
        }
        // Replaced on each render; CommentScrollListener reads the activity state when it fires.
        activity.listView.setOnScrollListener(new CommentScrollListener(activity));
        // Posting defers CommentPositionRunnable until after the list has laid out the new data.
        new Handler().post(new CommentPositionRunnable(activity));
    }

    /**
     * 显示点赞用户头像
     */
    static void showZanUsers(BlogDetailActivity activity) {
        int i = 0;
        // With no likers the avatar row's parent is hidden below.
        if (activity.zanUsers.size() > 0) {
            ((LinearLayout) activity.praiseLayout.getParent()).setVisibility(View.VISIBLE);
            activity.praiseLayout.removeAllViews();
            for (; i < activity.zanUsers.size(); i++) {
                UserVO user = activity.zanUsers.get(i);
                CircularImage image = new CircularImage(activity);
                // Each avatar is 30dp square with a 10dp left margin, turned into pixels for this
                // screen's density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(activity.getApplicationContext(), 30.0F),
                    DensityUtil.dip2px(activity.getApplicationContext(), 30.0F));
                params.leftMargin = DensityUtil.dip2px(activity.getApplicationContext(), 10.0F);
                image.setLayoutParams(params);
                // A missing small picture gets the default user icon directly; otherwise the
                // loader uses that icon as placeholder and on error.
                if (!TextUtils.isEmpty(user.getMmUserSmallpic())) {
                    RequestManager.displayImage(user.getMmUserSmallpic(), image, R.drawable.default_icon_user,
                        R.drawable.default_icon_user);
                    activity.praiseLayout.addView(image);
                } else {
                    image.setImageResource(R.drawable.default_icon_user);
                    activity.praiseLayout.addView(image);
                }
                // 最多显示6个
                if (i == 5) {
                    break;
                }
            }
            // Shows praiseCount, not the size of zanUsers, since only the first page of likers was
            // loaded.
            activity.praiseCountText.setText("" + activity.praiseCount);
            return;
        }
        ((LinearLayout) activity.praiseLayout.getParent()).setVisibility(View.GONE);
    }

    public final void removeLoadMoreFooter() {
        // Guarded so removing is only attempted when a footer was added.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(loadMoreLayout);
        }
    }

    /**
     * 显示评论输入框
     * @param replyTo 要回复的评论，可为null
     */
    public final void showCommentInput(BlogCommentVO replyTo) {
        // replyTo decides both the hint and what sendComment posts; null means a top-level
        // comment.
        this.replyTo = replyTo;
        // Views are looked up again on each call, so the fields are set before onClick or
        // onActivityResult use them.
        mImagesView = (ImageView) commentLayout.findViewById(R.id.images_view);
        commentEdit = (EditText) commentLayout.findViewById(R.id.edit_text);
        cancelView = (TextView) commentLayout.findViewById(R.id.cancel_view);
        mCommentPhoto = (ImageView) commentLayout.findViewById(R.id.comment_photo);
        mCommentPhotoDel = (ImageView) commentLayout.findViewById(R.id.comment_photo_del);
        commentEdit.requestFocus();
        commentEdit.setFocusable(true);
        InputMethodManager inputManager = (InputMethodManager) commentEdit.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled only when the bar is not yet shown, so calling this again while
        // it is open does not hide the keyboard.
        if (!commentLayout.isShown()) {
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        commentLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.GONE);
        // Resize mode keeps the input bar above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button boolbar_commit_btn = (Button) commentLayout.findViewById(R.id.comment_btn);
        boolbar_commit_btn.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        mImagesView.setOnClickListener(this);
        // Replies cannot carry pictures: the picker is hidden and any picked picture is dropped.
        if (replyTo != null) {
            mImagesView.setVisibility(View.GONE);
            commentEdit.setHint("回复 " + replyTo.getMmUserName() + "：");
            mCommentPhotoDel.performClick();
        } else {
            mImagesView.setVisibility(View.VISIBLE);
            commentEdit.setHint("我来说两句...");
        }
        // CommentTextWatcher is given the send button so it can react to the text.
        commentEdit.addTextChangedListener(new CommentTextWatcher(this, boolbar_commit_btn));
    }

    /**
     * 评论数减一，减到0时显示沙发提示
     */
    public final void decreaseCommentCount(boolean deleted) {
        // Counts down only when the flag is false; e.g. a count of 1 becomes 0 and the
        // empty-comments prompt is shown.
        if (!deleted) {
            --commentCount;
            reviewCountText.setText("" + commentCount);
            if (commentCount == 0) {
                sofaPage.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void openCommentInput() {
        // Opens the input as a top-level comment.
        showCommentInput(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 3 with RESULT_OK starts a header refresh of the list.
            case 3:
                if (resultCode == RESULT_OK) {
                    refreshView.headerRefreshing();
                }
                break;
            case 8:
                // RESULT_CANCELED just reopens the input bar. RESULT_OK takes the chosen list and
                // previews its first entry.
                if (resultCode == RESULT_CANCELED) {
                    showCommentInput(null);
                } else if (resultCode == RESULT_OK) {
                    Log.e("TAG", "PHOTO_ALBUM");
                    // The picker returns a list of local paths under this extra; only the first is
                    // previewed, and ImageLoader needs the file scheme prefix to read a local
                    // path.
                    selectedPics = (ArrayList<String>) data
                        .getSerializableExtra("intent_selected_picture");
                    mCommentPhoto.setVisibility(View.VISIBLE);
                    ((RelativeLayout) mCommentPhoto.getParent()).setVisibility(View.VISIBLE);
                    // The picker is disabled so a second picture cannot be chosen until the
                    // preview's delete control re-enables it.
                    mImagesView.setBackgroundResource(R.drawable.icon_images_unenable);
                    mImagesView.setEnabled(false);
                    mCommentPhoto.setOnClickListener(this);
                    mCommentPhotoDel.setOnClickListener(this);
                    ImageLoader.getInstance().displayImage("file://" + selectedPics.get(0), mCommentPhoto);
                    // Reopens the input bar as a top-level comment after the picker returns.
                    showCommentInput(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every view this activity registered itself on; actions that change
        // data first check isUserLand and send the user to login otherwise.
        switch (v.getId()) {
            case R.id.toorbar_comment_ll:// 底部的写点评
                if (isUserLand()) {
                    showCommentInput(null);
                } else {
                    startActivityForLogin(new Intent());
                }
                break;
            case R.id.boolbar_share_btn:// 点击分享
                BlogVO blogVO;
                ShareDialog shareDialog = null;
                if (blogs.get(0) != null) {
                    blogVO = blogs.get(0);
                    String shareContent;
                    String shareContent2;
                    String sharePic;
                    String shareTitle;
                    String shareTitles;
                    String Imgurl = "http://h5.app.example/mamisay/quanquan_fx_1.4v.html?mmUserId="
                            + UserSession.getInstance().getUserVO().getMmUserId() + "&ooBlogId="
                            + blogVO.getOoBlogId();
                    // Default text used when the post has no content.
                    shareContent2 = "这是一篇来自乐妈圈社区的帖子";
                    if (!TextUtils.isEmpty(blogVO.getOoBlogContent())) {
                        // Share text is the first 30 characters plus "...", e.g. content of 12
                        // characters is used whole and becomes those 12 plus "...".
                        int deficient = 30;
                        if (blogVO.getOoBlogContent().length() > 30) {
                            deficient = 30;// 超过30字符
                        } else {
                            deficient = blogVO.getOoBlogContent().length();
                        }
                        shareContent = blogVO.getOoBlogContent().substring(0, deficient);
                        shareContent2 = shareContent + "..."; // 发表的内容（取前30个字符）
                    }
                    if (!TextUtils.isEmpty(blogVO.getOoBlogTitle())) {
                        shareTitle = blogVO.getOoBlogTitle();
                        shareTitles = blogVO.getOoBlogTitle();
                    } else {
                        // A single space stands in for a missing title in the share title and
                        // message.
                        shareTitle = " ";
                        shareTitles = " ";
                    }
                    // Only the first small picture is used for the share; none gives an empty
                    // string.
                    if (blogVO.getBlogSmallPics() != null && blogVO.getBlogSmallPics().size() > 0) {// 存在图片
                        sharePic = blogVO.getBlogSmallPics().get(0);
                    } else {// 空
                        sharePic = "";
                    }
                    // The session user records the post id and op type 8 before the share dialog
                    // opens.
                    UserSession.getInstance().getUserVO().setmCommenId(blogVO.getOoBlogId());
                    UserSession.getInstance().getUserVO().setDailOpType(8);

                    shareDialog = new ShareDialog(this, 3, shareTitle, shareTitles + "\n" + shareContent2,
                        "#乐妈圈#更懂新生代辣妈！+@乐妈圈", shareContent2, sharePic, Imgurl);
                } else {
                    ToastHelper.showToast(BlogDetailActivity.this, "获取数据失败");
                }
                shareDialog.show();
                break;

            case R.id.blog_topic:// 点击话题进入话题详情
                Intent intentTopic = new Intent(this, TopicDetailActivity.class);
                intentTopic.putExtra("topicId", blog.getOoTopicId());
                startActivity(intentTopic);
                break;
            case R.id.blog_praise_layout:// 点击底部的赞进入赞人详情列表
            case R.id.blog_praise_count_text:
                Intent intent = new Intent(this, PraiseListActivity.class);
                intent.putExtra("blogId", blogId);
                startActivity(intent);
                break;
            case R.id.boolbar_thumbs_btn:// 点赞
                if (isUserLand()) {
                    // Toggles the like: not yet liked sends kind 1, liked sends kind 0, and
                    // BlogDetailZanCallback gets kind to know which.
                    final int kind = blog.getHasZan() == 0 ? 1 : 0;
                    LoadingDialogHelper.showLoading(BlogDetailActivity.this);
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
                    params.put("ooBlogId", blogId);
                    params.put("kind", String.valueOf(kind));

                    ApiRequest request = new ApiRequest("zanBlog.do", params,
                        "topic", new BlogDetailOutputType(this).getType(), new BlogDetailZanCallback(this,
                            kind), new BlogDetailZanErrorListener(BlogDetailActivity.this),
                        false);
                    RequestManager.getInstance().add(request);
                } else {
                    startActivityForLogin(new Intent());
                }
                break;
            case R.id.boolbar_review_btn:// 评论按钮，滚动到评论
                // With comments, a scrolled list jumps back to the top; at the top it picks 0 or 1
                // depending on whether the second list child is visible.
                if (commentPage != null && commentPage.getTotalRecord() > 0) {// 有评论
                    if (listView.getFirstVisiblePosition() > 0) {
                        listView.setSelection(0);
                    } else {
                        View tmpView = listView.getChildAt(1);// 取第1项
                        if (tmpView != null && tmpView.getVisibility() == View.VISIBLE) {
                            listView.setSelection(0);
                        } else {
                            listView.setSelection(1);
                        }
                    }

                } else {
                    // Without comments the prompt's screen position decides: if it is above the
                    // bottom toolbar, just show the top.
                    int[] location = new int[2];
                    sofaPage.getLocationOnScreen(location);
                    int y = location[1];
                    Log.i("Debug", "y: " + y);

                    if (y < ScreenUtil.getScreenHeight(this) - toolbarLayout.getHeight()) {
                        listView.setSelection(0);
                    } else {
                        // 评论为空
                        listView.setSelectionFromTop(0, -(headLayout.getHeight() - sofaPage.getHeight()
                                - getActionBar().getHeight()));
                    }
                }
                break;
            case R.id.cancel_view:// 取消评论
                hindInputMethod();
                break;
            case R.id.images_view:// 调图片选取器进行选图
                Intent intentAlbum = new Intent(BlogDetailActivity.this, MultipleChoiceAlbumActivity.class);
                // Request code 8 is the one onActivityResult treats as a picture pick.
                startActivityForResult(intentAlbum, 8);
                break;
            case R.id.comment_photo:
                UIDialogUtil uiDialogUtil = new UIDialogUtil();
                // Shows the picked pictures starting at index 0; BlogActionListener handles the
                // dialog's result.
                uiDialogUtil.showWithCallback(BlogDetailActivity.this, selectedPics, 0,
                    new BlogActionListener(this));
                break;
            case R.id.comment_photo_del: // 图片的删除处理
                // Empties the selection, hides the preview and re-enables the picker.
                selectedPics.clear();
                ((RelativeLayout) mCommentPhoto.getParent()).setVisibility(View.GONE);
                mImagesView.setBackgroundResource(R.drawable.icon_images);
                mImagesView.setEnabled(true);
                break;
            case R.id.comment_btn:// 点击发布评论键
                if (isUserLand()) {
                    if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {

                        // With a picture, the upload runs on a new thread and the result comes
                        // back through the handler; without one the comment is sent directly.
                        if (selectedPics.size() > 0) {
                            LoadingDialogHelper.showLoading(BlogDetailActivity.this);
                            try {
                                // 上传图片
                                new Thread(new BlogInitRunnable(this)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            sendComment();
                        }
                    } else {
                        ToastHelper.showToast(BlogDetailActivity.this, "请输入内容");
                    }
                } else {
                    startActivityForLogin(new Intent());
                }
                break;
            default:
                break;
        }

    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_blog_detail);
        rightTextListener = new BlogLoginClickListener(this);
        initActionBar("", "", null, this);
        // The post id comes from the starting intent and is what every request here sends as
        // ooBlogId.
        blogId = getIntent().getStringExtra("blogId");
        isFromComment = getIntent().getBooleanExtra("isFromComment", false);
        rootLayout = (ResizeLayout) findViewById(R.id.root_layout);
        // The footer is inflated with no parent and added to the list only later by showComments.
        loadMoreLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_load_more, null);
        refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
        refreshView.setUp(false);
        refreshView.setOnHeaderRefreshListener(new BlogDetailRefreshListener(this));
        listView = (ListView) findViewById(R.id.listview);
        // The header is added before setAdapter; ListView lookups also search header views, so the
        // findViewById calls below reach views inside headLayout.
        headLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_blog_detail_head, null);
        listView.addHeaderView(headLayout);
        commentAdapter = new CommentAdapter(this, comments);
        listView.setAdapter(commentAdapter);
        userIcon = (CircularImage) findViewById(R.id.user_icon);
        userNameText = (TextView) findViewById(R.id.user_name);
        userStateText = (TextView) findViewById(R.id.user_state);
        timeText = (TextView) findViewById(R.id.time_text);
        topicText = (TextView) findViewById(R.id.blog_topic);
        topicText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.blog_title);
        descText = (TextView) findViewById(R.id.blog_desc);
        picsLayout = (LinearLayout) findViewById(R.id.blog_pics_layout);
        continueLayout = (LinearLayout) findViewById(R.id.blog_continue_layout);
        praiseLayout = (LinearLayout) findViewById(R.id.blog_praise_layout);
        praiseCountText = (TextView) findViewById(R.id.blog_praise_count_text);
        praiseCountText.setOnClickListener(this);
        commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar_layout);
        sofaPage = (RelativeLayout) findViewById(R.id.sofa_page);

        toorbar_comment_tv = (TextView) findViewById(R.id.toorbar_comment_tv);
        commentBarLayout = (LinearLayout) findViewById(R.id.toorbar_comment_ll);
        thumbsButton = (Button) findViewById(R.id.boolbar_thumbs_btn);
        thumbsCountText = (TextView) findViewById(R.id.boolbar_thumbs_tv);
        reviewButton = (Button) findViewById(R.id.boolbar_review_btn);
        reviewCountText = (TextView) findViewById(R.id.boolbar_review_tv);
        shareButton = (Button) findViewById(R.id.boolbar_share_btn);
        commentBarLayout.setOnClickListener(this);
        thumbsButton.setOnClickListener(this);
        reviewButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        ((RelativeLayout) thumbsButton.getParent()).setOnClickListener(new BlogDetailBottomClickListener(this));
        ((RelativeLayout) reviewButton.getParent()).setOnClickListener(new BlogDetailSecondClickListener(this));
        ((LinearLayout) shareButton.getParent()).setOnClickListener(new BlogDetailMenuClickListener(this));

        // Runs last, after every view is bound, since the response rendering uses these fields.
        loadDetail();
    }

    // ***************************actionsheet*****************************//
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The author's sheet has only the delete button, so any index deletes the post.
        if (isOwnBlog) {
            deleteBlog(blogId); // 删除帖子
        } else {
            switch (index) {
                // Readers' sheet: index 0 collects the post, any other index opens the report
                // screen with opinionType 2 and the post id.
                case 0:
                    if (isUserLand()) {
                        String str = blogId;
                        Map<String, String> params = new LinkedHashMap<String, String>();
                        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
                        params.put("ooBlogId", str);
                        ApiRequest request = new ApiRequest("collectOoBlog.do",
                            params, "topic", new BlogDetailCollectType(this).getType(),
                            new BlogDetailCollectCallback(this), new BlogDetailCollectErrorListener(this),
                            false);
                        RequestManager.getInstance().add(request);
                    } else {
                        startActivityForLogin(new Intent());
                    }
                    break;
                default:
                    // 举报
                    Intent intent = new Intent(BlogDetailActivity.this, ReportActivity.class);
                    intent.putExtra("opinionType", 2);
                    intent.putExtra("reportId", blogId);
                    startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Assigned in showCommentInput along with the other input-bar views.
     */
    private TextView cancelView;

    @Override
    protected void onResume() {
        super.onResume();
        // A flag set elsewhere when a comment was deleted; the list reloads from page 1 and the
        // flag is cleared so this runs once per deletion.
        if (AppFlags.getInstance().getCommentDeleted()) {
            // 重新加载评论
            LoadingDialogHelper.showLoading(BlogDetailActivity.this);
            pageNo = 1;
            loadComments();
            AppFlags.getInstance().setCommentDeleted(false);
        }
    }

    @Override
    public void onRightViewClickListener(View v) { // 操作列表出现
        // The theme is set before the sheet is built so it uses the ActionSheet style.
        setTheme(R.style.ActionSheetStyleIOS7);
        String[] arrayOfString;
        // Ownership is decided at tap time and kept in isOwnBlog for onOtherButtonClick.
        if (UserSession.getInstance().getUserVO().getMmUserId().equals("" + blog.getMmUserId())) {
            isOwnBlog = true;
            arrayOfString = new String[] {"删除"};

        } else {
            isOwnBlog = false;
            arrayOfString = new String[] {"收藏", "举报"};
        }
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
            .setOtherButtonTitles(arrayOfString).setCancelableOnTouchOutside(true).setListener(this).show();
    }

}
