/*
 * Share button handler for one vote row. It builds the share title, text, picture URL and H5 page
 * URL from the VoteVO, writes the vote id and an operation type onto the session user, then shows
 * a ShareDialog with all of these.
 */
package com.obdato.mumsay.discover;

import android.util.Log;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.ui.ShareDialog;

final class ShareVoteClickListener2 implements View.OnClickListener {
    final VoteListAdapter adapter;
    final VoteVO vote;

    ShareVoteClickListener2(VoteListAdapter voteListAdapter, VoteVO voteVO) {
        this.adapter = voteListAdapter;
        this.vote = voteVO;
    }

    @Override
    public final void onClick(View v) {
        String title = "【停不下来的投票】" + vote.getMmVoteTitle();
        String content = "#专治选择困难症#" + vote.getMmVoteTitle() + "@示例账号";
        String msg = vote.getMmVoteContent();
        String picUrl = vote.getMmVotePic1();

        // The share page identifies the vote and its author only through these two query
        // parameters.
        String url = "http://h5.example/app/tpfx_index.html?mmVoteId=" + vote.getMmVoteId() + "&mmUserId=" + vote.getMmUserId();
        Log.e("TAG", "title: " + title + ", picUrl: " + picUrl + ", shareUrl: " + url);
        // Both session writes happen before show(), so they are already in place whenever the
        // dialog's code runs.
        UserSession.getInstance().getUserVO().setmCommenId(vote.getMmVoteId());
        UserSession.getInstance().getUserVO().setDailOpType(8);
        ShareDialog dialog = new ShareDialog(adapter.fragment.getActivity(), 3, title, "【停不下来的投票】" + vote.getMmVoteTitle(), content, msg, picUrl, url);
        dialog.show();
    }
}
