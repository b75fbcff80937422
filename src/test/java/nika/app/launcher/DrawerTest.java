/*
 * Runs each drawer test against the four app drawer screens, each opened through the settings
 * screen. Before each test the phone is reset and four apps are installed, so a drawer shows the
 * launcher itself plus those four. Helpers read the drawer's label and panel arrays to find what
 * the grid shows and where to touch. The tests check what the drawer does through the design file,
 * the installed-apps file, the shortcuts file and the intents it sends.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The jobs of the four app drawers, each opened from the settings screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The labels a drawer shows with the default setup, in grid order, with the launcher itself
     * first.
     */
    static final List<String> APPS = Arrays.asList("Nika Launcher", "Camera", "Mail", "Notes", "Weather");
    private final String drawer;

    public DrawerTest(String drawer) {
        this.drawer = drawer;
    }

    /**
     * Every test runs once for each drawer named here.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> drawers() {
        return Arrays.asList(new Object[][] {{"vertical_apps_manage"}, {"horizontal_apps_manage"}, {"iphone_theme"},
            {"smart_them_act"}});
    }

    @Before
    public void phone() throws Exception {
        Phone.reset();
        installApps();
    }

    /**
     * Also used by ConfigTest, so both suites start with the same apps.
     */
    static void installApps() {
        Phone.install("com.example.camera", "Camera", Color.BLUE);
        Phone.install("com.example.mail", "Mail", Color.RED);
        Phone.install("org.example.notes", "Notes", Color.YELLOW);
        Phone.install("org.example.weather", "Weather", Color.GREEN);
    }

    private Activity open() throws Exception {
        Activity screen = Phone.openFromSettings(drawer);
        assertEquals(drawer, screen.getClass().getSimpleName());
        // The drawer fills its grid after opening; the test waits until it is loaded.
        Phone.waitFor(() -> Phone.loaded(screen));
        return screen;
    }

    /** The labels in the grid, in grid order. */
    static List<TextView> labels(Activity screen) throws Exception {
        List<TextView> shown = new ArrayList<>();
        // Only labels that sit in a parent count, since the array can hold labels not placed in
        // the grid.
        for (LabelWrapper label : (LabelWrapper[]) Phone.field(screen, "_apps_label"))
            if (label.getObject() != null && label.getObject().getParent() != null)
                shown.add(label.getObject());
        return shown;
    }

    static List<String> shown(Activity screen) throws Exception {
        List<String> names = new ArrayList<>();
        for (TextView label : labels(screen))
            names.add(label.getText().toString());
        return names;
    }

    /** The touch panel over an app's icon. */
    static View icon(Activity screen, String app) throws Exception {
        // Uses the label's position as the panel's index, so the label and panel arrays must share
        // one order.
        return ((PanelWrapper[]) Phone.field(screen, "_app_pn"))[shown(screen).indexOf(app)].getObject();
    }

    /**
     * Takes pairs of package name and hidden flag; each label is the package name. For example,
     * ("org.example.notes", "1") gives one hidden entry.
     */
    static String entries(String... packagesAndHidden) throws Exception {
        config_and_settings_part._installed_apps_value keys = config_and_settings_part._apps_properties;
        JSONArray list = new JSONArray();
        for (int i = 0; i < packagesAndHidden.length; i += 2)
            list.put(new JSONObject().put(keys.App_PackageName, packagesAndHidden[i])
                    .put(keys.Label_Name, packagesAndHidden[i]).put(keys.Hidden_Status, packagesAndHidden[i + 1]));
        return list.toString();
    }

    private static String installedApps() {
        return config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address;
    }

    @Test
    public void opensEveryAppInTheDesignAndReadsTheListItWrote() throws Exception {
        // The design asks for 4 rows and 2 columns, red labels and a green background.
        Phone.write(config_and_settings_part._internal_file_address.App_Design_Settings_Address,
                EditorTest.design(4, 2, Color.RED, Color.GREEN));
        Activity screen = open();
        assertEquals(APPS, shown(screen));
        HashSet<Integer> columns = new HashSet<>();
        for (TextView label : labels(screen)) {
            assertEquals(Color.RED, label.getCurrentTextColor());
            columns.add(label.getLeft());
        }
        // Two distinct left edges show the two columns.
        assertEquals(2, columns.size());
        // The icon button array has a different field name in two of the drawers.
        String icons = drawer.equals("vertical_apps_manage") || drawer.equals("smart_them_act") ? "_app_buttons" : "_appbuttons";
        for (ButtonWrapper icon : (ButtonWrapper[]) Phone.field(screen, icons))
            assertTrue(icon.getObject().getBackground() != null);
        assertTrue(hasBackground(screen.getWindow().getDecorView(), Color.GREEN));
        JSONArray written = new JSONArray(Phone.read(installedApps()));
        assertEquals(5, written.length());
        // A later open reads the list back: an entry marked hidden there is not shown.
        written.getJSONObject(2).put(config_and_settings_part._apps_properties.Hidden_Status, "1");
        Phone.write(installedApps(), written.toString());
        Phone.back();
        assertEquals(Arrays.asList("Nika Launcher", "Camera", "Notes", "Weather"), shown(open()));
    }

    private static boolean hasBackground(View view, int color) {
        if (view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == color)
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasBackground(((ViewGroup) view).getChildAt(i), color))
                    return true;
        return false;
    }

    @Test
    public void searchKeepsTheAppsWhoseLabelHoldsTheText() throws Exception {
        Activity screen = open();
        EditText search = (EditText) Phone.view(screen, "_search_edt");
        // "aM" keeps only Camera, so matching ignores case.
        search.setText("aM");
        Phone.waitFor(() -> Phone.loaded(screen));
        assertEquals(Arrays.asList("Camera"), shown(screen));
        search.setText("");
        Phone.waitFor(() -> Phone.loaded(screen));
        assertEquals(APPS, shown(screen));
    }

    @Test
    public void aQuickTapOnTheIconOrATapOnTheLabelStartsTheApp() throws Exception {
        Activity screen = open();
        View notes = icon(screen, "Notes");
        // A down then an up with no idle time counts as a quick tap.
        Phone.touch(notes, MotionEvent.ACTION_DOWN);
        Phone.touch(notes, MotionEvent.ACTION_UP);
        labels(screen).get(APPS.indexOf("Weather")).performClick();
        Phone.follow();
        // Apps are started in the order they were tapped, one intent each.
        assertEquals("org.example.notes", Phone.external.get(0).getComponent().getPackageName());
        assertEquals("org.example.weather", Phone.external.get(1).getComponent().getPackageName());
    }

    @Test
    public void holdingAnIconOffersUninstallWhichAsksAndroidThenGoesHome() throws Exception {
        Activity screen = open();
        // Camera is held 1000 ms and released first. The menu that follows still acts on Mail, the
        // last app held.
        Phone.touch(icon(screen, "Camera"), MotionEvent.ACTION_DOWN);
        Phone.idle(1000);
        Phone.touch(icon(screen, "Camera"), MotionEvent.ACTION_UP);
        Phone.touch(icon(screen, "Mail"), MotionEvent.ACTION_DOWN);
        Phone.idle(450);
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // After a 450 ms hold, the menu offers only Uninstall.
        assertEquals(1, menu.size());
        Phone.started.clear();
        assertTrue(Phone.chooseFromMenu(screen, "Uninstall") instanceof home_screen_act_2);
        // Uninstall goes through runner_act, which opens home before the delete intent.
        assertEquals(Arrays.asList("runner_act", "home_screen_act_2"), Phone.started);
        Intent delete = Phone.external.get(0);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.mail", delete.getDataString());
    }

    @Test
    public void holdingLongerPutsTheAppOnTheHomeScreen() throws Exception {
        Activity screen = open();
        Phone.touch(icon(screen, "Camera"), MotionEvent.ACTION_DOWN);
        // A hold of 2400 ms adds the shortcut on panel 0 and opens home without a menu.
        Phone.idle(2400);
        Activity home = Phone.follow();
        assertTrue(home instanceof home_screen_act_2);
        JSONObject shortcut = new JSONArray(Phone.read(
                config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)).getJSONObject(0);
        assertEquals("com.example.camera", shortcut.get(config_and_settings_part._apps_properties.App_PackageName));
        assertEquals(0, shortcut.getInt(config_and_settings_part._apps_properties.pannel_num_short_cut));
        assertTrue(HomeTest.texts(home).contains("Camera"));
    }

    @Test
    public void scrollingTheGridCancelsAHold() throws Exception {
        // Thirty more apps make the grid tall or wide enough to scroll.
        for (int i = 0; i < 30; i++)
            Phone.install("org.example.more" + i, "More " + i, Color.GRAY);
        Activity screen = open();
        View camera = icon(screen, "Camera");
        Phone.touch(camera, MotionEvent.ACTION_DOWN);
        // Only the horizontal drawer scrolls sideways; the others scroll down.
        View grid = Phone.view(screen, drawer.equals("horizontal_apps_manage") ? "_horizontalscrollview1" : "_scrollview1");
        grid.scrollTo(drawer.equals("horizontal_apps_manage") ? 40 : 0, drawer.equals("horizontal_apps_manage") ? 0 : 40);
        Phone.touch(camera, MotionEvent.ACTION_CANCEL);
        // Waiting past the long hold time must leave the drawer open and write no shortcut.
        Phone.idle(2500);
        assertEquals(screen, Phone.follow());
        assertEquals(0, new JSONArray(Phone.read(config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)).length());
    }

    @Test
    public void theSettingsButtonOpensTheSettings() throws Exception {
        assertTrue(Phone.tap(open(), "_nika_set") instanceof nika_settings_act);
    }

    @Test
    public void backReturnsHome() throws Exception {
        open();
        Phone.started.clear();
        assertTrue(Phone.back() instanceof home_screen_act_2);
        // The horizontal drawer starts home directly; the others go through main.
        assertEquals(drawer.equals("horizontal_apps_manage") ? "home_screen_act_2" : "main", Phone.started.get(0));
    }

    @Test
    public void anEntryThatFailsIsPassedOver() throws Exception {
        // The listed com.example.gone is not installed, so its entry fails to load.
        Phone.write(installedApps(), entries("com.example.camera", "0", "com.example.gone", "0", "com.example.mail", "0",
                "org.example.notes", "0"));
        if (drawer.equals("horizontal_apps_manage"))
            Phone.willPress(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), shown(open()));
    }
}
