/*
 * A trampoline activity that opens the screen named by the static _target_act and then finishes.
 * onCreate builds the process-wide BA once and finishes any paused earlier instance. WaitForLayout
 * then polls every 5 ms until the layout has a width and calls afterFirstLayout. That builds the
 * activity BA and raises the globals, activity_create and activity_resume events. _activity_create
 * dispatches on _target_act, so a caller must set _target_act (and _del_package_name for "home")
 * before starting this screen.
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
 * A trampoline: the screen that starts it sets _target_act (and _del_package_name), and on create it
 * opens what that names, then finishes.
 */
public class runner_act extends Activity {
    /**
     * The instance in the foreground: set on create and resume, cleared on pause. WaitForLayout,
     * ResumeMessage and the static subs all reach the activity through it.
     */
    public static runner_act mostCurrent;
	/**
	 * Set once WaitForLayout has run afterFirstLayout, and reset by each onCreate, so a queued
	 * poll never runs it twice for one create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in the process, then passed to activity_create and cleared.
	 */
	static boolean isFirst = true;
	BALayout layout;
    /**
     * Recorded on a pause that is not a finish, so the next onCreate can finish that older
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is static and is built only on the first create; later creates reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.runner_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (runner_act).");
				previous.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity BA so nothing reaches it before afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when the starter helper returns true is the first layout poll posted here, 5 ms
        // later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

	// Runs once the layout has a size: creates the activity BA and raises the create and resume events.
	private void afterFirstLayout() {
        // A newer instance may have been created meanwhile; only the current one raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.runner_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals are set before this screen's globals and before activity_create, which
        // reads _target_act.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (runner_act) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let another instance become current; then the resume event
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (runner_act) Resume **");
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
			// A width of 0 means the layout has not been measured yet, so the poll is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Fixes the layout params to the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static Class<?> getObject() {
		return runner_act.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity has no events to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (runner_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not recorded, so it is never finished again by a later create.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here; ResumeMessage drops it if
        	// another instance has become current by then.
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
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (runner_act) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Read by _activity_create: "app_dr", "gad_txc", "gad_rot", "gad_shad" or "home". Any other value,
 * including "", starts nothing and only finishes.
 */
public static String _target_act = "";
/**
 * Used only by the "home" branch to build the uninstall intent.
 */
public static String _del_package_name = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public config_and_settings_part _config_and_settings_part = null;
public gad_setting_act _gad_setting_act = null;
public home_screen_act_2 _home_screen_act_2 = null;
public static String  _process_globals() throws Exception{
_target_act = "";
_del_package_name = "";
return "";
}
/**
 * Runs as the activity_create event. Each branch starts its screen, and the activity finishes
 * after the branch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _delete_intent = null;
if ((_target_act).equals("app_dr")) { 
_target_act = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_app_drawer());
 }else if((_target_act).equals("gad_txc") || (_target_act).equals("gad_rot") || (_target_act).equals("gad_shad")) { 
// gad_setting_act reads the target, clears it and reopens the matching dialog.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._gad_setting_act.getObject());
 }else if((_target_act).equals("home")) { 
_target_act = "";
// Home first, so that Android's uninstall prompt shows above it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._home_screen_act_2.getObject());
_delete_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// For example, "com.example.mail" gives the data "package:com.example.mail".
_delete_intent.Initialize("android.intent.action.DELETE","package:"+_del_package_name);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_delete_intent.getObject());
 };
mostCurrent._activity.Finish();
return "";
}
/** The app drawer: the module recorded in the App_Theme_Address file, vertical_apps_manage when none is. */
public static Class<?>  _app_drawer() throws Exception{
// The file's text is appended to the application package name after a dot. A text that names no
// class makes Class.forName throw, and the exception leaves this sub.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Theme_Address)) { 
return Class.forName(BA.applicationContext.getPackageName()+"."+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Theme_Address));
 };
return vertical_apps_manage.getObject();
}
}
