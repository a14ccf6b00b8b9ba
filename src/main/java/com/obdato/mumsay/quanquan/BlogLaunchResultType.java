/*
 * Gson TypeToken subclass that keeps the generic type OutputVO<String> at runtime, for a response
 * whose result is a string.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class BlogLaunchResultType extends TypeToken<OutputVO<String>> {
    final BlogLaunchActivity activity;

    BlogLaunchResultType(BlogLaunchActivity activity) {
        this.activity = activity;
    }
}
