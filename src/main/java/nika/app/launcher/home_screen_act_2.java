/*
 * Runs the home screen as an Android activity whose static handlers are raised by event name.
 * onCreate sets up the shared state and posts WaitForLayout, which polls every 5 ms until the
 * layout has a width and then calls afterFirstLayout. That raises "globals", "activity_create" and
 * "activity_resume" in that order, so _globals, _activity_create and _activity_resume run with the
 * layout already measured. The static mostCurrent, processBA, isFirst and previousOne are shared
 * by all instances, and every static handler reaches its views only through mostCurrent.
 */
package nika.app.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The home screen: the shortcuts that the drawers save for the current panel, the gadget (the time,
 * styled from Home_SC_Set) and the button that opens the app drawer.
 */
public class home_screen_act_2 extends Activity {
    /**
     * The instance now in front: set in onCreate and onResume, cleared in onPause. The posted
     * runnables compare against it to learn whether their own instance is still the current one.
     */
    public static home_screen_act_2 mostCurrent;
	/**
	 * Static, so one flag serves all instances; onCreate resets it and WaitForLayout sets it
	 * before calling afterFirstLayout, so a second poll cannot raise create twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the argument of activity_create, so it is true only for the first instance created
	 * in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
    /**
     * An instance that was paused without finishing, kept weakly so the next onCreate can finish
     * it without holding it in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first instance in the process and reused by every later one.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout, which is how onResume tells the first resume from a later
     * one.
     */
    BA activityBA;
    /**
     * Also null until afterFirstLayout; onPause returns early while it is.
     */
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first, because WaitForLayout and afterFirstLayout check it before doing anything.
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.home_screen_act_2");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (home_screen_act_2).");
				previous.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        // Android requires requestFeature before setContentView, so this order must stay.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared here and set again in afterFirstLayout once this instance's activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poll is posted here, 5 ms later, only when startFromActivity returns true; the
        // helper also receives waitForLayout.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

	// Runs once the layout has a size: creates the activity BA and raises the create and resume events.
	private void afterFirstLayout() {
        // A newer instance can have taken over while the poll was waiting; then this one raises
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.home_screen_act_2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run at most once per process, whichever activity comes first, and always
        // before this activity's own globals.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (home_screen_act_2) Create, isFirst = " + isFirst + " **");
        // Raised before resume, so _activity_create has built the views that _activity_resume
        // styles.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, so this is checked again before resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home_screen_act_2) Resume **");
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
			// A width of 0 means the layout is not measured yet; the poll runs again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a poll already queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Lets other modules start this screen, as main does with StartActivity.
 */
public static Class<?> getObject() {
		return home_screen_act_2.class;
	}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            // From API 18, Back is consumed at once and the keypress event runs later on the handler.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys, and Back below API 18, raise the keypress at once; a consumed key does
            // not reach super.onKeyDown.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		return super.onKeyDown(keyCode, event);
	}
private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            // The result is dropped because the key was already reported consumed; finishing on
            // Back still happens inside runDirectly.
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as consumed; only a false result for Back finishes the
            // activity. _activity_keypress returns true for Back, so Back never closes the home
            // screen, and false for other keys, which then go to super.onKeyDown.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override 
	public void onPause() {
		super.onPause();
        // No pause event before create has run for this instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (home_screen_act_2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is ending, false when it
        // only goes to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here the static handlers and any pending ResumeMessage do nothing until onResume
        // sets it again.
        mostCurrent = null;
        // Only an unfinished instance is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the check, so the ResumeMessage posted below finds this instance current.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a pending message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Does nothing if the activity paused again, or another instance took over, before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home_screen_act_2) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Gives the shortcut icons and the launch intents of _shortcut_click.
 */
public anywheresoftware.b4a.phone.PackageManagerWrapper _package_manager = null;
public anywheresoftware.b4a.objects.LabelWrapper _gadget_lbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _app_drawer_btn = null;
public config_and_settings_part _config_and_settings_part = null;
public sizeviewv3 _sizeviewv3 = null;
public runner_act _runner_act = null;
public my_service _my_service = null;
/**
 * The wrappers are new and empty here; _activity_create initializes them and adds them to the
 * activity.
 */
public static String  _globals() throws Exception{
mostCurrent._package_manager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._gadget_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._app_drawer_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * The scaling must come before every sizeviewv3 sizing call, and the cell sizes must be set before
 * _add_shortcut reads them; the gadget and the Apps button are added last, over the shortcuts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _shortcut = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._my_service.getObject());
// bg_1.jpg from the assets folder becomes the background.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject()));
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),320f,480f);
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
// The shortcuts' design, on the whole-screen grid where the drawers place the shortcuts.
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
// 100 percent of the width and height gives the whole screen in pixels.
mostCurrent._config_and_settings_part._final_wd = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_ht = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
// Cell sizes are whole pixels: a 720 by 1280 screen with 4 columns and 5 rows gives cells 180 wide
// and 256 high.
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
// The square space is the cell height unless the width is at most 0.8 of it: with 180 and 256, 180
// is not above 204.8, so the space is 180; with 300 and 200, 300 is above 160, so it is 200.
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// A new list, which the two refresh calls below fill.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
mostCurrent._config_and_settings_part._refresh_uninstalled_apps_shortcut(mostCurrent.activityBA);
// Every entry is read, but only those whose panel number equals _now_panel_number are placed.
for (_i = 0; _i < mostCurrent._config_and_settings_part._shortcut_running_properties.getSize(); _i++) {
_shortcut = new anywheresoftware.b4a.objects.collections.Map();
_shortcut.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._shortcut_running_properties.Get(_i)));
if (BA.ObjectToNumber(_shortcut.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut)))==mostCurrent._config_and_settings_part._now_panel_number) { 
_add_shortcut(_shortcut);
 };
 }
;
// Its text is set by _activity_resume, which runs after create.
mostCurrent._gadget_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._gadget_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// AddView reads back the position and size that _setsize_lbl_views gave the label.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._gadget_lbl,20f,0f,320f,80f,60f);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gadget_lbl.getObject()),mostCurrent._gadget_lbl.getLeft(),mostCurrent._gadget_lbl.getTop(),mostCurrent._gadget_lbl.getWidth(),mostCurrent._gadget_lbl.getHeight());
// The event name "app_drawer_btn" ties its clicks to _app_drawer_btn_click.
mostCurrent._app_drawer_btn.Initialize(mostCurrent.activityBA,"app_drawer_btn");
mostCurrent._app_drawer_btn.setText(BA.ObjectToCharSequence("Apps"));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._app_drawer_btn,420f,120f,80f,40f,20f);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._app_drawer_btn.getObject()),mostCurrent._app_drawer_btn.getLeft(),mostCurrent._app_drawer_btn.getTop(),mostCurrent._app_drawer_btn.getWidth(),mostCurrent._app_drawer_btn.getHeight());
return "";
}
/** The shortcut's icon at its saved place, centred in its cell, and its label below. */
public static String  _add_shortcut(anywheresoftware.b4a.objects.collections.Map _shortcut) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _left = 0;
int _top = 0;
int _size = 0;
// The saved position is the cell's top left corner in pixels.
_left = (int) (BA.ObjectToNumber(_shortcut.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location))));
_top = (int) (BA.ObjectToNumber(_shortcut.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location))));
// Icon side: with a space of 180 and an icon size of 0.5, the icon is 90 pixels square.
_size = (int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size);
_icon = new anywheresoftware.b4a.objects.ButtonWrapper();
// Icon and label share the event name "shortcut", so either one reaches _shortcut_click.
_icon.Initialize(mostCurrent.activityBA,"shortcut");
// The package name in the tag picks the icon here and the app to open in _shortcut_click.
_icon.setTag(_shortcut.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
_icon.setBackground(mostCurrent._package_manager.GetApplicationIcon(BA.ObjectToString(_icon.getTag())));
// Centred across the cell: a cell 180 wide with a 90 icon puts it 45 pixels right of _left.
mostCurrent._activity.AddView((android.view.View)(_icon.getObject()),(int) (_left+(mostCurrent._config_and_settings_part._single_width_size-_size)/(double)2),_top,_size,_size);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"shortcut");
_label.setTag(_icon.getTag());
_label.setText(BA.ObjectToCharSequence(_shortcut.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name))));
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// The label spans the cell width and the space left under the icon: 180 minus 90 gives 90 pixels
// of height.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,_label,0f,0f,mostCurrent._config_and_settings_part._single_width_size,mostCurrent._config_and_settings_part._single_space_size-_size,50f);
// Multiplied after sizing, so _label_size scales the size _setsize_lbl_views chose.
_label.setTextSize((float) (_label.getTextSize()*mostCurrent._config_and_settings_part._label_size));
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
// The shadow's radius equals the text size, with no offset.
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject())),_label.getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
_label.setVisible(mostCurrent._config_and_settings_part._show_label);
// Placed directly under the icon, at _top plus the icon size.
mostCurrent._activity.AddView((android.view.View)(_label.getObject()),_left,_top+_size,mostCurrent._config_and_settings_part._single_width_size,mostCurrent._config_and_settings_part._single_space_size-_size);
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _gadget = null;
// Set once per resume in the default locale's short time format; it does not tick while the screen
// stays open.
mostCurrent._gadget_lbl.setText(BA.ObjectToCharSequence(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
// The gadget's style, as gad_setting_act writes it.
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// main writes this file on launch when it is missing, so it exists by the time this screen
// resumes.
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_gadget = _json.NextObject();
mostCurrent._gadget_lbl.setTextColor((int) (BA.ObjectToNumber(_gadget.Get((Object)("gad_lb_color")))));
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._gadget_lbl.getObject())),10f,(float) (0),(float) (0),(int) (BA.ObjectToNumber(_gadget.Get((Object)("gad_lb_shadow_color")))));
// main stores gad_rot as the text "0"; ObjectToNumber reads text or numbers alike.
mostCurrent._config_and_settings_part.rotateView(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._gadget_lbl.getObject())),(float) (BA.ObjectToNumber(_gadget.Get((Object)("gad_rot")))));
return "";
}
public static String  _shortcut_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the icon or label that was clicked; both carry the same package name in their tag.
_view.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A package without a launch intent, or a failed start, leaves the screen as it is and keeps the
// exception with setLastException.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._package_manager.GetApplicationIntent(BA.ObjectToString(_view.getTag())).getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _app_drawer_btn_click() throws Exception{
// Set before StartActivity, so the value is in place when runner_act is started.
mostCurrent._runner_act._target_act = "app_dr";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The home screen stays on Back.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
}
