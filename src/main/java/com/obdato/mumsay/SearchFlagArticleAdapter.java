/*
 * Binds the activity's articles list to list rows, each showing an author name, a title, a keyword
 * excerpt and a small picture. Count and items are read straight from the activity's list, so
 * changes to that list show only after the adapter is notified. Rows are recycled, with their
 * ArticleViewHolder kept as the view tag.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchFlagArticleVO;
import com.obdato.mumsay.volley.RequestManager;

final class SearchFlagArticleAdapter extends BaseAdapter
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleAdapter(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    public final int getCount()
    {
        return activity.articles.size();
    }

    public final Object getItem(int paramInt)
    {
        return activity.articles.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ArticleViewHolder localArticleViewHolder;
        // A null convertView means there is no row to recycle, so it inflates the layout, finds
        // the four views once and stores them in the tag. A recycled row reuses the views from its
        // tag.
        if (paramView == null)
        {
            paramView = View.inflate(activity, R.layout.item_search_flag_article, null);
            localArticleViewHolder = new ArticleViewHolder();
            localArticleViewHolder.author = ((TextView)paramView.findViewById(R.id.item_news_author_name));
            localArticleViewHolder.content = ((TextView)paramView.findViewById(R.id.item_news_content));
            localArticleViewHolder.title = ((TextView)paramView.findViewById(R.id.item_news_title));
            localArticleViewHolder.picture = ((ImageView)paramView.findViewById(R.id.item_news_pic));
            paramView.setTag(localArticleViewHolder);
        }
        else
        {
            localArticleViewHolder = (ArticleViewHolder)paramView.getTag();
        }
        SearchFlagArticleVO localSearchFlagArticleVO = (SearchFlagArticleVO)activity.articles.get(paramInt);
        localArticleViewHolder.author.setText(localSearchFlagArticleVO.getMmAuthorName());
        localArticleViewHolder.title.setText(localSearchFlagArticleVO.getMmArticleTitle());
        localArticleViewHolder.content.setText(localSearchFlagArticleVO.getMmArticleContentKeyword());
        // With a picture URL, loadImage gets the same placeholder for both drawable arguments.
        // Without one, the placeholder is set directly, which also replaces any image left on a
        // recycled row.
        if (localSearchFlagArticleVO.getMmArticleSmallpic() != null)
            RequestManager.loadImage(localSearchFlagArticleVO.getMmArticleSmallpic(), localArticleViewHolder.picture, R.drawable.default_img_160x120, R.drawable.default_img_160x120);
        else
            localArticleViewHolder.picture.setImageResource(R.drawable.default_img_160x120);
        return paramView;
    }
}
