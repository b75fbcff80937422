/*
 * Shows the apps in the settings part's _apps_running_properties list as an icon grid inside a
 * vertical scroll view, with a search box and a settings button above it. Taps, long presses and
 * drags on the icons become app launches, an uninstall menu entry, or a new home-screen shortcut.
 * The Activity lifecycle methods forward to the BA runtime, which raises the underscored event
 * methods further down. Those methods share state through the static mostCurrent instance and
 * static counters. Icons are built one list entry per step: a worker thread hands each step back
 * to the UI thread, and a 500 ms timer starts further steps while entries remain.
 */
package nika.app.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

import mv.HideNavigationBar.StartHide;

/**
 * mostCurrent is the instance that owns the screen: onCreate and onResume set it and onPause
 * clears it. Most event methods reach their views only through it, so they must run while it is
 * non-null.
 */
public class vertical_apps_manage extends Activity implements B4AActivity{
	public static vertical_apps_manage mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; once true, later polls return at
	 * once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in this process; it is passed to activity_create as the
	 * first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the runtime has not yet been asked whether an activity_keypress handler exists;
     * after the first key press the answer is cached here.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this; 
    // The process-wide BA is built once and reused by later instances, which instead close any
    // stale instance recorded in previousOne.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.vertical_apps_manage");
        processBA.loadHtSubs(this.getClass());
        // The display density is handed to BALayout once, together with the first BA, so that
        // later layouts scale from it.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (vertical_apps_manage).");
			p.finish();
		}
    }
    // The runtime treats the activity as paused from here until afterFirstLayout or ResumeMessage
    // clears the flag.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Android requires requestFeature before content is added, so it has to come before
    // setContentView below.
    this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
	// Drops the link to any earlier activity BA; afterFirstLayout installs the new one once the
	// layout has a size.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // When startFromActivity returns true, the first layout poll is posted here; otherwise wl is
    // left to that helper, which receives it.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
/**
 * Polls every 5 ms until the root layout has a nonzero width, then fixes its size and calls
 * afterFirstLayout exactly once per creation.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means Android has not measured the layout yet, so the poll is posted again
		// instead of building views against a zero size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured pixels into the layout params so the root layout keeps this size
		// from now on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * A newer instance may have become current while the poll waited; the stale one then builds
 * nothing.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	// The activity-level BA ties this activity and its layout to the shared process BA; event
	// methods pass it wherever they create or measure views.
	activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.vertical_apps_manage");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from 0 for every instance that reaches this point.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // This branch runs only in shell mode: it raises SHELL on the first create and CREATE every
    // time, then rebinds the activity wrapper.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.vertical_apps_manage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals and then _globals run before activity_create, so the wrapper objects created
    // in _globals exist when _activity_create initializes them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (vertical_apps_manage) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can hand the screen to another instance; resume is raised here only if this
	// one is still current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (vertical_apps_manage) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection on API 11 and later, so the menu is rebuilt;
    // any failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
						android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
}
/**
 * Items are collected lazily. The list stays null until the first item arrives, and
 * _touch_pn_tmr_tick relies on that null to add its item only once.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 @Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {

         // The action-bar home button is enabled through reflection only when an
         // activity_actionbarhomeclick handler exists; failures are printed and the menu is still
         // built.
         if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
			e.printStackTrace();
	}
    // A hook that returns true takes over menu creation completely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// Returning false with no collected items means Android shows no menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {

		android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
							// The value 1 passed by reflection is MenuItem.SHOW_AS_ACTION_IF_ROOM,
							// so items flagged addToBar go in the action bar when there is space.
							android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The handler name is the lowercased event name plus _click; for example "uninstall_app"
		// becomes "uninstall_app_click", which _uninstall_app_click handles.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
     return true;
 }   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The action-bar home button is turned into the activity_actionbarhomeclick event; every
     // other item goes to the default handling.
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always reports true so the menu is shown, after the hook has had a chance to change it.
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
       // The event is raised only when a handler exists, so the lookup costs nothing extra when
       // none is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The item title becomes the event sender, and the click is always reported as consumed.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Supplies this class as the target for Threading.Start and for StartActivity calls from other
     * modules.
     */
    public static Class<?> getObject() {
		return vertical_apps_manage.class;
	}

 @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook that returns true consumes the key before any handler lookup.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and later the back key is posted to the handler and reported as handled at
        // once; the posted run then decides whether the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hke = new HandleKeyDelayed();
            hke.keyCode = keyCode;
            BA.handler.post(hke);
            return true;
        }
        else {
            // Other keys are handled on the spot; if runDirectly returns false the key goes on to
            // the default handling.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
    }
      return super.onKeyDown(keyCode, event);
  }
 private class HandleKeyDelayed implements Runnable {
     int keyCode;
    @Override
     public void run() {
         runDirectly(keyCode);
     }
    /**
     * Consumes the key when the handler returns true or null. On false, back finishes the activity
     * and any other key is left unhandled. For example, _activity_keypress returns True for back
     * after starting main, and False for every other key.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(
            _activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
   
 }
 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    // The activity_keyup lookup is cached in the same lazy way as the key-down one.
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        // A null or true result consumes the key release; a false result passes it on to the
        // default handling.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true) {
            return true;
        }
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls see it instead of the one that started
	// the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
public void onPause() {
	super.onPause();
    // A pause that comes before afterFirstLayout built _activity skips the pause event, because no
    // event wrapper exists yet.
    if (_activity == null)
        return;
	if (this != mostCurrent)
		return;
	// Any open message box is dismissed before the pause event is raised.
	anywheresoftware.b4a.Msgbox.dismiss(true);
    BA.LogInfo("** Activity (vertical_apps_manage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without doing
    // anything.
    mostCurrent = null;
	// An instance that is only paused is remembered so the next onCreate can finish it.
	if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Destroying any instance clears previousOne, even when a different instance was stored there.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
	anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Resume is posted to the handler rather than raised here, so it runs after onResume returns.
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Holds the activity weakly and raises activity_resume only if that activity is still mostCurrent
  * when the posted message runs.
  */
 private static class ResumeMessage implements Runnable {
	 private final WeakReference<Activity> activity;
	 public ResumeMessage(Activity activity) {
		 this.activity = new WeakReference<Activity>(activity);
	 }
	@Override
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vertical_apps_manage) Resume **");
		if (mostCurrent != null)
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
@Override
protected void onActivityResult(int requestCode, int resultCode, 
      android.content.Intent data) {
	// The BA receives the full result, including the data intent; the hook receives only the
	// request and result codes.
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});    
}
/**
 * Raising "globals" runs _globals, which resets this instance's fields.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one permission event per requested permission. A grantResults value of 0 is
    // PackageManager.PERMISSION_GRANTED, so the event gets true only for granted entries.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and aborts the create that called it.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").
                    getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}
/**
 * Position in _apps_running_properties of the next entry to build. _globals, _activity_create and
 * _search_edt_textchanged reset it, and _add_apps_items advances it.
 */
public static int _add_apps_index = 0;
/**
 * Counts 200 ms ticks since an icon was pressed: 0 right after the press, at least 1 once the menu
 * may open, at least 10 once shortcut placement begins.
 */
public static int _touch_pn_ind = 0;
public static int _lst_scroll_pos = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper  _package_manager = null;
/**
 * The three view arrays run in parallel with _apps_running_properties, and the same index picks
 * the entry, its button, its label and its panel.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[]  _app_buttons = null;
/**
 * Transparent panels laid over each icon button; they carry the package tag and receive the touch
 * events.
 */
public anywheresoftware.b4a.objects.PanelWrapper[]  _app_pn = null;
public anywheresoftware.b4a.objects.LabelWrapper[]  _apps_label = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper  _scrollview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_edt = null;
public anywheresoftware.b4a.agraham.threading.Threading _add_apps_thread = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nika_set = null;
public anywheresoftware.b4a.objects.Timer _touch_pn_tmr = null;
/**
 * The icon panel most recently pressed; its tag holds the package name that the long-press actions
 * use.
 */
public anywheresoftware.b4a.objects.PanelWrapper _sel_pn = null;
/**
 * Grey square marking the grid cell where a new home-screen shortcut would be placed.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _circle_btn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _color_dialog = null;
/**
 * Ticks every 500 ms and starts another build step whenever entries remain unbuilt.
 */
public anywheresoftware.b4a.objects.Timer _sina_tmr = null;
public nika.app.launcher.main _main = null;
public nika.app.launcher.sizeviewv3 _sizeviewv3 = null;
public nika.app.launcher.config_and_settings_part _config_and_settings_part = null;
public nika.app.launcher.hidden_apps_act _hidden_apps_act = null;
public nika.app.launcher.widget_act _widget_act = null;
public nika.app.launcher.smart_them_act _smart_them_act = null;
public nika.app.launcher.iphone_theme _iphone_theme = null;
public nika.app.launcher.horizontal_apps_manage _horizontal_apps_manage = null;
public nika.app.launcher.home_screen_act_2 _home_screen_act_2 = null;
public nika.app.launcher.nika_settings_act _nika_settings_act = null;
public nika.app.launcher.app_drawer_act _app_drawer_act = null;
public nika.app.launcher.app_thems _app_thems = null;
public nika.app.launcher.backup_and_restore _backup_and_restore = null;
public nika.app.launcher.folder_setting_act _folder_setting_act = null;
public nika.app.launcher.gad_setting_act _gad_setting_act = null;
public nika.app.launcher.hex_to_argb_color _hex_to_argb_color = null;
public nika.app.launcher.layout_and_style_act _layout_and_style_act = null;
public nika.app.launcher.mathmodule _mathmodule = null;
public nika.app.launcher.my_service _my_service = null;
public nika.app.launcher.runner_act _runner_act = null;
public nika.app.launcher.searchmodule _searchmodule = null;
public nika.app.launcher.smart_cat_act _smart_cat_act = null;
public nika.app.launcher.transactions_act _transactions_act = null;
public nika.app.launcher.httputils2service _httputils2service = null;
/**
 * Builds the screen: it starts the service, loads settings and the saved background colour, lays
 * out the search box, settings button and scroll view, derives the grid cell sizes, and starts the
 * icon-building chain.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(processBA,my_service.getObject());
new StartHide();
mostCurrent._config_and_settings_part._read_apps_menu_settings(mostCurrent.activityBA);
mostCurrent._add_apps_thread.Initialise(processBA,"");
// The worker runs Add_Apps_TRD, which moves each build step back to the UI thread.
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.objects.collections.JSONParser _aps_design_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Reads the saved app-design JSON from internal storage; its first object is expected to be a map.
_aps_design_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address));
anywheresoftware.b4a.objects.collections.Map _map1 = _aps_design_parser.NextObject();
int _back_clr;
// If reading or converting bk_col throws, the background falls back to transparent and the error
// is logged.
try {
_back_clr = (int) BA.ObjectToNumber(_map1.Get((Object)("bk_col")));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("09437214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_back_clr = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
 };
// The colour is stored in the settings part as well, where other modules can read it.
mostCurrent._config_and_settings_part._apps_manage_bg_color = _back_clr;
anywheresoftware.b4a.objects.PanelWrapper _back_plate = new anywheresoftware.b4a.objects.PanelWrapper();
_back_plate.Initialize(mostCurrent.activityBA,"");
try {
_back_plate.setColor(mostCurrent._config_and_settings_part._apps_manage_bg_color);
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
 };
// The full-screen back plate is added before the layout file, so the loaded views draw above it.
mostCurrent._activity.AddView((android.view.View)(_back_plate.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("V_Scrollview",mostCurrent.activityBA);
// Design size 320 by 480 and the scale ratios are given to _sizeviewv3 before any view is sized
// through it.
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),(float) (320),(float) (480));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
// Reloads the installed-app list; the arrays below are sized to match its length.
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_buttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_buttons[i] = new anywheresoftware.b4a.objects.ButtonWrapper();
 }
};
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new anywheresoftware.b4a.objects.LabelWrapper();
 }
};
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new anywheresoftware.b4a.objects.PanelWrapper();
 }
};
// Clears the scroll panel, reloads the full app list for an empty query, resizes the arrays and
// restarts the build chain.
_search_edt_textchanged("","");
mostCurrent._search_edt.Initialize(mostCurrent.activityBA,"Search_EDT");
mostCurrent._search_edt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._search_edt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._search_edt.setHint("Search Apps");
mostCurrent._search_edt.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._search_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The search box starts 10% of the width off the left edge. On a 720-pixel screen it sits at x =
// -72 with width 612, so its right edge is at 540.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._search_edt.getObject()),(int) (mostCurrent._activity.getWidth()*-0.1),(int) (0),mostCurrent._search_edt.getWidth(),mostCurrent._search_edt.getHeight());
mostCurrent._scrollview1.setTop((int) (mostCurrent._search_edt.getHeight()+mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setHeight((int) ((mostCurrent._activity.getHeight()-mostCurrent._scrollview1.getTop())-mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._nika_set.Initialize(mostCurrent.activityBA,"nika_set");
mostCurrent._nika_set.setHeight((int) (mostCurrent._search_edt.getHeight()*0.6));
mostCurrent._nika_set.setWidth(mostCurrent._nika_set.getHeight());
mostCurrent._nika_set.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nika_settings_logo.png").getObject()));
mostCurrent._nika_set.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Centres the settings button in the space right of the search box. With width 720, search box
// right edge 540 and button size 91, left = (720 - 540 - 91) / 2 + 540 = 584.
mostCurrent._nika_set.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())-mostCurrent._nika_set.getWidth())/(double)2+(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())));
// Centres the button vertically in the search box band; with box height 153 and button 91, top =
// (153 - 91) / 2 = 31.
mostCurrent._nika_set.setTop((int) (((mostCurrent._search_edt.getTop()+mostCurrent._search_edt.getHeight())-mostCurrent._nika_set.getHeight())/(double)2));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._nika_set.getObject()),mostCurrent._nika_set.getLeft(),mostCurrent._nika_set.getTop(),mostCurrent._nika_set.getWidth(),mostCurrent._nika_set.getHeight());
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Margins are percentages of 10% of the screen. With _veritical_margin 50 on a 1280-pixel screen,
// top = 0.5 * 128 = 64 and height = 1280 - 0.5 * 256 = 1152.
mostCurrent._scrollview1.setTop((int) (mostCurrent._config_and_settings_part._veritical_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._config_and_settings_part._veritical_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
// The horizontal margin is applied on both sides, so the width is the activity width minus twice
// the margin.
mostCurrent._scrollview1.setLeft((int) (mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._scrollview1.getLeft())-mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Moves the scroll view down by the search box height and shortens it by the same amount; with a
// 153-pixel box, 64/1152 becomes 217/999.
mostCurrent._scrollview1.setTop((int) (mostCurrent._scrollview1.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._scrollview1.setHeight((int) (mostCurrent._scrollview1.getHeight()-mostCurrent._search_edt.getHeight()));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Line thickness scales with screen area: 720 * 1280 / 153600 * 0.7 = 4.2, cast to 4.
mostCurrent._config_and_settings_part._line_under_search_edt(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._search_edt.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (0),(int) (0)),(int) (mostCurrent._activity.getWidth()*mostCurrent._activity.getHeight()/153600.0*0.7));
mostCurrent._config_and_settings_part._final_wd = mostCurrent._scrollview1.getWidth();
mostCurrent._config_and_settings_part._final_ht = mostCurrent._scrollview1.getHeight();
// Cells split the scroll view evenly. With width 1000 and 4 columns, each cell is 250 wide; with
// height 1500 and 5 rows, each is 300 high.
mostCurrent._config_and_settings_part._single_width_size = (int) ((mostCurrent._config_and_settings_part._final_wd)/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) ((mostCurrent._config_and_settings_part._final_ht)/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
// The icon square uses the cell height when the width exceeds 80% of the height, and the width
// otherwise: 250 > 240 gives 300, while a 200 by 300 cell gives 200.
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// A 500 ms timer keeps the build going from the UI thread while entries remain.
mostCurrent._sina_tmr.Initialize(processBA,"sina_tmr",(long) (500));
mostCurrent._sina_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_add_apps_index = (int) (0);
return "";
}
/**
 * Back opens main and finishes this screen, returning True so the key counts as handled; any other
 * key returns False and keeps its default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the entry at _add_apps_index. A visible entry gets its button, label and panel; a hidden
 * one is removed from the list. Then the worker is started again for the next entry.
 */
public static String  _add_apps_items() throws Exception{
anywheresoftware.b4a.objects.collections.Map _f = null;
// Once the index reaches the list size, the search box is enabled and the chain ends.
if (_add_apps_index>=mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
mostCurrent._search_edt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
try {
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
// The list element is used directly as a map, without copying.
_f.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_add_apps_index)));
// Hidden_Status "0" marks a visible app; only these get views.
if (_f.Get(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status).equals("0")) { 
mostCurrent._app_buttons[_add_apps_index].Initialize(mostCurrent.activityBA,"bt");
_f.Initialize();
_f.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_add_apps_index)));
mostCurrent._app_buttons[_add_apps_index].setTag(_f.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName));
// The icon square is the cell's square scaled by _icon_size; for example 300 * 0.6 = 180 pixels.
mostCurrent._app_buttons[_add_apps_index].setWidth((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
mostCurrent._app_buttons[_add_apps_index].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
// The row offset is the cell height times _mathmodule._divide_down_round of the index by the
// column count.
mostCurrent._app_buttons[_add_apps_index].setTop(mostCurrent._config_and_settings_part._single_height_size*mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,_add_apps_index,mostCurrent._config_and_settings_part._apps_manage_columns));
// Centres the icon horizontally in its cell: with a 250 cell and a 150 icon, the offset inside the
// cell is (250 - 150) * 0.5 = 50.
mostCurrent._app_buttons[_add_apps_index].setLeft((int) ((mostCurrent._config_and_settings_part._single_width_size*mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_add_apps_index,mostCurrent._config_and_settings_part._apps_manage_columns))+((mostCurrent._config_and_settings_part._single_width_size-mostCurrent._app_buttons[_add_apps_index].getWidth())*0.5)));
// Both the icon and, below, the label text are looked up from the package name stored in the
// entry.
mostCurrent._app_buttons[_add_apps_index].setBackground(mostCurrent._package_manager.GetApplicationIcon(BA.ObjectToString(_f.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))));
mostCurrent._app_buttons[_add_apps_index].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._apps_label[_add_apps_index].Initialize(mostCurrent.activityBA,"apps_name_lbl");
mostCurrent._apps_label[_add_apps_index].setTextSize((float) (mostCurrent._config_and_settings_part._apps_name_label_font_size));
// The label fills the cell width and the space left below the icon; with a 300 square and a 180
// icon that is 120 pixels.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_add_apps_index],(float) (0),(float) (0),(float) (mostCurrent._config_and_settings_part._single_width_size),(float) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_add_apps_index].getHeight()),(float) (50));
// The size from _sizeviewv3 is then scaled by the user's _label_size factor.
mostCurrent._apps_label[_add_apps_index].setTextSize((float) (mostCurrent._apps_label[_add_apps_index].getTextSize()*mostCurrent._config_and_settings_part._label_size));
mostCurrent._apps_label[_add_apps_index].setTag(_f.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName));
mostCurrent._apps_label[_add_apps_index].setWidth(mostCurrent._config_and_settings_part._single_width_size);
mostCurrent._apps_label[_add_apps_index].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_add_apps_index].getHeight()));
mostCurrent._apps_label[_add_apps_index].setLeft((int) (mostCurrent._config_and_settings_part._single_width_size*mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_add_apps_index,mostCurrent._config_and_settings_part._apps_manage_columns)));
mostCurrent._apps_label[_add_apps_index].setTop((int) (mostCurrent._app_buttons[_add_apps_index].getTop()+mostCurrent._app_buttons[_add_apps_index].getHeight()));
mostCurrent._apps_label[_add_apps_index].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._apps_label[_add_apps_index].setText(BA.ObjectToCharSequence(mostCurrent._package_manager.GetApplicationLabel(BA.ObjectToString(_f.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))));
mostCurrent._apps_label[_add_apps_index].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// A font setting of -1 leaves the label's default typeface untouched.
if (mostCurrent._config_and_settings_part._app_label_font_name!=-1) { 
int _font_index = mostCurrent._config_and_settings_part._app_label_font_name;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _new_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (_font_index==0) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else if(_font_index==1) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }else if(_font_index==2) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
 }else if(_font_index==3) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
 }else if(_font_index==4) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
 }else if(_font_index==5) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
 }else if(_font_index==6) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
 }else if(_font_index==7) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
 }else if(_font_index==8) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD_ITALIC));
 }else if(_font_index==9) { 
_new_typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
 };
mostCurrent._apps_label[_add_apps_index].setTypeface((android.graphics.Typeface)(_new_typeface.getObject()));
 };
// The shadow layer uses the label's own text size as its radius, with no offset.
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._apps_label[_add_apps_index].getObject())),mostCurrent._apps_label[_add_apps_index].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
// The label is created and added even when _show_label hides it, so layout positions stay the
// same.
mostCurrent._apps_label[_add_apps_index].setVisible(mostCurrent._config_and_settings_part._show_label);
// The panel copies the button's bounds and package tag, so a touch on the icon arrives at
// _app_pn_touch with the right package.
mostCurrent._app_pn[_add_apps_index].Initialize(mostCurrent.activityBA,"app_pn");
mostCurrent._app_pn[_add_apps_index].setWidth(mostCurrent._app_buttons[_add_apps_index].getWidth());
mostCurrent._app_pn[_add_apps_index].setHeight(mostCurrent._app_buttons[_add_apps_index].getHeight());
mostCurrent._app_pn[_add_apps_index].setTop(mostCurrent._app_buttons[_add_apps_index].getTop());
mostCurrent._app_pn[_add_apps_index].setLeft(mostCurrent._app_buttons[_add_apps_index].getLeft());
mostCurrent._app_pn[_add_apps_index].setTag(mostCurrent._app_buttons[_add_apps_index].getTag());
mostCurrent._app_pn[_add_apps_index].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is added after the button, so it sits on top and receives the icon's touches.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._app_buttons[_add_apps_index].getObject()),mostCurrent._app_buttons[_add_apps_index].getLeft(),mostCurrent._app_buttons[_add_apps_index].getTop(),mostCurrent._app_buttons[_add_apps_index].getWidth(),mostCurrent._app_buttons[_add_apps_index].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._app_pn[_add_apps_index].getObject()),mostCurrent._app_pn[_add_apps_index].getLeft(),mostCurrent._app_pn[_add_apps_index].getTop(),mostCurrent._app_pn[_add_apps_index].getWidth(),mostCurrent._app_pn[_add_apps_index].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._apps_label[_add_apps_index].getObject()),mostCurrent._apps_label[_add_apps_index].getLeft(),mostCurrent._apps_label[_add_apps_index].getTop(),mostCurrent._apps_label[_add_apps_index].getWidth(),mostCurrent._apps_label[_add_apps_index].getHeight());
// The scroll content grows to the newest label's bottom plus 1% of the view height; with label
// bottom 900 and view 999 that is 909.
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._apps_label[_add_apps_index].getHeight()+mostCurrent._apps_label[_add_apps_index].getTop()+0.01*mostCurrent._scrollview1.getHeight()));
 }else if (_f.Get(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status).equals("1")) { 
// Removing the entry shifts the next one into this index. The return skips the restart below, so
// the next step comes from a _sina_tmr tick.
mostCurrent._config_and_settings_part._apps_running_properties.RemoveAt(_add_apps_index);
return "";
 };
// A status other than "0" or "1" advances the index without building any views. An entry that
// throws is passed over in the catch below, so the next step goes on with the following entry.
_add_apps_index = (int) (_add_apps_index+1);
 } 
       catch (Exception e152) {
			processBA.setLastException(e152);
// An entry that throws still advances the index, so one bad entry cannot stop the chain.
_add_apps_index = (int) (_add_apps_index+1); };
// Each step starts the worker again, so the chain carries on until the end check above finds no
// more entries.
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Called on the worker thread; RunOnGuiThread queues the build step on the UI thread, because the
 * views can only change there. _sina_tmr_tick also calls it directly.
 */
public static String  _add_apps_trd() throws Exception{
mostCurrent._add_apps_thread.RunOnGuiThread("add_Apps_Items",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Tells apart a quick tap (launch), a long press (uninstall menu, then shortcut mode) and a drag
 * in shortcut mode (moves the marker), using _touch_pn_tmr and _touch_pn_ind.
 */
public static String  _app_pn_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.collections.Map _f = null;
if (_action==mostCurrent._activity.ACTION_UP) { 
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
// Released before the first 200 ms tick counted anything, so the press is a tap and the app is
// launched.
if (_touch_pn_ind<1) { 
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
anywheresoftware.b4a.objects.PanelWrapper _pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.objects.IntentWrapper _sending_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_sending_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_pn.getTag()));
try {
anywheresoftware.b4a.keywords.Common.LogImpl("09699339",BA.ObjectToString(_pn.getTag()),0);
// Launches through the package's launch intent; a failure such as a package without one is only
// recorded.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pm.GetApplicationIntent(BA.ObjectToString(_pn.getTag())).getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11); };
 };
// Any release while the timer runs ends the press and resets the tick count.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
 }else {
// Runs on release while the timer is stopped. The shortcut list is reset and reloaded from storage
// before the new entry is appended, so earlier shortcuts are kept.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put(mostCurrent._config_and_settings_part._apps_properties.App_PackageName,mostCurrent._sel_pn.getTag());
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Label_Name,(Object)(mostCurrent._package_manager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status,(Object)("0"));
// The new shortcut takes its position from the marker's snapped cell.
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Top_Location,(Object)(mostCurrent._circle_btn.getTop()));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Left_Location,(Object)(mostCurrent._circle_btn.getLeft()));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Icon_uri,(Object)("a"));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type,(Object)("0"));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val,mostCurrent._sel_pn.getTag());
_f.Put(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut,(Object)(mostCurrent._config_and_settings_part._now_panel_number));
// Stores the current time in milliseconds under "rnd" in each new record.
_f.Put((Object)("rnd"),(Object)(DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("09699366",BA.ObjectToString(_f),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(_f.getObject());
// Writes the shortcut list to storage before the home screen is opened, so that screen can read
// it.
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("09699374",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
// This flag goes to the home screen in the shared settings part, which home_screen_act_2 can read
// when it opens.
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
 };
 }else if (_action==mostCurrent._activity.ACTION_DOWN) { 
// A press starts a new count only when the timer is running or no tick has been counted yet.
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.True || _touch_pn_ind<1) { 
mostCurrent._sel_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_touch_pn_ind = (int) (0);
// Re-initializing restarts the 200 ms timer for each accepted press.
mostCurrent._touch_pn_tmr.Initialize(processBA,"touch_pn_tmr",(long) (200));
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_action==mostCurrent._activity.ACTION_MOVE && mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.False && _touch_pn_ind>=1) { 
// The finger moved: snap the marker to the grid cell under it
mostCurrent._circle_btn.setLeft((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_x),mostCurrent._config_and_settings_part._single_width_size)*mostCurrent._config_and_settings_part._single_width_size));
// Rounds down to a cell boundary. For example, with _single_height_size 300, a finger at y=650
// lands on the cell row starting at 600.
mostCurrent._circle_btn.setTop((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_y),mostCurrent._config_and_settings_part._single_height_size)*mostCurrent._config_and_settings_part._single_height_size));
// The marker stays hidden until the first drag moves it.
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Tapping a label launches the app named in its tag; failures are only recorded.
 */
public static String  _apps_name_lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _sending_intent = null;
try {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sending_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_sending_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._package_manager.GetApplicationIntent(BA.ObjectToString(_lbl.getTag())).getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}
/**
 * Tapping the icon button launches the app named in its tag; failures are only recorded.
 */
public static String  _bt_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.IntentWrapper _sending_intent = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sending_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_sending_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_bt.getTag()));
try {
anywheresoftware.b4a.keywords.Common.LogImpl("09633800",BA.ObjectToString(_bt.getTag()),0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pm.GetApplicationIntent(BA.ObjectToString(_bt.getTag())).getObject()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
return "";
}
/**
 * Creates fresh wrappers for all view fields and zero-length arrays, and resets the counters;
 * _activity_create later resizes the arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._package_manager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
int length = mostCurrent._app_buttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_buttons[i] = new anywheresoftware.b4a.objects.ButtonWrapper();
 }
};
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new anywheresoftware.b4a.objects.PanelWrapper();
 }
};
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new anywheresoftware.b4a.objects.LabelWrapper();
 }
};
_add_apps_index = (int) (0);
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._search_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._add_apps_thread = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._nika_set = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._touch_pn_tmr = new anywheresoftware.b4a.objects.Timer();
_touch_pn_ind = (int) (0);
mostCurrent._sel_pn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._circle_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._color_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_lst_scroll_pos = (int) (0);
mostCurrent._sina_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The settings button opens nika_settings_act and closes this screen.
 */
public static String  _nika_set_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nika_settings_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the stored list of package maps and returns only their package names, in stored order.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_installed_packages() throws Exception{
anywheresoftware.b4a.objects.collections.List _package_list_map_l = null;
anywheresoftware.b4a.objects.collections.List _package_list = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
_package_list = new anywheresoftware.b4a.objects.collections.List();
try {
_package_list_map_l = new anywheresoftware.b4a.objects.collections.List();
_package_list_map_l.Initialize();
_package_list_map_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address);
_package_list.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit = _package_list_map_l.getSize();
_i = (int) (0) ;
for (;_i < limit ;_i = _i + 1 ) {
_map1.Initialize();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_package_list_map_l.Get(_i)));
// The map wrapper is reused for each entry, but only the extracted name goes into the result.
_package_list.Add(_map1.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
 }
};
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
// Any read or conversion failure yields null instead of a partial list.
_package_list = null;
 };
return _package_list;
}
/**
 * Scrolling stops the press timer and clears the count, so a scroll cannot become a long press.
 */
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
return "";
}
/**
 * Every query change rebuilds the whole grid from scratch.
 */
public static String  _search_edt_textchanged(String _old,String _new) throws Exception{
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// An empty query reloads the full app list; any other text filters it through
// _searching_apps_name.
if (_new.equals("")) { 
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
 }else {
mostCurrent._config_and_settings_part._searching_apps_name(mostCurrent.activityBA,_new);
 };
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_buttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_buttons[i] = new anywheresoftware.b4a.objects.ButtonWrapper();
 }
};
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new anywheresoftware.b4a.objects.LabelWrapper();
 }
};
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new anywheresoftware.b4a.objects.PanelWrapper();
 }
};
// Starting again from index 0 matches the arrays just sized to the new list.
_add_apps_index = (int) (0);
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Starts a build step only while entries remain, so ticks after the end do nothing.
 */
public static String  _sina_tmr_tick() throws Exception{
if (_add_apps_index<mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
_add_apps_trd();
 };
return "";
}
/**
 * Runs one build step directly on the UI thread, without the worker.
 */
public static String  _tmr_tick() throws Exception{
_add_apps_items();
return "";
}
/**
 * Each 200 ms tick of a press advances the count. A count of 1 to 9 opens the uninstall menu, and
 * 10 switches to shortcut placement.
 */
public static String  _touch_pn_tmr_tick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.BA.IterableList _all_views;
int _view_index;
int _view_count;
// Reached on the eleventh tick after the press, about 2.2 seconds: ticks 2 to 10 each open the
// menu, and tick 11 finds the count at 10.
if (_touch_pn_ind>=10) { 
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put(mostCurrent._config_and_settings_part._apps_properties.App_PackageName,mostCurrent._sel_pn.getTag());
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Label_Name,(Object)(mostCurrent._package_manager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status,(Object)("0"));
// The record is saved at position 0,0 at once; the release in _app_pn_touch writes another record
// with the marker's cell.
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Top_Location,(Object)(0));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Left_Location,(Object)(0));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Icon_uri,(Object)("a"));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type,(Object)("0"));
_f.Put(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val,mostCurrent._sel_pn.getTag());
_f.Put(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut,(Object)(mostCurrent._config_and_settings_part._now_panel_number));
_f.Put((Object)("rnd"),(Object)(DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("09764882",BA.ObjectToString(_f),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(_f.getObject());
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("09764890",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
// Stopping the timer switches _app_pn_touch into drag and release handling for shortcut placement.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Every view found recursively is removed one by one; a failure on one view is recorded and the
// loop carries on.
_all_views = mostCurrent._activity.GetAllViewsRecursive();
_view_index = 0;
_view_count = _all_views.getSize();
while (_view_index < _view_count) {
_cv.setObject((android.view.View)(_all_views.Get(_view_index)));
_view_index++;
try {
_cv.RemoveView();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21); };
 }
;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
// Cell sizes are computed again for the full screen, using the same square rule as in
// _activity_create.
mostCurrent._config_and_settings_part._final_wd = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_ht = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._single_width_size = (int) ((mostCurrent._config_and_settings_part._final_wd)/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) ((mostCurrent._config_and_settings_part._final_ht)/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// The grid is hidden and disabled so that only the overlay below receives touches.
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.objects.PanelWrapper _overlay_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// The overlay is registered with the same event prefix as the icon panels, differing only in case,
// so its touches also go to _app_pn_touch.
_overlay_pn.Initialize(mostCurrent.activityBA,"App_pn");
_overlay_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_overlay_pn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._circle_btn.Initialize(mostCurrent.activityBA,"");
mostCurrent._circle_btn.setWidth(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setHeight(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setLeft(mostCurrent._sel_pn.getLeft());
// The marker starts at the pressed panel's position, moved down by the search box height.
mostCurrent._circle_btn.setTop((int) (mostCurrent._sel_pn.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._circle_btn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (117),(int) (117),(int) (117)));
mostCurrent._circle_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_overlay_pn.AddView((android.view.View)(mostCurrent._circle_btn.getObject()),mostCurrent._circle_btn.getLeft(),mostCurrent._circle_btn.getTop(),mostCurrent._circle_btn.getWidth(),mostCurrent._circle_btn.getHeight());
 }else if(_touch_pn_ind>=1) {
// The item is added once for this screen; later ticks and presses only open the menu again.
if (mostCurrent.menuItems==null) { 
// Clicking this item raises uninstall_app_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Uninstall"),"uninstall_app");
 };
// The menu opens again on every tick while the count is between 1 and 9.
mostCurrent._activity.OpenMenu();
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }else {
// The first tick only counts; a release before it is treated as a tap.
_touch_pn_ind = (int) (_touch_pn_ind+1);
 };
return "";
}
/**
 * Passes the package to uninstall and the return target through fields on runner_act, then opens
 * it and closes this screen.
 */
public static String  _uninstall_app_click() throws Exception{
mostCurrent._runner_act._del_package_name = BA.ObjectToString(mostCurrent._sel_pn.getTag());
mostCurrent._runner_act._target_act = "home";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(runner_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
