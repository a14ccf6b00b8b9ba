/*
 * Captures OutputVO as a generic Gson type, which ZanClickListener passes to its request through
 * getType.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ResponseTypeToken extends TypeToken<OutputVO> {
    ResponseTypeToken(BlogListAdapter adapter) {}
}
