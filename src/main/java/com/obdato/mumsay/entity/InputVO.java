/*
 * Groups a request into a head map, a body map and a mac String, with plain accessors that store
 * and return the map references as given, not copies.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.Map;

public class InputVO implements Serializable {
    private Map<String, String> head;
    private Map<String, String> body;
    private String mac;

    public Map<String, String> getBody() {
        return body;
    }

    public Map<String, String> getHead() {
        return head;
    }

    public String getMac() {
        return mac;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }

    public void setHead(Map<String, String> head) {
        this.head = head;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
