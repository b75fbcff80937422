/*
 * Sends each launch through a short-lived activity: onCreate and WaitForLayout wait for the
 * layout, then afterFirstLayout runs the process globals and raises create and resume.
 * _activity_create writes each missing settings file with _write_json, starts home_screen_act_2
 * and finishes itself. initializeProcessGlobals is also called by the other activities, so the
 * process globals of every module run once, in one order, whichever screen starts first. The files
 * use the keys the other screens read back, "bk_col" among the design keys and the gad_ keys for
 * the home screen's gadget.
 */
package nika.app.launcher;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The start: Android's home and launcher activity. It runs the process globals, writes the settings
 * files that the screens read without checking, then hands on to the home screen.
 */
public class main extends Activity {
    /**
     * The instance in front; cleared in onPause, so handlers that run later see null.
     */
    public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
    public static WeakReference<Activity> previousOne;
    /**
     * Built by the first instance of this class in the process and kept for later ones.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A new instance finishes the one remembered by onPause.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Stays null until afterFirstLayout sets a reference to this instance's activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only a true result posts the first poll here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

	// Runs once the layout has a size: creates the activity BA and raises the create and resume events.
	private void afterFirstLayout() {
        // If another instance took over while the poll waited, nothing is raised.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs before this class's globals and create, so the values _activity_create copies into
        // the default files are already set.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create starts home_screen_act_2 and finishes this
		// activity.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	// Polls until the layout is measured, then runs afterFirstLayout once.
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Unmeasured layouts have a width of 0; the poll repeats every 5 ms until that
			// changes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Returns the class, so it can be started like the other screens.
 */
public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so the static handlers and a pending ResumeMessage do nothing after the pause.
        mostCurrent = null;
        // Only an instance sent to the background is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // When activityBA is null the first resume is raised by afterFirstLayout instead of here.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // A message for an instance that is no longer current is dropped.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Static, so the process globals run once for the life of the process.
 */
private static boolean processGlobalsRun = false;
/**
 * Runs every module's _process_globals once per process; each activity calls it by reflection before
 * its globals.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so when one module throws the others after it are not
    // retried by a later call.
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            config_and_settings_part._process_globals();
            sizeviewv3._process_globals();
            runner_act._process_globals();
            vertical_apps_manage._process_globals();
            horizontal_apps_manage._process_globals();
            iphone_theme._process_globals();
            smart_them_act._process_globals();
            layout_and_style_act._process_globals();
            app_drawer_act._process_globals();
            gad_setting_act._process_globals();
        } catch (Exception e) {
            // Wraps the checked exception, since this method declares none.
            throw new RuntimeException(e);
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public config_and_settings_part _config_and_settings_part = null;
public home_screen_act_2 _home_screen_act_2 = null;
/**
 * Each run only fills in files that are missing, so saved settings are never overwritten here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _defaults = null;
// The drawers read the app-drawer design (with "bk_col") and gad_setting_act reads Home_SC_Set
// without checking that they exist, so a new phone gets both, with the process globals' design.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address)==anywheresoftware.b4a.keywords.Common.False) { 
_defaults = new anywheresoftware.b4a.objects.collections.Map();
_defaults.Initialize();
_defaults.Put((Object)("rows"),(Object)(mostCurrent._config_and_settings_part._apps_manage_rows));
_defaults.Put((Object)("columns"),(Object)(mostCurrent._config_and_settings_part._apps_manage_columns));
_defaults.Put((Object)("h-margin"),(Object)(mostCurrent._config_and_settings_part._horizontal_margin));
_defaults.Put((Object)("v-margin"),(Object)(mostCurrent._config_and_settings_part._veritical_margin));
// The file keeps the sliders' values, 200 times the scale.
_defaults.Put((Object)("icon-size"),(Object)((int) (mostCurrent._config_and_settings_part._icon_size*200)));
// Both casts truncate: a scale of 0.5 is stored as 100, and 0.333 as 66.
_defaults.Put((Object)("label-size"),(Object)((int) (mostCurrent._config_and_settings_part._label_size*200)));
_defaults.Put((Object)("show-label"),(Object)(mostCurrent._config_and_settings_part._show_label));
_defaults.Put((Object)("show-label-shadow"),(Object)(mostCurrent._config_and_settings_part._show_label_shadow));
// Colours are stored as their int values.
_defaults.Put((Object)("label-color"),(Object)(mostCurrent._config_and_settings_part._label_text_color));
_defaults.Put((Object)("label-shadow-color"),(Object)(mostCurrent._config_and_settings_part._label_shadow_color));
_defaults.Put((Object)("font-name"),(Object)(mostCurrent._config_and_settings_part._app_label_font_name));
_defaults.Put((Object)("bk_col"),(Object)(mostCurrent._config_and_settings_part._apps_manage_bg_color));
_write_json(mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address,_defaults);
 };
// Checked on its own, so a phone that has one file but not the other still gets the missing one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set)==anywheresoftware.b4a.keywords.Common.False) { 
_defaults = new anywheresoftware.b4a.objects.collections.Map();
_defaults.Initialize();
// Stored as the text "0", while the two colours are numbers.
_defaults.Put((Object)("gad_rot"),(Object)("0"));
_defaults.Put((Object)("gad_lb_color"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_defaults.Put((Object)("gad_lb_shadow_color"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
_write_json(mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_defaults);
 };
// Finishing after the start leaves the home screen, not this activity, to come back to.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._home_screen_act_2.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Writes the map as JSON text to the named file in the internal folder, replacing its content.
 */
public static String  _write_json(String _file_name,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_gen = null;
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_map);
// ToPrettyString is given an indent of 0.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file_name,_json_gen.ToPrettyString((int) (0)));
return "";
}
}
