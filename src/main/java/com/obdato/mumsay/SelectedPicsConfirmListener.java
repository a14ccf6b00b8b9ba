/*
 * Click handler that hands the preview activity's selectedList back as the "selectPic" string-list
 * extra with result code 2, then closes it.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class SelectedPicsConfirmListener implements View.OnClickListener {
    final BigPicPreviewActivity activity;

    SelectedPicsConfirmListener(BigPicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent picItem = new Intent();
        // selectedList must be an ArrayList at run time, or this cast throws.
        picItem.putStringArrayListExtra("selectPic", (ArrayList) activity.selectedList);
        activity.setResult(2, picItem);
        activity.finish();
    }
}
