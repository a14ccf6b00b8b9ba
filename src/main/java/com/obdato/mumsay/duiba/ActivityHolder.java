/*
 * Wraps one CreditActivity reference in a final field that is set once at construction.
 */
package com.obdato.mumsay.duiba;

/**
 * 持有 {@link CreditActivity} 的引用
 *
 */
final class ActivityHolder {

    final CreditActivity creditActivity;

    ActivityHolder(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

}
