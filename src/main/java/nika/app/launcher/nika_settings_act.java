/*
 * Runs the settings screen as an activity whose static handlers are raised by name once the layout
 * has been measured, with the same shared mostCurrent, processBA and previousOne handling as the
 * other screens. _activity_create loads its layout, sizes the title bar and list, and fills the
 * list with rows whose value is the name of a module class. A tap builds the class name from the
 * package name and that value, records drawer choices in the App_Theme_Address file, starts the
 * class and finishes this screen. Back goes to home_screen_act_2 instead of just closing.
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
 * The settings screen: lists the screens nothing else starts. Choosing a drawer records it as the
 * app drawer (the App_Theme_Address file) and opens it.
 */
public class nika_settings_act extends Activity {
    /**
     * The instance in front; the static handlers below read the list and title bar through it.
     */
    public static nika_settings_act mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this class in the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    /**
     * Null until afterFirstLayout, which onResume uses to skip the posted resume on a first start.
     */
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance creates processBA and sets the device scale from the display
		// density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.nika_settings_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// The remembered paused instance is finished, so two settings screens do not stay
			// open.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (nika_settings_act).");
				previous.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Must come before setContentView, or Android refuses the request.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

	// Runs once the layout has a size: creates the activity BA and raises the create and resume events.
	private void afterFirstLayout() {
        // Skipped when another instance became current while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.nika_settings_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs the process globals if no other screen has already done so.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nika_settings_act) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave this screen, so resume is raised only if it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nika_settings_act) Resume **");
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
			// The layout has no width until measured; the poll repeats every 5 ms until it does.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so any queued poll returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Returns the class, so this screen can be started through StartActivity.
 */
public static Class<?> getObject() {
		return nika_settings_act.class;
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
            // For other keys the event runs at once; a false result passes the key to
            // super.onKeyDown.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		return super.onKeyDown(keyCode, event);
	}
private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as consumed; only a false result for Back finishes the
            // activity here.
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
        // No pause event before create has run.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (nika_settings_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells whether the screen is ending or only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so later handlers and pending messages see no current instance.
        mostCurrent = null;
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
        // Set before the check, so the posted ResumeMessage finds this instance current.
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
            // Dropped when the activity paused again or another instance replaced it before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nika_settings_act) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	/**
	 * Raises "globals", answered by _globals with new wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ac_title_bar = null;
public config_and_settings_part _config_and_settings_part = null;
public sizeviewv3 _sizeviewv3 = null;
public hex_to_argb_color _hex_to_argb_color = null;
public home_screen_act_2 _home_screen_act_2 = null;
/**
 * New wrappers each time; _activity_create sizes and styles them.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._ac_title_bar = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
android.graphics.Bitmap _logo = null;
// Must come before the sizing calls below, which work on _ac_title_bar and _listview1.
mostCurrent._activity.LoadLayout("Nika_Settings_Layout",mostCurrent.activityBA);
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),320f,480f);
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._ac_title_bar,0f,0f,320f,50f,25f);
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listview1.getObject()))),50f,0f,430f,320f,0f);
// The hex colour is turned into an int with full alpha, 255.
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#2d59c7"));
mostCurrent._ac_title_bar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The leading spaces indent the title text.
mostCurrent._ac_title_bar.setText(BA.ObjectToCharSequence("    Nika Settings"));
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Sets the text colour of the two-lines-and-bitmap rows, black on the white list.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_logo = (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nika_settings_logo.png").getObject());
// Each row's value is the module it opens; the rows from the fourth on are the app drawers.
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Layout and Style"),BA.ObjectToCharSequence("Home screen shortcuts"),_logo,(Object)("layout_and_style_act"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("App Drawer"),BA.ObjectToCharSequence("Design of the app drawer"),_logo,(Object)("app_drawer_act"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Gadget Settings"),BA.ObjectToCharSequence("The home screen's clock"),_logo,(Object)("gad_setting_act"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Vertical Drawer"),BA.ObjectToCharSequence("Use as the app drawer"),_logo,(Object)("vertical_apps_manage"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Horizontal Drawer"),BA.ObjectToCharSequence("Use as the app drawer"),_logo,(Object)("horizontal_apps_manage"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("iPhone Theme"),BA.ObjectToCharSequence("Use as the app drawer"),_logo,(Object)("iphone_theme"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Smart Theme"),BA.ObjectToCharSequence("Use as the app drawer"),_logo,(Object)("smart_them_act"));
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// Only drawer rows are recorded: tapping position 5 writes "iphone_theme" to App_Theme_Address and
// opens it, while position 1 only opens app_drawer_act and leaves the file as it is.
if (_position>=3) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Theme_Address,BA.ObjectToString(_value));
 };
// The class is nika.app.launcher plus the row value, so every row value must be the name of a
// class in this package; Class.forName throws ClassNotFoundException otherwise, and the exception
// leaves this method.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,Class.forName(BA.applicationContext.getPackageName()+"."+BA.ObjectToString(_value)));
// Finishing means Back from the opened screen does not return here.
mostCurrent._activity.Finish();
return "";
}
/**
 * Back starts the home screen, finishes this one and returns true so the key counts as consumed;
 * other keys return false and reach super.onKeyDown.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back returns home.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._home_screen_act_2.getObject());
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
