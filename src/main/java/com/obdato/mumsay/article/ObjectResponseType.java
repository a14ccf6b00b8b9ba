/*
 * Gson type token for OutputVO<Object>, used to parse the subscribe response without a specific
 * result model.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ObjectResponseType extends TypeToken<OutputVO<Object>> {
    final AuthorHomeActivity activity;

    ObjectResponseType(AuthorHomeActivity activity) {
        this.activity = activity;
    }
}
