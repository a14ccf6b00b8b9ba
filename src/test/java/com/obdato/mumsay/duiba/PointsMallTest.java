/*
 * Opens the points mall from the user's page and checks that the page it loads shows the user's
 * gold. The backend supplies the mall address, and CreditActivity loads it in its web view.
 * Afterwards, the user's page shows the same balance.
 */
package com.obdato.mumsay.duiba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.mine.MyPageTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** 金币商城: the backend hands the mall's address (contactDuiba), CreditActivity opens its page. */
public class PointsMallTest extends AppTestCase {

    @Test
    public void theMallOpensWithMyGoldThenMyPageShowsTheBalance() throws Exception {
        logIn("13800000001");
        MainActivity main = MyPageTest.myPage();
        // Row 1 of the user's page starts the mall screen with the address in its url extra.
        MyPageTest.tapRow(main, 1);
        Intent mall = startedIntent(CreditActivity.class);
        String url = mall.getStringExtra("url");
        // The address points at the test backend.
        assertTrue(url.startsWith(server.getBaseUrl()));
        CreditActivity screen = open(CreditActivity.class, mall);
        assertEquals(url, shadowOf(screen.webView).getLastLoadedUrl());
        // The page is fetched straight from the address to check what it contains, apart from the
        // web view.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("小雨妈妈 的金币: 30"));
        }

        // Closing the mall and reopening the user's page makes it show the balance afresh.
        screen.finish();
        MainActivity again = MyPageTest.myPage();
        // The balance is the sub-content of the second row in personal_bottom_layout.
        TextView gold = ((ViewGroup) again.findViewById(R.id.personal_bottom_layout)).getChildAt(1)
                .findViewById(R.id.item_personal_subcontent);
        waitFor("the gold balance", () -> "30".equals(gold.getText().toString()));
    }
}
