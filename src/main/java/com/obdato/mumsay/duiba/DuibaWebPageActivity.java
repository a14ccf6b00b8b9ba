/*
 * Subclass of CreditActivity that adds no behavior of its own; onCreate only calls the parent
 * implementation.
 */
package com.obdato.mumsay.duiba;

import android.os.Bundle;

/**
 * 托管页面中web页面
 *
 */
public class DuibaWebPageActivity extends CreditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
