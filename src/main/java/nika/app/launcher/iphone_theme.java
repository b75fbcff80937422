package nika.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mv.HideNavigationBar.StartHide;

/**
 * Both the Android lifecycle and the runtime's B4AActivity contract meet here; lifecycle callbacks
 * forward to processBA hooks and events, and event subs work on whatever instance mostCurrent
 * points to.
 */
public class iphone_theme extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * the foreground; every event sub and the WaitForLayout and ResumeMessage runnables read views
	 * through it.
	 */
	public static iphone_theme mostCurrent;
	/**
	 * Static, so it is shared by all instances: reset to false in each onCreate and set to true
	 * once WaitForLayout sees a measured layout, which stops any further polling for that
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run; it is the firstTime
	 * argument that event receives and also picks whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide runtime context created by the first onCreate and reused by later instances;
	 * event raising, hooks and timers all go through it.
	 */
	public static BA processBA;
    BALayout layout;
    BA activityBA;
    /**
     * Caches whether an activity_keypress sub exists, looked up on the first key press; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads its sub table and records
		// the display density; later creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.iphone_theme");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// A later creation finishes the earlier instance if it is still alive and is not this
			// object.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (iphone_theme).");
				previous.finish();
			}
		}
        // Events count as paused until afterFirstLayout has run activity_create, and only then is
        // the flag cleared.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The window feature has to be requested before setContentView is called, which is why
        // this comes ahead of the layout being set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The weak reference to the per-activity BA is dropped here and rebuilt in
        // afterFirstLayout, so nothing reaches the old instance's BA during the wait.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset before polling starts, so that WaitForLayout runs afterFirstLayout once for this
		// creation.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // the starter service may post the layout callback itself
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and runs afterFirstLayout on the current instance; it stops quietly if
	 * layout already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public WaitForLayout() {
		}
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the check is posted again
			// for 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params pins the root to its
			// first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout runs, so a poll that is already queued
			// returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the size is known: it builds the activity BA and the
	 * activity wrapper, runs process globals and then globals, raises activity_create and then
	 * activity_resume, and finally asks for the options menu to be rebuilt.
	 */
	private void afterFirstLayout() {
		// WaitForLayout may fire after a newer instance has replaced this one, and in that case
		// this instance does nothing.
		if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.iphone_theme");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are counted again from 0 for every new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first creation only) and the CREATE event are raised, and
        // the activity wrapper is then bound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.iphone_theme", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and activity globals second, so _globals can rely on
        // process-level state; both run before activity_create uses the fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (iphone_theme) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event so that later creations report firstTime as false.
		isFirst = false;
		// activity_create may have started another activity that became current, and then resume
		// is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (iphone_theme) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection calls invalidateOptionsMenu on API 11 and later so the menu is rebuilt from
        // menuItems after create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items added by event code, creating the list on first use; onCreateOptionsMenu
	 * turns them into Android menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// A null menuItems also tells _touch_pn_tmr_tick that the Uninstall item has not been
		// added yet.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the Android menu from menuItems; it returns false, which shows no menu, when none
	 * were added and no hook handled it.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled through reflection only if an
            // activity_actionbarhomeclick sub exists; a failure is printed and the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true owns the menu, and the items below are skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventName>_click, with the name lower-cased using the runtime's
			// culture, through the listener below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 /**
  * Sends one item id to activity_actionbarhomeclick and leaves every other item to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the id the action bar home button reports, matching the home button enabled in
    // onCreateOptionsMenu.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the prepare hook and returns true, so the menu built earlier is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    /**
     * Raises activity_windowfocuschanged with the new focus state only when that sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the <eventName>_click event, passing the item title as the sender,
	 * and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that StartActivity and Threading.Start use to refer to this
     * activity.
     */
    public static Class<?> getObject() {
		return iphone_theme.class;
	}
    /**
     * Key press order: a hook returning true wins; otherwise, if activity_keypress exists, that
     * event decides; otherwise the default handling runs.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
            boolean handled = false;
            // The hook is asked before the cached sub check, so it also sees keys when no keypress
            // sub exists.
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later BACK is posted and reported as handled at once; the event then
            // runs after onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				handled = true;
			}
			else {
				// Other keys run the event at once, and its result decides whether the default
				// handling is skipped.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					handled = true;
			}
            }
		// An unhandled key falls through to Activity.onKeyDown, which for BACK would finish the
		// activity.
		if (handled)
			return true;
		else 
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Works like onKeyDown for activity_keyup: a null or true result from the event consumes the
     * key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result (for example from a sub with no return value) counts as handled, just
			// like true.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	 /**
	  * Later intents replace the stored one, so getIntent returns the newest intent before the
	  * hook runs.
	  */
	 @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
     /**
      * Shuts down the foreground state: it dismisses any message box, raises activity_pause with
      * whether the activity is finishing, marks events as paused and clears mostCurrent.
      */
     @Override 
	 public void onPause() {
		super.onPause(); 
        // _activity is null if the activity pauses before afterFirstLayout has run, and then there
        // is nothing to tear down.
        if (_activity == null)
            return;
		// A stale instance pausing after a newer one became current must not clear the newer one's
		// state.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (iphone_theme) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // mostCurrent is this instance here because of the check above, so the pause event is
        // raised.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, the ResumeMessage and WaitForLayout runnables and event code see
        // that no instance is in the foreground.
        mostCurrent = null;
        // Only an instance that is going to the background is remembered; a finishing one is left
        // to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
     /**
      * Drops the remembered earlier instance and runs the destroy hook.
      */
     @Override 
	 public void onDestroy() {
         super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
     /**
      * Makes this instance current again; when creation has already finished, activity_resume is
      * posted instead of raised directly.
      */
     @Override 
	 public void onResume() {
		super.onResume();
        // mostCurrent is set right away so that event code reached before the posted message
        // already targets this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted from onResume; it raises activity_resume only if the activity it was made for is
      * still the current one when the message runs.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
			// A pause or a newer instance between posting and running cancels the resume.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (iphone_theme) Resume **");
            if (mostCurrent == activity.get()) {
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
     	
     }
      /**
       * The result goes to the runtime first and then to the hook, which receives only the request
       * and result codes.
       */
      @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
          
	}
      /**
       * Raises the globals event, which runs _globals to reset this activity's fields.
       */
      private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
     /**
      * Raises activity_permissionresult once per permission, with the permission name and whether
      * it was granted.
      */
     @Override
     public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
      for (int i = 0;i < permissions.length;i++) {
    	  Object[] o;
    	  // 0 is PackageManager.PERMISSION_GRANTED; any other value is reported as false.
    	  if (grantResults[i] == 0)
    		  o = new Object[] {permissions[i], true};
    	  else
    		  o = new Object[] {permissions[i], false};
          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
      }
        
    }
    /**
     * Looks up the class named <package>.main through reflection and calls its static
     * initializeProcessGlobals.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            // Any reflection failure, such as the class or method not being found, is rethrown
            // unchecked and stops creation.
            throw new RuntimeException(e);
        }
    }
	
	/**
	 * Raises activity_keypress for one key code, either directly or when posted; kc holds the code
	 * for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the event handled the key; false for BACK finishes this
			// activity, and false for any other key is left unhandled.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
/**
 * The fields below hold views and helpers for this screen and references to the app's other
 * modules; _globals gives the view fields fresh wrappers on every creation.
 */
public Common __c = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _appbuttons = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _app_pn = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _apps_label = null;
/**
 * Index of the next entry in _apps_running_properties that _add_apps_items will process; each tile
 * sits at the same index in the three arrays below.
 */
public static int _appindex = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_edt = null;
/**
 * Runs _add_apps_trd off the GUI thread; each Start hands one item back to the GUI thread.
 */
public anywheresoftware.b4a.agraham.threading.Threading _add_apps_thread = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nika_set = null;
/**
 * Ticks every 200 ms while a tile is pressed; the tick count decides between tap, menu and
 * placement.
 */
public anywheresoftware.b4a.objects.Timer _touch_pn_tmr = null;
/**
 * Number of _touch_pn_tmr ticks since the current press began: 0 means a short tap, 1 to 9 the
 * menu stage, and 10 or more placement mode.
 */
public static int _touch_pn_ind = 0;
/**
 * The tile panel that received the last ACTION_DOWN; its tag holds the package name used for
 * launching, uninstalling and shortcuts.
 */
public anywheresoftware.b4a.objects.PanelWrapper _sel_pn = null;
/**
 * Translucent grid-cell marker shown during shortcut placement; its position becomes the saved
 * shortcut location.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _circle_btn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colordialog = null;
public static int _lst_scroll_pos = 0;
/**
 * Polls every 500 ms and restarts tile loading if it stopped before the list end.
 */
public anywheresoftware.b4a.objects.Timer _sina_tmr = null;
public main _main = null;
public sizeviewv3 _sizeviewv3 = null;
public config_and_settings_part _config_and_settings_part = null;
public hidden_apps_act _hidden_apps_act = null;
public widget_act _widget_act = null;
public smart_them_act _smart_them_act = null;
public horizontal_apps_manage _horizontal_apps_manage = null;
public vertical_apps_manage _vertical_apps_manage = null;
public home_screen_act_2 _home_screen_act_2 = null;
public nika_settings_act _nika_settings_act = null;
public app_drawer_act _app_drawer_act = null;
public app_thems _app_thems = null;
public backup_and_restore _backup_and_restore = null;
public folder_setting_act _folder_setting_act = null;
public gad_setting_act _gad_setting_act = null;
public hex_to_argb_color _hex_to_argb_color = null;
public layout_and_style_act _layout_and_style_act = null;
public mathmodule _mathmodule = null;
public my_service _my_service = null;
public runner_act _runner_act = null;
public searchmodule _searchmodule = null;
public smart_cat_act _smart_cat_act = null;
public transactions_act _transactions_act = null;
public httputils2service _httputils2service = null;
/**
 * Builds the screen: it starts the service, makes the system bars transparent, loads settings and
 * the layout, sizes the search field, settings button and scroll view, computes grid cell sizes,
 * starts tile loading and starts the resume timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
StartHide _statusbar = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.PanelWrapper _lowpanel = null;
// my_service is started at every creation, not only the first one.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._my_service.getObject()));
// Status bar and navigation bar are set transparent through the StartHide helper.
_statusbar = new StartHide();
_statusbar.setNavigationBarColor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_statusbar.setStatusBarColor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._config_and_settings_part._read_apps_menu_settings(mostCurrent.activityBA);
// The thread is started here with the entry list as it stands; the _search_edt_textchanged call
// further down resets the index and starts loading again.
mostCurrent._add_apps_thread.Initialise(processBA,"");
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The design settings file is parsed as JSON, and the bk_col value of its top object becomes the
// background color of the apps screen.
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address));
mostCurrent._config_and_settings_part._apps_manage_bg_color = (int) (BA.ObjectToNumber(_jp.NextObject().Get((Object)("bk_col"))));
// A full-screen panel in that color is added before the layout loads, so it sits behind every
// other view.
_lowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lowpanel.Initialize(mostCurrent.activityBA,"");
_lowpanel.setColor(mostCurrent._config_and_settings_part._apps_manage_bg_color);
mostCurrent._activity.AddView((android.view.View)(_lowpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// V_Scrollview is expected to provide _scrollview1, which the rest of this method sizes and fills.
mostCurrent._activity.LoadLayout("V_Scrollview",mostCurrent.activityBA);
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),(float) (320),(float) (480));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
// One button, label and panel wrapper per entry in the running list, so index k of each array
// belongs to entry k.
mostCurrent._appbuttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._appbuttons.length;
for (int k = 0;k < n;k++) {
mostCurrent._appbuttons[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._apps_label.length;
for (int k = 0;k < n;k++) {
mostCurrent._apps_label[k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._app_pn.length;
for (int k = 0;k < n;k++) {
mostCurrent._app_pn[k] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
// Called with an empty text, so the full installed list is reloaded, the arrays are rebuilt and
// loading starts from index 0.
_search_edt_textchanged("","");
// The event prefix Search_EDT routes text changes to _search_edt_textchanged.
mostCurrent._search_edt.Initialize(mostCurrent.activityBA,"Search_EDT");
mostCurrent._search_edt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._search_edt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._search_edt.setHint("Search Apps");
mostCurrent._search_edt.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._search_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The field is 85% of the width and 12% of the height, and it starts 10% of the width left of the
// screen edge; on 720 × 1280 it is 612 × 153 at x = -72, so its right edge is at 540.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._search_edt.getObject()),(int) (-((0.1)*mostCurrent._activity.getWidth())),(int) (0),mostCurrent._search_edt.getWidth(),mostCurrent._search_edt.getHeight());
mostCurrent._scrollview1.setTop((int) (mostCurrent._search_edt.getHeight()+mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._scrollview1.getTop()-mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._nika_set.Initialize(mostCurrent.activityBA,"nika_set");
mostCurrent._nika_set.setHeight((int) (mostCurrent._search_edt.getHeight()*0.6));
mostCurrent._nika_set.setWidth(mostCurrent._nika_set.getHeight());
mostCurrent._nika_set.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nika_settings_logo.png").getObject()));
mostCurrent._nika_set.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The button is centered in the gap to the right of the search field; with a 540 right edge, 720
// width and 91 size the left is (720 - 540 - 91) / 2 + 540 = 584.
mostCurrent._nika_set.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())-mostCurrent._nika_set.getWidth())/(double)2+mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())));
// Vertically centered on the search field; with a 153 tall field and a 91 button the top is (0 +
// 153 - 91) / 2 = 31.
mostCurrent._nika_set.setTop((int) (((mostCurrent._search_edt.getTop()+mostCurrent._search_edt.getHeight()-mostCurrent._nika_set.getHeight())/(double)2)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._nika_set.getObject()),mostCurrent._nika_set.getLeft(),mostCurrent._nika_set.getTop(),mostCurrent._nika_set.getWidth(),mostCurrent._nika_set.getHeight());
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The scroll view is placed from the margin settings: a margin of 50 on a 1280 high screen gives
// top 0.5 × 128 = 64 and height 1280 - 0.5 × 256 = 1152, and the horizontal margin is applied the
// same way on both sides.
mostCurrent._scrollview1.setTop((int) (mostCurrent._config_and_settings_part._veritical_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._config_and_settings_part._veritical_margin/100.0*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._scrollview1.setLeft((int) (mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._scrollview1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._scrollview1.getLeft()-mostCurrent._config_and_settings_part._horizontal_margin/100.0*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The scroll view is then moved below the search field and shortened by its height, so with a 153
// field the example becomes top 217 and height 999.
mostCurrent._scrollview1.setTop((int) (mostCurrent._scrollview1.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._scrollview1.setHeight((int) (mostCurrent._scrollview1.getHeight()-mostCurrent._search_edt.getHeight()));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// 153600 is 320 × 480, the design size given to _set_design_size, so the last argument grows
// with screen area. For example, 720 × 1280 gives 6 × 0.7 = 4.2, cast to 4.
mostCurrent._config_and_settings_part._line_under_search_edt(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._search_edt.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (0),(int) (0)),(int) ((mostCurrent._activity.getWidth()*mostCurrent._activity.getHeight()/(double)153600)*0.7));
// Grid cell sizes are taken from the final scroll view size and stored in
// config_and_settings_part, where the tile code reads them.
mostCurrent._config_and_settings_part._final_wd = mostCurrent._scrollview1.getWidth();
mostCurrent._config_and_settings_part._final_ht = mostCurrent._scrollview1.getHeight();
// With a 600 wide view and 4 columns a cell is 150 wide; with a 999 high view and 5 rows it is 199
// high.
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
// The square icon space is the cell height when the width is more than 0.8 of the height, and the
// width otherwise; 150 against 0.8 × 199 = 159.2 picks the width, 150.
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// The 500 ms timer keeps calling _sina_tmr_tick while this screen exists.
mostCurrent._sina_tmr.Initialize(processBA,"sina_tmr",(long) (500));
mostCurrent._sina_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Index 0 makes the next loading pass start at the first entry.
_appindex = (int) (0);
return "";
}
/**
 * BACK opens the main activity and closes this one, and true stops HandleKeyDelayed from finishing
 * on its own; every other key returns false and gets the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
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
 * Handles one entry per call: a visible entry gets a button, label and touch panel in the scroll
 * panel, a hidden one is removed from the list, and the thread is started again for the next
 * index; past the end of the list it only enables the search field.
 */
public static String  _add_apps_items() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
int _fontid = 0;
// Reaching the list end stops the chain, because the thread is not started again.
if (_appindex>=mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
mostCurrent._search_edt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
try {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_appindex)));
// Hidden_Status "0" means the entry is shown; a missing value makes equals throw, and the catch
// below moves past the entry.
if ((_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status))).equals((Object)("0"))) { 
// The event prefix bt routes button clicks to _bt_click.
mostCurrent._appbuttons[_appindex].Initialize(mostCurrent.activityBA,"bt");
_mp.Initialize();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_appindex)));
mostCurrent._appbuttons[_appindex].setTag(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
// The button is square, icon_size times the icon space; with a space of 150 and icon_size 0.6 it
// is 90 × 90.
mostCurrent._appbuttons[_appindex].setWidth((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
mostCurrent._appbuttons[_appindex].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
// Row placement: the _divide_down_round result for the index and column count is multiplied by the
// cell height.
mostCurrent._appbuttons[_appindex].setTop(mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,_appindex,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_height_size);
// Column placement from the _divise_remain result, plus half the leftover width, centers the
// button in its cell; a 150 cell with a 90 button adds 30.
mostCurrent._appbuttons[_appindex].setLeft((int) (mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_appindex,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size+(mostCurrent._config_and_settings_part._single_width_size-mostCurrent._appbuttons[_appindex].getWidth())*0.5));
// Packages whose name matches a keyword get a bundled icon image; all others use the icon from the
// package manager.
if ((_is_iphone_part_theme(BA.ObjectToString(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))))) { 
mostCurrent._appbuttons[_appindex].SetBackgroundImageNew((android.graphics.Bitmap)(_convert_to_iphone_icon(BA.ObjectToString(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))).getObject()));
 }else {
mostCurrent._appbuttons[_appindex].setBackground((android.graphics.drawable.Drawable)(mostCurrent._packagemanager.GetApplicationIcon(BA.ObjectToString(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
 };
mostCurrent._appbuttons[_appindex].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._apps_label[_appindex].Initialize(mostCurrent.activityBA,"apps_name_lbl");
mostCurrent._apps_label[_appindex].setTextSize((float) (mostCurrent._config_and_settings_part._apps_name_label_font_size));
// The label is first fitted to the cell width and the space left under the icon, then its size is
// scaled by _label_size.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_appindex],(float) (0),(float) (0),(float) (mostCurrent._config_and_settings_part._single_width_size),(float) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._appbuttons[_appindex].getHeight()),(float) (50));
mostCurrent._apps_label[_appindex].setTextSize((float) (mostCurrent._apps_label[_appindex].getTextSize()*mostCurrent._config_and_settings_part._label_size));
mostCurrent._apps_label[_appindex].setTag(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
mostCurrent._apps_label[_appindex].setWidth(mostCurrent._config_and_settings_part._single_width_size);
// The label height is what remains of the icon space under the button, so 150 - 90 = 60 in the
// example.
mostCurrent._apps_label[_appindex].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._appbuttons[_appindex].getHeight()));
mostCurrent._apps_label[_appindex].setLeft((int) (mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_appindex,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size));
mostCurrent._apps_label[_appindex].setTop((int) (mostCurrent._appbuttons[_appindex].getTop()+mostCurrent._appbuttons[_appindex].getHeight()));
mostCurrent._apps_label[_appindex].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._apps_label[_appindex].setText(BA.ObjectToCharSequence(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
mostCurrent._apps_label[_appindex].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// -1 keeps the default label font
if (mostCurrent._config_and_settings_part._app_label_font_name!=-1) { 
// Font ids 0 to 9 choose a built-in typeface or style; for any other id the wrapper never gets a
// typeface object before setTypeface is called.
_fontid = mostCurrent._config_and_settings_part._app_label_font_name;
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (_fontid==0) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
 }else if(_fontid==1) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
 }else if(_fontid==2) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
 }else if(_fontid==3) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
 }else if(_fontid==4) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.MONOSPACE);
 }else if(_fontid==5) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.SANS_SERIF);
 }else if(_fontid==6) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.SERIF);
 }else if(_fontid==7) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,Typeface.BOLD));
 }else if(_fontid==8) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,Typeface.BOLD_ITALIC));
 }else if(_fontid==9) { 
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,Typeface.ITALIC));
 };
mostCurrent._apps_label[_appindex].setTypeface((android.graphics.Typeface)(_font.getObject()));
 };
// The shadow radius matches the text size, with zero offsets, in the configured shadow color.
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._apps_label[_appindex].getObject())),mostCurrent._apps_label[_appindex].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
// The label is created and placed even when names are switched off, and only its visibility
// changes.
mostCurrent._apps_label[_appindex].setVisible(mostCurrent._config_and_settings_part._show_label);
// A transparent panel with the button's rectangle and tag is added after the button, so it is
// drawn on top and raises the app_pn touch events.
mostCurrent._app_pn[_appindex].Initialize(mostCurrent.activityBA,"app_pn");
mostCurrent._app_pn[_appindex].setWidth(mostCurrent._appbuttons[_appindex].getWidth());
mostCurrent._app_pn[_appindex].setHeight(mostCurrent._appbuttons[_appindex].getHeight());
mostCurrent._app_pn[_appindex].setTop(mostCurrent._appbuttons[_appindex].getTop());
mostCurrent._app_pn[_appindex].setLeft(mostCurrent._appbuttons[_appindex].getLeft());
mostCurrent._app_pn[_appindex].setTag(mostCurrent._appbuttons[_appindex].getTag());
mostCurrent._app_pn[_appindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Views go into the scroll view's inner panel at the positions set above, in the order button,
// panel, label.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._appbuttons[_appindex].getObject()),mostCurrent._appbuttons[_appindex].getLeft(),mostCurrent._appbuttons[_appindex].getTop(),mostCurrent._appbuttons[_appindex].getWidth(),mostCurrent._appbuttons[_appindex].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._app_pn[_appindex].getObject()),mostCurrent._app_pn[_appindex].getLeft(),mostCurrent._app_pn[_appindex].getTop(),mostCurrent._app_pn[_appindex].getWidth(),mostCurrent._app_pn[_appindex].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._apps_label[_appindex].getObject()),mostCurrent._apps_label[_appindex].getLeft(),mostCurrent._apps_label[_appindex].getTop(),mostCurrent._apps_label[_appindex].getWidth(),mostCurrent._apps_label[_appindex].getHeight());
// The inner panel grows to the bottom of the newest label plus 1% of the scroll view height, so
// scrolling reaches the last row.
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._apps_label[_appindex].getHeight()+mostCurrent._apps_label[_appindex].getTop()+0.01*mostCurrent._scrollview1.getHeight()));
 }else {
// Status "1" removes the entry; the next entry moves into the same index, so the index is kept and
// the method returns without restarting the thread, leaving _sina_tmr_tick to continue loading.
if ((_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status))).equals((Object)("1"))) { 
mostCurrent._config_and_settings_part._apps_running_properties.RemoveAt(_appindex);
return "";
 };
 };
// Any other status skips the entry without drawing it.
_appindex = (int) (_appindex+1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The failing entry is passed over, so loading goes on with the next one.
_appindex = (int) (_appindex+1);
 };
// Each pass schedules the next one through the thread instead of looping, so the GUI thread
// handles other messages between tiles.
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Runs on the background thread and only hands _add_apps_items back to the GUI thread, because
 * views may be changed only there.
 */
public static String  _add_apps_trd() throws Exception{
mostCurrent._add_apps_thread.RunOnGuiThread("add_Apps_Items",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Touch handler for the tile panels and the placement overlay; together with _touch_pn_tmr_tick it
 * tells a tap, a menu hold and a shortcut drag apart by how many 200 ms ticks passed since
 * ACTION_DOWN.
 */
public static String  _app_pn_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.IntentWrapper _launchintent = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
// On release, a running timer means no placement is under way.
if (_action==mostCurrent._activity.ACTION_UP) { 
// With the timer running, fewer than one tick means a release under 200 ms, which launches the
// app.
if (mostCurrent._touch_pn_tmr.getEnabled()) { 
// short tap: launch the app
if (_touch_pn_ind<1) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_launchintent = new anywheresoftware.b4a.objects.IntentWrapper();
_launchintent.Initialize(_launchintent.ACTION_VIEW,BA.ObjectToString(_pn.getTag()));
try {
anywheresoftware.b4a.keywords.Common.LogImpl("07077899",BA.ObjectToString(_pn.getTag()),0);
// The launch intent for the tag's package comes from the package manager; a failure such as an
// uninstalled package is recorded and nothing is launched.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pm.GetApplicationIntent(BA.ObjectToString(_pn.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
};
// Releasing after a tick has passed only stops the timer, leaving any open menu as it is.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
 }else {
// released after a long press: place the shortcut on the home screen
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
// Existing shortcuts are reloaded into the freshly initialized list so that the new entry is added
// to them.
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),(Object)(mostCurrent._sel_pn.getTag()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"));
// The saved position is the top-left of the marker cell that the last ACTION_MOVE snapped to.
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(Object)(mostCurrent._circle_btn.getTop()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(Object)(mostCurrent._circle_btn.getLeft()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),(Object)(mostCurrent._sel_pn.getTag()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number));
// The current time under rnd gives each saved shortcut map a different value.
_mp.Put((Object)("rnd"),(Object)(DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("07077926",BA.ObjectToString(_mp),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(_mp.getObject());
// The shortcut list is written to its file, and the file is read back into the log when it exists.
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("07077934",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
// The flag is set before the home screen starts, so that screen opens in shortcut-insert mode.
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
 };
 }else 
{ if (_action==mostCurrent._activity.ACTION_DOWN) { 
// A new press is tracked only while the timer runs or no tick has counted yet, so presses during
// placement mode do not restart the timer.
if (mostCurrent._touch_pn_tmr.getEnabled() || _touch_pn_ind<1) { 
// The touched panel becomes the selection; its tag is the package name used later.
mostCurrent._sel_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_touch_pn_ind = (int) (0);
// Initializing the timer again restarts it, so the first tick comes 200 ms after this press.
mostCurrent._touch_pn_tmr.Initialize(processBA,"touch_pn_tmr",(long) (200));
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ if (_action==mostCurrent._activity.ACTION_MOVE) { 
// Moves matter only in placement mode, where the timer has stopped and the tick count is at least
// 1.
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
// For example with 150 × 199 cells and x = 320, y = 450, the marker is set to the
// _divide_down_round result times each cell size.
if (_touch_pn_ind>=1) { 
// snap the placement marker to the grid cell under the finger
mostCurrent._circle_btn.setLeft((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_x),mostCurrent._config_and_settings_part._single_width_size)*mostCurrent._config_and_settings_part._single_width_size));
mostCurrent._circle_btn.setTop((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_y),mostCurrent._config_and_settings_part._single_height_size)*mostCurrent._config_and_settings_part._single_height_size));
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }}}
;
return "";
}
/**
 * Tapping an app name launches the app whose package name is the label's tag; a failure is
 * recorded and nothing opens.
 */
public static String  _apps_name_lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.IntentWrapper _launchintent = null;
try {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_launchintent = new anywheresoftware.b4a.objects.IntentWrapper();
_launchintent.Initialize(_launchintent.ACTION_VIEW,BA.ObjectToString(_lb.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._packagemanager.GetApplicationIntent(BA.ObjectToString(_lb.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * A tap on the icon button launches the tagged package the same way; a failure is recorded and
 * nothing opens.
 */
public static String  _bt_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ButtonWrapper _bb = null;
anywheresoftware.b4a.objects.IntentWrapper _launchintent = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
_bb.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_launchintent = new anywheresoftware.b4a.objects.IntentWrapper();
_launchintent.Initialize(_launchintent.ACTION_VIEW,BA.ObjectToString(_bb.getTag()));
try {
anywheresoftware.b4a.keywords.Common.LogImpl("07012360",BA.ObjectToString(_bb.getTag()),0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pm.GetApplicationIntent(BA.ObjectToString(_bb.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Picks a bundled asset image by checking keywords against the package name in a fixed order, and
 * the first match wins; the keyword list and order match _is_iphone_part_theme, so a name that
 * passed that check always finds an image here.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _convert_to_iphone_icon(String _packagename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The tests use substrings, so com.android.contacts matches contact, and a name holding several
// keywords gets the first one in this chain.
if (_packagename.indexOf("camera")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7vrWJD_8tVEbZ - iphone camera.png").getObject()));
 }else if(_packagename.indexOf("calculator")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sd6qdqqmcnofp - iphone calculator.png").getObject()));
 }else if(_packagename.indexOf("map")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7vrWJD_8tVEbZ - iphone camera.png").getObject()));
 }else if(_packagename.indexOf("setting")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"xLi8oy6Zi1xNl - iphone settings.png").getObject()));
 }else if(_packagename.indexOf("clock")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rTI7vHh6564QT - iphone clock.png").getObject()));
 }else if(_packagename.indexOf("video")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gvki3qxZNMr43 - iphone video.png").getObject()));
 }else if(_packagename.indexOf("photo")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"7ji-Z2Xx9xJZE - iphone photos.png").getObject()));
 }else if(_packagename.indexOf("phone")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PvhjnKVeVQ_Ah - iphone call.png").getObject()));
 }else if(_packagename.indexOf("calendar")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Sa9wKYo_qIGj3 - iphone calender.png").getObject()));
 }else if(_packagename.indexOf("mail")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hsvfRI8wOG5Ljq - iphone Mail.png").getObject()));
 }else if(_packagename.indexOf("contact")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kQ8DZfj9vM-B3 - iphone Contacs.png").getObject()));
 }else if(_packagename.indexOf("music")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"9mGiQGz2_028d - iphone Music.png").getObject()));
 }else if(_packagename.indexOf("conversations")!=-1) { 
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zQWQtV8oiIT9d -iphone messages.png").getObject()));
 }else {
// An unmatched name gives a wrapper around a null bitmap.
_bmp.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
return _bmp;
}
/**
 * Runs through the globals event on every creation, before activity_create: it gives fresh empty
 * tile arrays, new view and timer wrappers, and zeroed indexes.
 */
public static String  _globals() throws Exception{
mostCurrent._packagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._appbuttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
int n = mostCurrent._appbuttons.length;
for (int k = 0;k < n;k++) {
mostCurrent._appbuttons[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int n = mostCurrent._app_pn.length;
for (int k = 0;k < n;k++) {
mostCurrent._app_pn[k] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int n = mostCurrent._apps_label.length;
for (int k = 0;k < n;k++) {
mostCurrent._apps_label[k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_appindex = 0;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._search_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._add_apps_thread = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._nika_set = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._touch_pn_tmr = new anywheresoftware.b4a.objects.Timer();
_touch_pn_ind = 0;
mostCurrent._sel_pn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._circle_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._colordialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_lst_scroll_pos = 0;
mostCurrent._sina_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * True when the package name contains any of the same keywords, in the same order, that
 * _convert_to_iphone_icon maps to images; the check is case-sensitive.
 */
public static boolean  _is_iphone_part_theme(String _packagename) throws Exception{
return _packagename.indexOf("camera")!=-1 || _packagename.indexOf("calculator")!=-1 || _packagename.indexOf("map")!=-1 || _packagename.indexOf("setting")!=-1 || _packagename.indexOf("clock")!=-1 || _packagename.indexOf("video")!=-1 || _packagename.indexOf("photo")!=-1 || _packagename.indexOf("phone")!=-1 || _packagename.indexOf("calendar")!=-1 || _packagename.indexOf("mail")!=-1 || _packagename.indexOf("contact")!=-1 || _packagename.indexOf("music")!=-1 || _packagename.indexOf("conversations")!=-1;
}
/**
 * Opens the settings activity and closes this one.
 */
public static String  _nika_set_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nika_settings_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the stored package list from internal storage and returns only the package name of each
 * entry, in file order.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_installed_packages() throws Exception{
anywheresoftware.b4a.objects.collections.List _all_packages_in_device = null;
anywheresoftware.b4a.objects.collections.List _temp_list2 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
_all_packages_in_device = new anywheresoftware.b4a.objects.collections.List();
try {
_temp_list2 = new anywheresoftware.b4a.objects.collections.List();
_temp_list2.Initialize();
// The File.ReadList result replaces the list made just above.
_temp_list2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address);
_all_packages_in_device.Initialize();
{
final int limit = _temp_list2.getSize();
for (_i = (int) (0); _i < limit; _i++) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_temp_list2.Get(_i)));
_all_packages_in_device.Add(_mp.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// On any read or cast failure the exception is recorded and null is returned instead of a partial
// list.
_all_packages_in_device = null;
 };
return _all_packages_in_device;
}
/**
 * Stops a pending tap or hold as soon as the list scrolls.
 */
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
// scrolling cancels a pending long press
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
return "";
}
/**
 * Rebuilds the grid for the new text: an empty text loads the full list and any other text loads
 * the matching apps, after which loading restarts from index 0.
 */
public static String  _search_edt_textchanged(String _old,String _new) throws Exception{
// Old tiles are removed first, since new ones are placed from index 0 and would overlap them.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
if (_new.equals("")) { 
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
 }else {
mostCurrent._config_and_settings_part._searching_apps_name(mostCurrent.activityBA,_new);
 };
// The arrays are sized to the new list so that tile indexes match list indexes again.
mostCurrent._appbuttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._appbuttons.length;
for (int k = 0;k < n;k++) {
mostCurrent._appbuttons[k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._apps_label.length;
for (int k = 0;k < n;k++) {
mostCurrent._apps_label[k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int n = mostCurrent._app_pn.length;
for (int k = 0;k < n;k++) {
mostCurrent._app_pn[k] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
// Resetting the index before the thread starts makes loading begin with the first match.
_appindex = (int) (0);
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Every 500 ms a chain that stopped before the list end, for example after a hidden entry was
 * removed, is started again; at the end it does nothing.
 */
public static String  _sina_tmr_tick() throws Exception{
if (_appindex<mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
_add_apps_trd();
 };
return "";
}
/**
 * Handles one more entry on the calling thread.
 */
public static String  _tmr_tick() throws Exception{
_add_apps_items();
return "";
}
/**
 * Counts 200 ms ticks for the pressed tile: the first tick only counts, ticks two to ten open the
 * menu with Uninstall, and the next tick (about 2.2 s) saves a shortcut, opens the home screen and
 * turns this screen into a placement overlay.
 */
public static String  _touch_pn_tmr_tick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.objects.PanelWrapper _overlay_pn = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
// At 10 ticks the hold becomes a shortcut drag.
if (_touch_pn_ind>=10) { 
// long press: add the shortcut to the home screen
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
// Existing shortcuts are reloaded so that the new one is added to them.
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),(Object)(mostCurrent._sel_pn.getTag()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"));
// This entry is saved at 0, 0; a later release in _app_pn_touch saves another entry at the
// marker's position.
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(Object)(0));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(Object)(0));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),(Object)(mostCurrent._sel_pn.getTag()));
_mp.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number));
_mp.Put((Object)("rnd"),(Object)(DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.LogImpl("07143442",BA.ObjectToString(_mp),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(_mp.getObject());
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("07143450",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
// The home screen is started and this activity is told to finish, but the code below still builds
// the overlay on it.
mostCurrent._activity.Finish();
// Stopping the timer is what switches _app_pn_touch into placement handling.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// All views are collected first, then each is removed from its parent; a failing removal is
// recorded and the loop goes on.
_views = mostCurrent._activity.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
for (; _index < _count;_index++){
_vw.setObject((android.view.View)(_views.Get(_index)));
try {
_vw.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
// Cells are sized from the full screen instead of the scroll view, using the same 0.8 rule for the
// icon space as in _activity_create.
mostCurrent._config_and_settings_part._final_wd = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_ht = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// The tile list is hidden and disabled so that only the overlay takes touches.
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_overlay_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix App_pn sends the overlay's touches to _app_pn_touch, where moves place the
// marker and release saves the shortcut.
_overlay_pn.Initialize(mostCurrent.activityBA,"App_pn");
_overlay_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_overlay_pn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._circle_btn.Initialize(mostCurrent.activityBA,"");
mostCurrent._circle_btn.setWidth(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setHeight(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setLeft(mostCurrent._sel_pn.getLeft());
// The marker starts at the selected tile, moved down by the search field height, and stays hidden
// until the first move.
mostCurrent._circle_btn.setTop((int) (mostCurrent._sel_pn.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._circle_btn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (117),(int) (117),(int) (117)));
mostCurrent._circle_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_overlay_pn.AddView((android.view.View)(mostCurrent._circle_btn.getObject()),mostCurrent._circle_btn.getLeft(),mostCurrent._circle_btn.getTop(),mostCurrent._circle_btn.getWidth(),mostCurrent._circle_btn.getHeight());
 }else 
{ if (_touch_pn_ind>=1) { 
// The item is added once for this screen; later ticks and presses only open the menu again.
if (mostCurrent.menuItems==null) { 
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Uninstall"),"uninstall_app");
 };
mostCurrent._activity.OpenMenu();
// Each menu tick also adds one to the count, so that the tick after the one that reaches 10 enters
// placement.
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }else {
// The first tick only counts, so a release before it still counts as a tap in _app_pn_touch.
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }};
return "";
}
/**
 * Hands the selected package name and a return target of home to runner_act, starts it, and closes
 * this screen.
 */
public static String  _uninstall_app_click() throws Exception{
mostCurrent._runner_act._del_package_name = BA.ObjectToString(mostCurrent._sel_pn.getTag());
mostCurrent._runner_act._target_act = "home";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._runner_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
