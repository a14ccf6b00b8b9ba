/*
 * Shows the specials list two to a row: row n holds item 2n on the left and item 2n+1 on the
 * right, so the row count is half the item count, rounded up. Each row view is inflated once and
 * reused through a holder kept in its tag. Binding reloads both images, titles and click
 * listeners, and blanks the right cell when the list has an odd length. The click listeners get
 * the row position and work out the item index themselves.
 */
package com.obdato.mumsay;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.volley.RequestManager;

/**
 * 专题列表
 * 
 */
class Special2Adapter extends BaseAdapter {
    /**
     * Package-visible so the left and right click listeners can reach the fragment and its
     * specials list.
     */
    final FragmentSpecial2 fragment;

    Special2Adapter(FragmentSpecial2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Example: 5 specials give 5 / 2 + 1 = 3 rows; 4 give 2 rows; an empty list gives 0 rows.
        return fragment.specials.size() % 2 == 0 ? fragment.specials.size() / 2 : fragment.specials.size() / 2 + 1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Special2ViewHolder holder = null;
        // New row: inflate the layout, look up the child views once and keep them in the holder
        // set as the view's tag, so a reused view skips the lookups.
        if (convertView == null) {
            holder = new Special2ViewHolder(this);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_special2, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_special_img);
            // Scales the design height by screen width over design width, multiplying first so
            // integer division loses less. Example: a 300 x 200 design on a 1080-pixel-wide screen
            // gives 200 * 1080 / 300 = 720.
            fragment.imageHeight = fragment.designHeight * ScreenUtil.getScreenWidth(fragment.getActivity()) / fragment.designWidth;
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_special_title);

            holder.image2 = (ImageView) convertView.findViewById(R.id.iv_special_img2);
            holder.titleText2 = (TextView) convertView.findViewById(R.id.tv_special_title2);
            convertView.setTag(holder);
        } else {
            holder = (Special2ViewHolder) convertView.getTag();
        }

        // The left item always exists: a row index below ceil(size / 2) means 2 * position is at
        // most size - 1.
        SpecialVO item = fragment.specials.get(position * 2); // 左边
        RequestManager.loadImage(item.getMmVertPic(), holder.image, R.drawable.shape_gray_bg,
                R.drawable.shape_gray_bg);
        // A new listener on every bind replaces the one left from the view's previous row, so a
        // reused view opens the right item.
        holder.image.setOnClickListener(new Special2LeftClickListener(this, position));
        // A title gets a semi-transparent backing only when it has text; an empty title clears
        // both the text and the backing, so a reused view shows nothing stale.
        if (!TextUtils.isEmpty(item.getMmSpecialTitle())) {
            holder.titleText.setText(item.getMmSpecialTitle());
            holder.titleText.setBackgroundColor(fragment.getResources().getColor(R.color.black_30_transparent));
        } else {
            holder.titleText.setText("");
            holder.titleText.setBackgroundColor(Color.TRANSPARENT);
        }
        // The right item exists when index 2 * position + 1 is in the list. Example: with 5 items,
        // row 2 needs index 5 but the last index is 4, so the else branch runs.
        if (fragment.specials.size() - 1 >= position * 2 + 1) { // 右边
            item = fragment.specials.get(position * 2 + 1);
            RequestManager.loadImage(item.getMmVertPic(), holder.image2, R.drawable.shape_gray_bg,
                    R.drawable.shape_gray_bg);
            holder.image2.setOnClickListener(new Special2RightClickListener(this, position));
            if (!TextUtils.isEmpty(item.getMmSpecialTitle())) {
                holder.titleText2.setText(item.getMmSpecialTitle());
                holder.titleText2.setBackgroundColor(fragment.getResources().getColor(R.color.black_30_transparent));
            } else {
                holder.titleText2.setText("");
                holder.titleText2.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            // Odd-length list: the empty right cell is painted white, its click listener is
            // removed and its title is cleared, undoing whatever a reused view last showed.
            holder.image2.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            holder.image2.setImageResource(R.color.white);
            holder.image2.setOnClickListener(null);
            holder.titleText2.setText("");
            holder.titleText2.setBackgroundColor(fragment.getResources().getColor(R.color.white));
        }

        return convertView;
    }
}
