/*
 * Runs the App Drawer design screen of the launcher, where the user sets rows, columns, margins,
 * icon size, label size, label colors, shadow and font through seek bars, check boxes and dialogs,
 * and a scaled preview of installed app icons is redrawn after each change. The Activity lifecycle
 * methods create one process-wide BA, wait until the root layout has a measured size, and then
 * raise script events such as activity_create, activity_resume, activity_pause and
 * activity_keypress, which the static underscore methods below handle. Those handlers reach the
 * live screen through the static mostCurrent and write the chosen values into
 * _config_and_settings_part, whose fields _refresh_preview reads to lay out the grid. Settings are
 * loaded from a JSON file in the internal directory by _read_settings. _create_new_settings_file
 * rewrites that file in full when the user presses back, zooms or picks a font.
 */
package nika.app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android Activity that also implements B4AActivity so the BA runtime can add menu items to it.
 * Most state is static because the event handlers below are static; they reach the live instance
 * only through mostCurrent.
 */
public class app_drawer_act extends Activity implements B4AActivity{
	/**
	 * Instance the event handlers act on. onCreate and onResume set it and onPause clears it.
	 * afterFirstLayout, onPause and ResumeMessage compare it with the instance they belong to, so
	 * an instance that is no longer current does no further work.
	 */
	public static app_drawer_act mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. onCreate
	 * resets it, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It is true only for the first instance
	 * created in this process and is cleared right after that create event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by every later instance. Each
	 * lifecycle method routes hooks and events through it, so none of them can run before the
	 * first onCreate.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the root layout. It stays null until afterFirstLayout, and onResume
     * uses that null to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem before the options menu is built. When none were added
     * it stays null and onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes that
     * instance so two copies of this screen do not stay alive, and the weak reference lets the old
     * Activity be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;
        @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: create the shared BA, load the handler methods of this
		// class into it and record the display density once for BALayout scaling.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.app_drawer_act");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the instance recorded by onPause, unless that is this same
			// object or it has already been collected.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (app_drawer_act).");
                p.finish();
			}
		}
        // The BA stays marked paused until afterFirstLayout or ResumeMessage sets it back to
        // false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the title bar is always removed here. requestFeature has to
		// run before setContentView below, or the window rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to any earlier instance's BA. afterFirstLayout installs a weak link to
        // this instance's BA once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here, 5 ms later, only when StarterHelper.startFromActivity
        // returns true; otherwise this method posts nothing itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the current width and
	 * height into the layout params and runs afterFirstLayout once. It stops early when the layout
	 * was already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the measured size into the layout params so that later view changes do not
			// resize the root; the handlers size everything from this width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It builds the instance BA and the activity wrapper, initializes the
	 * globals, raises activity_create with isFirst, then resumes the instance and rebuilds the
	 * options menu. It returns at once if a newer instance became current while this one waited
	 * for its layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.app_drawer_act");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the process (on the first instance only) and
        // about this instance, and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.app_drawer_act", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals come first, then this screen's _globals, which
        // allocates the view wrappers that LoadLayout fills in activity_create.
        initializeProcessGlobals();		
        initializeGlobals();		
        
        BA.LogInfo("** Activity (app_drawer_act) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can run code that leaves another instance current. The resume then
		// belongs to that instance, so this one stops here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (app_drawer_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection on API 11 and later so onCreateOptionsMenu
        // runs again with the items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Called by the runtime as menu items are declared. Items keep their order and are shown by
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when the script defines
            // activity_actionbarhomeclick. A reflection failure is printed and menu building
            // continues.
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
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", 
					    		Integer.TYPE).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so the raised name is in lower case like
			// the other event names used here.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is turned into activity_actionbarhomeclick and consumed; every other id
    // goes to the default handling.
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
    // Returns true so the menu is shown; the hook's result is not used here.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when the script defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Click listener that holds one lower-cased event name. It raises that name plus _click with
	 * the item title as sender and returns true to consume the click.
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
     * Class handed to StartActivity by other modules to open this screen.
     */
    public static Class<?> getObject() {
		return app_drawer_act.class;
	}
	/**
	 * Cached results of subExists. Each is null until the first key event, then stays fixed for
	 * the life of the instance.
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
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	 * Runs activity_keypress either directly or as a posted Runnable that uses kc. A null or true
	 * result consumes the key. A false result for the back key finishes the activity, and a false
	 * result for any other key lets the default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler here is _activity_keypress below, which returns True for back and False
			// for every other key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        BA.LogInfo("** Activity (app_drawer_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that is paused but not finishing is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate, so the link is
		// dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// Makes this instance current again. The resume event is posted rather than raised, so it
		// runs after this lifecycle call returns.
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
      * Raises activity_resume only if the instance it was posted for is still current when the
      * message runs. A pause in between clears mostCurrent and the message is dropped. The weak
      * reference keeps the message from holding the Activity.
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
            BA.LogInfo("** Activity (app_drawer_act) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA receives the result and its data first. The hook gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs this screen's _globals through the event system. afterFirstLayout calls it for each new
	 * instance, so every instance gets fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission with its name and a flag that
     * is true when its grant code is 0. permissions and grantResults are read in parallel by
     * index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }
    /**
     * Finds the main module class by the package name and calls its initializeProcessGlobals by
     * reflection. Any failure, including a missing class, is rethrown unchecked and stops
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Index into the font list built by _lbl_font_name_click. It is saved as font-name and restored by
 * _read_settings.
 */
public static int _selected_font_i = 0;
/**
 * Background color read from bk_col in the settings file, kept as text. _create_new_settings_file
 * writes it back as it is unless it is empty or the text null.
 */
public static String _back_color = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel_preview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _edit_tools_scroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _ac_title_bar = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent_preview_panel = null;
/**
 * Label and shadow colors as ARGB ints. _globals sets defaults with full alpha, and _read_settings
 * or the color dialogs replace them.
 */
public static int _label_color = 0;
public static int _label_shadow_color = 0;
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
 * Per-cell wrappers of the preview grid. _globals creates them empty and _refresh_preview
 * reallocates them at the grid size on every redraw.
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
 * Builds the screen. It starts my_service, colors the system bars, loads the main layout and loads
 * the tools layout into the scroll view. It then scales every control with _sizeviewv3 from design
 * coordinates and applies colors. Finally it fits the preview to the screen's aspect ratio, loads
 * the saved values and draws the first preview.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mv.HideNavigationBar.StartHide _flaghelper = null;
anywheresoftware.b4a.keywords.Common.StartService(processBA,my_service.getObject());
_flaghelper = new mv.HideNavigationBar.StartHide();
_flaghelper.setNavigationBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
_flaghelper.setStatusBarColor(mostCurrent.activityBA,mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#274eae"));
mostCurrent._activity.LoadLayout("layout_and_style",mostCurrent.activityBA);
// The preview container is created in code at 5 x 5 at the origin; its real size is set by the
// _setsize_views call below.
mostCurrent._parent_preview_panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._parent_preview_panel.setWidth((int) (5));
mostCurrent._parent_preview_panel.setHeight((int) (5));
mostCurrent._parent_preview_panel.setTop((int) (0));
mostCurrent._parent_preview_panel.setLeft((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._parent_preview_panel.getObject()),(int) (0),(int) (0),(int) (5),(int) (5));
mostCurrent._edit_tools_scroll.getPanel().LoadLayout("Layout_and_Style_in_SCR_Part",mostCurrent.activityBA);
// Makes the tools panel taller than the activity so it scrolls. A 480 px activity gives 480 x
// 1.7916... = 860 px, the same height as the 860 design used for the tools below.
mostCurrent._edit_tools_scroll.getPanel().setHeight((int) (mostCurrent._activity.getHeight()*1.7916666666666667));
// scale the views from a 320x480 design to the real activity size
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),320f,480f);
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._parent_preview_panel.getObject()))),50f,(float) (0),210f,320f,(float) (0));
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edit_tools_scroll.getObject()))),260f,(float) (0),220f,320f,(float) (0));
mostCurrent._sizeviewv3._setsize_views(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ac_title_bar.getObject()))),0f,(float) (0),40f,320f,25f);
// the tools inside the scroll view use a 320x860 design
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._edit_tools_scroll.getPanel().getHeight(),320f,860f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_layout,10f,10f,220f,40f,30f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_rows_num,60f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_columns_num,143f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_h_margin,226f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_v_margin,309f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_icon_and_label,410f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_icon_size,460f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_show_label,543f,15f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_size,583f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_font_name,666f,15f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_color,720f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_show_label_shadow,770f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._lbl_label_shadow_color,820f,10f,220f,40f,37f);
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_reset_to_default,10f,270f,50f,40f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_rows_val,113f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_columns_val,196f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_h_margin,279f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_v_margin,362f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_icon_size,500f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._show_show_label_size,636f,270f,50f,30f,37f);
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._rows_seekbr,113f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._columns_seekbr,196f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._h_margin_seekbr,279f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._v_margin_seekbr,362f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._icon_size_seekbr,500f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_seekbar(mostCurrent.activityBA,mostCurrent._label_size_seekbr,636f,10f,250f,30f,(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_label_color,720f,250f,40f,40f,(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_label_shadow,820f,250f,40f,40f,(float) (0));
mostCurrent._sizeviewv3._setsize_btn(mostCurrent.activityBA,mostCurrent._btn_zoom,(float) (0),280f,40f,40f,(float) (0));
mostCurrent._sizeviewv3._setsize_checkbox(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._show_label_r_btn.getObject()))),543f,250f,100f,40f,(float) (0));
mostCurrent._sizeviewv3._setsize_checkbox(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._show_label_shadow_r_btn.getObject()))),770f,250f,100f,40f,(float) (0));
// The fixed colors set from here on apply until _activity_resume, which runs right after create
// and resets some of them.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (100),"#03a9f4"));
// The second setColor overwrites the first, so the title bar keeps this color with alpha 255.
mostCurrent._ac_title_bar.setColor(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (255),"#2d59c7"));
mostCurrent._ac_title_bar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._parent_preview_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// This tinted color lasts only until _activity_resume, which runs right after create and sets the
// scroll view to white.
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
mostCurrent._ac_title_bar.setText(BA.ObjectToCharSequence("  App Drawer"));
// keep the preview panel in the screen's aspect ratio and center it horizontally
mostCurrent._parent_preview_panel.setWidth((int) ((mostCurrent._parent_preview_panel.getHeight()*mostCurrent._activity.getWidth())/(double)mostCurrent._activity.getHeight()));
mostCurrent._parent_preview_panel.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._parent_preview_panel.getWidth())/2d));
_read_settings();
// The preview opens with the saved design, which _read_settings puts on the controls.
mostCurrent._config_and_settings_part._read_apps_menu_settings(mostCurrent.activityBA);
_refresh_preview();
// Adds 0.5% to the tools panel height after everything is placed. An 860 px panel becomes 860 x
// 1.005 = 864.3, cut to 864 px.
mostCurrent._edit_tools_scroll.getPanel().setHeight((int) (mostCurrent._edit_tools_scroll.getPanel().getHeight()+mostCurrent._edit_tools_scroll.getPanel().getHeight()*0.005));
return "";
}
/**
 * Back saves the current design, opens the settings screen and finishes this one. It returns True,
 * so HandleKeyDelayed neither finishes the activity again nor passes the key on. Any other key
 * returns False and gets the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_create_new_settings_file();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._nika_settings_act.getObject());
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Nothing is saved on pause. The design file is written only on back, zoom or font choice.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs after create and on every return to the screen. It shows the main views, makes the tools
 * area white and the preview panel transparent, and loads bg_1.jpg from the assets behind the
 * preview again each time.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._ac_title_bar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_preview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._parent_preview_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_tools_scroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_tools_scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panel_preview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._parent_preview_panel.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject());
return "";
}
/**
 * Opens a color dialog seeded with the current label color. Only OK applies the choice: the color
 * is given full alpha, shown on the button, copied into the shared setting the preview reads, and
 * the preview is redrawn. The file is not written here.
 */
public static String  _btn_label_color_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
int _ret = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_cd.setRGB(_label_color);
_ret = 0;
_ret = _cd.Show("Please Select label color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_label_color = _cd.ARGB((int) (255));
mostCurrent._btn_label_color.setColor(_label_color);
mostCurrent._config_and_settings_part._label_text_color = _label_color;
_refresh_preview();
 };
return "";
}
/**
 * Same flow as the label color button, for the shadow color and its shared setting.
 */
public static String  _btn_label_shadow_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
int _ret = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_cd.setRGB(_label_shadow_color);
_ret = 0;
_ret = _cd.Show("Please Select label shadow color","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_label_shadow_color = _cd.ARGB((int) (255));
mostCurrent._btn_label_shadow.setColor(_label_shadow_color);
mostCurrent._config_and_settings_part._label_shadow_color = _label_shadow_color;
_refresh_preview();
 };
return "";
}
/**
 * The first press zooms the preview to full width inside a scroll view. A press when the preview
 * already fills the width opens runner_act with target app_dr and closes this screen. The design
 * is saved first in both cases.
 */
public static String  _btn_zoom_click() throws Exception{
_create_new_settings_file();
// already zoomed to full width: open the full-screen runner instead
if (mostCurrent._parent_preview_panel.getWidth()==mostCurrent._activity.getWidth()) { 
mostCurrent._runner_act._target_act = "app_dr";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._runner_act.getObject());
mostCurrent._activity.Finish();
 }else {
_req_zoom();
return "";
 };
return "";
}
/**
 * Each seek bar handler shows the new value in its label, copies it into the shared setting and
 * redraws. The column count goes in as the raw seek bar value.
 */
public static String  _columns_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_columns_val.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._apps_manage_columns = _value;
_refresh_preview();
return "";
}
/**
 * Writes the whole design as JSON and replaces any existing file. It stores the seek bar and check
 * box states, the two colors, the font index and the background color.
 */
public static String  _create_new_settings_file() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _mygenerator = null;
anywheresoftware.b4a.objects.collections.Map _a_map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address);
 };
_mygenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_a_map = new anywheresoftware.b4a.objects.collections.Map();
_a_map.Initialize();
// These keys must match the ones _read_settings looks up. A key missing from the file stops
// _read_settings with an error on the next load.
_a_map.Put((Object)("rows"),(Object)(mostCurrent._rows_seekbr.getValue()));
_a_map.Put((Object)("columns"),(Object)(mostCurrent._columns_seekbr.getValue()));
_a_map.Put((Object)("h-margin"),(Object)(mostCurrent._h_margin_seekbr.getValue()));
_a_map.Put((Object)("v-margin"),(Object)(mostCurrent._v_margin_seekbr.getValue()));
_a_map.Put((Object)("icon-size"),(Object)(mostCurrent._icon_size_seekbr.getValue()));
_a_map.Put((Object)("show-label"),(Object)(mostCurrent._show_label_r_btn.getChecked()));
_a_map.Put((Object)("show-label-shadow"),(Object)(mostCurrent._show_label_shadow_r_btn.getChecked()));
_a_map.Put((Object)("label-size"),(Object)(mostCurrent._label_size_seekbr.getValue()));
_a_map.Put((Object)("label-color"),(Object)(_label_color));
_a_map.Put((Object)("label-shadow-color"),(Object)(_label_shadow_color));
_a_map.Put((Object)("font-name"),(Object)(_selected_font_i));
// fall back to the default background color when none was stored
if ((mostCurrent._back_color.equals("")) || mostCurrent._back_color == null || mostCurrent._back_color.toLowerCase().equals("null")) { 
_a_map.Put((Object)("bk_col"),(Object)(mostCurrent._hex_to_argb_color._get_argb_int(mostCurrent.activityBA,(int) (150),"#3949ab")));
 }else {
_a_map.Put((Object)("bk_col"),(Object)(mostCurrent._back_color));
 };
_mygenerator.Initialize(_a_map);
// The JSON text is written with an indent of 0 into the internal directory.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address,_mygenerator.ToPrettyString((int) (0)));
return "";
}
/**
 * Creates fresh wrappers for every view the layouts fill, sets the default colors and makes the
 * grid arrays zero length. The loop after each array runs zero times; _refresh_preview gives the
 * arrays their real sizes.
 */
public static String  _globals() throws Exception{
_selected_font_i = (int) (0);
mostCurrent._panel_preview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_tools_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ac_title_bar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._parent_preview_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._back_color = "";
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
// Default label and shadow colors with alpha 255, used until a saved file or a color dialog
// changes them.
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
 * Stores the raw margin value in the shared setting. _refresh_preview reads the margin from the
 * seek bar itself, not from this field.
 */
public static String  _h_margin_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_h_margin.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._horizontal_margin = _value;
_refresh_preview();
return "";
}
/**
 * Icon size is stored as the seek bar value over 200: 100 gives 0.5 and 200 gives 1.0.
 * _refresh_preview multiplies the square cell size by it.
 */
public static String  _icon_size_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_icon_size.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._icon_size = (float) (_value/(double)200);
_refresh_preview();
return "";
}
/**
 * Label size uses the same over-200 scale. It multiplies the label's text size in
 * _refresh_preview.
 */
public static String  _label_size_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_show_label_size.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._label_size = (float) (_value/(double)200);
_refresh_preview();
return "";
}
/**
 * Builds a fixed list of ten font names, lets the user pick one, then saves the design.
 */
public static String  _lbl_font_name_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _a_list = null;
int _i = 0;
String _fname = "";
_a_list = new anywheresoftware.b4a.objects.collections.List();
_a_list.Initialize();
_i = (int) (0);
_fname = "";
{
final int step3 = 1;
final int limit3 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i==0) { 
_fname = "DEFAULT";
 }else if(_i==1) { 
_fname = "DEFAULT BOLD";
 }else if(_i==2) { 
_fname = "FONTAWESOME";
 }else if(_i==3) { 
_fname = "MATERIALICONS";
 }else if(_i==4) { 
_fname = "MONOSPACE";
 }else if(_i==5) { 
_fname = "SANS_SERIF";
 }else if(_i==6) { 
_fname = "SERIF";
 }else if(_i==7) { 
_fname = "SYSTEM BOLD";
 }else if(_i==8) { 
_fname = "SYSTEM BOLD ITALIC";
 }else if(_i==9) { 
_fname = "SYSTEM ITALIC";
 };
_a_list.Add((Object)(_fname));
 }
};
// The chosen list index is stored, so the order of names above is what a stored font-name value
// refers to. A cancelled list returns a negative code and keeps the font chosen before. It is
// saved right away.
_i = anywheresoftware.b4a.keywords.Common.InputList(_a_list,BA.ObjectToCharSequence("Select Label Font"),(int) (-1),mostCurrent.activityBA);
if (_i>=0) { 
_selected_font_i = _i;
 };
_create_new_settings_file();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Gives both color buttons rounded backgrounds. If the settings file exists, it parses the file
 * and puts each stored value on its control and into the color and font fields. With or without
 * the file, the value labels are then set from the seek bars, so on a first run they show the
 * layout's own defaults.
 */
public static String  _read_settings() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _my_map1 = null;
mostCurrent._btn_label_color.setBackground((android.graphics.drawable.Drawable)(mostCurrent._config_and_settings_part._corner_view(mostCurrent.activityBA,(float) (700)).getObject()));
mostCurrent._btn_label_shadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._config_and_settings_part._corner_view(mostCurrent.activityBA,(float) (700)).getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address)) { 
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address));
_my_map1 = new anywheresoftware.b4a.objects.collections.Map();
_my_map1 = _jparser.NextObject();
// Each numeric value is converted with ObjectToNumber and then cast to int before it is put on its
// control.
mostCurrent._rows_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("rows")))));
mostCurrent._columns_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("columns")))));
mostCurrent._h_margin_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("h-margin")))));
mostCurrent._v_margin_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("v-margin")))));
mostCurrent._icon_size_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("icon-size")))));
mostCurrent._label_size_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-size")))));
mostCurrent._show_label_r_btn.setChecked(BA.ObjectToBoolean(_my_map1.Get((Object)("show-label"))));
mostCurrent._show_label_shadow_r_btn.setChecked(BA.ObjectToBoolean(_my_map1.Get((Object)("show-label-shadow"))));
mostCurrent._label_size_seekbr.setValue((int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-size")))));
// The color buttons show the stored colors directly. The two fields below keep the same values for
// the dialogs and the next save.
mostCurrent._btn_label_color.setColor((int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-color")))));
mostCurrent._btn_label_shadow.setColor((int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-shadow-color")))));
// bk_col may hold a number written by the default branch of _create_new_settings_file or a stored
// text. ObjectToString turns either into text.
mostCurrent._back_color = BA.ObjectToString(_my_map1.Get((Object)("bk_col")));
_label_color = (int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-color"))));
_label_shadow_color = (int)(BA.ObjectToNumber(_my_map1.Get((Object)("label-shadow-color"))));
_selected_font_i = (int)(BA.ObjectToNumber(_my_map1.Get((Object)("font-name"))));
 };
mostCurrent._show_show_label_size.setText(BA.ObjectToCharSequence(mostCurrent._label_size_seekbr.getValue()));
mostCurrent._show_icon_size.setText(BA.ObjectToCharSequence(mostCurrent._icon_size_seekbr.getValue()));
mostCurrent._show_h_margin.setText(BA.ObjectToCharSequence(mostCurrent._h_margin_seekbr.getValue()));
mostCurrent._show_v_margin.setText(BA.ObjectToCharSequence(mostCurrent._v_margin_seekbr.getValue()));
mostCurrent._show_rows_val.setText(BA.ObjectToCharSequence(mostCurrent._rows_seekbr.getValue()));
mostCurrent._show_columns_val.setText(BA.ObjectToCharSequence(mostCurrent._columns_seekbr.getValue()));
return "";
}
/**
 * Clears the preview and rebuilds one page of app cells from the shared settings. The panel is
 * inset by the margins, and the grid cell and square sizes are derived from it. Each cell gets the
 * app's icon as a button background and its name as a label. The handlers above update
 * _config_and_settings_part before calling this.
 */
public static String  _refresh_preview() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pack_wrap = null;
int _i = 0;
Map _tempmap = null;
// The design size is taken from the panel before it is resized below, so it uses the size from the
// previous redraw.
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._panel_preview.getWidth(),mostCurrent._panel_preview.getHeight(),640f,960f);
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,4.444f,6.667f);
mostCurrent._panel_preview.RemoveAllViews();
// shrink and offset the preview by the chosen margins
mostCurrent._panel_preview.setWidth((int) (mostCurrent._parent_preview_panel.getWidth()-mostCurrent._parent_preview_panel.getWidth()*mostCurrent._h_margin_seekbr.getValue()/(double)250));
mostCurrent._panel_preview.setHeight((int) (mostCurrent._parent_preview_panel.getHeight()-mostCurrent._parent_preview_panel.getHeight()*mostCurrent._v_margin_seekbr.getValue()/(double)250));
// Example: a parent width of 400 and a margin of 50 give a width of 400 - 400 x 50 / 250 = 320 and
// a left offset of 400 x 50 / 500 = 40, leaving 40 on each side. The vertical inset works the same
// way.
mostCurrent._panel_preview.setLeft((int) (mostCurrent._parent_preview_panel.getLeft()+mostCurrent._parent_preview_panel.getWidth()*mostCurrent._h_margin_seekbr.getValue()/(double)500));
mostCurrent._panel_preview.setTop((int) (mostCurrent._parent_preview_panel.getTop()+mostCurrent._parent_preview_panel.getHeight()*mostCurrent._v_margin_seekbr.getValue()/(double)500));
mostCurrent._panel_preview.BringToFront();
// Reloads the app list into _apps_running_properties before its size is used below.
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
_pack_wrap = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// show at most one page (rows x columns) of apps
if (mostCurrent._config_and_settings_part._apps_running_properties.getSize()>=mostCurrent._config_and_settings_part._apps_manage_rows*mostCurrent._config_and_settings_part._apps_manage_columns) { 
// Example: 30 apps with 5 rows and 4 columns give 20 cells; 12 apps give only 12 cells.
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
// Example: a 300 x 500 panel with 4 columns and 5 rows gives cells 75 wide and 100 high. 75 is not
// above 100 x 0.8 = 80, so the square size is 75. With 3 columns the width 100 is above 80, so the
// height 100 is used.
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
if (mostCurrent._config_and_settings_part._single_width_size>(mostCurrent._config_and_settings_part._single_height_size*0.8)) { 
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;
 }else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;
 };
// one icon button and one name label per grid cell
{
final int step32 = 1;
final int limit32 = (int) (mostCurrent._app_buttons.length-1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
// Each cell has its own try block. An error is stored as the BA's last exception and the loop
// moves on. The cell's views are added only at the end of the block, so a cell that fails stays
// empty.
try {
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
// Each cell reads the app's package name from this map for its tag, its icon and its label text.
_tempmap.setObject((Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_i)));
mostCurrent._app_buttons[_i].Initialize(mostCurrent.activityBA,"bt");
_tempmap.Initialize();
_tempmap.setObject((Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_i)));
mostCurrent._app_buttons[_i].setTag(_tempmap.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
// The icon is square: the cell's square size times the icon fraction, for example 75 x 0.5 = 37 px
// after the int cast.
mostCurrent._app_buttons[_i].setWidth((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
mostCurrent._app_buttons[_i].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size*mostCurrent._config_and_settings_part._icon_size));
mostCurrent._app_buttons[_i].setTop((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_height_size));
// Top is _divide_down_round(i, columns) times the cell height. Left is _divise_remain(i, columns)
// times the cell width plus half the unused width, which centers the icon in its cell: a 75 px
// cell with a 37 px icon adds 19 px.
mostCurrent._app_buttons[_i].setLeft((int) (mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size+(mostCurrent._config_and_settings_part._single_width_size-mostCurrent._app_buttons[_i].getWidth())*0.5));
mostCurrent._app_buttons[_i].setBackground(_pack_wrap.GetApplicationIcon(BA.ObjectToString(_tempmap.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))));
mostCurrent._app_buttons[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._apps_label[_i].Initialize(mostCurrent.activityBA,"apps_name_lbl");
// The label takes the rest of the square under the icon, for example 75 - 37 = 38 px high. Its
// text size is then multiplied by the label fraction.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_i],(float) (0),(float) (0),mostCurrent._config_and_settings_part._single_width_size,mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_i].getHeight(),50f);
mostCurrent._apps_label[_i].setTextSize(mostCurrent._apps_label[_i].getTextSize()*mostCurrent._config_and_settings_part._label_size);
mostCurrent._apps_label[_i].setTag(_tempmap.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)));
mostCurrent._apps_label[_i].setWidth(mostCurrent._config_and_settings_part._single_width_size);
mostCurrent._apps_label[_i].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._app_buttons[_i].getHeight()));
mostCurrent._apps_label[_i].setLeft(mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_i,mostCurrent._config_and_settings_part._apps_manage_columns)*mostCurrent._config_and_settings_part._single_width_size);
mostCurrent._apps_label[_i].setTop((int) (mostCurrent._app_buttons[_i].getTop()+mostCurrent._app_buttons[_i].getHeight()));
mostCurrent._apps_label[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._apps_label[_i].setText(BA.ObjectToCharSequence(_pack_wrap.GetApplicationLabel(BA.ObjectToString(_tempmap.Get((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))))));
mostCurrent._apps_label[_i].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
if (mostCurrent._config_and_settings_part._show_label_shadow) { 
// The shadow is applied only when enabled. The call passes the label's text size, two zeros and
// the shadow color.
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._apps_label[_i].getObject()))),mostCurrent._apps_label[_i].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
// Hidden labels are still created and added, so turning labels back on needs only a redraw.
mostCurrent._apps_label[_i].setVisible(mostCurrent._config_and_settings_part._show_label);
mostCurrent._panel_preview.AddView((android.view.View)(mostCurrent._app_buttons[_i].getObject()),mostCurrent._app_buttons[_i].getLeft(),mostCurrent._app_buttons[_i].getTop(),mostCurrent._app_buttons[_i].getWidth(),mostCurrent._app_buttons[_i].getHeight());
mostCurrent._panel_preview.AddView((android.view.View)(mostCurrent._apps_label[_i].getObject()),mostCurrent._apps_label[_i].getLeft(),mostCurrent._apps_label[_i].getTop(),mostCurrent._apps_label[_i].getWidth(),mostCurrent._apps_label[_i].getHeight());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }
};
return "";
}
/**
 * Loads a vertical scroll view into the preview container and widens the container to the full
 * screen at the left edge. The preview panel moves into the scroll view at the activity's full
 * size, and the preview is redrawn. Afterwards the container width equals the activity width,
 * which _btn_zoom_click checks on the next press.
 */
public static String  _req_zoom() throws Exception{
mostCurrent._parent_preview_panel.LoadLayout("V_Scrollview",mostCurrent.activityBA);
mostCurrent._scrollview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview1.setTop((int) (0));
mostCurrent._scrollview1.setLeft((int) (0));
mostCurrent._scrollview1.setHeight(mostCurrent._parent_preview_panel.getHeight());
mostCurrent._scrollview1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject());
mostCurrent._scrollview1.getPanel().SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_1.jpg").getObject());
mostCurrent._parent_preview_panel.setLeft((int) (0));
mostCurrent._parent_preview_panel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The preview panel is detached from its old parent and initialized again before it is added to
// the scroll view's panel.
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
/**
 * The row count is stored raw and used directly as the grid height in cells.
 */
public static String  _rows_seekbr_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._show_rows_val.setText(BA.ObjectToCharSequence(_value));
mostCurrent._config_and_settings_part._apps_manage_rows = _value;
_refresh_preview();
return "";
}
/**
 * The check box handlers only copy the state into the shared setting and redraw. The file is
 * written later from the check box state itself.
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
