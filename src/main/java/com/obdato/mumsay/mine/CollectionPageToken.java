/*
 * Gson TypeToken subclass capturing OutputVO<PageVO<MMSchoolVO>>, keeping the generic type of a
 * paged collection reply available at runtime.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class CollectionPageToken extends TypeToken<OutputVO<PageVO<MMSchoolVO>>> {

	final FragmentCollection collection;

	CollectionPageToken(FragmentCollection collection) {
		this.collection = collection;
	}

}
