/*
 * Builds a title bar with a clickable left area, a center title and three right-side text slots.
 * onCreateView inflates the layout and looks up every view, so the TextView fields stay null until
 * it has run, and only the left area gets a click listener.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;

public class NavigationFragment extends BaseFragment{
    private View rootView;
    private RelativeLayout leftLayout;
    private TextView leftText;


    private TextView centerText;
    private TextView rightText1;
    private TextView rightText2;

    private TextView rightText3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated anew on each call with a null parent, so the fields always point at the latest
        // view.
        rootView = inflater.inflate(R.layout.fragment_navigation, null);
        leftText = (TextView) rootView.findViewById(R.id.navigation_left_text);
        leftLayout = (RelativeLayout) rootView.findViewById(R.id.navigation_left_layout);
        // The listener sits on the whole left layout, so a tap anywhere in it counts, not only on
        // leftText.
        leftLayout.setOnClickListener(new NavigationClickListener(this));
        centerText = (TextView) rootView.findViewById(R.id.navigation_tv);
        rightText1 = (TextView) rootView.findViewById(R.id.navigation_right_text1);
        rightText2 = (TextView) rootView.findViewById(R.id.navigation_right_text2);
        rightText3 = (TextView) rootView.findViewById(R.id.navigation_right_text3);
        return rootView;
    }

}
