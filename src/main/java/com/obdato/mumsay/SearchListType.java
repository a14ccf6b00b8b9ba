/*
 * Selects which FragmentList source SearchAdapter shows: hot suggestions or search history.
 */
package com.obdato.mumsay;

enum SearchListType {
	HOT, HISTORY
}
