/*
 * Handles a successful blog page response. It stores the returned PageVO on FragmentBlog and then
 * shows either the empty state or the list.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogPageListener2 extends ApiResponseListener {
    final FragmentBlog blog;

    BlogPageListener2(FragmentBlog fragmentblog) {
        super();
        blog = fragmentblog;
    }

    @Override
    public final boolean isSuccess(Object result) {
        // The body is read only when the base check passes, so a failed result leaves
        // blog.blogPage as it was.
        if(super.isSuccess(result)){
			 ResultVO resultvo = ((OutputVO)result).getBody();
             blog.blogPage = (PageVO)resultvo.getResult();
             // A null page, a null list or a zero-size list all count as empty. This path passes
             // false, while the error listener passes true.
             if(blog.blogPage == null || blog.blogPage.getList() == null || blog.blogPage.getList().size() <= 0)
             {
            	 blog.showEmptyState(false);
             }else
             	{
            	 	blog.showBlogList();
             }
        }
        
        // The loading flag and the refresh header are reset whether or not the check passed.
        blog.isLoading = false;
        blog.pullToRefreshView.onHeaderRefreshComplete();
		// The base check is run a second time, and its result becomes the return value.
		return super.isSuccess(result);
    }
}
