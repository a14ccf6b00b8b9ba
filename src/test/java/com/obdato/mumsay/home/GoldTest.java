/*
 * Tests the action bar's sign-in button. The first tap signs in, shows a dialog with the gold
 * gained and turns the button into the gold balance, which the backend's account matches. A later
 * tap opens the gold details page, and the balance shows right away after the main screen
 * restarts.
 */
package com.obdato.mumsay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GoldTest extends HomeTestCase {

    @Test
    public void signingInGivesGoldAndTheBalanceOpensItsPage() {
        openHome("13800000001");
        assertEquals("签到", text(bar(), R.id.tv_qiandao));
        tap(bar(), R.id.tv_qiandao);
        waitFor("the gold dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textview1) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("获得5金币", text(dialog, R.id.textview1));
        // The balance of 35 includes the 5 gold just gained, and the backend's account must say
        // the same.
        waitFor("the balance", () -> text(bar(), R.id.tv_qiandao).equals("35"));
        assertTrue(backend("queryUserAccount", "mmUserId", "1").contains("\"userGold\":35"));
        tap(dialog, R.id.btn2);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Once signed in, the same button opens the details page, with the user id and font size
        // in its URL.
        tap(bar(), R.id.tv_qiandao);
        assertEquals("http://h5.site.example/app/jbmx_index.html?mmUserId=1&font=2",
                startedIntent(WebPageActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void afterSigningInTheNextStartShowsTheBalanceAtOnce() {
        openHome("13800000004");
        tap(bar(), R.id.tv_qiandao);
        waitFor("the balance", () -> text(bar(), R.id.tv_qiandao).equals("85"));
        // The screen is finished so that the second openHome starts anew and must show the stored
        // balance without another sign-in.
        main.finish();

        openHome("13800000004");
        waitFor("the balance", () -> text(bar(), R.id.tv_qiandao).equals("85"));
    }
}
