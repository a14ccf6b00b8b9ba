/*
 * Lists the fragment's authors, one row each, with avatar, profession name, brief and a subscribe
 * button. The button's label, background and text colors follow the author's subscribed flag. Rows
 * are recycled through a view holder kept in the row's tag, and each bind attaches a new
 * SubscribeClickListener2 for that row's author.
 */
package com.obdato.mumsay.fragment;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

final class ExpertAdapter extends BaseAdapter {
    /**
     * Supplies the author list, the activity used for inflating rows, and the resources for button
     * colors.
     */
    final FragmentExpertSubscibe fragment;

    ExpertAdapter(FragmentExpertSubscibe fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // The count is the size of the fragment's author list at the time of the call.
        return this.fragment.authors.size();
    }

    @Override
    public final Object getItem(int position) {
        // Every row gives a null item and id 0, so callers must index fragment.authors by position
        // to reach an author.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        AuthorViewHolder authorViewHolder;
        AuthorVO authorVO = ((AuthorVO) this.fragment.authors.get(position));
        // A new row is inflated and its four views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            authorViewHolder = new AuthorViewHolder();
            LayoutInflater inflater = LayoutInflater
                    .from(this.fragment.getActivity());
            // With a null parent, layout params from the item XML's root are not applied.
            convertView = inflater.inflate(
                    R.layout.item_expert_subscibe, null);
            authorViewHolder.avatar = ((CircularImage) convertView
                    .findViewById(R.id.user_icon));
            authorViewHolder.nameText = ((TextView) convertView
                    .findViewById(R.id.user_name));
            authorViewHolder.timeText = ((TextView) convertView
                    .findViewById(R.id.user_state));
            authorViewHolder.contentText = ((TextView) convertView
                    .findViewById(R.id.tv_attention));

            convertView.setTag(authorViewHolder);
        } else {
            authorViewHolder = (AuthorViewHolder) convertView.getTag();
        }

        // Every field is set on each bind, because a recycled row still shows the values of the
        // author it held before.
        RequestManager.loadImage(authorVO.getProPic(), authorViewHolder.avatar, 0, 0);
        authorViewHolder.nameText.setText(authorVO.getProfessionName());
        authorViewHolder.timeText.setText(authorVO.getProBrief());

        // The listener is replaced on each bind so that a recycled button acts on the author now
        // at this position.
        authorViewHolder.contentText.setOnClickListener(new SubscribeClickListener2(this, authorVO));
        // Only 1 counts as subscribed; any other value gets the purple unsubscribed style.
        if (authorVO.getHasSubscribed() == 1) {
            authorViewHolder.contentText.setText("已订阅");
            authorViewHolder.contentText.setBackgroundResource(R.drawable.common_btn_white_selector1);
            ColorStateList subscribedColors = this.fragment.getResources().getColorStateList(R.color.common_text_color_selector2);
            authorViewHolder.contentText.setTextColor(subscribedColors);
        }
        else
        {
            authorViewHolder.contentText.setText("订阅");
            authorViewHolder.contentText.setBackgroundResource(R.drawable.common_btn_purple_selector);
            ColorStateList unsubscribedColors = this.fragment.getResources().getColorStateList(R.color.common_text_color_selector);
            authorViewHolder.contentText.setTextColor(unsubscribedColors);
        }
        return convertView;
    }
}
