/*
 * Shows the specials list one to a row: a scaled image, a title and a subtitle, with a divider
 * under the title as wide as the title text, capped at the screen width minus twice 15 dp. Row
 * views are reused through a holder kept in their tag. A position plays an entry animation the
 * first time it is bound; after that, the fragment's set of shown positions makes later binds
 * clear the animation.
 */
package com.obdato.mumsay;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.volley.RequestManager;

/**
 * 专题列表
 * 
 */
class SpecialAdapter extends BaseAdapter {
    private final FragmentSpecial fragment;

    SpecialAdapter(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.specials.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.specials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecialViewHolder holder = null;
        if (convertView == null) {
            holder = new SpecialViewHolder(this);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_special, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);
            holder.divider = convertView.findViewById(R.id.v_line);
            // The image height is set only when a row is inflated: design height times screen
            // width over design width, multiplied first so integer division loses less. Example: a
            // 400 x 250 design on a 1080-pixel screen gives 250 * 1080 / 400 = 675, which is also
            // stored on the fragment.
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.height = fragment.designHeight * ScreenUtil.getScreenWidth(fragment.getActivity()) / fragment.designWidth;
            fragment.imageHeight = params.height;
            holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            holder.descText = (TextView) convertView.findViewById(R.id.desc_text);
            convertView.setTag(holder);
        } else {
            holder = (SpecialViewHolder) convertView.getTag();
        }

        SpecialVO item = fragment.specials.get(position);
        // Empty values reset the view to its blank state.
        if (!TextUtils.isEmpty(item.getMmSpecialPic())) {
            RequestManager.loadImage(item.getMmSpecialPic(), holder.image, R.drawable.shape_gray_bg,
                    R.drawable.shape_gray_bg);
        } else {
            holder.image.setImageResource(R.drawable.shape_gray_bg);
        }
        if (!TextUtils.isEmpty(item.getMmSpecialTitle())) {
            holder.titleText.setText(item.getMmSpecialTitle());
        } else {
            holder.titleText.setText("");
        }
        if (!TextUtils.isEmpty(item.getMmSpecialSecondTitle())) {
            holder.descText.setText(item.getMmSpecialSecondTitle());
        } else {
            holder.descText.setText("");
        }

        // Measures the title at the title view's own text size so that the divider matches the
        // drawn text width.
        TextPaint paint = new TextPaint();
        Rect bounds = new Rect();
        paint.setTextSize(holder.titleText.getTextSize());
        // A null or empty title is measured as an empty string, which gives a zero-width divider.
        String title = TextUtils.isEmpty(item.getMmSpecialTitle()) ? "" : item.getMmSpecialTitle();
        paint.getTextBounds(title, 0, title.length(), bounds);
        int width = bounds.width();

        // 设置分割线宽度
        int maxWidth = ScreenUtil.getScreenWidth(fragment.getActivity()) - DensityUtil.dip2px(fragment.getActivity(), 15.0F) * 2;
        if (width > maxWidth) {
            width = maxWidth;
        }
        holder.divider.getLayoutParams().width = width;

        // 动画
        if (fragment.shownIds.contains(position)) {
            convertView.clearAnimation();
        } else {
            convertView.setAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.translate_item));
        }
        // Recorded after the check, so only the first bind of each position gets the animation.
        fragment.shownIds.add(position);

        return convertView;
    }
}
