/*
 * Opens one drawer from settings after a reset and the sample installs, waits for it to load, and
 * checks what that drawer alone does: per-app icon backgrounds and clear system bars for the
 * iPhone theme, and for the smart theme the category filter, the hint when no app has a category,
 * and the app list it copies when it opens.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ButtonWrapper;

/** What only the themed drawers do: iPhone icons and bars, smart categories and clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Before
    public void phone() throws Exception {
        Phone.reset();
        DrawerTest.installApps();
    }

    private static Activity open(String drawer) throws Exception {
        Activity screen = Phone.openFromSettings(drawer);
        Phone.waitFor(() -> Phone.loaded(screen));
        return screen;
    }

    @Test
    public void iphoneThemeShowsItsIconForKeywordsAndClearsTheBars() throws Exception {
        Activity screen = open("iphone_theme");
        ButtonWrapper[] icons = (ButtonWrapper[]) Phone.field(screen, "_appbuttons");
        // Each button is found by its label's position in the shown list, so _appbuttons and that
        // list must keep one order; pixel (48, 48) samples a single point of the icon bitmap.
        BitmapDrawable camera = (BitmapDrawable) icons[DrawerTest.shown(screen).indexOf("Camera")].getObject().getBackground();
        assertEquals(0xFF212121, camera.getBitmap().getPixel(48, 48));
        BitmapDrawable mail = (BitmapDrawable) icons[DrawerTest.shown(screen).indexOf("Mail")].getObject().getBackground();
        assertEquals(0xFF1E88E5, mail.getBitmap().getPixel(48, 48));
        // Notes must carry a plain ColorDrawable, so the cast fails if the theme gives it an icon
        // bitmap instead.
        ColorDrawable notes = (ColorDrawable) icons[DrawerTest.shown(screen).indexOf("Notes")].getObject().getBackground();
        assertEquals(Color.YELLOW, notes.getColor());
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        assertEquals(Color.TRANSPARENT, screen.getWindow().getNavigationBarColor());
    }

    /**
     * Takes package and category names in pairs, so an odd count throws at i + 1; each pair takes
     * the first entry that DrawerTest.entries builds, sets its cat, and the joined array is
     * written as the package file.
     */
    private static void categories(String... packagesAndCategories) throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = 0; i < packagesAndCategories.length; i += 2)
            entries.put(new JSONArray(DrawerTest.entries(packagesAndCategories[i], "0")).getJSONObject(0)
                    .put("cat", packagesAndCategories[i + 1]));
        Phone.write(config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address, entries.toString());
    }

    @Test
    public void smartThemeKeepsTheChosenCategoryAndAllWhenDismissed() throws Exception {
        categories("com.example.camera", "Media", "com.example.mail", "Work", "org.example.notes", "Work",
                "org.example.weather", "");
        Activity screen = open("smart_them_act");
        // Choice 1 has to be Work, since only Mail and Notes share that category; Camera's Media
        // is the other one offered.
        Phone.willChoose(1);
        Phone.tap(screen, "_cat_btn");
        Phone.waitFor(() -> Phone.loaded(screen));
        assertEquals(Arrays.asList("Mail", "Notes"), DrawerTest.shown(screen));
        // Cancelling instead of choosing must bring back all four apps, including Weather with its
        // empty category.
        Phone.willAnswer(dialog -> dialog.cancel());
        Phone.tap(screen, "_cat_btn");
        Phone.waitFor(() -> Phone.loaded(screen));
        assertEquals(Arrays.asList("Camera", "Mail", "Notes", "Weather"), DrawerTest.shown(screen));
    }

    @Test
    public void smartThemeWithoutCategoriesSaysHowToAddThem() throws Exception {
        Phone.tap(open("smart_them_act"), "_cat_btn");
        // The hint is the later of two toasts, and only its text is checked.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Go to Settings=>Smart Theme Categories, to add categories", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smartThemeCopiesTheAppListToTheClipboard() throws Exception {
        open("smart_them_act");
        ClipboardManager clipboard = (ClipboardManager) Phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The text starts the way AbsObjectWrapper.toString writes a wrapped list, "(ArrayList) "
        // before the brackets, and must end with a newline and End.
        assertTrue(text.startsWith("(ArrayList) ["));
        assertTrue(text.contains("org.example.weather"));
        assertTrue(text.endsWith("\n End"));
    }
}
