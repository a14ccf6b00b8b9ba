/*
 * Each test logs in, opens a tools or knowledge panel from the home body, and follows its 更多 entry
 * into MoreToolsActivity through openMore. openMore waits until the grid has children or the empty
 * view is visible, so both success and failure can be checked. openToolsThatFailedToLoad points
 * the mumsay.backend property at an unreachable port while the screen opens and then restores it,
 * giving a screen whose first load failed but whose retries reach the server. The tests combine
 * this with onWifi and a cleared tools store to see which loads go to the backend.
 */
package com.obdato.mumsay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.obdato.mumsay.MoreToolsActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;

import org.junit.Test;

/** Tools and knowledge from the home page, and MoreToolsActivity's grid with its pull to refresh. */
public class ToolsTest extends HomeTestCase {

    /** Opens the 更多 item of the tools panel that the icon with the id shows. */
    private MoreToolsActivity openMore(int iconId, String firstItem) {
        // firstItem is only waited for, as a sign that the panel is filled before its 更多 is
        // clicked.
        tap(body(), iconId);
        waitFor("the panel", () -> shows(body(), firstItem));
        // The search for 更多 is limited to the panel's ll_tiexin_tool_detail view.
        clickText(body().findViewById(R.id.ll_tiexin_tool_detail), "更多");
        MoreToolsActivity more = follow(MoreToolsActivity.class);
        waitFor("the grid", () -> ((GridView) more.findViewById(R.id.gv_moretool)).getChildCount() > 0
                || more.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return more;
    }

    @Test
    public void aToolAndAKnowledgePageOpenFromTheHomeAndFromTheGrid() {
        openHome("13800000001");
        clickText(body(), "产检时间表");
        Intent tool = startedIntent(WebPageActivity.class);
        assertEquals(server.getBaseUrl() + "files/tool-chanjian.html?mmUserId=1&font=2", tool.getStringExtra("web_url"));
        // Opened from the home, the tool's intent has no searchFlag; a page opened from the grid
        // below carries one.
        assertNull(tool.getStringExtra("searchFlag"));

        MoreToolsActivity more = openMore(R.id.tv_icon_home_baike, "孕期知识");
        assertTrue(shows(more.getWindow().getDecorView(), "更多知识"));
        GridView grid = more.findViewById(R.id.gv_moretool);
        assertEquals(3, grid.getCount());
        assertTrue(shows(grid, "分娩知识") && shows(grid, "常见病"));
        // Child 1 at position 1 is the second grid item.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent knowledge = startedIntent(WebPageActivity.class);
        assertEquals(server.getBaseUrl() + "files/baike-fenmian.html?mmUserId=1&font=2", knowledge.getStringExtra("web_url"));
        assertEquals("孕育知识", knowledge.getStringExtra("searchFlag"));
    }

    @Test
    public void aPullOnWifiReloadsTheGridFromTheBackend() {
        onWifi();
        openHome("13800000002");
        MoreToolsActivity more = openMore(R.id.tv_icon_home_tool, "疫苗时间表");
        assertTrue(shows(more.getWindow().getDecorView(), "更多工具"));
        assertTrue(shows(more.findViewById(R.id.gv_moretool), "生长曲线"));

        // With wifi on and the tools data cleared, the pull goes to the backend. Its empty answer
        // hides the pull view and shows the empty view.
        server.clear("tools");
        pullDown(more.findViewById(R.id.pulltorefreshview));
        waitFor("the empty state", () -> more.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(R.id.pulltorefreshview).getVisibility());
    }

    /** Opens the tools while the backend can't be reached, then makes it reachable again. */
    private MoreToolsActivity openToolsThatFailedToLoad() {
        openHome("13800000002");
        String backend = server.getBaseUrl();
        // Port 1 on localhost is used so that the first load fails to connect.
        System.setProperty("mumsay.backend", "http://127.0.0.1:1/");
        MoreToolsActivity failed = openMore(R.id.tv_icon_home_tool, "疫苗时间表");
        // Restored only after openMore returns, so the screen's first load has already failed
        // while later requests reach the test server.
        System.setProperty("mumsay.backend", backend);
        return failed;
    }

    @Test
    public void aFailedLoadOffersARetryAndOnMobileDataAPullKeepsTheStoredList() {
        MoreToolsActivity failed = openToolsThatFailedToLoad();
        assertEquals("照顾宝宝任重道远，网络君累瘫了", shownMessage(failed));
        clickText(failed.findViewById(R.id.empty_view), "重新加载");
        waitFor("the grid", () -> shows(failed.findViewById(R.id.gv_moretool), "生长曲线"));
        assertEquals(View.GONE, failed.findViewById(R.id.empty_view).getVisibility());

        server.clear("tools");
        // Without onWifi, the pull keeps the list that the retry loaded, even though the backend
        // now has no tools; settle gives the pull time before the check.
        pullDown(failed.findViewById(R.id.pulltorefreshview));
        settle(1000);
        assertTrue(shows(failed.findViewById(R.id.gv_moretool), "生长曲线"));
    }

    @Test
    public void aRetryThatFindsNoToolsShowsThatInsteadOfTheFailure() {
        MoreToolsActivity failed = openToolsThatFailedToLoad();
        // Clearing the tools and switching to wifi before the retry makes the retry's answer
        // empty. The empty view then shows 暂无内容 instead of the retry prompt.
        server.clear("tools");
        onWifi();
        clickText(failed.findViewById(R.id.empty_view), "重新加载");
        waitFor("the empty list", () -> shows(failed.findViewById(R.id.empty_view), "暂无内容"));
        assertFalse(shows(failed.findViewById(R.id.empty_view), "重新加载"));
    }
}
