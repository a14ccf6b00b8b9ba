package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * One week entry of UserInfoVO's content; the key is the title the weekly detail page shows.
 */
public class WeeklyVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
