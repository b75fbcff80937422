/*
 * Shows a "Gadget Settings" screen: a four-item list whose choices change gadget keys in a JSON
 * settings file in internal storage. Android lifecycle callbacks are passed on to B4A events
 * through the static processBA. onCreate sets up the layout, WaitForLayout polls until it has a
 * size, and afterFirstLayout then raises globals, activity_create and activity_resume in that
 * order. For text color, shadow color and rotation, the screen stores a tag in runner_act's
 * _target_act, starts runner_act and finishes. When this screen is next created, _activity_create
 * opens the dialog that matches the tag. Each dialog handler reads the whole file, replaces one or
 * two keys and writes it back.
 */
package nika.app.launcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mv.HideNavigationBar.StartHide;

/**
 * Every callback works through the static mostCurrent and processBA. Code that finds this instance
 * is no longer mostCurrent returns early, so an old instance raises no events.
 */
public class gad_setting_act extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event handlers below reach
	 * the views and the other modules only through this field.
	 */
	public static gad_setting_act mostCurrent;
	/**
	 * Process-wide flag that makes sure afterFirstLayout runs only once for each onCreate.
	 * onCreate resets it to false and WaitForLayout sets it to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firstTime argument. It is true only for the first creation
	 * in the process and becomes false after that.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that was paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once per process by the first onCreate and then kept for every later instance. All
     * events, hooks and service starts go through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem is first called. A null list makes onCreateOptionsMenu return
     * false, so no options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;

/**
 * Created fresh by _globals on each creation, before activity_create loads the layout that uses
 * them.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _ac_title_bar = null;
/**
 * References to the app's other modules. The handlers here use main, runner_act, my_service,
 * sizeviewv3, hex_to_argb_color, config_and_settings_part and nika_settings_act.
 */
public main _main = null;
public sizeviewv3 _sizeviewv3 = null;
public config_and_settings_part _config_and_settings_part = null;
public hidden_apps_act _hidden_apps_act = null;
public widget_act _widget_act = null;
public smart_them_act _smart_them_act = null;
public iphone_theme _iphone_theme = null;
public horizontal_apps_manage _horizontal_apps_manage = null;
public vertical_apps_manage _vertical_apps_manage = null;
public home_screen_act_2 _home_screen_act_2 = null;
public nika_settings_act _nika_settings_act = null;
public app_drawer_act _app_drawer_act = null;
public app_thems _app_thems = null;
public backup_and_restore _backup_and_restore = null;
public folder_setting_act _folder_setting_act = null;
public hex_to_argb_color _hex_to_argb_color = null;
public layout_and_style_act _layout_and_style_act = null;
public mathmodule _mathmodule = null;
public my_service _my_service = null;
public runner_act _runner_act = null;
public searchmodule _searchmodule = null;
public smart_cat_act _smart_cat_act = null;
public transactions_act _transactions_act = null;
public httputils2service _httputils2service = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the handler subs and
		// records the display density. Later creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.gad_setting_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (gad_setting_act).");
				previous.finish();
			}
		}
        // Events are treated as paused until afterFirstLayout has created the activity BA and set
        // this back to false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity BA reference so nothing reaches a stale activity before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets WaitForLayout run afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first size poll is scheduled here, 5 ms later, only when the starter helper returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

	// Runs once the layout has a size: creates the activity BA and raises the create and resume events.
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.gad_setting_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the id counter used for views, so views created by this layout are numbered from
        // the start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create data is handed over through a CREATE event, and the activity
        // wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.gad_setting_act", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals from main must exist before this screen's globals and activity_create
        // run, so this order cannot change.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (gad_setting_act) Create, isFirst = " + isFirst + " **");
        // The activity_create event, with isFirst, reaches _activity_create below, which loads the
        // layout and fills the list.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start other activities or finish this one. If mostCurrent changed
		// while it ran, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gad_setting_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above. This rebuilds
        // the menu so items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. Items keep the order they were added, and duplicates
		// are kept.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// When no items were added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item is placed on
				        // the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click on an item whose event name is
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the action bar home button becomes the activity_actionbarhomeclick event and is
        // reported as handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only if a handler sub exists, which avoids raising events that
        // nothing handles.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * One listener is created per menu item and holds that item's lower-cased event name.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the click is always reported as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	// Polls until the layout is measured, then runs afterFirstLayout once.
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Once the flag is set, a repeated poll does nothing. This keeps afterFirstLayout to
			// one run.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the poll is re-posted
			// every 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Copies the measured size into the layout params as fixed pixel values before the
			// handlers build views on it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public static void initializeProcessGlobals() {
             try {
                // The main class is found by reflection from the package name. Any failure, such
                // as a missing class or method, is rethrown as a RuntimeException, which stops
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Returns this activity's class. Other modules pass it to StartActivity to open this screen.
 */
public static Class<?> getObject() {
		return gad_setting_act.class;
	}
     /**
      * Boolean rather than boolean: null means "not checked yet". Each sub lookup is done once, on
      * the first key event, and its result is cached.
      */
     private Boolean onKeySubExist = null;
     private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
                // A hook that returns true consumes the key before any B4A handler sees it.
                if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                    return true;
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                // On API 18 and above, Back is handled by a posted runnable and reported as
                // consumed at once. The handler's decision therefore takes effect later, not
                // through this return value.
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
                }
                else {
                    // Other keys are handled inline. A false result passes the key on to the
                    // default handling.
                    if (new HandleKeyDelayed().runDirectly(keyCode))
                        return true;
                }
            }
		return super.onKeyDown(keyCode, event);
	}
private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // Calls activity_keypress. A Back press reaches _activity_keypress(KEYCODE_BACK),
            // which starts the main settings screen, finishes this one and returns True, so this
            // method returns true.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, meaning no usable answer from the event, is treated as consumed, just
            // like true.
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
        public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
            // Same lazy, cached sub check as onKeyDown, but for activity_keyup.
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                // A null or true result consumes the key release. Only false falls through to the
                // default handling.
                Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res == true)
                    return true;
            }
            return super.onKeyUp(keyCode, event);
        }
@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs. A pause that comes before that raises no
        // event.
        if (_activity == null)
            return;
        // Once a newer instance is mostCurrent, an old instance's pause must not raise events for
        // it.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box so a dialog does not outlive the paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is closing, and false for a pause
        // that leaves it alive, such as going to the background.
        BA.LogInfo("** Activity (gad_setting_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a posted ResumeMessage or WaitForLayout for this instance do
        // nothing until onResume sets it again.
        mostCurrent = null;

        // Only a pause that does not finish the activity is remembered, so a later onCreate can
        // finish this surviving instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted to run after onResume returns, not raised inside the
        	// callback.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * Holds the activity weakly so a pending message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Resume is raised only if the activity that posted the message is still the current
            // one.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gad_setting_act) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result. Hooks receive only the request and result codes,
		// without the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Each permission raises its own activity_permissionresult event with the pair (name, granted).
for (int i = 0;i < permissions.length;i++) {
// Granted is true when the result equals 0, which is PackageManager.PERMISSION_GRANTED.
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            }
}

public Common __c = null;
/**
 * Handles activity_create. It first handles a pending dialog tag, then starts the service, colors
 * the system bars, loads the layout and fills the four-item list.
 */
public static String _activity_create(boolean _firstTime) throws Exception{
// A pending choice from runner_act reopens the matching dialog.
if ((mostCurrent._runner_act._target_act /*String*/ ).equals("gad_txc")) { 
mostCurrent._runner_act._target_act /*String*/  = "";
_select_text_color();
 }else 
{ if ((mostCurrent._runner_act._target_act /*String*/ ).equals("gad_rot")) { 
mostCurrent._runner_act._target_act /*String*/  = "";
_select_rotation_mode();
 }else 
{ if ((mostCurrent._runner_act._target_act /*String*/ ).equals("gad_shad")) { 
mostCurrent._runner_act._target_act /*String*/  = "";
_select_text_shadow_color();
 }}}
;
// my_service is started each time this screen is created.
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._my_service.getObject());
StartHide _starthide = new StartHide();
// hex_to_argb_color gives the color for "#274eae" at alpha 255. The navigation bar and the status
// bar both use it.
_starthide.setNavigationBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
_starthide.setStatusBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
// The code below uses _ac_title_bar and _listview1, so the layout must be loaded before any sizing
// or styling.
mostCurrent._activity.LoadLayout("Nika_Settings_Layout",mostCurrent.activityBA);
// Sets a 320 by 480 design size against the real activity size. The setsize calls that follow use
// numbers in that design space; the title bar spans 0 to 320 across and 50 down, with text size
// 25.
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),320f,480f);
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._ac_title_bar,0f,0f,320f,50f,25f);
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listview1.getObject()))),50f,0f,430f,320f,0f);
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#2d59c7"));
mostCurrent._ac_title_bar.setText(BA.ObjectToCharSequence("    Gadget Settings"));
// Each row has an empty first line, a second line starting with a tab, an icon from assets and a
// tag ("txc", "shad", "rot" or "vs"). _listview1_itemclick receives the tag as its value.
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\tText Color"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Text_color.png").getObject()),(Object)("txc"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\tText Shadow Color"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"label_shadow_icon.png").getObject()),(Object)("shad"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\tRotate Status"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rotation.png").getObject()),(Object)("rot"));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence("\tVisibility Status"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_hidden_apps.png").getObject()),(Object)("vs"));
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The second label is made 20% of the screen height tall and moved up by 2% of the height.
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTop(mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
// The row height is 20% of the screen width. On a 1080 px wide screen each row is 216 px tall.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The icon is a square with each side 5% of the screen height. On a 1920 px tall screen that is 96
// px, so the centering below puts its top at (216 - 96) / 2 = 60.
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Centers the icon vertically in the item.
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setTop((int) (((mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()-mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.getHeight())/(double)2)));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// config_and_settings_part sets the spacing between list rows, here transparent with a value of
// 10.
mostCurrent._config_and_settings_part._list_view_set_between_line(mostCurrent.activityBA,mostCurrent._listview1,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (10));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back returns to the main settings screen.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Goes back to the main settings screen and finishes this one. Returning True tells
// HandleKeyDelayed that the key was handled, so it does not finish the activity a second time.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._nika_settings_act.getObject());
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Any other key returns False. runDirectly then returns false, and onKeyDown passes the key to the
// default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _globals() throws Exception{
// New wrappers are created on every creation, before activity_create loads the layout into them.
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._ac_title_bar = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// An empty tag does nothing. Each unknown tag also falls through every branch and does nothing.
if ((_value).equals((Object)(""))) { 
 }else 
{ if ((_value).equals((Object)("txc"))) { 
// Stores the tag for runner_act and closes this screen. _activity_create reads "gad_txc",
// "gad_rot" or "gad_shad" back the next time this screen is created, then clears it.
mostCurrent._runner_act._target_act /*String*/  = "gad_txc";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
mostCurrent._activity.Finish();
 }else 
{ if ((_value).equals((Object)("rot"))) { 
mostCurrent._runner_act._target_act /*String*/  = "gad_rot";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
mostCurrent._activity.Finish();
 }else 
{ if ((_value).equals((Object)("shad"))) { 
mostCurrent._runner_act._target_act /*String*/  = "gad_shad";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
mostCurrent._activity.Finish();
 }else 
{ if ((_value).equals((Object)("vs"))) { 
// Visibility is handled here without going through runner_act.
_select_visible_status();
 }}}}}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Asks for the gadget's rotation and stores it under "gad_rot" in the settings file. Cancel leaves
 * the file unchanged.
 */
public static String  _select_rotation_mode() throws Exception{
 int _ret = 0;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _my_map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_gen = null;
_ret = 0;
// Msgbox2 puts "Vertical" on the positive button, "Cancel" on the cancel button and "Horizontal"
// on the negative button, and returns the button pressed.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Please choose the Rotation Status of Gadget"),BA.ObjectToCharSequence("Gadget Rotation Status"),"Vertical","Cancel","Horizontal",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rotation.png").getObject()),mostCurrent.activityBA);
// Vertical (POSITIVE) stores the string "90" and Horizontal (NEGATIVE) stores "0". Any other
// result skips both cases.
switch (_ret) {
case anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE:
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// Reads the whole settings file named by Home_SC_Set in internal storage. A missing file or
// invalid JSON throws out of this method before anything is written.
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
// Only the first JSON object in the file is used as the map that is rewritten.
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_rot"));
// The rotation is stored as a string, not a number. Other keys in the map are written back
// unchanged.
_my_map.Put((Object)("gad_rot"),(Object)("90"));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 break;
case anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE:
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_rot"));
// The same read, replace and write steps as the Vertical case, but storing "0".
_my_map.Put((Object)("gad_rot"),(Object)("0"));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
/**
 * Opens a color picker and stores the chosen color under "gad_lb_color". Only OK writes to the
 * file.
 */
public static String  _select_text_color() throws Exception{
 int _ret = 0;
 anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _dialog1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _my_map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_gen = null;
_ret = 0;
_dialog1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// Show returns the button pressed. The picked color is read back from the dialog afterwards.
_ret = _dialog1.Show("Select Gadget Text Color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Text_color.png").getObject()));
// Any result other than POSITIVE, including Cancel, leaves the settings file unchanged.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_lb_color"));
// ARGB(255) gives the picked color with full opacity, and it is stored as an int.
_my_map.Put((Object)("gad_lb_color"),(Object)(_dialog1.ARGB((int) (255))));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _select_text_shadow_color() throws Exception{
 int _ret = 0;
 anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _dialog1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _my_map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_gen = null;
_ret = 0;
_dialog1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// Here the third button, "Null", comes back as NEGATIVE and is handled in the second case below.
_ret = _dialog1.Show("Select the color of the text shadow of Gadget","OK","Cancel","Null",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"label_shadow_icon.png").getObject()));
switch (_ret) {
case anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE:
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_lb_shadow_color"));
// The shadow color is stored as an int with alpha forced to 255, like the text color.
_my_map.Put((Object)("gad_lb_shadow_color"),(Object)(_dialog1.ARGB((int) (255))));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 break;
case anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE:
// The "Null" button clears the shadow color.
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_lb_shadow_color"));
_my_map.Put((Object)("gad_lb_shadow_color"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
/**
 * Hide writes transparent text and shadow colors. Show sends the user to the text color picker
 * through runner_act. Cancel changes nothing.
 */
public static String  _select_visible_status() throws Exception{
 int _ret = 0;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _my_map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_gen = null;
_ret = 0;
// "Show" is the positive button and "Hide" the negative one. The dialog has no icon.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Please select youe Visibility Status of Gadget"),BA.ObjectToCharSequence("Visibility Status"),"Show","Cancel","Hide",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// NEGATIVE (Hide) writes both keys in one read and write of the file. POSITIVE (Show) writes
// nothing here.
switch (_ret) {
case anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE:
// Hiding makes both the text and its shadow transparent.
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set));
_my_map = new anywheresoftware.b4a.objects.collections.Map();
_my_map = _json.NextObject();
_my_map.Remove((Object)("gad_lb_color"));
_my_map.Put((Object)("gad_lb_color"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
_my_map.Remove((Object)("gad_lb_shadow_color"));
_my_map.Put((Object)("gad_lb_shadow_color"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent));
_json_gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_gen.Initialize(_my_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Home_SC_Set,_json_gen.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Applied ✅ ✅"),anywheresoftware.b4a.keywords.Common.False);
 break;
case anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE:
// Showing again goes through the text color picker.
mostCurrent._runner_act._target_act /*String*/  = "gad_txc";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
}
