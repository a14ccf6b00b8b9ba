/*
 * Shows a two-tab message pager under an action bar titled 消息, built once and reused across view
 * creations. On every resume it queries hasUserTip.do for the current user, and tip-count
 * listeners given this fragment handle the reply.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentPageMessage extends BaseFragment {
    private View rootView;
    private com.shizhefei.view.indicator.IndicatorViewPager indicator;

    String[] tabTitles = new String[]{"消息", "通知"};
    TextView firstTipView;
    TextView secondTipView;
    int defaultTab = 2;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).initActionBar("消息", false, "", null, null);


        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_indicatorview, null);


            // The tab count follows tabTitles, so adding a title adds a page.
            indicator = ((BaseActivity) getActivity()).initIndicatorView(rootView, tabTitles.length);

            getFragmentManager();
            indicator.setAdapter(new MessagePagerAdapter(this));
            indicator.setOnIndicatorPageChangeListener(new MessagePageChangeListener(this));
        }




        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Map<String, String> params = new LinkedHashMap<>();

        UserVO userVO = UserSession.getInstance().getUserVO();
        // With no logged-in user or an empty user id, no request is sent, so the tip query runs
        // only for a known user.
        if(userVO==null||TextUtils.isEmpty(userVO.getMmUserId())){
            return;
        }
        params.put("mmUserId",userVO.getMmUserId());


        // Sent on each resume, not only the first, so coming back to the screen repeats the query.
        ApiRequest request = new ApiRequest("hasUserTip.do", params, "notice", new TipCountTypeToken(this).getType(), new TipCountResponseListener(this), new TipCountErrorListener(this));
        RequestManager.getInstance().add(request);



    }


}
