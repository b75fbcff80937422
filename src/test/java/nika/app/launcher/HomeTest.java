/*
 * Covers the home screen, the settings list and the runner under Robolectric. Each test resets
 * Phone, installs the drawer's apps, writes any app file it needs and starts home as the HOME
 * intent would. The checks read the texts shown, view positions, and the activities and outside
 * intents Phone records. texts and withText walk the window's whole view tree, and shortcut builds
 * one entry of the home screen's shortcut file from the app's own key names.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, the settings screen and the runner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void phone() throws Exception {
        Phone.reset();
        DrawerTest.installApps();
    }

    /** The texts a screen shows. */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A visible TextView counts even when a parent is hidden, because the walk below goes on
        // into groups whatever their visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static View withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is taken, and there is an IndexOutOfBoundsException when no view shows
        // the text.
        return found.get(0);
    }

    private static JSONObject shortcut(String packageName, String label, int left, int top, int panel) throws Exception {
        // The keys come from the app's property names, so the JSON has the shape the home screen
        // reads; the type and hidden status are the string "0".
        config_and_settings_part._installed_apps_value keys = config_and_settings_part._apps_properties;
        return new JSONObject().put(keys.App_PackageName, packageName).put(keys.Label_Name, label)
                .put(keys.Left_Location, left).put(keys.Top_Location, top).put(keys.pannel_num_short_cut, panel)
                .put(keys.Short_Cut_Type, "0").put(keys.Hidden_Status, "0");
    }

    @Test
    public void theSavedShortcutsOfThePanelShowAtTheirPlacesAndATapStartsTheApp() throws Exception {
        // Mail is placed at left 320 and top 282 on panel 0, and Notes on panel 1. Only panel 0
        // shows at start, so the text Notes must not be visible.
        Phone.write(config_and_settings_part._internal_file_address.ShortCuts_Home_Screen, new JSONArray()
                .put(shortcut("com.example.mail", "Mail", 320, 282, 0)).put(shortcut("org.example.notes", "Notes", 0, 0, 1))
                .toString());
        Activity home = Phone.startHome();
        assertFalse(texts(home).contains("Notes"));
        View label = withText(home, "Mail");
        assertEquals(320, label.getLeft());
        ViewGroup screen = (ViewGroup) label.getParent();
        // The icon is the child just before its label; its top is the saved 282, and its bottom
        // meets the label's top.
        View icon = screen.getChildAt(screen.indexOfChild(label) - 1);
        assertEquals(282, icon.getTop());
        assertEquals(label.getTop(), icon.getBottom());
        assertTrue(icon.getBackground() != null);
        icon.performClick();
        // Tapping the icon asks for another app's activity, which follow records in external
        // because its package is not this app's.
        Phone.follow();
        assertEquals("com.example.mail", Phone.external.get(0).getComponent().getPackageName());
    }

    @Test
    public void theGadgetTakesItsColoursAndRotationFromTheFile() throws Exception {
        Phone.write(config_and_settings_part._internal_file_address.Home_SC_Set, new JSONObject().put("gad_rot", "90")
                .put("gad_lb_color", Color.RED).put("gad_lb_shadow_color", Color.BLUE).toString());
        TextView gadget = (TextView) Phone.view(Phone.startHome(), "_gadget_lbl");
        assertEquals(Color.RED, gadget.getCurrentTextColor());
        assertEquals(Color.BLUE, gadget.getShadowColor());
        assertEquals(90f, gadget.getRotation(), 0);
    }

    @Test
    public void appsOpensTheRecordedDrawerOrTheVerticalOne() throws Exception {
        // With no theme file, Apps goes through the runner to the vertical drawer; the first two
        // started entries come from starting home, so these are the third and fourth.
        assertTrue(Phone.tap(Phone.startHome(), "_app_drawer_btn") instanceof vertical_apps_manage);
        assertEquals(List.of("runner_act", "vertical_apps_manage"), Phone.started.subList(2, 4));
        // Writing a drawer's class name into the theme file makes Apps open that drawer.
        Phone.write(config_and_settings_part._internal_file_address.App_Theme_Address, "iphone_theme");
        assertTrue(Phone.tap(Phone.startHome(), "_app_drawer_btn") instanceof iphone_theme);
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndADrawerRowRecordsIt() throws Exception {
        String[] modules = {"layout_and_style_act", "app_drawer_act", "gad_setting_act", "vertical_apps_manage",
            "horizontal_apps_manage", "iphone_theme", "smart_them_act"};
        for (String module : modules) {
            Activity screen = Phone.openFromSettings(module);
            assertEquals(module, screen.getClass().getSimpleName());
            // Choosing a drawer's row records its name in the theme file; the editor and gadget
            // rows are not checked for this.
            if (module.endsWith("apps_manage") || module.startsWith("iphone") || module.startsWith("smart"))
                assertEquals(module, Phone.read(config_and_settings_part._internal_file_address.App_Theme_Address));
        }
        // smart_them_act was the last drawer row chosen, so Apps now opens it.
        Activity drawer = Phone.tap(Phone.startHome(), "_app_drawer_btn");
        assertTrue(drawer instanceof smart_them_act);
        Phone.waitFor(() -> Phone.loaded(drawer));
        // The settings list reached from this drawer has one row for each of the seven modules.
        assertEquals(7, ((ListView) Phone.view(Phone.tap(drawer, "_nika_set"), "_listview1")).getCount());
        // Back from settings reached through a drawer lands on the home screen.
        assertTrue(Phone.back() instanceof home_screen_act_2);
    }

    /** The runner's other targets: "app_dr" is the Apps button's way, "home" the drawers' Uninstall. */
    @Test
    public void theRunnerReopensTheGadgetSettingsOnTheMatchingDialog() throws Exception {
        Activity gadget = Phone.openFromSettings("gad_setting_act");
        String[] titles = {"Select Gadget Text Color", "Select the color of the text shadow of Gadget",
            "Gadget Rotation Status"};
        for (int row = 0; row < 3; row++) {
            // Cleared each round so that only this row's starts are compared.
            Phone.started.clear();
            // The neutral button sends the choice through the runner, which starts the gadget
            // settings again with the same dialog showing and leaves _target_act empty.
            Phone.willPress(DialogInterface.BUTTON_NEUTRAL);
            ((ListView) Phone.view(gadget, "_listview1")).performItemClick(null, row, row);
            gadget = Phone.follow();
            assertEquals(List.of("runner_act", "gad_setting_act"), Phone.started);
            assertEquals(titles[row], shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
            assertEquals("", runner_act._target_act);
        }
    }

    @Test
    public void theScreensStartTheService() throws Exception {
        Phone.startHome();
        // getNextStartedService takes the service start that home made, so the peek after the next
        // screen sees only a start made later.
        Intent service = shadowOf(Phone.app()).getNextStartedService();
        assertEquals(my_service.class.getName(), service.getComponent().getClassName());
        Phone.openFromSettings("smart_them_act");
        assertTrue(shadowOf(Phone.app()).peekNextStartedService() != null);
    }
}
