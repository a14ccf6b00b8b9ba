/*
 * Gson type token for OutputVO<String>, which ShareDialog passes to ApiRequest as the type of the
 * share-score reply.
 */
package com.obdato.mumsay.ui;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ShareScoreResponseType extends
        TypeToken<OutputVO<String>> {
    ShareScoreResponseType(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }
    final ShareDialog shareDialog;
}
