/*
 * Gson TypeToken subclass whose getType() yields OutputVO; it also keeps the FragmentCollection
 * passed at construction.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class OutputTypeToken extends TypeToken<OutputVO> {
    final FragmentCollection collection;

    OutputTypeToken(FragmentCollection collection) {
        super();
        this.collection = collection;
    }
}
