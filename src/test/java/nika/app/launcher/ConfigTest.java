/*
 * Runs the shared subs of config_and_settings_part inside a Robolectric app. Before each test the
 * phone is reset, the test apps are installed and the home screen is started, and its activity BA
 * is passed to every sub. The tests cover text encoding, bitmap conversion and saving, and
 * shortcut pruning and round trips. They also cover the installed-app list file and how the design
 * settings files fill the shared static fields. Results are checked through the files the subs
 * write and the static lists and fields they fill.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

/** The shared subs of config_and_settings_part, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigTest {
    /**
     * The home screen's activity BA, which the subs take as their first argument.
     */
    private BA ba;

    @Before
    public void phone() throws Exception {
        // Order matters: a clean phone, then the test apps, then home, whose start may read the
        // app list.
        Phone.reset();
        DrawerTest.installApps();
        ba = ((home_screen_act_2) Phone.startHome()).activityBA;
    }

    private static String file(String name) throws Exception {
        return Phone.read(name);
    }

    @Test
    public void encryptionIsBase64OfTheUtf8AndBack() throws Exception {
        String text = "Nika ✓ launcher";
        String encrypted = config_and_settings_part._encryption_txt(ba, text);
        // Encryption is expected to equal standard Base64 of the UTF-8 bytes, so non-ASCII text
        // round-trips.
        assertEquals(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), encrypted);
        assertEquals(text, config_and_settings_part._decryption_txt(ba, encrypted));
    }

    @Test
    public void drawableToBitmapReturnsAndSavesTheBitmapOfAnyDrawable() throws Exception {
        Bitmap red = Bitmap.createBitmap(10, 12, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        bitmapDrawable.setObject(new android.graphics.drawable.BitmapDrawable(Phone.app().getResources(), red));
        // A bitmap drawable gives back its own bitmap unchanged.
        assertEquals(red, config_and_settings_part._drawable_to_bitmap(ba, bitmapDrawable).getObject());
        // Each conversion is also written to drawable_bitmap.png, which saved() decodes.
        Bitmap saved = saved();
        assertEquals(10, saved.getWidth());
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setColor(Color.BLUE);
        shape.setSize(8, 6);
        BitmapDrawable other = new BitmapDrawable();
        other.setObject(shape);
        // Other drawables are drawn at their intrinsic size, 8 × 6 here; (4, 3) is an inner pixel
        // that must be filled.
        Bitmap drawn = config_and_settings_part._drawable_to_bitmap(ba, other).getObject();
        assertEquals(8, drawn.getWidth());
        assertEquals(Color.BLUE, drawn.getPixel(4, 3));
        // The second call replaced the saved file with the drawn shape.
        saved = saved();
        assertEquals(6, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(4, 3));
    }

    private static Bitmap saved() throws Exception {
        byte[] png = java.nio.file.Files.readAllBytes(Phone.file("drawable_bitmap.png").toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * A shortcut map on panel 0 with the given package and type.
     */
    private static Map.MyMap shortcut(String packageName, String type) {
        Map.MyMap shortcut = new Map.MyMap();
        shortcut.put(config_and_settings_part._apps_properties.App_PackageName, packageName);
        shortcut.put(config_and_settings_part._apps_properties.Short_Cut_Type, type);
        shortcut.put(config_and_settings_part._apps_properties.pannel_num_short_cut, 0);
        return shortcut;
    }

    private static void shortcuts(Map.MyMap... shortcuts) {
        // Initialize empties the running list before the given shortcuts are added.
        config_and_settings_part._shortcut_running_properties.Initialize();
        for (Map.MyMap shortcut : shortcuts)
            config_and_settings_part._shortcut_running_properties.Add(shortcut);
    }

    @Test
    public void uninstalledAppsLoseTheirShortcutsAndTheFileIsRewritten() throws Exception {
        // Of these four, only the type "0" shortcuts of missing packages are dropped. Mail and the
        // type "1" shortcut stay, which gives 2.
        shortcuts(shortcut("com.example.gone", "0"), shortcut("com.example.mail", "0"), shortcut("com.example.gone", "1"),
                shortcut("com.example.gone2", "0"));
        config_and_settings_part._refresh_uninstalled_apps_shortcut(ba);
        // The pruned list is written back to the home screen shortcuts file as well as kept in
        // memory.
        JSONArray kept = new JSONArray(file(config_and_settings_part._internal_file_address.ShortCuts_Home_Screen));
        assertEquals(2, kept.length());
        assertEquals("com.example.mail", kept.getJSONObject(0).get(config_and_settings_part._apps_properties.App_PackageName));
        assertEquals("1", kept.getJSONObject(1).get(config_and_settings_part._apps_properties.Short_Cut_Type));
        assertEquals(2, config_and_settings_part._shortcut_running_properties.getSize());
    }

    @Test
    public void rotateViewAndApplyShadowLayerActOnTheView() throws Exception {
        TextView view = new TextView(Phone.app());
        ConcreteViewWrapper wrapper = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
        config_and_settings_part.rotateView(ba, wrapper, 90f);
        config_and_settings_part.applyShadowLayer(ba, wrapper, 6f, 1f, 2f, Color.MAGENTA);
        assertEquals(90f, view.getRotation(), 0);
        assertEquals(6f, view.getShadowRadius(), 0);
        assertEquals(2f, view.getShadowDy(), 0);
        assertEquals(Color.MAGENTA, view.getShadowColor());
    }

    @Test
    public void installedAppsAreListedOnceThenReadFromTheirFile() throws Exception {
        // With no list file, the sub must build the list from the package manager.
        Phone.file(config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address).delete();
        // This package has only an application entry and no launcher activity.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.service";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = service.packageName;
        shadowOf(Phone.app().getPackageManager()).installPackage(service);
        config_and_settings_part._refresh_install_packs_properties(ba);
        JSONArray written = new JSONArray(file(config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address));
        // Five entries match the five launcher apps, so the service-only package is left out.
        assertEquals(5, written.length());
        // Index 2 is Mail, following the same order as DrawerTest.APPS.
        JSONObject mail = written.getJSONObject(2);
        assertEquals("com.example.mail", mail.get(config_and_settings_part._apps_properties.App_PackageName));
        assertEquals("Mail", mail.get(config_and_settings_part._apps_properties.Label_Name));
        assertEquals("0", mail.get(config_and_settings_part._apps_properties.Hidden_Status));
        // Once the file exists, the sub reads it instead of listing again: one entry gives one
        // running app.
        Phone.write(config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address,
                DrawerTest.entries("org.example.notes", "1"));
        config_and_settings_part._refresh_install_packs_properties(ba);
        assertEquals(1, config_and_settings_part._apps_running_properties.getSize());
    }

    @Test
    public void designFilesSetTheSharedFieldsAndTheirAbsenceKeepsThem() throws Exception {
        // Both design files are read into the same shared fields, so both are checked the same
        // way.
        for (String name : Arrays.asList(config_and_settings_part._internal_file_address.App_Design_Settings_Address,
                config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address)) {
            Phone.file(name).delete();
            // A value set before reading a missing file must stay, here 7.
            config_and_settings_part._apps_manage_columns = 7;
            read(name);
            assertEquals(7, config_and_settings_part._apps_manage_columns);
            // An icon-size of 150 in the file is read back as 0.75.
            Phone.write(name, new JSONObject(EditorTest.design(4, 2, Color.RED, Color.BLACK)).put("icon-size", 150)
                    .put("show-label-shadow", true).toString());
            read(name);
            assertEquals(4, config_and_settings_part._apps_manage_rows);
            assertEquals(2, config_and_settings_part._apps_manage_columns);
            assertEquals(0.75f, config_and_settings_part._icon_size, 0);
            assertTrue(config_and_settings_part._show_label_shadow);
            assertEquals(Color.RED, config_and_settings_part._label_text_color);
        }
    }

    /**
     * Picks the reader sub that belongs to the given file.
     */
    private void read(String name) throws Exception {
        if (name.equals(config_and_settings_part._internal_file_address.App_Design_Settings_Address))
            config_and_settings_part._read_apps_menu_settings(ba);
        else
            config_and_settings_part._read_short_cuts_settings(ba);
    }

    @Test
    public void theShortcutListSurvivesAWriteAndARead() throws Exception {
        shortcuts(shortcut("com.example.mail", "0"), shortcut("org.example.notes", "0"));
        config_and_settings_part._create_file_shortcut_homescreen(ba);
        // Clears the in-memory list so that the read below must come from the file just written.
        config_and_settings_part._shortcut_running_properties.Initialize();
        config_and_settings_part._refresh_homescreen_shortcuts(ba);
        List read = config_and_settings_part._shortcut_running_properties;
        assertEquals(2, read.getSize());
        assertEquals("org.example.notes", ((Map.MyMap) read.Get(1)).get(config_and_settings_part._apps_properties.App_PackageName));
        // The first map comes back non-empty, and the second keeps its package.
        assertFalse(((Map.MyMap) read.Get(0)).isEmpty());
    }
}
