package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * The "body" of every answer (see OutputVO): code "000000" means success, any other code comes
 * with a message for the user, and result holds the data.
 */
public class ResultVO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
