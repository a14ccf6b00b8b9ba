package com.obdato.mumsay.quanquan;

import com.c.a.b_2;

final class QuanquanPageChangeListener implements com.shizhefei.view.indicator.r {
    final FragmentPageQuanquan fragment;

    QuanquanPageChangeListener(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    @Override
    public final void a(int i) {
        // Passes a fixed label for indices 0 to 3 to b_2.a. Any other index does nothing.
        switch(i) {
        default:
            break;

        case 0:
            b_2.a(fragment.getActivity(), "Circle_topic");
            break;

        case 1:
        	b_2.a(fragment.getActivity(), "Circle_hot");
            break;

        case 2:
        	b_2.a(fragment.getActivity(), "Circle_find");
            break;

        case 3:
        	b_2.a(fragment.getActivity(), "Circle_attention");
            break;
        }
    }
}
