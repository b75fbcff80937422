/*
 * Shows installed apps as a scrollable icon grid with a search field, a category picker and a
 * settings button, and lets a long press offer an Uninstall menu or turn the app into a home
 * screen shortcut. The Android lifecycle methods forward into a process-wide BA object, which
 * waits for the first layout pass and then raises activity_create, activity_resume and the other
 * events handled by the static underscore methods. The grid is filled one app per step: a worker
 * thread started through _add_apps_thread calls _add_apps_trd, which hands _add_apps_items to the
 * GUI thread, and a step normally restarts the thread for the next value of the static
 * _addappsindex, while _sina_tmr nudges the chain every 500 ms. The app list, the grid cell sizes
 * and the shortcut data live in the config_and_settings_part module, so searching and category
 * filtering rebuild that list, reset the index and start the chain again.
 */
package nika.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so BA can add menu items to it and reach it; the event handlers below are
 * static and reach the live instance only through mostCurrent.
 */
public class smart_them_act extends Activity implements B4AActivity{
	/**
	 * Set to the instance being created or resumed and cleared in onPause; the static handlers
	 * read and write views through it, so it is null between a pause and the next resume.
	 */
	public static smart_them_act mostCurrent;
	/**
	 * Static so the static WaitForLayout can read it; reset in each onCreate so every new instance
	 * waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; later instances
	 * pass false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and kept across instances; all hooks and events
	 * of this activity go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until the first layout has finished; onResume uses that to tell a first start
	 * from a return after a pause.
	 */
	BA activityBA;
		ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing, so the next instance's onCreate
     * can finish it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not looked up yet; the first key press caches whether activity_keypress exists,
     * and the value is then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads the handler subs of this class
		// and records the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.smart_them_act");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the remembered paused one, unless that reference points at
			// this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (smart_them_act).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised the create event and is about
        // to raise resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the title bar is always removed; requestFeature has to run
		// before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the previous instance's activity BA until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted 5 ms later only when startFromActivity returns true; when it
        // returns false this method doesn't post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the measured size into
	 * the layout params and runs afterFirstLayout, once per instance.
	 */
	static class WaitForLayout implements Runnable {

		@Override
		public void run() {
			// Polling stops when an earlier run already completed or when the activity was paused
			// and mostCurrent cleared.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size becomes the fixed size, e.g. a layout measured at 1080 × 1920
			// keeps height 1920 and width 1080 in its params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Runs once the layout has a size: builds the activity BA and wrapper, runs both global
     * initializers, then raises activity_create followed by activity_resume.
     */
    private void afterFirstLayout() {
        // An instance replaced before its layout finished does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.smart_them_act");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views of this instance are numbered from its start
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, and CREATE hands the runtime
        // objects over before the wrapper is re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.smart_them_act", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the package's main class run before this activity's globals, and both
        // before activity_create, which reads the fields they set.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (smart_them_act) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so any later instance in this process sees isFirst as
		// false.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; only the
		// instance that is still current gets the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (smart_them_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // with items added during create; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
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
            // The action bar home button is enabled only when the program handles
            // activity_actionbarhomeclick; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                    // Items marked addToBar are placed on the action bar, on API 11 and later
                    // only.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each item raises its event name in lower case plus _click, e.g. the Uninstall item
            // added with uninstall_app raises uninstall_app_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick and is consumed; any
    // other item gets the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the program defines activity_windowfocuschanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's click event, with the item title as sender, and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used when this activity is started and as the target whose subs the
     * add-apps thread runs.
     */
    public static Class<?> getObject() {
		return smart_them_act.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key; a null or true result consumes the key, and a false
	 * result finishes the activity for Back and hands any other key back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// In this class _activity_keypress returns true for Back after opening main, so only
			// keys other than Back come back as false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing happens for a pause before the first layout built _activity, or for an instance
        // that is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Any open message box is dismissed before activity_pause is raised with UserClosed taken
        // from isFinishing.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (smart_them_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, WaitForLayout and ResumeMessage stop acting for this instance.
        mostCurrent = null;
        // Only an instance that isn't finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate doesn't try to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again; when activityBA is already set this is a return from pause and
        // activity_resume goes through a posted ResumeMessage, while on a first start
        // afterFirstLayout raises it instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and acts only if it is still the current one when the message is
     * handled, so a pause in between suppresses the resume event.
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
            BA.LogInfo("** Activity (smart_them_act) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go to processBA first; the hook then sees only the request and result codes, not
        // the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
            
	}
	/**
	 * Raises the globals event, handled by _globals, which resets the per-instance fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission with its name and whether its
        // result equals 0; the two arrays are read in step by index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
                    
        }
    }

    /**
     * Runs initializeProcessGlobals of the package's main class by reflection; any failure,
     * including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;
/**
 * _app_buttons, _app_pn and _apps_label are parallel arrays indexed like _apps_running_properties
 * and are reallocated to its size whenever that list is rebuilt.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _app_buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _app_pn = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _apps_label = null;
/**
 * Index of the next app to add, shared by the worker-thread chain and _sina_tmr.
 */
public static int _addappsindex = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_edt = null;
public anywheresoftware.b4a.agraham.threading.Threading _add_apps_thread = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nika_set = null;
/**
 * Long-press timer, re-armed at 200 ms on each press; _touch_pn_ind counts its ticks.
 */
public anywheresoftware.b4a.objects.Timer _touch_pn_tmr = null;
public static int _touch_pn_ind = 0;
/**
 * The app panel last pressed; its tag is the package name used for the shortcut and for
 * uninstalling.
 */
public anywheresoftware.b4a.objects.PanelWrapper _sel_pn = null;
/**
 * Gray square marking the grid cell chosen while a new shortcut is being placed.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _circle_btn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colordialog = null;
public static int _lst_scroll_pos = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _cat_btn = null;
/**
 * Distinct categories met while filling the grid, in order of first appearance; _cat_list_str
 * mirrors them as quoted text for a case-insensitive duplicate test.
 */
public anywheresoftware.b4a.objects.collections.List _cat_list = null;
public static String _cat_list_str = "";
/**
 * 500 ms timer that keeps the add chain going while apps remain in the list.
 */
public anywheresoftware.b4a.objects.Timer _sina_tmr = null;
public nika.app.launcher.main _main = null;
public nika.app.launcher.sizeviewv3 _sizeviewv3 = null;
public nika.app.launcher.config_and_settings_part _config_and_settings_part = null;
public nika.app.launcher.hidden_apps_act _hidden_apps_act = null;
public nika.app.launcher.widget_act _widget_act = null;
public nika.app.launcher.iphone_theme _iphone_theme = null;
public nika.app.launcher.horizontal_apps_manage _horizontal_apps_manage = null;
public nika.app.launcher.vertical_apps_manage _vertical_apps_manage = null;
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
 * Builds the screen after the activity exists: starts my_service, reads the menu and design
 * settings, lays out the search field and the settings and category buttons around the scroll
 * view, sizes the grid cells and starts filling the grid.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _props = "";
mostCurrent._cat_list.Initialize();
anywheresoftware.b4a.keywords.Common.StartService(processBA,my_service.getObject());
mostCurrent._config_and_settings_part._read_apps_menu_settings(mostCurrent.activityBA);
// The worker is first started here; _search_edt_textchanged below starts it again after resetting
// the index and view arrays.
mostCurrent._add_apps_thread.Initialise(processBA,"");
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_m = new anywheresoftware.b4a.objects.collections.Map();
// The design settings file is parsed as a JSON object; its bk_col entry colors a full-screen panel
// added behind the layout.
_jp.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address));
_m.Initialize();
_m = _jp.NextObject();
mostCurrent._config_and_settings_part._apps_manage_bg_color = (int) (BA.ObjectToNumber(_m.Get((Object)("bk_col"))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(mostCurrent._config_and_settings_part._apps_manage_bg_color);
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// _scrollview1 is never initialized in this class, so its view comes from the V_Scrollview layout
// loaded here and is resized below.
mostCurrent._activity.LoadLayout("V_Scrollview",mostCurrent.activityBA);
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),(float) (320),(float) (480));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,(float) (4.444),(float) (6.667));
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
// The view arrays are sized to the list refresh_install_packs_properties just built; each wrapper
// stays uninitialized until _add_apps_items reaches its index.
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._apps_label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._apps_label[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_pn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_pn[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
// Called with empty text to clear the grid panel, reload the full app list, resize the arrays and
// start filling from index 0.
_search_edt_textchanged("","");
new b4a.util.BClipboard();
// The clipboard ends up holding the whole app property list followed by two newlines;
// _add_apps_items then appends a line per app and a final End line.
_props = BA.ObjectToString(mostCurrent._config_and_settings_part._apps_running_properties);
b4a.util.BClipboard.setText(mostCurrent.activityBA,_props);
b4a.util.BClipboard.setText(mostCurrent.activityBA,_props+"\n\n");
mostCurrent._search_edt.Initialize(mostCurrent.activityBA,"Search_EDT");
// The search field is 12% of the height and 60% of the width starting at 20%, so it is centered;
// on a 1000 × 1600 screen it spans x 200 to 800 and is 192 high.
mostCurrent._search_edt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._search_edt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._search_edt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._search_edt.setHint("Search Apps");
mostCurrent._search_edt.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._search_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._search_edt.getObject()),mostCurrent._search_edt.getLeft(),(int) (0),mostCurrent._search_edt.getWidth(),mostCurrent._search_edt.getHeight());
mostCurrent._scrollview1.setTop((int) ((mostCurrent._search_edt.getHeight()+(mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))));
mostCurrent._scrollview1.setHeight((int) ((mostCurrent._activity.getHeight()-mostCurrent._scrollview1.getTop())-(mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._nika_set.Initialize(mostCurrent.activityBA,"nika_set");
// The settings button is a square 0.6 times the search height, centered in the strip right of the
// search field; continuing the example, side 115, left (1000 − 800 − 115) / 2 + 800 = 842, top (0
// + 192 − 115) / 2 = 38.
mostCurrent._nika_set.setHeight((int) (0.6*mostCurrent._search_edt.getHeight()));
mostCurrent._nika_set.setWidth(mostCurrent._nika_set.getHeight());
mostCurrent._nika_set.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nika_settings_logo.png").getObject()));
mostCurrent._nika_set.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._nika_set.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())-mostCurrent._nika_set.getWidth())/(double)2+mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())));
mostCurrent._nika_set.setTop((int) (((mostCurrent._search_edt.getTop()+mostCurrent._search_edt.getHeight()-mostCurrent._nika_set.getHeight())/(double)2)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._nika_set.getObject()),mostCurrent._nika_set.getLeft(),mostCurrent._nika_set.getTop(),mostCurrent._nika_set.getWidth(),mostCurrent._nika_set.getHeight());
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The scroll view starts _veritical_margin percent of 10% of the height down and loses twice that
// from its height; with height 1600 and margin 50, top is 80 and height 1600 − 160 = 1440.
mostCurrent._scrollview1.setTop((int) ((mostCurrent._config_and_settings_part._veritical_margin/(double)100*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))));
mostCurrent._scrollview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._config_and_settings_part._veritical_margin/(double)100*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA))));
// The horizontal margin works the same way: with width 1000 and margin 50, left is 50 and width
// 1000 − 50 − 50 = 900.
mostCurrent._scrollview1.setLeft((int) ((mostCurrent._config_and_settings_part._horizontal_margin/(double)100*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA))));
mostCurrent._scrollview1.setWidth((int) ((mostCurrent._activity.getWidth()-mostCurrent._scrollview1.getLeft())-(mostCurrent._config_and_settings_part._horizontal_margin/(double)100*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA))));
mostCurrent._search_edt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nika_set.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Moves the scroll view below the search field and shortens it by the same amount; with the
// numbers above, top 272 and height 1248.
mostCurrent._scrollview1.setTop((int) (( mostCurrent._scrollview1.getTop()+ mostCurrent._search_edt.getHeight())));
mostCurrent._scrollview1.setHeight((int) (( mostCurrent._scrollview1.getHeight()- mostCurrent._search_edt.getHeight())));
mostCurrent._cat_btn.Initialize(mostCurrent.activityBA,"cat_btn");
// The category button fills the strip left of the search field: with the search field at x 200 it
// is 160 wide at x 40, ending at 200.
mostCurrent._cat_btn.setWidth((int) (0.8* mostCurrent._search_edt.getLeft()));
mostCurrent._cat_btn.setHeight(mostCurrent._search_edt.getHeight());
mostCurrent._cat_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"category_icon.png").getObject()));
mostCurrent._cat_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._cat_btn.setLeft((int) (0.2* mostCurrent._search_edt.getLeft()));
mostCurrent._cat_btn.setTop((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cat_btn.getObject()),mostCurrent._cat_btn.getLeft(),mostCurrent._cat_btn.getTop(),mostCurrent._cat_btn.getWidth(),mostCurrent._cat_btn.getHeight());
// Activity, scroll view and its inner panel are transparent, so the panel colored with bk_col
// shows behind the grid.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Draws a line under the search field; the last value scales with screen area, 153600 being 320 ×
// 480, the design size given to _set_design_size; on 1000 × 1600 it is 1600000 / 153600 × 0.7 ≈
// 7.29, cast to 7.
mostCurrent._config_and_settings_part._line_under_search_edt(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._search_edt.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (0),(int) (0)),(int) ((mostCurrent._activity.getWidth()*mostCurrent._activity.getHeight()/(double)153600)*0.7));
// The scroll view is split into _apps_manage_columns by _apps_manage_rows cells; for 900 × 1248
// with 4 columns and 5 rows the cell is 225 wide and 249 high.
mostCurrent._config_and_settings_part._final_wd = mostCurrent._scrollview1.getWidth();
mostCurrent._config_and_settings_part._final_ht = mostCurrent._scrollview1.getHeight();
mostCurrent._config_and_settings_part._single_width_size = (int) ((mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns));
mostCurrent._config_and_settings_part._single_height_size = (int) ((mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows));
// The square space for icon and label is the cell height when the width exceeds 80% of it, else
// the width: 225 > 199.2 gives 249, while a 150 × 200 cell gives 150.
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// Every 500 ms the add step is triggered again while apps remain, which also resumes the chain
// after _add_apps_items returns early for a removed hidden app.
mostCurrent._sina_tmr.Initialize(processBA,"sina_tmr",(long) (500));
mostCurrent._sina_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_addappsindex = (int) (0);
return "";
}
/**
 * Back opens the main activity and finishes this one; returning true keeps HandleKeyDelayed from
 * finishing it a second time, and other keys return false for the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Adds the app at the current index to the grid, then queues the next one through the worker thread.
public static String  _add_apps_items() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
int _left1 = 0;
new b4a.util.BClipboard();
// Past the end of the list the chain stops: the clipboard gets End and the search field is
// enabled.
if (_addappsindex<mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
// Appends the list size, As, this app's properties and the index as one line of clipboard text.
b4a.util.BClipboard.setText(mostCurrent.activityBA,b4a.util.BClipboard.getText(mostCurrent.activityBA)+"\n"+BA.NumberToString(mostCurrent._config_and_settings_part._apps_running_properties.getSize())+"As"+BA.ObjectToString(mostCurrent._config_and_settings_part._apps_running_properties.Get(_addappsindex))+"   "+BA.NumberToString(_addappsindex));
try { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)((mostCurrent._config_and_settings_part._apps_running_properties.Get(_addappsindex))));
// Hidden_Status 0 builds a button, a label and a touch panel for this index; any other value
// builds nothing, and 1 also removes the entry.
if ((_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status))).equals((Object)("0"))) { 
mostCurrent._app_buttons[_addappsindex].Initialize(mostCurrent.activityBA,"bt");
_m.Initialize();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)((mostCurrent._config_and_settings_part._apps_running_properties.Get(_addappsindex))));
mostCurrent._app_buttons[_addappsindex].setTag(_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
// The icon is _icon_size times the cell space: with space 249 and an icon size of 0.6 it is 149
// pixels square.
mostCurrent._app_buttons[_addappsindex].setWidth((int) ((mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size)));
mostCurrent._app_buttons[_addappsindex].setHeight((int) ((mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size)));
// Row and column come from mathmodule's helpers applied to the index and _apps_manage_columns;
// rows step by the cell height and columns by the cell width.
mostCurrent._app_buttons[_addappsindex].setTop((int) (mathmodule._divide_down_round(mostCurrent.activityBA,_addappsindex,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_height_size));
_left1 = (int) (mathmodule._divise_remain(mostCurrent.activityBA,_addappsindex,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size);
// The icon is centered in its cell: with cell width 225 and icon 149 it sits (225 − 149) × 0.5 =
// 38 pixels right of the cell's left edge.
mostCurrent._app_buttons[_addappsindex].setLeft((int) ((_left1 +(mostCurrent._config_and_settings_part._single_width_size-mostCurrent._app_buttons[_addappsindex].getWidth())*0.5)));
mostCurrent._app_buttons[_addappsindex].setBackground((android.graphics.drawable.Drawable)(mostCurrent._packagemanager.GetApplicationIcon(BA.ObjectToString(_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
mostCurrent._app_buttons[_addappsindex].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._apps_label[_addappsindex].Initialize(mostCurrent.activityBA,"apps_name_lbl");
mostCurrent._apps_label[_addappsindex].setTextSize((float) (mostCurrent._config_and_settings_part._apps_name_label_font_size));
// The label takes the rest of the cell space under the icon; the text size set by the helper is
// then scaled by _label_size.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_addappsindex],(float) (0),(float) (0),(float) (mostCurrent._config_and_settings_part._single_width_size),(float) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_addappsindex].getHeight()),(float) (50));
mostCurrent._apps_label[_addappsindex].setTextSize((float) (mostCurrent._apps_label[_addappsindex].getTextSize()*mostCurrent._config_and_settings_part._label_size));
mostCurrent._apps_label[_addappsindex].setTag(_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
mostCurrent._apps_label[_addappsindex].setWidth(mostCurrent._config_and_settings_part._single_width_size);
// With space 249 and icon 149 the label is 100 high and 225 wide, directly below the icon.
mostCurrent._apps_label[_addappsindex].setHeight(mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_addappsindex].getHeight());
mostCurrent._apps_label[_addappsindex].setLeft(_left1);
mostCurrent._apps_label[_addappsindex].setTop((int) (mostCurrent._app_buttons[_addappsindex].getTop()+mostCurrent._app_buttons[_addappsindex].getHeight()));
mostCurrent._apps_label[_addappsindex].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._apps_label[_addappsindex].setText(BA.ObjectToCharSequence(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
mostCurrent._apps_label[_addappsindex].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// _app_label_font_name -1 keeps the label's default typeface; 0 to 9 choose one of the built-in
// faces or a bold or italic variant.
if (mostCurrent._config_and_settings_part._app_label_font_name!=-1) { 
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
switch (mostCurrent._config_and_settings_part._app_label_font_name) {
case 0: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 break; }
case 1: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 break; }
case 2: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
 break; }
case 3: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
 break; }
case 4: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
 break; }
case 5: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
 break; }
case 6: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.SERIF);
 break; }
case 7: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
 break; }
case 8: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD_ITALIC));
 break; }
case 9: {
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
 break; }
}
;
mostCurrent._apps_label[_addappsindex].setTypeface(_tf.getObject());
 };
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
// The shadow radius equals the label's text size, with no offset.
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._apps_label[_addappsindex].getObject())),mostCurrent._apps_label[_addappsindex].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
mostCurrent._apps_label[_addappsindex].setVisible(mostCurrent._config_and_settings_part._show_label);
// A transparent panel with the button's bounds and tag is added after the button, so it lies above
// the icon and its touches go to _app_pn_touch.
mostCurrent._app_pn[_addappsindex].Initialize(mostCurrent.activityBA,"app_pn");
mostCurrent._app_pn[_addappsindex].setWidth(mostCurrent._app_buttons[_addappsindex].getWidth());
mostCurrent._app_pn[_addappsindex].setHeight(mostCurrent._app_buttons[_addappsindex].getHeight());
mostCurrent._app_pn[_addappsindex].setTop(mostCurrent._app_buttons[_addappsindex].getTop());
mostCurrent._app_pn[_addappsindex].setLeft(mostCurrent._app_buttons[_addappsindex].getLeft());
mostCurrent._app_pn[_addappsindex].setTag(mostCurrent._app_buttons[_addappsindex].getTag());
mostCurrent._app_pn[_addappsindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._app_buttons[_addappsindex].getObject()),mostCurrent._app_buttons[_addappsindex].getLeft(),mostCurrent._app_buttons[_addappsindex].getTop(),mostCurrent._app_buttons[_addappsindex].getWidth(),mostCurrent._app_buttons[_addappsindex].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._app_pn[_addappsindex].getObject()),mostCurrent._app_pn[_addappsindex].getLeft(),mostCurrent._app_pn[_addappsindex].getTop(),mostCurrent._app_pn[_addappsindex].getWidth(),mostCurrent._app_pn[_addappsindex].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._apps_label[_addappsindex].getObject()),mostCurrent._apps_label[_addappsindex].getLeft(),mostCurrent._apps_label[_addappsindex].getTop(),mostCurrent._apps_label[_addappsindex].getWidth(),mostCurrent._apps_label[_addappsindex].getHeight());
// The inner panel grows to this label's bottom plus 1% of the scroll view height, so the newest
// row can be scrolled into view.
mostCurrent._scrollview1.getPanel().setHeight((int) ((mostCurrent._apps_label[_addappsindex].getHeight()+mostCurrent._apps_label[_addappsindex].getTop()+0.01*mostCurrent._scrollview1.getHeight())));
// Only categories that are present and not empty are collected.
if (_m.Get((Object)("cat"))!= null && (_m.Get((Object)("cat"))).equals((Object)("")) == false) { 
// Collect each category once; the list string holds them quoted and lower-cased for lookup.
if (mostCurrent._cat_list_str.toLowerCase().indexOf(("'"+BA.ObjectToString(_m.Get((Object)("cat")))+"'").toLowerCase())==-1) { 
mostCurrent._cat_list.Add(_m.Get((Object)("cat")));
// For example, Games adds 'Games', to the string; a later app with category games finds 'games' in
// the lower-cased string and isn't added again.
mostCurrent._cat_list_str = mostCurrent._cat_list_str+"'"+BA.ObjectToString(_m.Get((Object)("cat")))+"',";
 };
 };
 }else {
if ((_m.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status))).equals((Object)("1"))) { 
// The entry is dropped and the step returns without moving the index or restarting the thread, so
// the entry that shifts into this index is handled on the next _sina_tmr tick.
mostCurrent._config_and_settings_part._apps_running_properties.RemoveAt(_addappsindex);
if (true) return "";
 };
 };
_addappsindex = (int) (_addappsindex+1);
 } 
       catch (Exception e152) {
			// A failure for this app is recorded and the index moves on, so one bad entry doesn't
			// stop the chain.
			processBA.setLastException(e152);
_addappsindex = (int) (_addappsindex+1); };
// The worker is started again for the next index.
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
b4a.util.BClipboard.setText(mostCurrent.activityBA,b4a.util.BClipboard.getText(mostCurrent.activityBA)+"\n End");
mostCurrent._search_edt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs on the worker thread and hands _add_apps_items to the GUI thread, which builds the views;
 * _sina_tmr_tick also calls it.
 */
public static String  _add_apps_trd() throws Exception{
mostCurrent._add_apps_thread.RunOnGuiThread("add_Apps_Items",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
// A short tap launches the app; after a long press, dragging marks a grid cell and releasing places a home screen shortcut there.
public static String  _app_pn_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _left = 0;
int _top = 0;
switch (_action) {
case android.view.MotionEvent.ACTION_UP: {
// Release while the long-press timer still runs: before its first tick the counter is 0, so this
// is a tap and the tagged app is launched; in both cases the long press is cancelled.
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (_touch_pn_ind<1) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
new anywheresoftware.b4a.objects.IntentWrapper().Initialize("android.intent.action.VIEW",BA.ObjectToString(_pn.getTag()));
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("05832715",BA.ObjectToString(_pn.getTag()),0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pm.GetApplicationIntent(BA.ObjectToString(_pn.getTag())).getObject()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
 };
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
 }else {
// Release after the timer stopped at ten or more ticks: a shortcut for _sel_pn's app is added at
// the cell marked by _circle_btn, the shortcut file is rewritten and the home screen opens in
// insert mode.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_m = new anywheresoftware.b4a.objects.collections.Map();
// Same fields as in _touch_pn_tmr_tick, except that Top_Location and Left_Location come from
// _circle_btn rather than 0.
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),(Object)(mostCurrent._sel_pn.getTag()),(Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))),(Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(Object)(mostCurrent._circle_btn.getTop()),(Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(Object)(mostCurrent._circle_btn.getLeft()),(Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),(Object)(mostCurrent._sel_pn.getTag()),(Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number),(Object)("rnd"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())});
anywheresoftware.b4a.keywords.Common.LogImpl("05832742",BA.ObjectToString(_m),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add((Object)(_m.getObject()));
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("05832750",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
 };
 break; }
case android.view.MotionEvent.ACTION_DOWN: {
// A press records the touched panel and re-arms the 200 ms timer with the count at 0; it is
// ignored only after a long press has stopped the timer with the count at ten or more.
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.True || _touch_pn_ind<1) { 
mostCurrent._sel_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_touch_pn_ind = (int) (0);
mostCurrent._touch_pn_tmr.Initialize(processBA,"touch_pn_tmr",(long) (200));
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case android.view.MotionEvent.ACTION_MOVE: {
if (mostCurrent._touch_pn_tmr.getEnabled()==anywheresoftware.b4a.keywords.Common.False && _touch_pn_ind>=1) { 
// While a shortcut is being placed, the marker snaps to the cell under the finger, using
// mathmodule's helper on each coordinate and the cell width or height.
_left = (int) (mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_x),mostCurrent._config_and_settings_part._single_width_size)*mostCurrent._config_and_settings_part._single_width_size);
mostCurrent._circle_btn.setLeft(_left);
_top = (int) (mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_y),mostCurrent._config_and_settings_part._single_height_size)*mostCurrent._config_and_settings_part._single_height_size);
mostCurrent._circle_btn.setTop(_top);
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 break; }
}
;
return "";
}
/**
 * Launches the app whose package name is the tapped label's tag; a failure to get or start its
 * launch intent is recorded.
 */
public static String  _apps_name_lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
try { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
new anywheresoftware.b4a.objects.IntentWrapper().Initialize("android.intent.action.VIEW",BA.ObjectToString(_lb.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)((mostCurrent._packagemanager.GetApplicationIntent(BA.ObjectToString(_lb.getTag())).getObject())));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
/**
 * Same launch path as a label tap, keyed by the pressed button's tag.
 */
public static String  _bt_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
new anywheresoftware.b4a.objects.IntentWrapper().Initialize("android.intent.action.VIEW",BA.ObjectToString(_b.getTag()));
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("05767176",BA.ObjectToString(_b.getTag()),0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)((_pm.GetApplicationIntent(BA.ObjectToString(_b.getTag())).getObject())));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
return "";
}
/**
 * With no categories collected, two toasts say where to add them. Otherwise the chosen category
 * filters the app list and a cancel reloads the full list; either way the grid is cleared, the
 * arrays resized and the add chain restarted from 0.
 */
public static String  _cat_btn_click() throws Exception{
int _i = 0;
if (mostCurrent._cat_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You haven't added any categories yet !!"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Settings=>Smart Theme Categories, to add categories"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_i = 0;
_i = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._cat_list,BA.ObjectToCharSequence("Please Select Your Category of Apps"),(int) (-1),mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// A result of -1 or less is treated as no category chosen.
if (_i<=-1) { 
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
 }else {
mostCurrent._config_and_settings_part._searching_categories_apps(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._cat_list.Get(_i)));
 };
_addappsindex = (int) (0);
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._apps_label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._apps_label[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_pn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_pn[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Resets the per-instance fields and the static counters for a new instance; the view arrays start
 * empty and are sized later from the app list.
 */
public static String  _globals() throws Exception{
mostCurrent._packagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
int d0 = mostCurrent._app_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._app_pn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_pn[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._apps_label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._apps_label[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_addappsindex = (int) (0);
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._search_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._add_apps_thread = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._nika_set = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._touch_pn_tmr = new anywheresoftware.b4a.objects.Timer();
_touch_pn_ind = (int) (0);
mostCurrent._sel_pn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._circle_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._colordialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_lst_scroll_pos = (int) (0);
mostCurrent._cat_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cat_list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cat_list_str = "";
mostCurrent._sina_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _nika_set_click() throws Exception{
// Opens the settings screen and closes this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nika_settings_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the stored package list file and returns each entry's package name in order; any failure
 * is recorded and null is returned instead of a partial list.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_installed_packages() throws Exception{
anywheresoftware.b4a.objects.collections.List _api_package_list = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
_ret = new anywheresoftware.b4a.objects.collections.List();
try { 
_api_package_list = new anywheresoftware.b4a.objects.collections.List();
_api_package_list.Initialize();
_api_package_list = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address);
_ret.Initialize();
{
final int step2 = 1;
final int limit2 = _api_package_list.getSize();
_i = (int) (0) ;
for (;_i < limit2 ;_i = _i + step2 ) {
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)((_api_package_list.Get(_i))));
_ret.Add(_m1.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
 }
};
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_ret = null;
 };
return _ret;
}
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
// Scrolling cancels a pending long press and resets the tick count, so a scroll that began as a
// press opens no menu and makes no shortcut.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_touch_pn_ind = (int) (0);
return "";
}
public static String  _search_edt_textchanged(String _old,String _new) throws Exception{
// Empty text reloads the full app list and other text filters it by app name; then the grid is
// cleared, the arrays resized and the chain restarted from 0.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
if (_new.equals("")) { 
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
 }else {
mostCurrent._config_and_settings_part._searching_apps_name(mostCurrent.activityBA,_new);
 };
_addappsindex = (int) (0);
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._apps_label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._apps_label[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._app_pn = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int d0 = mostCurrent._app_pn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_pn[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _sina_tmr_tick() throws Exception{
// Advances the add chain while apps remain; at the end of the list a tick does nothing.
if (_addappsindex<mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
_add_apps_trd();
 };
return "";
}
public static String  _tmr_tick() throws Exception{
// Runs one add step directly on whatever thread calls it.
_add_apps_items();
return "";
}
// Counts timer ticks while an app panel is held: from the second tick the uninstall menu opens,
// after ten ticks the app becomes a home screen shortcut and a placement grid is shown.
public static String  _touch_pn_tmr_tick() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.BA.IterableList _vlist = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Ticks come every 200 ms from touch press. Ticks with the counter at 0 through 9 only count up,
// and from the second tick on, the Uninstall menu is opened. The counter reaches 10
// after ten ticks, so this branch runs on the eleventh tick, about 2.2 s after the press.
if (_touch_pn_ind>=10) { 
// The current shortcuts are reloaded, an entry for _sel_pn's app at top 0 and left 0 is appended,
// and the file is rewritten before the home screen opens in insert mode.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),(Object)(mostCurrent._sel_pn.getTag()),(Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))),(Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(int) (0),(Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(int) (0),(Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"),(Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),(Object)(mostCurrent._sel_pn.getTag()),(Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number),(Object)("rnd"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())});
anywheresoftware.b4a.keywords.Common.LogImpl("05898258",BA.ObjectToString(_m),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add((Object)(_m.getObject()));
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("05898266",anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
// Finish only requests closing, so the rest of this branch still runs; the timer stops with the
// counter at ten, which sends later moves and releases to the placement paths of _app_pn_touch.
mostCurrent._touch_pn_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Every view is detached one by one; a view that can't be removed is recorded and skipped.
_vlist = mostCurrent._activity.GetAllViewsRecursive();
{
final int step13 = 1;
final int limit13 = (int) (_vlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_cv.setObject((android.view.View)(_vlist.Get(_i)));
try { 
_cv.RemoveView();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19); };
 }
};
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The grid is recomputed over the whole screen with the shortcut settings just read, using the
// same rule for the cell space as _activity_create.
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_wd = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_ht = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._single_width_size = (int) ((mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns));
mostCurrent._config_and_settings_part._single_height_size = (int) ((mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows));
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// This full-screen panel uses the App_pn event prefix, so its touches reach _app_pn_touch, where
// moves snap the marker and release saves the shortcut.
_p.Initialize(mostCurrent.activityBA,"App_pn");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._circle_btn.Initialize(mostCurrent.activityBA,"");
mostCurrent._circle_btn.setWidth(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setHeight(mostCurrent._config_and_settings_part._single_space_size);
// The marker starts over the pressed panel, moved down by the search field height, and stays
// hidden until the first move.
mostCurrent._circle_btn.setLeft(mostCurrent._sel_pn.getLeft());
mostCurrent._circle_btn.setTop((int) (mostCurrent._sel_pn.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._circle_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._circle_btn.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (117),(int) (117),(int) (117)));
mostCurrent._circle_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_p.AddView((android.view.View)(mostCurrent._circle_btn.getObject()),mostCurrent._circle_btn.getLeft(),mostCurrent._circle_btn.getTop(),mostCurrent._circle_btn.getWidth(),mostCurrent._circle_btn.getHeight());
 }else {
if (_touch_pn_ind>=1) { 
// Adds the Uninstall item once for this screen and opens the options menu; later ticks and presses
// only open the menu again.
if (mostCurrent.menuItems==null) { 
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Uninstall"),"uninstall_app");
 };
mostCurrent._activity.OpenMenu();
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }else {
// The first tick only counts, so a release after it but before the second tick neither launches
// the app nor opens the menu.
_touch_pn_ind = (int) (_touch_pn_ind+1);
 };
 };
return "";
}
public static String  _uninstall_app_click() throws Exception{
// The pressed app's package name and the target home are passed to runner_act through its fields
// before it is opened and this screen closes.
mostCurrent._runner_act._del_package_name = BA.ObjectToString(mostCurrent._sel_pn.getTag());
mostCurrent._runner_act._target_act = "home";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._runner_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
