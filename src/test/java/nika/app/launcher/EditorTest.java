/*
 * Runs every test twice under Robolectric, once for each grid editor screen named by the
 * parameters, and starts each run from a fresh process with the drawer's apps installed. A test
 * opens its editor through the settings screen with Phone and works the sliders, check boxes and
 * buttons through the module fields that hold them. It then reads back either the preview panel's
 * labels or the JSON design file the editor writes. The editor's name picks both the screen opened
 * and the file read, so one set of tests covers both editors. The preview's column count is taken
 * from the distinct left edges of its labels.
 */
package nika.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import anywheresoftware.b4a.BALayout;

/** The jobs of the two grid editors, each opened from the settings screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {
    /**
     * The editor module's class name for this run; designFile, open and the drawer check in the
     * zoom test all branch on it.
     */
    private final String editor;

    public EditorTest(String editor) {
        this.editor = editor;
    }

    /**
     * Each inner array holds one run's constructor arguments, and the name pattern puts the
     * editor's name into each test's name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        return Arrays.asList(new Object[][] {{"layout_and_style_act"}, {"app_drawer_act"}});
    }

    /** A whole design file, as the editors write it. */
    static String design(int rows, int columns, int labelColor, int background) throws JSONException {
        // Writes every key the editor saves, with zero margins and 100 for both sizes, so that
        // only rows, columns, label colour and background differ from one test's file to
        // another's.
        return new JSONObject().put("rows", rows).put("columns", columns).put("h-margin", 0).put("v-margin", 0)
                .put("icon-size", 100).put("label-size", 100).put("show-label", true).put("show-label-shadow", false)
                .put("label-color", labelColor).put("label-shadow-color", Color.WHITE).put("font-name", 0)
                .put("bk_col", background).toString();
    }

    @Before
    public void phone() throws Exception {
        // The reset runs first so that each test starts with empty records, fresh module state and
        // the file names the process sets up, and only then are the apps installed.
        Phone.reset();
        DrawerTest.installApps();
    }

    private String designFile() {
        // The two editors are told apart only by the file they read and write: the drawer's design
        // for app_drawer_act, the shortcuts' design for any other name.
        return editor.equals("app_drawer_act") ? config_and_settings_part._internal_file_address.App_Design_Settings_Address
                : config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address;
    }

    private Activity open() throws Exception {
        Activity screen = Phone.openFromSettings(editor);
        // openFromSettings returns whatever screen the app ends on, so this checks that the
        // settings row really opened this editor.
        assertEquals(editor, screen.getClass().getSimpleName());
        return screen;
    }

    private static SeekBar slider(Activity screen, String name) throws Exception {
        return (SeekBar) Phone.view(screen, name);
    }

    private static String shows(Activity screen, String name) throws Exception {
        return ((TextView) Phone.view(screen, name)).getText().toString();
    }

    /** The preview's labels. */
    private static List<TextView> preview(Activity screen) throws Exception {
        ViewGroup panel = (ViewGroup) Phone.view(screen, "_panel_preview");
        List<TextView> labels = new ArrayList<>();
        // A Button is itself a TextView, so buttons in the panel are skipped first and only the
        // label TextViews are cast and kept.
        for (int i = 0; i < panel.getChildCount(); i++)
            if (!(panel.getChildAt(i) instanceof Button))
                labels.add((TextView) panel.getChildAt(i));
        return labels;
    }

    private static int columns(Activity screen) throws Exception {
        // Labels in one column share a left edge, so the size of the set is the column count; five
        // labels laid out in three columns give three distinct lefts.
        HashSet<Integer> lefts = new HashSet<>();
        for (TextView label : preview(screen))
            lefts.add(((BALayout.LayoutParams) label.getLayoutParams()).left);
        return lefts.size();
    }

    @Test
    public void opensWithTheSavedDesignOrTheLayoutsAndPreviewsTheApps() throws Exception {
        Activity screen = open();
        // With no design file yet, the editor opens on its defaults: 5 on the rows slider, 3
        // columns, and five labels in three columns.
        assertEquals(5, slider(screen, "_rows_seekbr").getProgress());
        assertEquals("3", shows(screen, "_show_columns_val"));
        assertEquals(5, preview(screen).size());
        assertEquals(3, columns(screen));
        // Back comes before the write because leaving the editor saves its design, and a save made
        // after the write would overwrite the test's file.
        Phone.back();
        Phone.write(designFile(), design(4, 2, Color.RED, Color.BLACK));
        screen = open();
        assertEquals(4, slider(screen, "_rows_seekbr").getProgress());
        assertEquals("2", shows(screen, "_show_columns_val"));
        assertEquals(2, columns(screen));
        // The first label's text colour shows that the file's label-color reaches the preview.
        assertEquals(Color.RED, preview(screen).get(0).getCurrentTextColor());
    }

    @Test
    public void eachSliderShowsItsValueAndChangesThePreview() throws Exception {
        Activity screen = open();
        // One row of three columns leaves room for three labels, so the preview drops to 3.
        slider(screen, "_rows_seekbr").setProgress(1);
        assertEquals("1", shows(screen, "_show_rows_val"));
        assertEquals(3, preview(screen).size());
        slider(screen, "_columns_seekbr").setProgress(5);
        assertEquals("5", shows(screen, "_show_columns_val"));
        assertEquals(5, columns(screen));
        View panel = Phone.view(screen, "_panel_preview");
        // The panel's size before any margin is the baseline for the two margin checks.
        int width = panel.getLayoutParams().width, height = panel.getLayoutParams().height;
        slider(screen, "_h_margin_seekbr").setProgress(50);
        assertEquals("50", shows(screen, "_show_h_margin"));
        // A horizontal margin of 50 shrinks the panel to four fifths of its width, within one
        // pixel of rounding; a 500 wide panel becomes 400. The vertical margin does the same to
        // the height.
        assertEquals(width * 4 / 5, panel.getLayoutParams().width, 1);
        slider(screen, "_v_margin_seekbr").setProgress(50);
        assertEquals("50", shows(screen, "_show_v_margin"));
        assertEquals(height * 4 / 5, panel.getLayoutParams().height, 1);
        ViewGroup grid = (ViewGroup) panel;
        // The panel's first child's width is taken as the icon's, and moving the icon size slider
        // to 50 halves it.
        int icon = grid.getChildAt(0).getLayoutParams().width;
        slider(screen, "_icon_size_seekbr").setProgress(50);
        assertEquals("50", shows(screen, "_show_icon_size"));
        assertEquals(icon / 2, grid.getChildAt(0).getLayoutParams().width, 1);
        float text = preview(screen).get(0).getTextSize();
        slider(screen, "_label_size_seekbr").setProgress(50);
        assertEquals("50", shows(screen, "_show_show_label_size"));
        // A label size of 50 halves the text size, within one unit.
        assertEquals(text / 2, preview(screen).get(0).getTextSize(), 1);
    }

    @Test
    public void theCheckBoxesShowTheLabelsAndTheirShadow() throws Exception {
        Activity screen = open();
        ((CheckBox) Phone.view(screen, "_show_label_shadow_r_btn")).setChecked(true);
        // A shadow that is on shows as a positive radius, and turning it off must bring the radius
        // back to exactly 0.
        assertTrue(preview(screen).get(0).getShadowRadius() > 0);
        ((CheckBox) Phone.view(screen, "_show_label_shadow_r_btn")).setChecked(false);
        assertEquals(0, preview(screen).get(0).getShadowRadius(), 0);
        ((CheckBox) Phone.view(screen, "_show_label_r_btn")).setChecked(false);
        // Unchecking hides the labels with GONE rather than INVISIBLE.
        assertEquals(View.GONE, preview(screen).get(0).getVisibility());
        ((CheckBox) Phone.view(screen, "_show_label_r_btn")).setChecked(true);
        assertEquals(View.VISIBLE, preview(screen).get(0).getVisibility());
    }

    @Test
    public void theColourButtonsColourTheButtonAndTheLabelsOrTheirShadow() throws Exception {
        Activity screen = open();
        View labelColor = Phone.view(screen, "_btn_label_color");
        // The answer is queued before the click, because the click opens the colour dialog and the
        // answering thread waits for a dialog it has not seen yet.
        Phone.willPickColor(Color.RED);
        labelColor.performClick();
        // The button's own background, a GradientDrawable, takes the picked colour as well as the
        // labels.
        assertEquals(Color.RED, ((GradientDrawable) labelColor.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.RED, preview(screen).get(0).getCurrentTextColor());
        // The neutral button closes the second dialog without a new colour, and the labels must
        // keep red.
        Phone.willPress(DialogInterface.BUTTON_NEUTRAL);
        labelColor.performClick();
        assertEquals(Color.RED, preview(screen).get(0).getCurrentTextColor());
        ((CheckBox) Phone.view(screen, "_show_label_shadow_r_btn")).setChecked(true);
        Phone.willPickColor(Color.BLUE);
        Phone.view(screen, "_btn_label_shadow").performClick();
        assertEquals(Color.BLUE, preview(screen).get(0).getShadowColor());
    }

    @Test
    public void theChosenFontIsSavedAndKeptWhenLeavingAgain() throws Exception {
        Activity screen = open();
        // Item 4 of the font list is written to the file at once, as the read straight after the
        // pick shows, and not only when the editor is left.
        Phone.willChoose(4);
        Phone.view(screen, "_lbl_font_name").performClick();
        assertEquals(4, new JSONObject(Phone.read(designFile())).getInt("font-name"));
        // Cancelling a second font dialog must leave font 4 in the file.
        Phone.willAnswer(AlertDialog::cancel);
        Phone.view(screen, "_lbl_font_name").performClick();
        assertEquals(4, new JSONObject(Phone.read(designFile())).getInt("font-name"));
        // Leaving, coming back and leaving again with no change checks that the saved font
        // survives being loaded on open and written again on Back.
        Phone.back();
        assertTrue(Phone.follow() instanceof nika_settings_act);
        Phone.openFromSettings(editor);
        Phone.back();
        assertEquals(4, new JSONObject(Phone.read(designFile())).getInt("font-name"));
    }

    @Test
    public void zoomShowsThePreviewFullWidthThenOpensTheDrawer() throws Exception {
        Activity screen = open();
        // Two columns make the later checks exact, both on the zoomed preview and in the drawer.
        slider(screen, "_columns_seekbr").setProgress(2);
        // The first zoom tap spreads the preview panel over the window's width and gives the
        // scroll view a background; the second tap goes through the runner to the vertical drawer.
        Phone.tap(screen, "_btn_zoom");
        assertEquals(screen.getWindow().getDecorView().getWidth(), Phone.view(screen, "_parent_preview_panel").getWidth());
        assertTrue(Phone.view(screen, "_scrollview1").getBackground() != null);
        assertEquals(2, columns(screen));
        Activity drawer = Phone.tap(screen, "_btn_zoom");
        assertTrue(Phone.started.contains("runner_act"));
        assertTrue(drawer instanceof vertical_apps_manage);
        // The drawer builds its entries over time, so the column check waits until it has one for
        // every app.
        Phone.waitFor(() -> Phone.loaded(drawer));
        // Only the app drawer editor's design lays out this drawer, so the column count there is
        // checked only for that editor.
        if (editor.equals("app_drawer_act")) {
            HashSet<Integer> lefts = new HashSet<>();
            for (TextView label : DrawerTest.labels(drawer))
                lefts.add(label.getLeft());
            assertEquals(2, lefts.size());
        }
    }

    @Test
    public void backSavesTheDesignAndOpensTheSettings() throws Exception {
        Activity screen = open();
        slider(screen, "_rows_seekbr").setProgress(4);
        // A single Back both saves the design and lands on the settings screen.
        assertTrue(Phone.back() instanceof nika_settings_act);
        JSONObject saved = new JSONObject(Phone.read(designFile()));
        assertEquals(4, saved.getInt("rows"));
        // Every key the editor writes must be in the file, not only the one that was changed.
        for (String key : new String[] {"columns", "h-margin", "v-margin", "icon-size", "label-size", "show-label",
            "show-label-shadow", "label-color", "label-shadow-color", "font-name"})
            assertTrue(key, saved.has(key));
        // Zeroing the shared row count first shows that the reader below sets it from the saved
        // file, rather than leaving a value from earlier.
        config_and_settings_part._apps_manage_rows = 0;
        // Each editor's file has its own reader, and it must be the one matching the file this
        // editor wrote.
        if (editor.equals("app_drawer_act"))
            config_and_settings_part._read_apps_menu_settings(null);
        else
            config_and_settings_part._read_short_cuts_settings(null);
        assertEquals(4, config_and_settings_part._apps_manage_rows);
        assertNotEquals(0, saved.getInt("label-color"));
    }
}
