/*
 * Adapts the fragment's dataList of CommentBlogVO entries into rows that show the current user's
 * comments or replies on blogs. getView reuses a BlogViewHolder2 per row, writes every field on
 * each bind, and attaches fresh listeners bound to that row's item. Those listeners handle opening
 * the blog, opening the comments, and liking.
 */
package com.obdato.mumsay.quanquan;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.CommentBlogVO;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

public final class JoinedBlogAdapter extends BaseAdapter {
    final FragmentBlogMyJoined joined;

    public JoinedBlogAdapter(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final int getCount() {
        // The list is read live from the fragment, so the fragment must call notifyDataSetChanged
        // after changing it.
        return joined.dataList.size();
    }

    @Override
    public final Object getItem(int position) {
        return joined.dataList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids are not stable across data changes.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BlogViewHolder2 holder;
        CommentBlogVO vo = (CommentBlogVO)joined.dataList.get(position);
        // A recycled view is reused only if its tag is a BlogViewHolder2. Any other tag causes a
        // fresh inflate.
        if(convertView == null || !(convertView.getTag() instanceof BlogViewHolder2)){
        	holder = new BlogViewHolder2(this);
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(joined.getActivity()).inflate(R.layout.item_blog_my_joined, null);
            holder.userIcon = (CircularImage)convertView.findViewById(R.id.user_icon);
            holder.optionText = (TextView)convertView.findViewById(R.id.user_option);
            holder.userNameText = (TextView)convertView.findViewById(R.id.user_name);
            holder.timeText = (TextView)convertView.findViewById(R.id.time_text);
            holder.commentText = (TextView)convertView.findViewById(R.id.comment_text);
            holder.titleText = (TextView)convertView.findViewById(R.id.title_text);
            holder.blogImage = (ImageView)convertView.findViewById(R.id.blog_image);
            holder.visitCountText = (TextView)convertView.findViewById(R.id.blog_visit_count_text);
            holder.continueCountText = (TextView)convertView.findViewById(R.id.blog_continue_count_text);
            holder.praiseCountText = (TextView)convertView.findViewById(R.id.blog_praise_count_text);
            holder.commentCountText = (TextView)convertView.findViewById(R.id.blog_comment_count_text);
            convertView.setTag(holder);
        }else{
        	holder = (BlogViewHolder2)convertView.getTag();  
        }        
        // Every row shows the logged-in user's own small picture, not a picture taken from the
        // item. The default icon is used when the session has none.
        if(!TextUtils.isEmpty(UserSession.getInstance().getUserVO().getMmUserSmallpic()))
        	RequestManager.loadImage(UserSession.getInstance().getUserVO().getMmUserSmallpic(), holder.userIcon, R.drawable.default_icon_user, R.drawable.default_icon_user);
        else
        	holder.userIcon.setImageResource(R.drawable.default_icon_user);
        if(TextUtils.isEmpty(vo.getOoPid()))
        	holder.optionText.setText("我评论了");
        else
        	holder.optionText.setText("我回复了");
        // Each field has an else branch that clears it, so a recycled row never keeps text from
        // its previous item.
        if(!TextUtils.isEmpty(vo.getMmUserToName()))
        	holder.userNameText.setText(vo.getMmUserToName());
        else
        	holder.userNameText.setText("");
        if(!TextUtils.isEmpty(vo.getDeployTime()))
        	holder.timeText.setText(vo.getDeployTime());
        else
        	holder.timeText.setText("");
        if(!TextUtils.isEmpty(vo.getOoCommentDesc()))
        	holder.commentText.setText(vo.getOoCommentDesc());
        else
        	holder.commentText.setText("");
        // The title falls back in order: first the blog title, then the blog content, then the
        // tips_no_blog string.
        if(!TextUtils.isEmpty(vo.getOoBlogTitle()))
        	holder.titleText.setText(vo.getOoBlogTitle());
        else if(!TextUtils.isEmpty(vo.getOoBlogContent()))
        	holder.titleText.setText(vo.getOoBlogContent());
        else
        	holder.titleText.setText(joined.getResources().getString(R.string.tips_no_blog));
        ((LinearLayout)holder.titleText.getParent()).setOnClickListener(new BlogItemClickListener(this, vo));
        if(!TextUtils.isEmpty(vo.getOoBlogPicUrl()))
        	RequestManager.loadImage(vo.getOoBlogPicUrl(), holder.blogImage, R.drawable.default_img_710x710, R.drawable.default_img_710x710);
        else
        	holder.blogImage.setImageResource(R.drawable.default_img_710x710);
        // Concatenating with "" turns each number into text. For example, a visit count of 12
        // shows as "12".
        holder.visitCountText.setText(""+vo.getOoBlogVisitcount());
        holder.continueCountText.setText((new StringBuilder()).append("").append(vo.getContinueTimes()).toString());
        holder.praiseCountText.setText(""+vo.getOoBlogZancount());
        holder.commentCountText.setText((new StringBuilder()).append("").append(vo.getOoBlogCommentcount()).toString());
        // hasZan 1 draws the pressed thumb. These drawables must match those in
        // ZanBlogSuccessListener.
        if(vo.getHasZan() == 1){
            holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(joined.getActivity().getResources().getDrawable(R.drawable.btn_thumbs_pressed), null, null, null);
        }else{
            holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(joined.getActivity().getResources().getDrawable(R.drawable.btn_thumbs_selector), null, null, null);
        }
        // The holder is passed along so the like handler can update this row's praise text view.
        holder.praiseCountText.setOnClickListener(new PraiseClickListener(this, vo, holder));
        holder.commentCountText.setOnClickListener(new CommentCountClickListener(this, vo));
        return convertView;
    }
}
