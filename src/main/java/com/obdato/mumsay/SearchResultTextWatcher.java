package com.obdato.mumsay;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索结果界面与搜索框进行数据通信的侦听器
 */
final class SearchResultTextWatcher implements TextWatcher
{
    final SearchResultActivity activity;

    SearchResultTextWatcher(SearchResultActivity paramSearchResultActivity)
    {
        activity = paramSearchResultActivity;
    }

    /**
     * Every edit overwrites the activity result with the current text under "searchKey1" and
     * RESULT_CANCELED, the same key the search page uses.
     */
    public final void afterTextChanged(Editable paramEditable)
    {
        String str = paramEditable.toString();
        Intent localIntent = new Intent();
        localIntent.putExtra("searchKey1", str);
        activity.setResult(Activity.RESULT_CANCELED, localIntent);
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
