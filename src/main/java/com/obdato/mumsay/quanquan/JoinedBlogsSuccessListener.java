/*
 * Handles a page of joined blogs. On success it stores the page in the fragment and shows either
 * the list or the empty view. finishLoading and the header reset run whether or not the response
 * succeeded, so a failed response still clears the loading state.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class JoinedBlogsSuccessListener extends ApiResponseListener {
    final FragmentBlogMyJoined joined;

    JoinedBlogsSuccessListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final boolean isSuccess(Object result) {
        if(super.isSuccess(result)){
			ResultVO resultvo = ((OutputVO)result).getBody();
            // pageData is replaced even with null. JoinedListScrollListener reads its total page
            // count.
            joined.pageData = (PageVO)resultvo.getResult();
            // A null page, a null list or zero items all count as empty.
            if(joined.pageData == null || joined.pageData.getList() == null || joined.pageData.getList().size() <= 0)
            {
            	FragmentBlogMyJoined.showEmptyState(joined, false);
            }else
            	{
            		FragmentBlogMyJoined.showData(joined);
            	}
            }
        		
        FragmentBlogMyJoined.finishLoading(joined);        
        joined.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(result);
    }
}
