/*
 * Toggles the current user's subscription to one author when a button in an expert list row is
 * clicked. It shows a loading dialog and builds request parameters from the session user id, the
 * author id and an opType. It then queues a subscribeAuthors.do request whose result type, success
 * listener and error listener are all built around the expert subscribe fragment, reached through
 * the adapter.
 */
package com.obdato.mumsay.fragment;

import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class SubscribeClickListener2 implements View.OnClickListener {
    final ExpertAdapter fragment;
    final AuthorVO author;

    SubscribeClickListener2(ExpertAdapter adapter, AuthorVO author) {
        this.fragment = adapter;
        this.author = author;

    }

    @Override
    public final void onClick(View view) {
        // The adapter's fragment supplies the activity and owns the callbacks. The clicked view
        // must be a TextView, since it is cast and handed to the response listener.
        final FragmentExpertSubscibe subscribeFragment = this.fragment.fragment;
        TextView textView = (TextView) view;
        AuthorVO authorVO = this.author;
        LoadingDialogHelper.showLoading(subscribeFragment.getActivity());
        Map<String, String> map = new LinkedHashMap();
        map.put("mmUserId", UserSession.getInstance().getUserVO()
                .getMmUserId());
        map.put("mmAuthorId", "" + authorVO.getId());
        // When hasSubscribed is 0, opType 1 is sent, and any other value sends 0. The old value
        // also goes to the response listener, and a null value would throw on unboxing.
        final Integer subscribeType = authorVO.getHasSubscribed();
        if (subscribeType.intValue() == 0) {
            map.put("opType", "1");
        } else {
            map.put("opType", "0");
        }

        ApiRequest subscribeRequest = new ApiRequest("subscribeAuthors.do",
                map, "prof", new ExpertSubscribeResultType(
                subscribeFragment).getType(),
                new ExpertSubscribeResponseListener(subscribeFragment,
                        subscribeType, textView, authorVO),
                new ExpertSubscribeErrorListener(subscribeFragment));

        RequestManager.getInstance()
                .addRequest(subscribeRequest);
    }

}
