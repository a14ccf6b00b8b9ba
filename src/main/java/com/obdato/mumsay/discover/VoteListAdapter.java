/*
 * Binds the fragment's voteList to list rows. getView inflates a row or reuses one through a
 * VoteItemHolder, fills in author, text and time, then hands the picture area to renderPictures
 * and the option area to renderVoteOptions. Option rows show clickable choices before the user
 * votes, and percentage bars with the user's pick highlighted after. Click handlers are small
 * listener classes holding this adapter and reading fragment state through it. Counts and items
 * are read live from fragment.voteList, with no copy held here.
 */
package com.obdato.mumsay.discover;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.RectImageViewEx;
import com.obdato.mumsay.volley.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class VoteListAdapter extends BaseAdapter {
    /**
     * The owning fragment supplies the data list, paging info, host activity, fragment type and
     * resources used throughout.
     */
    final FragmentVote fragment;

    VoteListAdapter(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    /**
     * Rebuilds all option rows of one vote inside optionLayout and sets the participant count text
     * above them.
     */
    void renderVoteOptions(final LinearLayout optionLayout, TextView voteCountText, final VoteVO s) {
        // This is read before removeAllViews: a layout that already held rows, from a redraw or a
        // reused row view, skips the progress bar animation below.
        boolean hasVoted = optionLayout.getChildCount() > 0;

        optionLayout.removeAllViews();

        // 参与投票人数
        int count = s.getCount();
        voteCountText.setText(count + "人参加投票");

        // Values, labels and counts share one slot order. Options are expected to fill slots from
        // 1 upward without gaps, because the compacted values and labels lists are indexed
        // together with the fixed four-slot numbers array.
        List<String> values = new ArrayList<>();
        if (!TextUtils.isEmpty(s.getMmVoteValue1())) {
            values.add(s.getMmVoteValue1());
        }
        if (!TextUtils.isEmpty(s.getMmVoteValue2())) {
            values.add(s.getMmVoteValue2());
        }
        if (!TextUtils.isEmpty(s.getMmVoteValue3())) {
            values.add(s.getMmVoteValue3());
        }
        if (!TextUtils.isEmpty(s.getMmVoteValue4())) {
            values.add(s.getMmVoteValue4());
        }

        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(s.getMmVoteLabel1())) {
            labels.add(s.getMmVoteLabel1());
        }
        if (!TextUtils.isEmpty(s.getMmVoteLabel2())) {
            labels.add(s.getMmVoteLabel2());
        }
        if (!TextUtils.isEmpty(s.getMmVoteLabel3())) {
            labels.add(s.getMmVoteLabel3());
        }
        if (!TextUtils.isEmpty(s.getMmVoteLabel4())) {
            labels.add(s.getMmVoteLabel4());
        }

        int voteCount = s.getCount();
        final int[] numbers = new int[]{s.getMmVoteLabelNum1(), s.getMmVoteLabelNum2(), s.getMmVoteLabelNum3(), s.getMmVoteLabelNum4()};

        // Inflates one item_vote_option row per non-empty option value, so at most four rows.
        for (int index = 0; index < values.size(); index++) {
            View subView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_vote_option, null);
            TextView optionText = (TextView) subView.findViewById(R.id.option_text);
            ImageView optionMark = (ImageView) subView.findViewById(R.id.option_mark);
            TextView optionPercent = (TextView) subView.findViewById(R.id.option_percent);
            ProgressBar optionBar = (ProgressBar) subView.findViewById(R.id.option_progressbar);

            optionText.setText(values.get(index));

            // The user's choice is stored as a label, so the match below compares labels rather
            // than option texts.
            if (!TextUtils.isEmpty(s.getSelfVote())) { // 已投
                int currentNumber = numbers[index];
                // A zero total is handled separately because BigDecimal.divide by zero throws
                // ArithmeticException.
                if (voteCount == 0) {
                    optionBar.setProgress(0);
                    optionPercent.setText("0%");
                } else {
                    // Rounding mode 6 is HALF_EVEN at the dividend's scale 0, giving whole
                    // percents. For example, 1 of 3 votes gives 100/3, which shows 33%, and 2 of 3
                    // gives 66.67, which shows 67%. Three options with 1 vote each show 33% each,
                    // so the shown values need not sum to 100.
                    BigDecimal p = new BigDecimal(currentNumber * 100).divide(new BigDecimal(voteCount), 6);
                    int progress = p.intValue();
                    optionBar.setProgress(progress);
                    if (!hasVoted) {
                        optionBar.startAnimation(FragmentVote.createProgressAnimation());
                    }
                    optionPercent.setText(progress + "%");
                }

                // Only the option whose label equals the user's choice gets the check mark and the
                // selected bar and dark text; every other option is drawn grey.
                if (labels.get(index).equals(s.getSelfVote())) {
                    optionMark.setVisibility(View.VISIBLE);
                    optionBar.setProgressDrawable(fragment.getResources().getDrawable(R.drawable.shape_progress_vote_selected));
                    optionPercent.setTextColor(fragment.getResources().getColor(R.color.gray_222222));
                    optionText.setTextColor(fragment.getResources().getColor(R.color.gray_222222));
                } else {
                    optionMark.setVisibility(View.GONE);
                    optionBar.setProgressDrawable(fragment.getResources().getDrawable(R.drawable.shape_progress_vote));
                    optionPercent.setTextColor(fragment.getResources().getColor(R.color.gray_999999));
                    optionText.setTextColor(fragment.getResources().getColor(R.color.gray_999999));
                }
                subView.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            } else {
                optionText.setTextColor(fragment.getResources().getColor(R.color.purple));
                optionMark.setVisibility(View.GONE);
                optionPercent.setVisibility(View.GONE);
                ((RelativeLayout) optionBar.getParent()).setVisibility(View.GONE);
                subView.setOnClickListener(new VoteOptionClickListener(this, s, index, labels, optionLayout, voteCountText));
            }

            optionLayout.addView(subView);
        }
    }

    /**
     * Lays out up to four pictures. With two or more thumbnails it builds rows of weighted cells
     * from thumbs; with exactly one it shows the full-size srcs.get(0) instead of the thumbnail,
     * so a thumbnail without a matching full picture fails there.
     */
    private void renderPictures(LinearLayout layout1, List<String> thumbs, List<String> srcs) {
        layout1.removeAllViews();
        layout1.setOrientation(LinearLayout.VERTICAL);

    /*
     * 设置图片
     */
        if (thumbs.size() > 1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout ll1 = new LinearLayout(fragment.getActivity());
            LinearLayout ll2 = new LinearLayout(fragment.getActivity());
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll1.setLayoutParams(lp);
            lp.topMargin = DensityUtil.dip2px(fragment.getActivity(), 5);
            ll2.setLayoutParams(lp);

            // Six cells are always created, three per row, so cell widths stay the same whether
            // two, three or four pictures exist.
            for (int i = 0; i < 6; i++) {
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.weight = 1;
                llp.rightMargin = DensityUtil.dip2px(fragment.getActivity(), 5);

                ImageView iv = new RectImageViewEx(fragment.getActivity());
                iv.setLayoutParams(llp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Cells past the last thumbnail stay as blank image views with no click handler.
                if ((thumbs.size()) > i && !TextUtils.isEmpty(thumbs.get(i))) {
                    RequestManager.loadImage(thumbs.get(i), iv, R.drawable.default_img_710x710, R.drawable.default_img_710x710);
                    iv.setOnClickListener(new VoteLabelClickListener(this, srcs, i));
                }

                // With 4 thumbnails, cells 0, 1 and the blank 4 go in the first row, and cells 2,
                // 3 and the blank 5 go in the second, giving a 2x2 grid. With 2 or 3 thumbnails,
                // cells 0 to 2 fill the first row.
                if (i < 3) {
                    if (thumbs.size() == 4 && i == 2) {
                        ll2.addView(iv);
                    } else {
                        ll1.addView(iv);
                    }
                } else {
                    if (thumbs.size() == 4 && i == 4) {
                        ll1.addView(iv);
                    } else {
                        ll2.addView(iv);
                    }
                }
            }
            layout1.addView(ll1);
            // The second row is added only for four thumbnails; with two or three it is built but
            // never shown.
            if (thumbs.size() > 3) {
                layout1.addView(ll2);
            }
        } else if (thumbs.size() > 0) {
            ImageView iv = new ImageView(fragment.getActivity());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.gravity = Gravity.LEFT;
            iv.setLayoutParams(llp);
            iv.setOnClickListener(new VoteImageClickListener(this, srcs));
            // The last argument is 170 dp converted to pixels for the current screen.
            RequestManager.loadImage(srcs.get(0), iv, R.drawable.default_img_160x120, R.drawable.default_img_160x120, DensityUtil.dip2px(fragment.getActivity(), 170));
            layout1.addView(iv);
        }
    }

    @Override
    public final int getCount() {
        return fragment.voteList.size();
    }

    @Override
    public final Object getItem(int position) {
        return fragment.voteList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        VoteItemHolder hold = null;
        // New rows get their views looked up once and cached in the holder as the view's tag;
        // reused rows read the holder back from the tag.
        if (convertView == null) {
            hold = new VoteItemHolder(this);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_vote, null);
            hold.itemView = convertView.findViewById(R.id.item_buttomview);
            hold.layout1 = (LinearLayout) convertView.findViewById(R.id.vote_pic_layout);
            hold.layout2 = (LinearLayout) convertView.findViewById(R.id.vote_option_layout);
            hold.avatar = (CircularImage) convertView.findViewById(R.id.user_icon);
            hold.nameText = (TextView) convertView.findViewById(R.id.user_name);
            // Field names differ from what they show: timeText holds the user type, contentText
            // the show time, countText the vote content, and tagText the participant count.
            hold.timeText = (TextView) convertView.findViewById(R.id.user_state);
            hold.countText = (TextView) convertView.findViewById(R.id.item_content);
            hold.contentText = (TextView) convertView.findViewById(R.id.item_time);
            hold.button1 = (Button) convertView.findViewById(R.id.share_btn);
            hold.button2 = (Button) convertView.findViewById(R.id.report_btn);
            hold.tagText = (TextView) convertView.findViewById(R.id.vote_count_textview);
            // The bottom view's height is fixed only when a row is first created: 10 dp in the
            // fragmentTypeMyvote list and 50 dp elsewhere.
            if ("fragmentTypeMyvote".equals(fragment.fragmentType)) {
                hold.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(fragment.getActivity(), 10)));
            } else {
                hold.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(fragment.getActivity(), 50)));
            }
            convertView.setTag(hold);
        } else {
            hold = (VoteItemHolder) convertView.getTag();
        }

        // Only the row for the last record across all pages shows the bottom view. For example,
        // totalRecord 23 shows it at position 22, and only once that row has been loaded.
        if (position == fragment.votePage.getTotalRecord() - 1) {
            hold.itemView.setVisibility(View.VISIBLE);
        } else {
            hold.itemView.setVisibility(View.GONE);
        }

        final VoteVO vote = fragment.voteList.get(position);

    /*
     * 设置用户MM名称
     */
        if (!TextUtils.isEmpty(vote.getUserName())) {
            hold.nameText.setText(vote.getUserName());
        } else {
            hold.nameText.setText("火星用户");
        }

    /*
     * 设置用户类型描述
     */
        if (!TextUtils.isEmpty(vote.getUserTypeDetail())) {
            hold.timeText.setText(vote.getUserTypeDetail());
        } else {
            hold.timeText.setText("");
        }

    /*
     * 设置用户发布时间戳
     */
        if (!TextUtils.isEmpty(vote.getShowTime())) {
            hold.contentText.setText(vote.getShowTime());
        } else {
            hold.contentText.setText("");
        }

    /*
     * 设置用户头像
     */
        if (!TextUtils.isEmpty(vote.getUserPic())) {
            RequestManager.loadImage(vote.getUserPic(), hold.avatar, R.drawable.default_icon_user, R.drawable.default_icon_user);
        } else {
            hold.avatar.setImageResource(R.drawable.default_icon_user);
        }

        ((LinearLayout) hold.avatar.getParent()).setOnClickListener(new OpenUserProfileClickListener(this, vote));

    /*
     * 设置投票的内容
     */
        if (vote.getMmVoteContent() != null) {
            hold.countText.setText(vote.getMmVoteContent());
        } else {
            hold.countText.setText("");
        }

        // Thumbnails and full-size pictures are both gathered in slot order 1 to 4, skipping empty
        // ones, so a cell's index into thumbs is also the index the click listener uses into srcs.
        List<String> thumbs = new ArrayList<>();
        if (!TextUtils.isEmpty(vote.getMmVoteSmallPic1())) {
            thumbs.add(vote.getMmVoteSmallPic1());
        }

        if (!TextUtils.isEmpty(vote.getMmVoteSmallPic2())) {
            thumbs.add(vote.getMmVoteSmallPic2());
        }

        if (!TextUtils.isEmpty(vote.getMmVoteSmallPic3())) {
            thumbs.add(vote.getMmVoteSmallPic3());
        }

        if (!TextUtils.isEmpty(vote.getMmVoteSmallPic4())) {
            thumbs.add(vote.getMmVoteSmallPic4());
        }

        List<String> srcs = new ArrayList<>();
        if (!TextUtils.isEmpty(vote.getMmVotePic1())) {
            srcs.add(vote.getMmVotePic1());
        }

        if (!TextUtils.isEmpty(vote.getMmVotePic2())) {
            srcs.add(vote.getMmVotePic2());
        }

        if (!TextUtils.isEmpty(vote.getMmVotePic3())) {
            srcs.add(vote.getMmVotePic3());
        }

        if (!TextUtils.isEmpty(vote.getMmVotePic4())) {
            srcs.add(vote.getMmVotePic4());
        }

        renderPictures(hold.layout1, thumbs, srcs);
        renderVoteOptions(hold.layout2, hold.tagText, vote);

        // Listeners are created on every bind so they capture the vote now shown, even in a
        // recycled row.
        hold.button1.setOnClickListener(new ShareVoteClickListener2(this, vote));
        hold.button2.setOnClickListener(new VoteDeleteClickListener(this, vote));

        return convertView;
    }
}
