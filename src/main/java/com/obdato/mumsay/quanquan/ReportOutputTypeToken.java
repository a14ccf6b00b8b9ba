/*
 * Gson type token that parses a report response as a raw OutputVO with no body type argument.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class ReportOutputTypeToken extends TypeToken<OutputVO> {
    private final ReportActivity activity;

    ReportOutputTypeToken(ReportActivity activity) {
        this.activity = activity;
    }
}
