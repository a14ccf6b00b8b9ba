/*
 * Shows a horizontal strip of special-topic previews loaded from the server. onCreateView inflates
 * the layout once, keeps it in rootView and, only when a user is logged in, queues a
 * "previewSpecial.do" request with the user's id and uuid, whose outcome goes to
 * SpecialListListener or SpecialErrorListener. showSpecials reads the specials field, so specials
 * must be filled before it runs; it adds one card per SpecialVO to the scroll view's first child
 * and then a "更多专题" tile.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题横向预览
 */
public class FragmentTimeSpecial2 extends BaseFragment{
    /**
     * Its first child must be a LinearLayout; showSpecials casts to it and adds every card there.
     */
    HorizontalScrollView scrollView;
    private View rootView;
    List<SpecialVO> specials;
    String tag;

    /**
     * 把专题列表填进横向滚动视图，末尾追加“更多专题”入口
     */
    void showSpecials() {
        LinearLayout container = (LinearLayout)scrollView.getChildAt(0);
        // Existing children are kept, so each call appends another full set of cards and another
        // "更多专题" tile.
        for(int i = 0; i < specials.size(); i++){
            SpecialVO special = specials.get(i);
            // Inflated with a null parent, so the item's root layout_* attributes are ignored;
            // only the image gets explicit params below.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.special_item, null);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.imageview);
            TextView titleView = (TextView)itemView.findViewById(R.id.s_title);
            TextView subTitleView = (TextView)itemView.findViewById(R.id.s_sub_title);
            // Only the image is clickable; taps on the title or subtitle do nothing.
            imageView.setOnClickListener(new SpecialClickListener(this, special));
            if(special.getMmSpecialPic()!=null){
                // Width is the screen width in raw pixels minus 10 pixels, so on a 1080 px screen
                // the card is 1070 px wide and 170 dp tall. Items without a picture keep the
                // inflated sizes.
                int width = ScreenUtil.getScreenWidth(getActivity()) - 10;
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,
                        DensityUtil.dip2px(getActivity(), 170.0F)));
                // The 10 dp right padding sits inside the card width and spaces it from the next
                // one.
                imageView.setPadding(0, 0, DensityUtil.dip2px(getActivity(), 10.0F), 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The same default drawable is passed for both image arguments.
                RequestManager.loadImage(special.getMmSpecialPic(), imageView, R.drawable.default_img_710x340,
                        R.drawable.default_img_710x340);
            }
            // An empty title or subtitle leaves the text the layout already holds.
            if(!TextUtils.isEmpty(special.getMmSpecialTitle())){
                titleView.setText(special.getMmSpecialTitle());
            }
            if(!TextUtils.isEmpty(special.getMmSpecialSecondTitle())){
                subTitleView.setText(special.getMmSpecialSecondTitle());
            }
            container.addView(itemView);
        }
        // The tile is 190 dp by 170 dp, matching the height of the image cards.
        TextView moreView = new TextView(getActivity());
        moreView.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 190.0F),
                DensityUtil.dip2px(getActivity(), 170.0F)));
        moreView.setTextSize(17.0F);
        moreView.setGravity(Gravity.CENTER);
        moreView.setText("更多专题");
        moreView.setOnClickListener(new MoreSpecialClickListener(this));
        moreView.setBackgroundColor(getResources().getColor(R.color.white));
        moreView.setTextColor(getResources().getColor(R.color.gray_444444));
        container.addView(moreView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means recreating the fragment's view neither resends the request
        // nor rebuilds the cards.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_time_special2, null);
            scrollView = (HorizontalScrollView)rootView.findViewById(R.id.h_srcollview);

            // LinkedHashMap keeps the parameters in the order they are put.
            Map<String,String> params = new LinkedHashMap<String, String>();
            UserVO user = UserSession.getInstance().getUserVO();
            // With no logged-in user nothing is requested and the strip stays as inflated.
            if( user != null ) {
                params.put("mmUserId", user.getMmUserId());
                params.put("mmUserUuid", user.getMmUserUuid());

                // SpecialListType supplies the type matching the List<SpecialVO> result of this
                // request.
                ApiRequest<List<SpecialVO>> request = new ApiRequest<List<SpecialVO>>("previewSpecial.do",params,"due",new SpecialListType(this).getType(),
                        new SpecialListListener(this),new SpecialErrorListener(this));

                RequestManager.getInstance().addRequest(request);
            }
        }

        // A view can have only one parent, so the cached rootView is detached from its old
        // container before being returned again; otherwise adding it would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
