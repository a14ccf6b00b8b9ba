/*
 * Applies a successful like or unlike of a blog in the joined-blogs list. The count comes from the
 * entry rather than the view, and the entry, the icon and the text are all updated together.
 */
package com.obdato.mumsay.quanquan;

import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.CommentBlogVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ZanBlogSuccessListener extends ApiResponseListener {
    final CommentBlogVO comment;
	final TextView countView;
    final FragmentBlogMyJoined joined;
    final int zanState;

    ZanBlogSuccessListener(FragmentBlogMyJoined fragmentblogmyjoined, CommentBlogVO commentblogvo, int state, TextView textview) {
        super();
		joined = fragmentblogmyjoined;
        comment = commentblogvo;
        zanState = state;
        countView = textview;
    }

    @Override
    public final boolean isSuccess(Object result) {
        // The count is read before the success check; for example, 7 becomes 8 when zanState is 1
        // and 6 otherwise.
        int count = comment.getOoBlogZancount();
        if(super.isSuccess(result)){
	        if(zanState == 1)
	        {
	        	// Icons go in the left-hand drawable slot.
	        	countView.setCompoundDrawablesWithIntrinsicBounds(joined.getActivity().getResources().getDrawable(R.drawable.btn_thumbs_pressed), null, null, null);
	        	count += 1;
	        }else
	        {    	
	        	countView.setCompoundDrawablesWithIntrinsicBounds(joined.getActivity().getResources().getDrawable(R.drawable.btn_thumbs_selector), null, null, null);
	        	count -= 1;
	        }
			comment.setHasZan(zanState);
			comment.setOoBlogZancount(count);
			countView.setText(String.valueOf(count));
		}
        return super.isSuccess(result);
    }
}
