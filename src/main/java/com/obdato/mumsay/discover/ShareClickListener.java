/*
 * Builds the share text for a vote and opens a ShareDialog. Title and content put fixed tags
 * before the vote content, the vote's first picture serves as the image, and the shared link
 * carries the vote id and user id as query parameters.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.ui.ShareDialog;

final class ShareClickListener implements View.OnClickListener {

    final VoteDetailActivity activity;
    final VoteVO vote;

    ShareClickListener(VoteDetailActivity activity, VoteVO vote) {
        this.activity = activity;
        this.vote = vote;
    }

    @Override
    public final void onClick(View paramView){
        String title = "【停不下来的投票】" + vote.getMmVoteContent();
        String content = "#专治选择困难症#" + vote.getMmVoteContent()
                + "@示例应用";
        String imageUrl = vote.getMmVotePic1();
        String commentUrl = "http://h5.share.example/vote/tpfx_index.html?mmVoteId="+vote.getMmVoteId()+"&mmUserId="+vote.getMmUserId();
        UserSession.getInstance().getUserVO().setmCommenId(vote.getMmVoteId());
        UserSession.getInstance().getUserVO().setDailOpType(8);
        // The dialog's second title argument uses the vote title, while the title and content
        // strings use the vote content.
        ShareDialog dialog = new ShareDialog(activity,3,title,"【停不下来的投票】" + vote.getMmVoteTitle(),content,"",imageUrl,commentUrl);
        dialog.show();
    }
}
