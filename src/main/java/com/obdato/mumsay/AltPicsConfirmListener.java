/*
 * Click handler that hands the preview activity's selectedItems back as the "selectPic"
 * string-list extra with result code 3, then closes the activity.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class AltPicsConfirmListener implements View.OnClickListener {
    final BigPicPreviewActivity activity;

    AltPicsConfirmListener(BigPicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent picItem = new Intent();
        // The raw cast needs selectedItems to be an ArrayList at run time; any other List type
        // throws ClassCastException here.
        picItem.putStringArrayListExtra("selectPic", (ArrayList) activity.selectedItems);
        activity.setResult(3, picItem);
        activity.finish();
    }
}
