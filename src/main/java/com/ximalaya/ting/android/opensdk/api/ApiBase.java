/*
 * Declares an empty public class with no fields or methods.
 */
package com.ximalaya.ting.android.opensdk.api;

public class ApiBase
{
}
