/*
 * Generic interface with no members; it carries only its type parameter.
 */
package com.ximalaya.ting.android.opensdk.http;

public interface TypedMarker<T>
{
}
