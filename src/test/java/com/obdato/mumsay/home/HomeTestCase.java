package com.obdato.mumsay.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;

/** Base of the home tab's tests: the app's main screen on its 首页 tab, for a seed account. */
public abstract class HomeTestCase extends AppTestCase {
    protected MainActivity main;
    FragmentPageHome home;

    /** Logs in with the seed account, opens the main screen and waits until today's page is loaded. */
    protected void openHome(String phone) {
        logIn(phone);
        main = open(MainActivity.class);
        home = (FragmentPageHome) main.getSupportFragmentManager().findFragmentByTag("首页");
        waitFor("today's page", () -> loaded(home.currentPage));
    }

    /** Whether the body of the page has its day's data (its 妈妈学堂 articles and specials come last). */
    boolean loaded(int page) {
        FragmentHomeBody body = home.bodyFragments.get(page);
        return body.getView() != null && body.specialAdapter != null
                && ((ViewGroup) body.getView().findViewById(R.id.ll_mum_school)).getChildCount() > 0;
    }

    /** The body of the day that the pager shows. */
    protected View body() {
        return home.bodyFragments.get(home.currentPage).getView();
    }

    protected View head() {
        return home.headFragment.getView();
    }

    /** The home's action bar. */
    protected View bar() {
        return main.getActionBar().getCustomView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view with the id under root. */
    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        view.performClick();
        settle(100);
    }
}
