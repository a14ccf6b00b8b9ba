/*
 * On a successful recommended-author response, stores the page as expertPage and shows either the
 * recommended persons or the empty state. The loading dialog is dismissed whether or not the
 * response succeeded.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class AuthorListResponseListener extends ApiResponseListener
{
    final FragmentSubscibe fragment;

    AuthorListResponseListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean isSuccess(Object response)
    {
        if (super.isSuccess(response))
        {
            ResultVO resultVO = ((OutputVO)response).getBody();
            // Once set, expertPage stops NewsListResponseListener from starting this load again
            // for an empty news page; a null result leaves that check open.
            this.fragment.expertPage = ((PageVO)resultVO.getResult());


            // A non-empty list is shown. A missing or empty list shows the empty state
            // with false.
            if ((this.fragment.expertPage  != null) && (this.fragment.expertPage .getList() != null) && (this.fragment.expertPage .getList().size() > 0))
            {
                this.fragment.showRecommendPersons();
            }
            else
            {
                this.fragment.showEmptyState(false);
            }
        }

        LoadingDialogHelper.dismissLoading();
        // super.isSuccess is called a second time to give the return value.
        return super.isSuccess(response);
    }
}
