/*
 * Checks the home page's audio row and its episode list against XmPlayerManager's state.
 * openHomeDaysOn pages the home's ViewPager forward one day at a time and records each day's audio
 * row title. audioRow takes the last child of the must-read list. background reads the resource a
 * view's background was created from, so the play and pause states are compared by drawable id.
 */
package com.obdato.mumsay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdato.mumsay.R;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class AudioTest extends HomeTestCase {

    /** Opens the home with its tracks loaded, and moves the given days on; a day's load adds its audio row. */
    private void openHomeDaysOn(int days, List<String> rowTitles) {
        openHome("13800000001");
        waitFor("the tracks", () -> home.tracks != null);
        int today = home.currentPage;
        // Covers the pages from the day after today up to today + days. page copies day because
        // the lambda needs an effectively final value.
        for (int day = today + 1; day <= today + days; day++) {
            ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(day);
            int page = day;
            waitFor("the page of day " + page, () -> home.currentPage == page && loaded(page));
            // Each title is read right after that day's load, so index 0 holds the title of the
            // first day after today.
            rowTitles.add(text(audioRow(), R.id.tv_title2));
        }
    }

    /** The audio row that a day's load puts after the day's must-read items. */
    private View audioRow() {
        ViewGroup list = body().findViewById(R.id.ll_today_must_read);
        // Depends on the audio row being the last child; with an empty list, getChildAt(-1)
        // returns null.
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theRowPlaysTheListPlaysAndPausesAnEpisodeAndTheRowFollows() {
        // One day on, so the row tested is the one that the first page move added.
        openHomeDaysOn(1, new ArrayList<String>());
        View row = audioRow();
        View toggle = row.findViewById(R.id.item_arrow);
        assertEquals("妈咪说电台", text(row, R.id.tv_title1));
        toggle.performClick();
        XmPlayerManager player = XmPlayerManager.getInstance(main);
        assertTrue(player.isPlaying());
        // While playing, the toggle carries the pause drawable.
        assertEquals(R.drawable.btn_pause_selector, background(toggle));
        assertEquals("胎教音乐：摇篮曲", text(row, R.id.tv_title2));

        row.performClick();
        AudioListActivity list = follow(AudioListActivity.class);
        assertEquals("共3集", text(list.getWindow().getDecorView(), R.id.textview));
        ListView episodes = list.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, episodes.getChildAt(0).findViewById(R.id.item_anim).getVisibility());
        episodes.getChildAt(2).performClick();
        // Clicking the third episode makes index 2 current, and the home row's title follows it. A
        // second click on the same episode pauses playback, and the toggle goes back to the play
        // drawable.
        assertEquals(2, player.getCurrentIndex());
        assertEquals("胎教音乐：月光", text(row, R.id.tv_title2));
        episodes.getChildAt(2).performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.btn_play_selector, background(toggle));
    }

    @Test
    public void dayByDayTheRowTakesTheNextTrackAndWrapsRoundTheAlbum() {
        List<String> titles = new ArrayList<String>();
        openHomeDaysOn(4, titles);
        // Four days on a three-episode album: the first three titles differ, and the fourth
        // repeats the first, which shows the wrap.
        assertEquals(3, new HashSet<String>(titles.subList(0, 3)).size());
        assertEquals(titles.get(0), titles.get(3));
    }
}
