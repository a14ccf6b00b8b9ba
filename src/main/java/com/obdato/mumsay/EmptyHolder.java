/*
 * Declares a public final class with no fields and no declared methods.
 */
package com.obdato.mumsay;

public final class EmptyHolder
{
}
