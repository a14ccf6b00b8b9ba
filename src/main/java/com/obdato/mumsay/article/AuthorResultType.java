/*
 * Pins the generic type OutputVO<AuthorVO> through a TypeToken subclass so an author response can
 * be decoded with its body type intact.
 */
package com.obdato.mumsay.article;

import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class AuthorResultType extends TypeToken<OutputVO<AuthorVO>> {

	final AuthorHomeActivity activity;

	AuthorResultType(AuthorHomeActivity authorhomeactivity) {
		activity = authorhomeactivity;
	}
}
