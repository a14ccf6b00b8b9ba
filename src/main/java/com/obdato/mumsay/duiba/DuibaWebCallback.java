/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.obdato.mumsay.duiba;

public interface DuibaWebCallback {

}
