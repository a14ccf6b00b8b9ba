/*
 * Sends a subscribe or unsubscribe request for one author when its button is tapped. A user who is
 * not logged in is sent to login instead. The response listener receives the author's flag from
 * before the request, along with the button and the author, so it can restyle both once the server
 * answers.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class SubscribeClickListener implements View.OnClickListener
{
    final FragmentSubscibe fragment;
    final AuthorVO author;

    SubscribeClickListener(FragmentSubscibe fragment, AuthorVO author)
    {
        this.fragment = fragment;
        this.author = author;
    }

    @Override
    public final void onClick(View view)
    {
         FragmentSubscibe fragment = this.fragment;
         TextView attentionButton = (TextView)view;
         AuthorVO author = this.author;
        // When not logged in, the login screen opens and no request is sent.
        if (!((BaseActivity)fragment.getActivity()).isUserLand())
        {
            ((BaseActivity)fragment.getActivity()).startActivityForLogin(new Intent());
            return;
        }

       Map map = new LinkedHashMap<String, String>();
       map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
       map.put("mmAuthorId", "" + author.getId());
       // The flag is inverted into opType: 0 sends "1" and any other value sends "0". For example,
       // an author with flag 1 sends opType "0" and passes 1 to the response listener.
       int i = author.getHasSubscribed();
       if (i == 0)
           map.put("opType", "1");
       else
           map.put("opType", "0");
       // The clicked view is cast to TextView, so this listener must be attached only to a
       // TextView.
       ApiRequest request = new ApiRequest("subscribeAuthors.do", map, "prof", new SubscribeResultType(fragment).getType(), new SubscribeResponseListener(fragment, i, attentionButton, author), new SubscribeErrorListener(fragment));
       RequestManager.getInstance().addRequest(request);
    }
}
