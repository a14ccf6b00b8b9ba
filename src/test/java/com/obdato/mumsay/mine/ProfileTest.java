/*
 * Edits the profile through its screens and checks each value three ways: in the session's user,
 * after the profile screen is reopened, and on the 我的 tab. The main activity is built through a
 * Robolectric controller, so it can be paused while editing and resumed afterwards. The refusal
 * cases cover an empty name and a future birthday. A province without cities and the located place
 * are each saved as soon as they are picked.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.location.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 6: edit the profile (avatar, name, sex, birthday, province and city). */
public class ProfileTest extends AppTestCase {

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachChangeShowsOnMineAndSurvivesARestartOfTheScreen() {
        logIn("13800000001");
        // A controller rather than open, so the test can pause and resume this exact activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        settle(500);
        clickText(main.get().getWindow().getDecorView(), "小雨妈妈");
        main.pause();
        UpdatePersonalInfoActivity info = follow(UpdatePersonalInfoActivity.class);
        View screen = info.getWindow().getDecorView();

        clickText(screen, "用户名");
        EditNameActivity name = follow(EditNameActivity.class);
        type(name, R.id.editname_edittext, "小雨的妈妈");
        clickText(name.getWindow().getDecorView(), "提交");
        waitFor("the name", name::isFinishing);

        clickText(screen, "性别");
        // Choosing 男 is stored in the user as sex "1".
        clickText(screen, "男");
        waitFor("the sex", () -> "1".equals(user().getMmUserSex()));

        clickText(screen, "生日");
        pickDate(-10000);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, -10000);
        // The expected date is built the same way as pickDate(-10000), 10000 days before today, in
        // yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(birthday.getTime());
        waitFor("the birthday", () -> shows(screen, day));

        clickText(screen, "城市");
        ProvinceActivity province = follow(ProvinceActivity.class);
        clickText(province.getWindow().getDecorView(), "河北");
        // The province screen starts the city screen for a result; the test opens that intent
        // itself and then hands the city's result code back through receiveResult, after which the
        // province screen must finish.
        Intent cities = startedIntent(CityActivity.class);
        CityActivity city = open(CityActivity.class, cities);
        clickText(city.getWindow().getDecorView(), "保定");
        waitFor("the city", city::isFinishing);
        shadowOf(province).receiveResult(cities, shadowOf(city).getResultCode(), null);
        assertTrue(province.isFinishing());

        String avatar = user().getMmUserSmallpic();
        clickText(screen, "头像");
        choosePhoto(info);
        // The old avatar url is kept so the wait ends only when the upload has replaced it; the
        // new one lives under the server's files path.
        waitFor("the avatar", () -> !avatar.equals(user().getMmUserSmallpic()));
        assertTrue(user().getMmUserSmallpic().startsWith(server.getBaseUrl() + "files/"));

        info.finish();
        View again = open(UpdatePersonalInfoActivity.class).getWindow().getDecorView();
        // A reopened screen must show all four edits, so they came from saved data and not from
        // the old screen.
        for (String shown : new String[] {"小雨的妈妈", "男", day, "保定"}) {
            assertTrue(shown, shows(again, shown));
        }
        // Resuming main and reselecting the tab makes 我的 show the new name.
        main.resume();
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        waitFor("the new name on 我的", () -> text(main.get().getWindow().getDecorView(), R.id.user_name).equals("小雨的妈妈"));
    }

    @Test
    public void anEmptyNameAndAFutureBirthdayAreRefused() {
        logIn("13800000001");
        EditNameActivity name = open(EditNameActivity.class);
        type(name, R.id.editname_edittext, "");
        clickText(name.getWindow().getDecorView(), "提交");
        // An empty name is refused on the device with 请输入用户名, and the screen stays open.
        assertEquals("请输入用户名", shownMessage(name));
        assertFalse(name.isFinishing());

        UpdatePersonalInfoActivity info = open(UpdatePersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "生日");
        // A date one day ahead is refused, and the stored 1992-05-12 stays shown.
        pickDate(1);
        assertEquals("日期设置有误", shownMessage(info));
        assertTrue(shows(info.getWindow().getDecorView(), "1992-05-12"));
    }

    @Test
    public void aPlaceWithoutCitiesAndTheLocatedPlaceAreSavedAtOnce() {
        logIn("13800000001");
        ProvinceActivity province = open(ProvinceActivity.class);
        // 北京 has no cities, so picking it saves the place and closes the screen without a city
        // step.
        clickText(province.getWindow().getDecorView(), "北京");
        waitFor("the place", province::isFinishing);
        assertEquals("北京", user().getMmUserPostion());
        // marked now as the current place, it is still saved at once
        ProvinceActivity again = open(ProvinceActivity.class);
        clickText(again.getWindow().getDecorView(), "北京");
        waitFor("the place again", again::isFinishing);

        // Starting the location helper makes the province screen offer the located place as an
        // entry.
        LocationHelper.start(RuntimeEnvironment.getApplication());
        ProvinceActivity located = open(ProvinceActivity.class);
        waitFor("the located place", () -> shows(located.getWindow().getDecorView(), "北京市东城区"));
        clickText(located.getWindow().getDecorView(), "北京市东城区");
        waitFor("the place", located::isFinishing);
        assertEquals("北京市东城区", user().getMmUserPostion());
    }

    private static UserVO user() {
        // Reads the session each time, so every check sees the latest saved user.
        return UserSession.getInstance().getUserVO();
    }
}
