/*
 * Opens the gadget settings through the settings screen, chooses one of its four list rows by
 * position and answers the dialog that row shows with an answer queued in Phone beforehand. Each
 * test then reads the JSON keys written to the home screen's settings file. Some tests also leave
 * with two Backs to check the gadget label on the home screen. The colour rows go through the
 * runner activity, which starts this screen again before the choice is saved, so choose always
 * hands back the screen that is showing after following the app.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gadget settings: each row rewrites keys of Home_SC_Set, which the home screen's gadget shows. */
@RunWith(RobolectricTestRunner.class)
public class GadgetSettingsTest {
    /**
     * The list rows by position, in the order the screen lists them.
     */
    private static final int TEXT_COLOR = 0, SHADOW_COLOR = 1, ROTATION = 2, VISIBILITY = 3;

    @Before
    public void phone() throws Exception {
        Phone.reset();
    }

    private static JSONObject settings() throws Exception {
        // The file is parsed again on every call, so each check sees what the last choice wrote.
        return new JSONObject(Phone.read(config_and_settings_part._internal_file_address.Home_SC_Set));
    }

    /** Chooses the row of the gadget settings and follows the app. */
    private static Activity choose(Activity screen, int row) throws Exception {
        ((ListView) Phone.view(screen, "_listview1")).performItemClick(null, row, row);
        // Following matters because a row can start the runner, which in turn starts a new gadget
        // settings screen; the returned activity is that new one, and later choices must use it.
        return Phone.follow();
    }

    /** Leaves the gadget settings for the home screen, as a user would: Back, Back. */
    private static TextView gadgetAtHome() throws Exception {
        Phone.back();
        // The first Back reaches the settings screen, and the screen returned by the second is the
        // one searched for the gadget field.
        return (TextView) Phone.view(Phone.back(), "_gadget_lbl");
    }

    @Test
    public void opensWithItsTitleAndFourRowsWithIcons() throws Exception {
        Activity screen = Phone.openFromSettings("gad_setting_act");
        // The leading spaces belong to the title as the screen sets it.
        assertEquals("    Gadget Settings", ((TextView) Phone.view(screen, "_ac_title_bar")).getText().toString());
        ListView list = (ListView) Phone.view(screen, "_listview1");
        assertEquals(4, list.getCount());
        for (int row = 0; row < 4; row++) {
            // Each row is built through the adapter; its child 1 holds the title and child 2 the
            // icon.
            ViewGroup item = (ViewGroup) list.getAdapter().getView(row, null, list);
            assertEquals(new String[] {"\tText Color", "\tText Shadow Color", "\tRotate Status", "\tVisibility Status"}[row],
                    ((TextView) item.getChildAt(1)).getText().toString());
            assertNotNull(((ImageView) item.getChildAt(2)).getDrawable());
        }
    }

    @Test
    public void textColorGoesThroughTheRunnerAndColoursTheGadget() throws Exception {
        Activity screen = Phone.openFromSettings("gad_setting_act");
        Phone.willPickColor(Color.RED);
        // After the pick, the activity shown is again a gadget settings screen, reached through
        // the runner.
        screen = choose(screen, TEXT_COLOR);
        assertTrue(screen instanceof gad_setting_act);
        assertTrue(Phone.started.contains("runner_act"));
        assertEquals(Color.RED, settings().getInt("gad_lb_color"));
        // A toast confirms that the colour was saved.
        assertEquals("Applied ✅ ✅", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, gadgetAtHome().getCurrentTextColor());
    }

    @Test
    public void textShadowColorTakesTheColourOrNull() throws Exception {
        Activity screen = Phone.openFromSettings("gad_setting_act");
        Phone.willPickColor(Color.BLUE);
        screen = choose(screen, SHADOW_COLOR);
        assertEquals(Color.BLUE, settings().getInt("gad_lb_shadow_color"));
        // The negative button clears the shadow, which is saved as Color.TRANSPARENT and reaches
        // the gadget that way.
        Phone.willPress(DialogInterface.BUTTON_NEGATIVE);
        choose(screen, SHADOW_COLOR);
        assertEquals(Color.TRANSPARENT, settings().getInt("gad_lb_shadow_color"));
        assertEquals(Color.TRANSPARENT, gadgetAtHome().getShadowColor());
    }

    @Test
    public void rotateStatusTurnsTheGadget() throws Exception {
        Activity screen = Phone.openFromSettings("gad_setting_act");
        // The positive button sets the rotation to 90, which is kept in the file as a string.
        Phone.willPress(DialogInterface.BUTTON_POSITIVE);
        screen = choose(screen, ROTATION);
        assertEquals("90", settings().getString("gad_rot"));
        // The neutral button closes the dialog and leaves 90 in place.
        Phone.willPress(DialogInterface.BUTTON_NEUTRAL);
        screen = choose(screen, ROTATION);
        assertEquals("90", settings().getString("gad_rot"));
        assertEquals(90f, gadgetAtHome().getRotation(), 0);
        // gadgetAtHome left the gadget settings, so the screen is opened again before the last
        // choice.
        screen = Phone.openFromSettings("gad_setting_act");
        Phone.willPress(DialogInterface.BUTTON_NEGATIVE);
        choose(screen, ROTATION);
        assertEquals("0", settings().getString("gad_rot"));
    }

    @Test
    public void visibilityHidesBothColoursOrShowsThroughTheTextColour() throws Exception {
        Activity screen = Phone.openFromSettings("gad_setting_act");
        // The negative button hides the gadget by making both its colours transparent.
        Phone.willPress(DialogInterface.BUTTON_NEGATIVE);
        screen = choose(screen, VISIBILITY);
        assertEquals(Color.TRANSPARENT, settings().getInt("gad_lb_color"));
        assertEquals(Color.TRANSPARENT, settings().getInt("gad_lb_shadow_color"));
        // Showing it again asks for a text colour next, so two answers are queued in the order the
        // two dialogs appear.
        Phone.willPress(DialogInterface.BUTTON_POSITIVE);
        Phone.willPickColor(Color.GREEN);
        choose(screen, VISIBILITY);
        assertEquals(Color.GREEN, settings().getInt("gad_lb_color"));
        assertEquals(Color.GREEN, gadgetAtHome().getCurrentTextColor());
    }

    @Test
    public void backOpensTheSettings() throws Exception {
        Phone.openFromSettings("gad_setting_act");
        assertTrue(Phone.back() instanceof nika_settings_act);
    }
}
