package com.obdato.mumsay.fragment;

import android.support.v4.app.Fragment;

/**
 * The common type of the app's fragments, so that pagers and screens can hold them in one list.
 */
public abstract class BaseFragment extends Fragment {
}
