package com.obdato.mumsay.ui;

/**
 * 空的监听器接口
 */
public interface PlaceholderListener {
}
