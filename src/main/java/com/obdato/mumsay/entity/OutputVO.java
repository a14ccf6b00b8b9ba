/*
 * Wraps a single ResultVO<T> in a body field, so the payload sits one level deeper; body is null
 * until setBody is called.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class OutputVO<T> implements Serializable { 
	private static final long serialVersionUID = 1L;

	private ResultVO<T> body;

	public ResultVO<T> getBody() {
		return body;
	}

	public void setBody(ResultVO<T> body) {
		this.body = body;
	}

}
