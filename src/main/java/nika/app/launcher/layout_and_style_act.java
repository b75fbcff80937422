/*
 * Runs an Android screen for editing how app shortcuts are laid out and styled (rows, columns,
 * margins, icon size, label size, font, label and shadow colors, label and shadow toggles) and
 * shows a live preview grid of installed apps. The lifecycle methods build a process-wide BA and,
 * once the root layout has a nonzero size, a per-activity BA. They then raise named events such as
 * "globals", "activity_create" and "activity_resume", which BA dispatches by name to the static
 * underscore handlers below. Each control handler writes its value into shared fields of
 * config_and_settings_part and calls _refresh_preview, which rebuilds the preview from those
 * fields. The design is saved as JSON to an internal file by going back, zooming or picking a
 * font, and _read_settings loads it on create. The handlers reach views through the static
 * mostCurrent, so they only work while an instance is current.
 */
package nika.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

import mv.HideNavigationBar.StartHide;

/**
 * Implements B4AActivity so the BA runtime can hand menu items to addMenuItem; the options-menu
 * callbacks below then turn them into Android menu entries.
 */
public class layout_and_style_act extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout,
	 * onPause and ResumeMessage compare against it, so work queued for an instance that has since
	 * paused or been replaced is dropped.
	 */
	public static layout_and_style_act mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. It keeps afterFirstLayout
	 * from running twice when more than one WaitForLayout post is pending.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. That value
	 * reaches the create handler and decides whether the shell-mode SHELL event fires.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and kept by later instances because it is static.
	 * Every event and hook of this screen goes through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it. onResume relies on that null to tell the resume
	 * right after create, which afterFirstLayout raises itself, from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. A null list makes onCreateOptionsMenu return false, so no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * With includeTitle false, onCreate requests a window with no title. That request has to come
	 * before setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance of this screen stays open, and the weak reference does not keep a
     * gone activity in memory.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Index 0 to 9 into the font names listed by _lbl_font_name_click. It is saved as "font-name"
	 * and read back by _read_settings.
	 */
	public static int _selected_font_i = 0;
	/**
	 * ARGB label color. _globals sets its default, and _read_settings or the color dialog replace
	 * it; _label_shadow_color below follows the same path.
	 */
	public static int _label_color = 0;
	public static int _label_shadow_color = 0;
    
/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure,
 * including a missing class or method, is rethrown unchecked, which stops afterFirstLayout before
 * "globals" or "activity_create" is raised.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the events raised later find this instance.
        mostCurrent = this;
		// Only the first instance in the process builds processBA. loadHtSubs registers this
		// class's methods so events can be raised by name, and the display density becomes the
		// scale that BALayout uses from then on.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.layout_and_style_act");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (layout_and_style_act).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout clears the flag, so nothing treats it
        // as running while the layout is still being built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Drops the shared activity BA of any earlier instance. Until afterFirstLayout publishes a
        // new one, this instance has none.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here because the static flag may still be true from an earlier instance. Otherwise
		// WaitForLayout would return at once and never build this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first wait is posted here only when startFromActivity returns true. Otherwise wl is
        // left with the starter helper, which received it as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
     * to the measured size and runs afterFirstLayout exactly once for the instance that is current
     * at that moment.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			// Gives up when the work is already done or when no instance is current, for example
			// after a pause between two polls.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, so the sizes that
			// activity_create reads later come from a real layout pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any other queued run returns at the first check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and the ActivityWrapper, then raises the events in a fixed order:
	 * process globals, "globals", "activity_create" and "activity_resume". _globals must run
	 * before activity_create because it creates the wrappers that the layouts are loaded into.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over mostCurrent while this one waited for its layout.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.layout_and_style_act");
        
        // Published weakly so the shared process state does not keep this activity's BA alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL fires on the first create, CREATE passes this activity's
        // objects, and the wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.layout_and_style_act", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (layout_and_style_act) Create, isFirst = " + isFirst + " **");
        // The create handler receives isFirst, which is cleared right after. A recreated instance
        // in the same process therefore gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume steps below are skipped for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (layout_and_style_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, asks Android to rebuild the options menu, so onCreateOptionsMenu
        // runs again with the items added so far. A reflection failure is only printed.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                    // getActionBar and setHomeButtonEnabled are looked up through reflection; if
                    // either is missing, the exception is printed and menu building goes on.
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        this.getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        // A hook that returns true has built the menu itself, so none of the collected items are
        // added.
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
				// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM: the item moves into the action
				// bar when there is room for it.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose event is "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
    // selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Returns true whatever the hook does, so the menu is always allowed to show.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    // onStart and onStop only pass the lifecycle step on to hooks.
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, so a screen without one pays
       // nothing for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Created once per menu item with that item's lowercased event name. Its click raises
	 * "<event>_click" with the item title as the sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; other modules use this pattern to start this screen, as
     * activity_create does with my_service.getObject().
     */
    public static Class<?> getObject() {
		return layout_and_style_act.class;
	}
    /**
     * Null until the first key event, then cached, so subExists runs at most once per instance for
     * each of these two subs.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler either later from the handler queue (run, with kc set
	 * beforehand) or at once (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result on Back finishes the
			// activity, and a false result on any other key returns false so that onKeyDown falls
			// through to super.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (layout_and_style_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroy clears previousOne, so a following onCreate finds nothing left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// On the first resume after create activityBA is still null, and activity_resume comes
		// from afterFirstLayout instead. Later resumes post a ResumeMessage so the event runs
		// after this callback returns.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly. When the message runs, it raises activity_resume only if that
      * instance is still current; a pause in between has set mostCurrent to null, so nothing is
      * raised.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (layout_and_style_act) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
		protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// processBA handles the result first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which reaches _globals and rebuilds the view wrappers and default values
     * for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true when its grant result
     * is 0 (PERMISSION_GRANTED). Example: permissions {A, B} with results {0, -1} raise (A, true)
     * and then (B, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * View wrappers of this screen. _globals creates a fresh empty wrapper for most of them on every
 * create; the layouts loaded in activity_create and _req_zoom then bring in the views.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_preview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _edit_tools_scroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _ac_title_bar = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent_preview_panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_layout = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_reset_to_default = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_rows_num = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _rows_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_columns_num = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _columns_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_h_margin = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _h_margin_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_v_margin = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _v_margin_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_icon_and_label = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_icon_size = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_show_label = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _icon_size_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_label_size = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _label_size_seekbr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_font_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_label_color = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_show_label_shadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_label_shadow_color = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_rows_val = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_columns_val = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_h_margin = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_v_margin = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_icon_size = null;
public anywheresoftware.b4a.objects.LabelWrapper _show_show_label_size = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _show_label_r_btn = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _show_label_shadow_r_btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_label_color = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_label_shadow = null;
/**
 * Rebuilt by _refresh_preview on every refresh, with one slot per app shown in the preview grid.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _app_buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _app_pn = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _apps_label = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_zoom = null;
public nika.app.launcher.main _main = null;
public nika.app.launcher.sizeviewv3 _sizeviewv3 = null;
public nika.app.launcher.config_and_settings_part _config_and_settings_part = null;
public nika.app.launcher.hidden_apps_act _hidden_apps_act = null;
public nika.app.launcher.widget_act _widget_act = null;
public nika.app.launcher.smart_them_act _smart_them_act = null;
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
public nika.app.launcher.mathmodule _mathmodule = null;
public nika.app.launcher.my_service _my_service = null;
public nika.app.launcher.runner_act _runner_act = null;
public nika.app.launcher.searchmodule _searchmodule = null;
public nika.app.launcher.smart_cat_act _smart_cat_act = null;
public nika.app.launcher.transactions_act _transactions_act = null;
public nika.app.launcher.httputils2service _httputils2service = null;
/**
 * Builds the screen: starts my_service and colors the system bars, loads the main layout and the
 * tool layout, places views on two design grids, applies colors, sizes and centers the preview,
 * then loads the saved design and draws the preview.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
StartHide _nh = null;
// my_service is started again on every create.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._my_service.getObject()));
_nh = new StartHide();
// The navigation bar and status bar get the same color from the same hex string.
_nh.setNavigationBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
_nh.setStatusBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
mostCurrent._activity.LoadLayout("layout_and_style",mostCurrent.activityBA);
// The preview parent is created in code at 5 x 5 px at the top left; its real size comes from the
// _setsize_views call further down.
mostCurrent._parent_preview_panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._parent_preview_panel.setWidth((int) (5));
mostCurrent._parent_preview_panel.setHeight((int) (5));
mostCurrent._parent_preview_panel.setTop((int) (0));
mostCurrent._parent_preview_panel.setLeft((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._parent_preview_panel.getObject()),(int) (0),(int) (0),(int) (5),(int) (5));
mostCurrent._edit_tools_scroll.getPanel().LoadLayout("Layout_and_Style_in_SCR_Part",mostCurrent.activityBA);
// The factor equals 860 / 480, which gives the scroll panel the proportions of the 320 x 860 tool
// grid against the 480 high screen grid. Example: a 960 px high activity gives a 1720 px panel.
mostCurrent._edit_tools_scroll.getPanel().setHeight((int) ((mostCurrent._activity.getHeight()*1.7916666666666667)));
// Positions below are given on a 320 x 480 design grid and scaled to the real screen
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),(float) (320),(float) (480));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,(float) (4.444f),(float) (6.667f));
// The first and third numbers of these calls add up: 50 + 210 = 260, where the tool scroll starts,
// and 260 + 220 = 480, the full height of the grid.
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._parent_preview_panel.getObject()))),(float) (50),(float) (0),(float) (210),(float) (320),(float) (0));
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edit_tools_scroll.getObject()))),(float) (260),(float) (0),(float) (220),(float) (320),(float) (0));
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ac_title_bar.getObject()))),(float) (0),(float) (0),(float) (40),(float) (320),(float) (25));
// The tool views inside the scroll panel use a 320 x 860 design grid
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._edit_tools_scroll.getPanel().getHeight(),(float) (320),(float) (860));
// Each value label and seek bar below shares its first number with the label of its row (113, 196,
// 279, 362, 500 and 636), so every control lines up with its caption.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_layout,(float) (10),(float) (10),(float) (220),(float) (40),(float) (30));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_rows_num,(float) (60),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_columns_num,(float) (143),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_h_margin,(float) (226),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_v_margin,(float) (309),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_icon_and_label,(float) (410),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_icon_size,(float) (460),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_show_label,(float) (543),(float) (15),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_size,(float) (583),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_font_name,(float) (666),(float) (15),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_color,(float) (720),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_show_label_shadow,(float) (770),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_shadow_color,(float) (820),(float) (10),(float) (220),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_reset_to_default,(float) (10),(float) (270),(float) (50),(float) (40),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_rows_val,(float) (113),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_columns_val,(float) (196),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_h_margin,(float) (279),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_v_margin,(float) (362),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_icon_size,(float) (500),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_show_label_size,(float) (636),(float) (270),(float) (50),(float) (30),(float) (37));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._rows_seekbr,(float) (113),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._columns_seekbr,(float) (196),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._h_margin_seekbr,(float) (279),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._v_margin_seekbr,(float) (362),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._icon_size_seekbr,(float) (500),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._label_size_seekbr,(float) (636),(float) (10),(float) (250),(float) (30),(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_label_color,(float) (720),(float) (250),(float) (40),(float) (40),(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_label_shadow,(float) (820),(float) (250),(float) (40),(float) (40),(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_zoom,(float) (0),(float) (280),(float) (40),(float) (40),(float) (0));
mostCurrent._sizeviewv3._setsize_checkbox(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._show_label_r_btn.getObject()))),(float) (543),(float) (250),(float) (100),(float) (40),(float) (0));
mostCurrent._sizeviewv3._setsize_checkbox(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._show_label_shadow_r_btn.getObject()))),(float) (770),(float) (250),(float) (100),(float) (40),(float) (0));
// Colors are set after all sizing. _activity_resume, which runs after create, sets the tool scroll
// to white and so replaces the color given to it here.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (100),"#03a9f4"));
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#2d59c7"));
mostCurrent._ac_title_bar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._parent_preview_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edit_tools_scroll.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (110),"#00bcd4"));
mostCurrent._lbl_columns_num.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_font_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_h_margin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_icon_and_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_icon_size.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_label_shadow_color.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_label_size.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_layout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_rows_num.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_show_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_show_label_shadow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_v_margin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_label_color.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._show_columns_val.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._show_h_margin.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._show_icon_size.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._show_rows_val.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._show_show_label_size.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._show_v_margin.setTextColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4e342e"));
mostCurrent._ac_title_bar.setText(BA.ObjectToCharSequence("  Layout and Style"));
// Keep the preview panel at the screen's aspect ratio and center it horizontally
mostCurrent._parent_preview_panel.setWidth((int) ((mostCurrent._parent_preview_panel.getHeight()*mostCurrent._activity.getWidth())/(double)mostCurrent._activity.getHeight()));
// PerXToCurrent(100) is the full activity width. Example: a 720 px wide activity and a 270 px wide
// panel give left = (720 - 270) / 2 = 225.
mostCurrent._parent_preview_panel.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._parent_preview_panel.getWidth())/(double)2)));
// Must follow the layout loading, because _read_settings writes into the seek bars, check boxes
// and color buttons loaded above.
_read_settings();
// The preview opens with the saved design, which _read_settings puts on the controls.
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
// Draws the first preview only after the saved design and the shortcut settings are in place.
_refresh_preview();
// Grows the tool panel by 0.5% of its height. Example: 1720 px becomes 1728.6, cast to 1728.
mostCurrent._edit_tools_scroll.getPanel().setHeight((int) ((mostCurrent._edit_tools_scroll.getPanel().getHeight()+(mostCurrent._edit_tools_scroll.getPanel().getHeight()*0.005))));
return "";
}
/**
 * Back goes through _go_back, which saves and leaves for the settings screen. The method always
 * returns false, so the key handling in the activity calls finish() for Back and passes any other
 * key on to super.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_go_back();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Shows the main views and resets their colors on every resume, and loads bg_1.jpg from the assets
 * as the preview parent's background each time.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._ac_title_bar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_preview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._parent_preview_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_tools_scroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_tools_scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panel_preview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._parent_preview_panel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject()));
return "";
}
/**
 * The dialog opens with the current label color. On OK the color is taken with alpha 255, shown on
 * the button, copied to config_and_settings_part and drawn in the preview. Cancel changes nothing,
 * and nothing reaches the settings file until _create_new_settings_file runs.
 */
public static String  _btn_label_color_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
int _res = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_cd.setRGB(_label_color);
_res = _cd.Show("Please Select label color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_label_color = _cd.ARGB((int) (255));
mostCurrent._btn_label_color.setColor(_label_color);
mostCurrent._config_and_settings_part._label_text_color = _label_color;
_refresh_preview();
 };
return "";
}
/**
 * Same flow as the label color, for the label shadow color.
 */
public static String  _btn_label_shadow_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
int _res = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_cd.setRGB(_label_shadow_color);
_res = _cd.Show("Please Select label shadow color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_label_shadow_color = _cd.ARGB((int) (255));
mostCurrent._btn_label_shadow.setColor(_label_shadow_color);
mostCurrent._config_and_settings_part._label_shadow_color = _label_shadow_color;
_refresh_preview();
 };
return "";
}
/**
 * Saves the design first. The second check compares widths because _req_zoom stretches the preview
 * parent to the full width: the first click zooms, and a click after that opens the app drawer
 * through runner_act and closes this screen.
 */
public static String  _btn_zoom_click() throws Exception{
_create_new_settings_file();
// Already zoomed: open the app drawer instead
if (mostCurrent._parent_preview_panel.getWidth()==mostCurrent._activity.getWidth()) { 
mostCurrent._runner_act._target_act = "app_dr";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._runner_act.getObject()));
mostCurrent._activity.Finish();
 }else {
_req_zoom();
 };
return "";
}
/**
 * Shows the new value, sets the column count used by _refresh_preview and redraws the preview. The
 * rows handler below does the same for the row count.
 */
public static String  _columns_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_columns_val.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._apps_manage_columns = _value;
_refresh_preview();
return "";
}
/**
 * Replaces the settings file with a JSON object of eleven keys. Seek bar and check box values are
 * read from the controls, while the colors and font index come from the static fields. The key
 * names must match those read by _read_settings.
 */
public static String  _create_new_settings_file() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsn = null;
anywheresoftware.b4a.objects.collections.Map _map_file = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address);
 };
_jsn = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_map_file = new anywheresoftware.b4a.objects.collections.Map();
_map_file.Initialize();
// Values come from the controls, not from config_and_settings_part. Example: icon-size is saved as
// the raw seek bar value such as 150, not as the scaled 0.75.
_map_file.Put((Object)("rows"),(Object)(mostCurrent._rows_seekbr.getValue()));
_map_file.Put((Object)("columns"),(Object)(mostCurrent._columns_seekbr.getValue()));
_map_file.Put((Object)("h-margin"),(Object)(mostCurrent._h_margin_seekbr.getValue()));
_map_file.Put((Object)("v-margin"),(Object)(mostCurrent._v_margin_seekbr.getValue()));
_map_file.Put((Object)("icon-size"),(Object)(mostCurrent._icon_size_seekbr.getValue()));
_map_file.Put((Object)("show-label"),(Object)(mostCurrent._show_label_r_btn.getChecked()));
_map_file.Put((Object)("show-label-shadow"),(Object)(mostCurrent._show_label_shadow_r_btn.getChecked()));
_map_file.Put((Object)("label-size"),(Object)(mostCurrent._label_size_seekbr.getValue()));
_map_file.Put((Object)("label-color"),(Object)(_label_color));
_map_file.Put((Object)("label-shadow-color"),(Object)(_label_shadow_color));
_map_file.Put((Object)("font-name"),(Object)(_selected_font_i));
_jsn.Initialize(_map_file);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address,_jsn.ToPrettyString((int) (0)));
return "";
}
/**
 * Runs on every create through the "globals" event. It resets the font index to 0, creates new
 * view wrappers and sets the default label colors. The preview arrays start with length 0, so
 * their fill loops do nothing until _refresh_preview resizes them.
 */
public static String  _globals() throws Exception{
_selected_font_i = (int) (0);
mostCurrent._panel_preview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_tools_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ac_title_bar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._parent_preview_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_layout = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_reset_to_default = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_rows_num = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rows_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_columns_num = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._columns_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_h_margin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._h_margin_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_v_margin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._v_margin_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_icon_and_label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_icon_size = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_show_label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._icon_size_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_label_size = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_size_seekbr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lbl_font_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_label_color = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_show_label_shadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_label_shadow_color = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_rows_val = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_columns_val = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_h_margin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_v_margin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_icon_size = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_show_label_size = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._show_label_r_btn = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._show_label_shadow_r_btn = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btn_label_color = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_label_shadow = new anywheresoftware.b4a.objects.ButtonWrapper();
// activityBA already exists here because afterFirstLayout builds it before raising "globals".
// These defaults stand unless _read_settings finds a file.
_label_color = mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#4527a0");
_label_shadow_color = mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#d84315");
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
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_zoom = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Saves the design, opens nika_settings_act and finishes this screen. It returns the text form of
 * True; _activity_keypress ignores that value.
 */
public static String  _go_back() throws Exception{
_create_new_settings_file();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nika_settings_act.getObject()));
mostCurrent._activity.Finish();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Updates the value label and the shared horizontal margin. _refresh_preview itself reads the
 * margin straight from the seek bar, not from this field. The vertical margin handler below works
 * the same way.
 */
public static String  _h_margin_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_h_margin.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._horizontal_margin = _value;
_refresh_preview();
return "";
}
/**
 * Stores the seek bar value divided by 200 as the icon scale. Example: 150 gives 0.75, so each
 * preview icon's side is 75% of the cell's square size.
 */
public static String  _icon_size_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_icon_size.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._icon_size = (float) ((_value/(double)200));
_refresh_preview();
return "";
}
/**
 * The label scale is the value divided by 200 and multiplies the text size that _setsize_lbl_views
 * gives each preview label. Example: 200 keeps that size, 100 halves it.
 */
public static String  _label_size_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_show_label_size.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._label_size = (float) ((_value/(double)200));
_refresh_preview();
return "";
}
/**
 * Lists ten font names whose positions 0 to 9 are the indexes kept in _selected_font_i. Only the
 * index is stored, so reordering this list changes what saved files mean.
 */
public static String  _lbl_font_name_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _s = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_s = "";
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
// Runs for _i from 0 to 9 inclusive, adding one name per pass in index order.
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_i==0) { 
_s = "DEFAULT";
 }else if(_i==1) { 
_s = "DEFAULT BOLD";
 }else if(_i==2) { 
_s = "FONTAWESOME";
 }else if(_i==3) { 
_s = "MATERIALICONS";
 }else if(_i==4) { 
_s = "MONOSPACE";
 }else if(_i==5) { 
_s = "SANS_SERIF";
 }else if(_i==6) { 
_s = "SERIF";
 }else if(_i==7) { 
_s = "SYSTEM BOLD";
 }else if(_i==8) { 
_s = "SYSTEM BOLD ITALIC";
 }else if(_i==9) { 
_s = "SYSTEM ITALIC";
 };
_lst.Add((Object)(_s));
 }
};
// A chosen index is stored and saved here; a cancelled list returns a negative code and keeps the
// font chosen before. The -1 argument means no item is preselected.
_i = anywheresoftware.b4a.keywords.Common.InputList(_lst,BA.ObjectToCharSequence("Select Label Font"),(int) (-1),mostCurrent.activityBA);
if (_i>=0) { 
_selected_font_i = _i;
 };
// Saves on every call, including after a cancel, when the file gets the font chosen before.
_create_new_settings_file();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Restores the controls from the design settings file. With no file, the seek bars keep their
 * layout values and the colors and font keep the _globals defaults; with one, font-name is read back
 * too, so that saving again keeps the chosen font.
 */
public static String  _read_settings() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
// Both color buttons get a background from _corner_view before their colors are applied, so the
// colors set below and by the dialogs land on that background.
mostCurrent._btn_label_color.setBackground((android.graphics.drawable.Drawable)(mostCurrent._config_and_settings_part._corner_view(mostCurrent.activityBA,(float) (10000)).getObject()));
mostCurrent._btn_label_shadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._config_and_settings_part._corner_view(mostCurrent.activityBA,(float) (10000)).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address)) { 
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Short_Cuts_Design_Settings_Address));
_mp = new anywheresoftware.b4a.objects.collections.Map();
// Reads the top-level JSON object written by _create_new_settings_file as a map keyed by the same
// names.
_mp = _p.NextObject();
mostCurrent._rows_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("rows")))));
mostCurrent._columns_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("columns")))));
mostCurrent._h_margin_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("h-margin")))));
mostCurrent._v_margin_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("v-margin")))));
mostCurrent._icon_size_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("icon-size")))));
mostCurrent._label_size_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("label-size")))));
mostCurrent._show_label_r_btn.setChecked(BA.ObjectToBoolean(_mp.Get((Object)("show-label"))));
mostCurrent._show_label_shadow_r_btn.setChecked(BA.ObjectToBoolean(_mp.Get((Object)("show-label-shadow"))));
mostCurrent._label_size_seekbr.setValue((int) (BA.ObjectToNumber(_mp.Get((Object)("label-size")))));
mostCurrent._btn_label_color.setColor((int) (BA.ObjectToNumber(_mp.Get((Object)("label-color")))));
mostCurrent._btn_label_shadow.setColor((int) (BA.ObjectToNumber(_mp.Get((Object)("label-shadow-color")))));
// The static colors are refreshed together with the buttons, so a later save or dialog starts from
// the restored values.
_label_color = (int) (BA.ObjectToNumber(_mp.Get((Object)("label-color"))));
_label_shadow_color = (int) (BA.ObjectToNumber(_mp.Get((Object)("label-shadow-color"))));
_selected_font_i = (int) (BA.ObjectToNumber(_mp.Get((Object)("font-name"))));
 };
// Runs whether or not a file was read, so the value labels always match the seek bars.
mostCurrent._show_show_label_size.setText(BA.ObjectToCharSequence(mostCurrent._label_size_seekbr.getValue()));
mostCurrent._show_icon_size.setText(BA.ObjectToCharSequence(mostCurrent._icon_size_seekbr.getValue()));
mostCurrent._show_h_margin.setText(BA.ObjectToCharSequence(mostCurrent._h_margin_seekbr.getValue()));
mostCurrent._show_v_margin.setText(BA.ObjectToCharSequence(mostCurrent._v_margin_seekbr.getValue()));
mostCurrent._show_rows_val.setText(BA.ObjectToCharSequence(mostCurrent._rows_seekbr.getValue()));
mostCurrent._show_columns_val.setText(BA.ObjectToCharSequence(mostCurrent._columns_seekbr.getValue()));
return "";
}
// Rebuilds the preview: app icons and labels laid out on a rows x columns grid inside panel_preview
public static String  _refresh_preview() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
int _i = 0;
int _left = 0;
anywheresoftware.b4a.objects.collections.Map _mp_for_props = null;
// Label sizes in the preview use a 640 x 960 grid scaled to the preview panel's current size.
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._panel_preview.getWidth(),mostCurrent._panel_preview.getHeight(),(float) (640),(float) (960));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,(float) (4.444f),(float) (6.667f));
mostCurrent._panel_preview.RemoveAllViews();
// Margins shrink the panel by value/250 of the parent and shift it by half that amount, which
// keeps it centered. Example: parent width 500 and margin 25 give width 500 - 50 = 450 and left =
// parent left + 25.
mostCurrent._panel_preview.setWidth((int) (mostCurrent._parent_preview_panel.getWidth()-(mostCurrent._parent_preview_panel.getWidth()*mostCurrent._h_margin_seekbr.getValue()/(double)250)));
mostCurrent._panel_preview.setHeight((int) (mostCurrent._parent_preview_panel.getHeight()-(mostCurrent._parent_preview_panel.getHeight()*mostCurrent._v_margin_seekbr.getValue()/(double)250)));
mostCurrent._panel_preview.setLeft((int) (mostCurrent._parent_preview_panel.getLeft()+(mostCurrent._parent_preview_panel.getWidth()*mostCurrent._h_margin_seekbr.getValue()/(double)500)));
mostCurrent._panel_preview.setTop((int) (mostCurrent._parent_preview_panel.getTop()+(mostCurrent._parent_preview_panel.getHeight()*mostCurrent._v_margin_seekbr.getValue()/(double)500)));
mostCurrent._panel_preview.BringToFront();
// Refreshes the list of installed-app properties before its size and entries are read below.
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Show at most one page of apps
if (mostCurrent._config_and_settings_part._apps_running_properties.getSize()>=mostCurrent._config_and_settings_part._apps_manage_rows*mostCurrent._config_and_settings_part._apps_manage_columns) { 
mostCurrent._app_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[mostCurrent._config_and_settings_part._apps_manage_rows*mostCurrent._config_and_settings_part._apps_manage_columns];
{
int d0 = mostCurrent._app_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._app_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._apps_label = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._config_and_settings_part._apps_manage_rows*mostCurrent._config_and_settings_part._apps_manage_columns];
{
int d0 = mostCurrent._apps_label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._apps_label[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
 }else {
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
 };
mostCurrent._config_and_settings_part._final_wd = mostCurrent._panel_preview.getWidth();
mostCurrent._config_and_settings_part._final_ht = mostCurrent._panel_preview.getHeight();
// Each cell's square side is the cell height when the width exceeds 0.8 of the height, otherwise
// the width. Example: a 400 x 600 panel with 4 columns and 5 rows gives 100 x 120; since 100 > 96,
// the side is 120. With 80 x 120, 80 is not above 96, so the side is 80.
mostCurrent._config_and_settings_part._single_width_size = (int) ((mostCurrent._config_and_settings_part._final_wd)/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) ((mostCurrent._config_and_settings_part._final_ht)/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
{
final int step79 = 1;
final int limit79 = (int) (mostCurrent._app_buttons.length-1);
_i = (int) (0) ;
for (;_i <= limit79 ;_i = _i + step79 ) {
// Each app is set up inside its own try, so a failure for one app leaves its slot empty and the
// loop goes on.
try {
_mp_for_props = new anywheresoftware.b4a.objects.collections.Map();
_mp_for_props.Initialize();
_mp_for_props.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_i)));
mostCurrent._app_buttons[_i].Initialize(mostCurrent.activityBA,"bt");
_mp_for_props.Initialize();
_mp_for_props.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_i)));
mostCurrent._app_buttons[_i].setTag(_mp_for_props.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
// Example: side 120 and icon scale 0.5 give a 60 x 60 icon button.
mostCurrent._app_buttons[_i].setWidth((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
mostCurrent._app_buttons[_i].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
// Row and column come from mathmodule's _divide_down_round and _divise_remain of the index by the
// column count, multiplied by the cell height and width.
mostCurrent._app_buttons[_i].setTop((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_height_size));
_left = (int) (mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size);
// Centers the icon in its cell. Example: cell width 100 and icon 60 add (100 - 60) * 0.5 = 20 to
// the cell's left.
mostCurrent._app_buttons[_i].setLeft((int) (_left+((mostCurrent._config_and_settings_part._single_width_size-mostCurrent._app_buttons[_i].getWidth())*0.5)));
mostCurrent._app_buttons[_i].setBackground(_pm.GetApplicationIcon(BA.ObjectToString(_mp_for_props.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))));
mostCurrent._app_buttons[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._apps_label[_i].Initialize(mostCurrent.activityBA,"apps_name_lbl");
// _setsize_lbl_views first gives the label a text size from the 640 x 960 grid. That size is then
// scaled by the label scale, and the label's bounds are overwritten to fill the space under the
// icon.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_i],(float) (0),(float) (0),(float) (mostCurrent._config_and_settings_part._single_width_size),(float) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_i].getHeight()),(float) (50));
mostCurrent._apps_label[_i].setTextSize((float) (mostCurrent._apps_label[_i].getTextSize()*mostCurrent._config_and_settings_part._label_size));
mostCurrent._apps_label[_i].setTag(_mp_for_props.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
mostCurrent._apps_label[_i].setWidth(mostCurrent._config_and_settings_part._single_width_size);
// The label takes what the icon leaves of the square side. Example: side 120 with a 60 px icon
// leaves a 60 px high label.
mostCurrent._apps_label[_i].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_i].getHeight()));
mostCurrent._apps_label[_i].setLeft((int) (mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size));
mostCurrent._apps_label[_i].setTop((int) (mostCurrent._app_buttons[_i].getTop()+mostCurrent._app_buttons[_i].getHeight()));
mostCurrent._apps_label[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._apps_label[_i].setText(BA.ObjectToCharSequence(_pm.GetApplicationLabel(BA.ObjectToString(_mp_for_props.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
mostCurrent._apps_label[_i].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// The shadow is applied only when it is enabled, passing the label's text size, two zeros and the
// shared shadow color.
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._apps_label[_i].getObject()))),mostCurrent._apps_label[_i].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
// Hidden labels are still created and added, so toggling show-label only changes their visibility
// on the next refresh.
mostCurrent._apps_label[_i].setVisible(mostCurrent._config_and_settings_part._show_label);
mostCurrent._panel_preview.AddView((android.view.View)(mostCurrent._app_buttons[_i].getObject()),mostCurrent._app_buttons[_i].getLeft(),mostCurrent._app_buttons[_i].getTop(),mostCurrent._app_buttons[_i].getWidth(),mostCurrent._app_buttons[_i].getHeight());
mostCurrent._panel_preview.AddView((android.view.View)(mostCurrent._apps_label[_i].getObject()),mostCurrent._apps_label[_i].getLeft(),mostCurrent._apps_label[_i].getTop(),mostCurrent._apps_label[_i].getWidth(),mostCurrent._apps_label[_i].getHeight());
 } 
       catch (Exception e) {
			// The exception is stored on processBA and the loop moves on to the next index.
			processBA.setLastException(e);
 };
 }
};
return "";
}
/**
 * Loads the V_Scrollview layout into the preview parent, stretches the parent and scrollview1 to
 * the full width, and moves a new preview panel the size of the activity into the scroll view's
 * inner panel before redrawing.
 */
public static String  _req_zoom() throws Exception{
mostCurrent._parent_preview_panel.LoadLayout("V_Scrollview",mostCurrent.activityBA);
mostCurrent._scrollview1.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._scrollview1.setTop((int) (0));
mostCurrent._scrollview1.setLeft((int) (0));
mostCurrent._scrollview1.setHeight(mostCurrent._parent_preview_panel.getHeight());
mostCurrent._scrollview1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject()));
mostCurrent._scrollview1.getPanel().SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject()));
mostCurrent._parent_preview_panel.setLeft((int) (0));
mostCurrent._parent_preview_panel.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
// The old preview panel is detached before Initialize creates a new view, which then lives inside
// scrollview1's inner panel instead of the activity.
mostCurrent._panel_preview.RemoveView();
mostCurrent._panel_preview.Initialize(mostCurrent.activityBA,"");
mostCurrent._panel_preview.setTop((int) (0));
mostCurrent._panel_preview.setLeft((int) (0));
mostCurrent._panel_preview.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panel_preview.setHeight(mostCurrent._activity.getHeight());
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._activity.getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._panel_preview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_refresh_preview();
return "";
}
public static String  _rows_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_rows_val.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._apps_manage_rows = _value;
_refresh_preview();
return "";
}
/**
 * The label toggle and the shadow toggle below each set a shared flag that _refresh_preview reads,
 * and then redraw the preview.
 */
public static String  _show_label_r_btn_checkedchange(boolean _checked) throws Exception{
mostCurrent._config_and_settings_part._show_label = _checked;
_refresh_preview();
return "";
}
public static String  _show_label_shadow_r_btn_checkedchange(boolean _checked) throws Exception{
mostCurrent._config_and_settings_part._show_label_shadow = _checked;
_refresh_preview();
return "";
}
public static String  _v_margin_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_v_margin.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._veritical_margin = _value;
_refresh_preview();
return "";
}
}
