package com.obdato.mumsay;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索关键字侦听器
 */
final class SearchTextWatcher implements TextWatcher
{
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity paramSearchActivity)
    {
        activity = paramSearchActivity;
    }

    /**
     * Every edit overwrites the activity result with the current text under "searchKey1" and
     * RESULT_CANCELED. The caller therefore sees the last text typed.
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
