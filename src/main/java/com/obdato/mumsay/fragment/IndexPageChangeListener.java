package com.obdato.mumsay.fragment;

final class IndexPageChangeListener implements com.shizhefei.view.indicator.r {
    final FragmentIndexPage indexPage;

    IndexPageChangeListener(FragmentIndexPage indexPage) {
        this.indexPage = indexPage;
    }

    /**
     * Index 0 passes "homepage_selection" and 1 passes "mmxt_dy". Every other index, negatives
     * included, passes "homepage_special".
     */
    @Override
    public final void a(int i) {
        if (i == 0) {
            com.c.a.b_2.a(indexPage.getActivity(), "homepage_selection");
        } else if (i == 1) {
            com.c.a.b_2.a(indexPage.getActivity(), "mmxt_dy");
        } else {
            com.c.a.b_2.a(indexPage.getActivity(), "homepage_special");
        }
    }
}
