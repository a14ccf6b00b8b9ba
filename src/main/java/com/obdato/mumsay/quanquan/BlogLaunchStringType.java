package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a response whose result is a String.
 */
final class BlogLaunchStringType extends TypeToken<OutputVO<String>> {
    final BlogLaunchActivity activity;

    BlogLaunchStringType(BlogLaunchActivity activity) {
        this.activity = activity;
    }
}
