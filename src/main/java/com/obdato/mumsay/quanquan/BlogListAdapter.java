/*
 * Binds a list of BlogVO posts into list rows of two kinds: a vote row when the post carries a
 * VoteVO, and an ordinary post row otherwise. getView picks the kind, reuses or inflates the row
 * and its holder, and fills in text and counts. It calls bindPictures for the thumbnails and, for
 * votes, bindVoteOptions for the option list. Clicks go to small listener classes that reach back
 * through the adapter's activity field. listType and showFlag are fixed at construction and decide
 * topic and badge visibility, while collectionMode and selectedMap drive the check boxes and the
 * bottom spacer of the collection screen.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.imageview.PhotoView;
import com.obdato.mumsay.mine.MyCollectionActivity;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlogListAdapter extends BaseAdapter {
    /**
     * The host activity. The listener classes read it to start activities, load resources and show
     * dialogs, so it is package-visible.
     */
    Activity activity;
    /**
     * Both constructors replace this with the caller's own list, so changes the caller makes to
     * that list appear here once notifyDataSetChanged is called.
     */
    private List<BlogVO> blogs = new ArrayList();

    /**
     * Selected rows are keyed by list position rather than by blog. getView marks a row checked
     * only when its position is a key here, so the keys follow positions, not posts.
     */
    Map<Integer, BlogVO> selectedMap = new HashMap();

    /**
     * In getView, 1 or 2 shows the topic link, and 0 makes the badge follow the post's top flag;
     * any other value uses the blog-state rule for the badge.
     */
    private int listType;
    /**
     * A value of 1 forces the topic link on and, with listType 0, hides the top badge.
     */
    private int showFlag;
    private boolean collectionMode = false;

    /**
     * The two-argument form uses listType 2 and leaves showFlag at 0. Rows then always show the
     * topic link and never the badge, because the badge branch requires listType != 2.
     */
    public BlogListAdapter(Activity activity, List<BlogVO> blogs) {
        this.activity = activity;
        this.blogs = blogs;
        this.listType = 2;
    }

    public BlogListAdapter(Activity activity, List<BlogVO> blogs, int listType, int showFlag) {
        this.activity = activity;
        this.blogs = blogs;
        this.listType = listType;
        this.showFlag = showFlag;
    }

    public final Map<Integer, BlogVO> getSelectedMap() {
        return this.selectedMap;
    }

    /**
     * Switching mode either way empties the selection and asks the list to rebind. The rebind
     * shows or hides every row's check box and adds or removes the spacer on the last row.
     */
    public final void setCollectionMode(boolean collectionMode) {
        this.collectionMode = collectionMode;
        notifyDataSetChanged();
        this.selectedMap.clear();
    }

    @Override
    public final int getCount() {
        return this.blogs.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.blogs.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item across inserts or removals.
        return position;
    }

    /**
     * Rebuilds the option rows of one vote inside optionLayout. If the viewer has already voted
     * (selfVote is non-empty), each option shows its share bar and percentage, and the viewer's
     * own choice is highlighted. Otherwise the options are plain clickable rows with the bar
     * hidden. VoteOptionClickListener then receives the option index together with the layout and
     * the count view.
     */
    void bindVoteOptions(LinearLayout optionLayout, TextView countText, VoteVO voteVO) {
        // the progress animation only plays the first time the options are filled in
        int hadOptions = optionLayout.getChildCount() > 0 ? 1 : 0;
        optionLayout.removeAllViews();
        countText.setText(voteVO.getCount() + "人参加投票");
        // Option texts and labels are collected into separate lists, skipping empty slots; the
        // labels are what selfVote is compared against.
        ArrayList values = new ArrayList();
        if (!TextUtils.isEmpty(voteVO.getMmVoteValue1())) {
            values.add(voteVO.getMmVoteValue1());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteValue2())) {
            values.add(voteVO.getMmVoteValue2());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteValue3())) {
            values.add(voteVO.getMmVoteValue3());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteValue4())) {
            values.add(voteVO.getMmVoteValue4());
        }
        ArrayList labels = new ArrayList();
        if (!TextUtils.isEmpty(voteVO.getMmVoteLabel1())) {
            labels.add(voteVO.getMmVoteLabel1());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteLabel2())) {
            labels.add(voteVO.getMmVoteLabel2());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteLabel3())) {
            labels.add(voteVO.getMmVoteLabel3());
        }
        if (!TextUtils.isEmpty(voteVO.getMmVoteLabel4())) {
            labels.add(voteVO.getMmVoteLabel4());
        }
        int voteCount = voteVO.getCount();
        // The index k is used for the compacted values list, the labels list and this fixed
        // four-slot array alike. Option slots are therefore expected to be filled from 1 without
        // gaps, with a label for each text.
        int[] labelNums = {voteVO.getMmVoteLabelNum1(), voteVO.getMmVoteLabelNum2(), voteVO.getMmVoteLabelNum3(), voteVO.getMmVoteLabelNum4()};
        for (int k = 0; k < values.size(); k++) {
            View voteItemView = LayoutInflater.from(this.activity).inflate(R.layout.item_vote_option, null);
            TextView optionText = (TextView) voteItemView.findViewById(R.id.option_text);
            ImageView optionMark = (ImageView) voteItemView.findViewById(R.id.option_mark);
            TextView optionPercent = (TextView) voteItemView.findViewById(R.id.option_percent);
            ProgressBar progressBar = (ProgressBar) voteItemView.findViewById(R.id.option_progressbar);
            optionText.setText((CharSequence) values.get(k));
            if (!TextUtils.isEmpty(voteVO.getSelfVote())) {
                int percent;
                // With zero voters the division below would throw ArithmeticException, so the bar
                // and the text are set to zero directly.
                if (voteCount == 0) {
                    progressBar.setProgress(0);
                    optionPercent.setText("0%");
                } else {
                    // Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN at the dividend's scale of 0,
                    // which gives a whole percentage. For example, 1 of 3 votes gives 100/3 = 33,
                    // 2 of 3 gives 67, and 1 of 8 gives 12.5, rounded to 12.
                    percent = new BigDecimal(labelNums[k] * 100).divide(new BigDecimal(voteCount), 6).intValue();
                    progressBar.setProgress(percent);
                    if (hadOptions == 0) {
                        // The pivot is relative to the bar itself at its left edge, so the bar
                        // grows horizontally from zero to full width over 1000 ms while its height
                        // stays the same.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 1, 0.0F, 1, 1.0F);
                        scaleAnimation.setDuration(1000);
                        progressBar.startAnimation(scaleAnimation);
                    }
                    optionPercent.setText(percent + "%");
                }
                // The viewer's own option is found by comparing its label, not its display text,
                // with selfVote.
                if (((String) labels.get(k)).equals(voteVO.getSelfVote())) {
                    optionMark.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(this.activity.getResources().getDrawable(R.drawable.shape_progress_vote_selected));
                    optionPercent.setTextColor(this.activity.getResources().getColor(R.color.gray_222222));
                    optionText.setTextColor(this.activity.getResources().getColor(R.color.gray_222222));
                } else {
                    optionMark.setVisibility(View.GONE);
                    progressBar.setProgressDrawable(this.activity.getResources().getDrawable(R.drawable.shape_progress_vote));
                    optionPercent.setTextColor(this.activity.getResources().getColor(R.color.gray_999999));
                    optionText.setTextColor(this.activity.getResources().getColor(R.color.gray_999999));
                }
                voteItemView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                optionText.setTextColor(this.activity.getResources().getColor(R.color.purple));
                optionMark.setVisibility(View.GONE);
                optionPercent.setVisibility(View.GONE);
                ((RelativeLayout) progressBar.getParent()).setVisibility(View.GONE);
                voteItemView.setOnClickListener(new VoteOptionClickListener(this, voteVO, k, labels, optionLayout, countText));
            }
            optionLayout.addView(voteItemView);
        }
    }

    /**
     * Lays out thumbnails. Two or more small pictures go into a grid of 100dp cells. A single
     * picture is taken from the large list and shown scaled to 170dp; an empty list leaves the
     * layout empty.
     */
    private void bindPictures(LinearLayout picLayout, List<String> smallPics, List<String> bigPics) {
        picLayout.removeAllViews();
        picLayout.setOrientation(LinearLayout.VERTICAL);
        if (smallPics.size() > 1) {
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout firstRow = new LinearLayout(this.activity);
            LinearLayout secondRow = new LinearLayout(this.activity);
            firstRow.setOrientation(LinearLayout.HORIZONTAL);
            secondRow.setOrientation(LinearLayout.HORIZONTAL);
            firstRow.setLayoutParams(rowParams);
            rowParams.topMargin = DensityUtil.dip2px(this.activity, 5.0F);
            secondRow.setLayoutParams(rowParams);
            int i = 0;
            // Six cells are always built, whatever the picture count. Cells past the list stay
            // empty and unclickable but keep the weighted widths equal, and pictures past the
            // sixth are not shown.
            while (i < 6) {
                PhotoView photoView = new PhotoView(this.activity);
                if ((smallPics.size() > i) && (!TextUtils.isEmpty((CharSequence) smallPics.get(i)))) {
                    RequestManager.loadImage((String) smallPics.get(i), photoView, R.drawable.default_img_710x710, R.drawable.default_img_710x710);
                    // A click opens the large-picture list at this same index, so bigPics is
                    // expected to line up with smallPics.
                    photoView.setOnClickListener(new PicClickListener(this, bigPics, i));
                }
                DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
                // 100dp is converted with the display density, for example 300px at density 3.0.
                // Weight 1 then lets the cells share the row width evenly.
                LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams((int) (displayMetrics.density * 100.0F), (int) (100.0F * displayMetrics.density));
                if (smallPics.size() > 1) {
                    photoParams.weight = 1.0F;
                }
                photoParams.rightMargin = DensityUtil.dip2px(this.activity, 5.0F);
                photoView.setLayoutParams(photoParams);
                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // three cells per row; with four pictures they are split two and two
                if ((i < 3 && ((smallPics.size() != 4) || (i != 2))) || (smallPics.size() == 4 && i == 4)) {
                    firstRow.addView(photoView);
                } else {
                    secondRow.addView(photoView);
                }
                i++;
            }
            picLayout.addView(firstRow);
            // With two or three pictures the second row holds only blank cells, so it is not
            // added.
            if (smallPics.size() > 3) {
                picLayout.addView(secondRow);
            }
        } else if (smallPics.size() > 0) {
            ImageView imageView = new ImageView(this.activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            imageView.setLayoutParams(layoutParams);
            imageView.setOnClickListener(new FirstPicClickListener(this, bigPics));
            // The image loads from bigPics, not smallPics, so a single thumbnail needs a large URL
            // at index 0.
            RequestManager.loadScaledImage((String) bigPics.get(0), imageView, R.drawable.default_img_160x120, R.drawable.default_img_160x120, DensityUtil.dip2px(this.activity, 170.0F));
            picLayout.addView(imageView);
        }
    }

    /**
     * A recycled view is reused only when its tag holds the matching holder type; otherwise a new
     * row is inflated, so a vote row is never rebound as a post row or the reverse. Every field is
     * set on each call, including empty text, because a recycled row still shows the previous
     * item's values.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BlogVO blog = (BlogVO) this.blogs.get(position);
        if (blog.getVoteVO() != null) {
            VoteViewHolder voteViewHolder;
            if ((convertView != null) && ((convertView.getTag() instanceof VoteViewHolder))) {
                voteViewHolder = (VoteViewHolder) convertView.getTag();
            } else {
                voteViewHolder = new VoteViewHolder(this);
                convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_blog_vote, null);
                voteViewHolder.itemButtomView = convertView.findViewById(R.id.item_buttomview);
                voteViewHolder.picLayout = ((LinearLayout) convertView.findViewById(R.id.vote_pic_layout));
                voteViewHolder.optionLayout = ((LinearLayout) convertView.findViewById(R.id.vote_option_layout));
                voteViewHolder.userIcon = ((CircularImage) convertView.findViewById(R.id.user_icon));
                voteViewHolder.userName = ((TextView) convertView.findViewById(R.id.user_name));
                voteViewHolder.userState = ((TextView) convertView.findViewById(R.id.user_state));
                voteViewHolder.contentText = ((TextView) convertView.findViewById(R.id.item_content));
                voteViewHolder.timeText = ((TextView) convertView.findViewById(R.id.item_time));
                voteViewHolder.voteCountText = ((TextView) convertView.findViewById(R.id.vote_count_textview));
                voteViewHolder.topicText = ((TextView) convertView.findViewById(R.id.topic_text));
                convertView.setTag(voteViewHolder);
            }
            VoteVO voteVO = blog.getVoteVO();
            if (!TextUtils.isEmpty(voteVO.getUserName())) {
                voteViewHolder.userName.setText(voteVO.getUserName());
            }  else {
                // A fixed fallback author name is used when the vote has none.
                voteViewHolder.userName.setText("火星用户");
            }
            if (!TextUtils.isEmpty(voteVO.getUserTypeDetail())) {
                voteViewHolder.userState.setText(voteVO.getUserTypeDetail());
            } else {
                voteViewHolder.userState.setText("");
            }
            if (!TextUtils.isEmpty(voteVO.getShowTime())) {
                voteViewHolder.timeText.setText(voteVO.getShowTime());
            } else {
                voteViewHolder.timeText.setText("");
            }
            if (!TextUtils.isEmpty(voteVO.getUserPic())) {
                RequestManager.loadImage(voteVO.getUserPic(), voteViewHolder.userIcon, R.drawable.default_icon_user, R.drawable.default_icon_user);
            } else {
                voteViewHolder.userIcon.setImageResource(R.drawable.default_icon_user);
            }
            ArrayList smallPics;
            if (voteVO.getMmVoteContent() != null) {
                voteViewHolder.contentText.setText(voteVO.getMmVoteContent());
            } else {
                voteViewHolder.contentText.setText("");
            }
            smallPics = new ArrayList();
            if (!TextUtils.isEmpty(voteVO.getMmVoteSmallPic1())) {
                smallPics.add(voteVO.getMmVoteSmallPic1());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVoteSmallPic2())) {
                smallPics.add(voteVO.getMmVoteSmallPic2());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVoteSmallPic3())) {
                smallPics.add(voteVO.getMmVoteSmallPic3());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVoteSmallPic4())) {
                smallPics.add(voteVO.getMmVoteSmallPic4());
            }
            ArrayList bigPics = new ArrayList();
            if (!TextUtils.isEmpty(voteVO.getMmVotePic1())) {
                bigPics.add(voteVO.getMmVotePic1());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVotePic2())) {
                bigPics.add(voteVO.getMmVotePic2());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVotePic3())) {
                bigPics.add(voteVO.getMmVotePic3());
            }
            if (!TextUtils.isEmpty(voteVO.getMmVotePic4())) {
                bigPics.add(voteVO.getMmVotePic4());
            }
            bindPictures(voteViewHolder.picLayout, smallPics, bigPics);
            bindVoteOptions(voteViewHolder.optionLayout, voteViewHolder.voteCountText, voteVO);
            ((TextView) convertView.findViewById(R.id.more_vote_text)).setOnClickListener(new VoteEntryClickListener(this, voteVO));
            if (!TextUtils.isEmpty(voteVO.getOoTopicName())) {
                voteViewHolder.topicText.setVisibility(View.VISIBLE);
                voteViewHolder.topicText.setText(voteVO.getOoTopicName());
                voteViewHolder.topicText.setOnClickListener(new VoteTitleClickListener(this, voteVO));
            } else {
                voteViewHolder.topicText.setVisibility(View.GONE);
            }
        } else {
            BlogViewHolder blogViewHolder;
            if ((convertView != null) && ((convertView.getTag() instanceof BlogViewHolder))) {
                blogViewHolder = (BlogViewHolder) convertView.getTag();
            } else {
                blogViewHolder = new BlogViewHolder(this);
                convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_blog, null);
                blogViewHolder.recommendView = ((ImageView) convertView.findViewById(R.id.recommend_view));
                blogViewHolder.userIcon = ((CircularImage) convertView.findViewById(R.id.user_icon));
                blogViewHolder.userName = ((TextView) convertView.findViewById(R.id.user_name));
                blogViewHolder.userState = ((TextView) convertView.findViewById(R.id.user_state));
                blogViewHolder.timeText = ((TextView) convertView.findViewById(R.id.time_text));
                blogViewHolder.titleText = ((TextView) convertView.findViewById(R.id.title_text));
                blogViewHolder.descText = ((TextView) convertView.findViewById(R.id.desc_text));
                blogViewHolder.topicText = ((TextView) convertView.findViewById(R.id.topic_text));
                blogViewHolder.picsLayout = ((LinearLayout) convertView.findViewById(R.id.pics_layout));
                blogViewHolder.visitCountText = ((TextView) convertView.findViewById(R.id.blog_visit_count_text));
                blogViewHolder.continueCountText = ((TextView) convertView.findViewById(R.id.blog_continue_count_text));
                blogViewHolder.praiseCountText = ((TextView) convertView.findViewById(R.id.blog_praise_count_text));
                blogViewHolder.commentCountText = ((TextView) convertView.findViewById(R.id.blog_comment_count_text));
                blogViewHolder.checkImage = ((ImageView) convertView.findViewById(R.id.iv_gouxuankuang));
                blogViewHolder.checkLayout = ((LinearLayout) convertView.findViewById(R.id.iv_gouxuankuang_w));
                convertView.setTag(blogViewHolder);
            }
            // For example, listType 0 with showFlag 1 shows the topic link, listType 0 with
            // showFlag 0 hides it, and listType 1 or 2 always shows it.
            if ((this.listType == 1) || (this.listType == 2) || (this.showFlag == 1)) {
                blogViewHolder.topicText.setVisibility(View.VISIBLE);
                blogViewHolder.topicText.setText(blog.getOoTopicName());
                blogViewHolder.topicText.setOnClickListener(new TopicClickListener2(this, blog));
            } else {
                blogViewHolder.topicText.setVisibility(View.GONE);
            }
            // For listType 0 the badge follows the top flag unless showFlag is 1. For other list
            // types, a blog state above 2 shows it except when listType is 2. So listType 1 with
            // state 3 shows the badge, and listType 2 never does.
            if (this.listType == 0) {
                if ((blog.getOoTop() == 1) && (this.showFlag != 1)) {
                    blogViewHolder.recommendView.setVisibility(View.VISIBLE);
                } else {
                    blogViewHolder.recommendView.setVisibility(View.GONE);
                }
            } else if ((blog.getOoBlogState() > 2) && (this.listType != 2)) {
                blogViewHolder.recommendView.setVisibility(View.VISIBLE);
            } else {
                blogViewHolder.recommendView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(blog.getMmUserPic())) {
                // Post avatars load with 0 as the placeholder and error resource, unlike the vote
                // row, which uses the default user icon.
                RequestManager.loadImage(blog.getMmUserPic(), blogViewHolder.userIcon, 0, 0);
            } else {
                blogViewHolder.userIcon.setImageResource(R.drawable.default_icon_user);
            }
            ((LinearLayout) blogViewHolder.userIcon.getParent()).setOnClickListener(new UserClickListener(this, blog));
            if (!TextUtils.isEmpty(blog.getMmUserName())) {
                blogViewHolder.userName.setText(blog.getMmUserName());
            } else {
                blogViewHolder.userName.setText("");
            }
            if (!TextUtils.isEmpty(blog.getMmUserTypeDetail())) {
                blogViewHolder.userState.setText(blog.getMmUserTypeDetail());
            } else {
                blogViewHolder.userState.setText("");
            }
            if (!TextUtils.isEmpty(blog.getDeployTime())) {
                blogViewHolder.timeText.setText(blog.getDeployTime());
            } else {
                blogViewHolder.timeText.setText("");
            }
            if (!TextUtils.isEmpty(blog.getOoBlogTitle())) {
                blogViewHolder.titleText.setText(blog.getOoBlogTitle());
                blogViewHolder.titleText.setVisibility(View.VISIBLE);
            } else {
                blogViewHolder.titleText.setText("");
                blogViewHolder.titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(blog.getOoBlogContent())) {
                blogViewHolder.descText.setText(blog.getOoBlogContent());
                blogViewHolder.descText.setVisibility(View.VISIBLE);
            } else {
                blogViewHolder.descText.setText("");
                blogViewHolder.descText.setVisibility(View.GONE);
            }
            blogViewHolder.visitCountText.setText("" + blog.getOoBlogVisitcount());
            blogViewHolder.continueCountText.setText("" + blog.getContinueTimes());
            blogViewHolder.praiseCountText.setText("" + blog.getOoBlogZancount());
            blogViewHolder.commentCountText.setText("" + blog.getOoBlogCommentcount());
            // The icon is set on every bind because the row may be recycled from a post with the
            // other like state. ZanResponseListener changes this same drawable after a toggle.
            if (blog.getHasZan() == 1) {
                blogViewHolder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.btn_thumbs_pressed), null, null, null);
            } else {
                blogViewHolder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.btn_thumbs_selector), null, null, null);
            }
            if ((blog.getBlogSmallPics() != null) && (blog.getBlogSmallPics().size() > 0)) {
                bindPictures(blogViewHolder.picsLayout, blog.getBlogSmallPics(), blog.getBlogBigPics());
            } else {
                // Clearing keeps a recycled row from showing another post's pictures.
                blogViewHolder.picsLayout.removeAllViews();
            }
            // The holder is passed so the count view of this row can be updated when the server
            // answers.
            blogViewHolder.praiseCountText.setOnClickListener(new ZanClickListener(this, blog, blogViewHolder));
            blogViewHolder.commentCountText.setOnClickListener(new CommentClickListener(this, blog));
            if (this.collectionMode) {
                blogViewHolder.checkLayout.setVisibility(View.VISIBLE);
            } else {
                blogViewHolder.checkLayout.setVisibility(View.GONE);
            }
            // The box is reset to unchecked first, because a recycled row keeps the check state of
            // its previous position.
            blogViewHolder.checkImage.setBackgroundResource(R.drawable.check_collection_normal);
            if (selectedMap.containsKey(position)) {
                blogViewHolder.checkImage.setBackgroundResource(R.drawable.check_collection_pressed);
            }
            blogViewHolder.checkImage.setOnClickListener(new CollectClickListener(this, blogViewHolder, position, blog));
            blogViewHolder.checkLayout.setOnClickListener(new ForwardClickListener(this, blogViewHolder));
            // in collection mode the last item gets a spacer so it is not hidden behind the bottom bar
            LinearLayout itemLayout = (LinearLayout) convertView;
            // The row root must be a LinearLayout, and the spacer is recognized only as a trailing
            // TextView, so the item layout itself must not end with a TextView. The spacer height
            // comes from MyCollectionActivity, so collection mode needs that host activity, or the
            // cast throws ClassCastException.
            if (collectionMode) {
                if (position == blogs.size() - 1) {
                    if (!(itemLayout.getChildAt(itemLayout.getChildCount() - 1) instanceof TextView)) {
                        TextView textView = new TextView(this.activity);
                        itemLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((MyCollectionActivity) activity).getContainerHeight()));
                    }
                } else if ((itemLayout.getChildAt(itemLayout.getChildCount() - 1) instanceof TextView)) {
                    // A recycled row that used to be the last one still carries the spacer, so it
                    // is removed here.
                    itemLayout.removeViewAt(itemLayout.getChildCount() - 1);
                }
            } else if ((itemLayout.getChildAt(itemLayout.getChildCount() - 1) instanceof TextView)) {
                itemLayout.removeViewAt(itemLayout.getChildCount() - 1);
            }
        }
        return convertView;
    }
}
