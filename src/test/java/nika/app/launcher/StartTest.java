/*
 * Checks the launcher's cold start under Robolectric: which screens the HOME start passes through,
 * what the home screen shows, the settings a first start leaves in its files, and that each
 * settings screen opens.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Android's HOME intent reaches main, which hands on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void phone() throws Exception {
        Phone.reset();
        DrawerTest.installApps();
    }

    @Test
    public void theHomeIntentEndsOnTheHomeScreenWithItsViews() throws Exception {
        Activity screen = Phone.startHome();
        // The exact list means main hands on to home_screen_act_2 with no other screen started
        // between them.
        assertEquals(Arrays.asList("main", "home_screen_act_2"), Phone.started);
        assertTrue(screen instanceof home_screen_act_2);
        // The pattern needs a digit, a colon and two digits, so a clock reading such as 9:05 or
        // 12:30 passes at any time of day.
        assertTrue(((TextView) Phone.view(screen, "_gadget_lbl")).getText().toString().matches(".*\\d:\\d\\d.*"));
        assertEquals("Apps", ((TextView) Phone.view(screen, "_app_drawer_btn")).getText().toString());
    }

    @Test
    public void aNewPhoneGetsTheFilesTheScreensReadAndEveryScreenOpens() throws Exception {
        Phone.startHome();
        JSONObject design = new JSONObject(Phone.read(config_and_settings_part._internal_file_address.App_Design_Settings_Address));
        assertEquals(5, design.getInt("rows"));
        assertEquals(3, design.getInt("columns"));
        assertEquals(100, design.getInt("icon-size"));
        // bk_col is stored as one packed ARGB int, so the comparison checks alpha 100 together
        // with the three colour channels.
        assertEquals(Color.argb(100, 172, 160, 243), design.getInt("bk_col"));
        JSONObject gadget = new JSONObject(Phone.read(config_and_settings_part._internal_file_address.Home_SC_Set));
        assertEquals("0", gadget.getString("gad_rot"));
        assertEquals(Color.BLACK, gadget.getInt("gad_lb_color"));
        assertEquals(Color.WHITE, gadget.getInt("gad_lb_shadow_color"));
        // Each screen must come back as the class with the same simple name, so a screen that
        // opens something else fails on that name.
        for (String screen : Arrays.asList("layout_and_style_act", "app_drawer_act", "gad_setting_act",
                "vertical_apps_manage", "horizontal_apps_manage", "iphone_theme", "smart_them_act"))
            assertEquals(screen, Phone.openFromSettings(screen).getClass().getSimpleName());
    }
}
