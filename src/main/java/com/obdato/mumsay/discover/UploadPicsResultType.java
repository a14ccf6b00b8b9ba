/*
 * Gson type token for OutputVO<List<String>>, so a picture-upload reply is parsed into a typed
 * list of strings.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UploadPicsResultType extends TypeToken<OutputVO<List<String>>> {
    final VoteLaunchActivity activity;

    UploadPicsResultType(VoteLaunchActivity activity) {
        this.activity = activity;
    }
}
