/*
 * Gson type token for an OutputVO wrapping a PageVO of SearchItemVO, keeping that generic type
 * available at runtime for parsing search results.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SearchItemVO;
import com.google.gson.reflect.TypeToken;

final class SearchResultTypeToken2 extends TypeToken<OutputVO<PageVO<SearchItemVO>>> {
	final FragmentList list;

	SearchResultTypeToken2(FragmentList fragmentList) {
		this.list = fragmentList;
	}
}
