/*
 * Shows the installed apps as a horizontally scrolling grid. Each app gets an icon button, a name
 * label and a transparent touch panel, with a search box and a settings button above the grid.
 * Android lifecycle callbacks build a BA runtime and raise named events such as activity_create,
 * activity_keypress and app_pn_touch, which reach the matching static underscore methods below.
 * Items are added one per pass: _add_apps_thread runs _add_apps_trd, which queues _add_apps_items
 * on the GUI thread, and that method adds the entry at _appindex and restarts the thread. The
 * static _appindex and _touch_pn_ind, the mostCurrent instance and the grid sizes kept in
 * _config_and_settings_part are shared by all these methods.
 */
package nika.app.launcher;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds the per-process runtime (processBA) and the per-instance runtime (activityBA). Events
 * raised through either one are dispatched by name to the static handlers, which reach instance
 * state through mostCurrent.
 */
public class horizontal_apps_manage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers and the deferred
	 * runnables check it, so they only act on the instance that is currently in the foreground.
	 */
	public static horizontal_apps_manage mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Further polls then stop, and
	 * afterFirstLayout runs only once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * handler as its first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and kept across instances, so the static
	 * handlers and timers keep working between activity instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is paused but not finishing. The next onCreate then
     * finishes that older instance, so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made current before anything else, so WaitForLayout and afterFirstLayout operate on this
		// new instance.
		mostCurrent = this;
		// On the first creation in the process, the runtime is built, the event subs are loaded
		// from this class and the device density is recorded. Later creations reuse it and only
		// get rid of a stale paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "nika.app.launcher", "nika.app.launcher.horizontal_apps_manage");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (horizontal_apps_manage).");
				previous.finish();
			}
		}
		// Keeps the runtime marked as paused until afterFirstLayout has raised activity_create and
		// activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The title feature has to be requested before setContentView, which is two lines below.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Clears the shared activity reference until afterFirstLayout makes a new one for this
		// instance, so nothing reaches the old activity's runtime in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The create event needs real view sizes, so it waits for the first layout pass;
		// WaitForLayout polls every 5 ms until the layout has a width.
		WaitForLayout waitForLayout = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Builds the activity runtime and wrapper, runs the process and activity globals, and then
	 * raises activity_create followed by activity_resume. It returns early if a newer instance has
	 * become current while the layout was pending.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nika.app.launcher", "nika.app.launcher.horizontal_apps_manage");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode, the SHELL and CREATE events are raised first and the wrapper is
		// re-initialised for the shell runtime before the globals run.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nika.app.launcher.horizontal_apps_manage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// The globals must be reset before activity_create, because _globals replaces every view
		// wrapper and array that the create handler then fills.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (horizontal_apps_manage) Create, isFirst = " + isFirst + " **");
		// isFirst is passed as the create handler's first-time flag and then cleared, so later
		// instances in the same process get false.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after create, so that resume is not raised for an instance that is no
		// longer current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (horizontal_apps_manage) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11, so it is called through reflection, and
		// any failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items registered at runtime, for example the Uninstall item added in
	 * _touch_pn_tmr_tick. The list is created on first use, and a null list means no item has been
	 * added yet.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Turns the collected items into real menu entries. A hook that returns true takes over, and
	 * an empty list gives no menu at all.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only if a handler for
			// activity_actionbarhomeclick exists. The reflection lets this run on API levels that
			// have no ActionBar.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true means it built the menu itself, so the default building below is
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises "<event name>_click" with its title as the sender. The name is
			// lower-cased so it matches the subs, such as uninstall_app_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	/**
	 * The home button is reported as activity_actionbarhomeclick, and every other item goes to the
	 * platform default.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	/**
	 * Always returns true, so the menu is shown even when no hook is registered.
	 */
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

	/**
	 * The event is raised only if a handler exists, so no dispatch is attempted otherwise.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

    /**
     * Handlers pass this class to Threading.Start, so the thread can find the sub to run by name.
     */
    public static Class<?> getObject() {
		return horizontal_apps_manage.class;
	}
	/**
	 * Null until the first key event, then caches whether activity_keypress or activity_keyup
	 * exist, so subExists runs at most once for each.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook can consume the key first. If a keypress handler exists, the back key on API 18 and
	 * later is posted and reported as consumed at once, and every other key is handled
	 * synchronously.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
				// When the handler returns false, the key falls through to the platform default
				// below.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress, either posted to the handler (back key) or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for back finishes the activity
		 * and consumes the key, and a false result for any other key lets it pass.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * When activity_keyup exists, its result decides as it does for keypress: null or true
	 * consumes the key, false lets the platform handle it.
	 */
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
	/**
	 * The new intent is stored with setIntent, so later calls to getIntent see it rather than the
	 * launching intent.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing before afterFirstLayout has made _activity, or for an instance that is no
	 * longer current. Otherwise it dismisses any open message box, raises activity_pause with the
	 * finishing flag and marks the runtime paused.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (horizontal_apps_manage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // A paused but unfinished instance is remembered, so the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance should not be finished again by a later onCreate, so the reference
		// is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted through ResumeMessage only
     * after the first layout, because during creation afterFirstLayout raises it itself.
     */
    @Override 
	public void onResume() {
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
     * Holds the activity only weakly and does nothing if another instance, or none, is current by
     * the time it runs. This stops a stale resume reaching a replaced activity.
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
            BA.LogInfo("** Activity (horizontal_apps_manage) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to the runtime's pending callbacks, then runs the hook with the request
	 * and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles by giving each view field and array a fresh
	 * value.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One activity_permissionresult event is raised for each permission, with true when the grant
     * value is 0 (PackageManager.PERMISSION_GRANTED) and false otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

	/**
	 * Sends a menu click to the sub named after the item's event, with the item title as the
	 * sender.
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
	 * Polled on the main handler until the layout has a width. It then freezes the layout params
	 * at the measured size, so later view changes do not resize the root, and calls
	 * afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass yet, so it checks again after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _packagemanager = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _appbuttons = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _app_pn = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _apps_label = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _horizontalscrollview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_edt = null;
public anywheresoftware.b4a.agraham.threading.Threading _add_apps_thread = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nika_set = null;
public anywheresoftware.b4a.objects.Timer _touch_pn_tmr = null;
public anywheresoftware.b4a.objects.PanelWrapper _sel_pn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _circle_btn = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colordialog = null;
public static int _appindex = 0;
public static int _touch_pn_ind = 0;
public static int _lst_scroll_pos = 0;
public anywheresoftware.b4a.objects.Timer _sina_tmr = null;
public nika.app.launcher.main _main = null;
public nika.app.launcher.sizeviewv3 _sizeviewv3 = null;
public nika.app.launcher.config_and_settings_part _config_and_settings_part = null;
public nika.app.launcher.hidden_apps_act _hidden_apps_act = null;
public nika.app.launcher.widget_act _widget_act = null;
public nika.app.launcher.smart_them_act _smart_them_act = null;
public nika.app.launcher.iphone_theme _iphone_theme = null;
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
 * Builds the screen once the layout exists. It starts the service, reads the settings, sizes the
 * search box, settings button and scroll view, and reads the background colour. It derives the
 * grid cell sizes and starts the loading thread and the 500 ms _sina_tmr.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Common.StartService(processBA,mostCurrent._my_service.getObject());
// The layout is loaded before the sizing below, because the code after it reads and changes
// _horizontalscrollview1.
mostCurrent._activity.LoadLayout("H_Scrollview",mostCurrent.activityBA);
mostCurrent._config_and_settings_part._read_apps_menu_settings(mostCurrent.activityBA);
mostCurrent._add_apps_thread.Initialise(processBA,"");
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[]) (Common.Null));
mostCurrent._sizeviewv3._set_design_size(mostCurrent.activityBA,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),(float) (320),(float) (480));
mostCurrent._sizeviewv3._set_scale_ratio(mostCurrent.activityBA,(float) (4.444),(float) (6.667));
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
// These arrays have one slot for each entry in _apps_running_properties, and _add_apps_items uses
// _appindex as the slot number. The _search_edt_textchanged call below sizes them again.
mostCurrent._appbuttons = new ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._appbuttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._appbuttons[i] = new ButtonWrapper();
}
}
mostCurrent._apps_label = new LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new LabelWrapper();
}
}
mostCurrent._app_pn = new PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new PanelWrapper();
}
}
// Clears the grid, refreshes the full app list, sizes the arrays again and starts loading, all
// before the search box is initialised on the next line.
_search_edt_textchanged("","");
mostCurrent._search_edt.Initialize(mostCurrent.activityBA,"Search_EDT");
mostCurrent._search_edt.setWidth(Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._search_edt.setHeight(Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._search_edt.setHint("Search Apps");
mostCurrent._search_edt.setHintColor(Colors.DarkGray);
mostCurrent._search_edt.setGravity(Gravity.CENTER);
// The search box is 85% of the width and 12% of the height and is placed at x = -10% of the width.
// On a 720 px screen it spans from -72 to 540.
mostCurrent._activity.AddView((View)(mostCurrent._search_edt.getObject()),(int) (mostCurrent._activity.getWidth()*-0.1),(int) (0),mostCurrent._search_edt.getWidth(),mostCurrent._search_edt.getHeight());
mostCurrent._horizontalscrollview1.setTop((int) (mostCurrent._search_edt.getHeight()+(mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._horizontalscrollview1.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._horizontalscrollview1.getTop()-(mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._nika_set.Initialize(mostCurrent.activityBA,"nika_set");
mostCurrent._nika_set.setHeight((int) (mostCurrent._search_edt.getHeight()*0.6));
mostCurrent._nika_set.setWidth(mostCurrent._nika_set.getHeight());
mostCurrent._nika_set.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"nika_settings_logo.png").getObject());
mostCurrent._nika_set.setGravity(Gravity.FILL);
// centre the settings button in the space right of the search box
mostCurrent._nika_set.setLeft((int) (((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())-mostCurrent._nika_set.getWidth())/(double)2)+(mostCurrent._search_edt.getLeft()+mostCurrent._search_edt.getWidth())));
mostCurrent._nika_set.setTop((int) (((mostCurrent._search_edt.getTop()+mostCurrent._search_edt.getHeight()-mostCurrent._nika_set.getHeight())/(double)2)));
mostCurrent._activity.AddView((View)(mostCurrent._nika_set.getObject()),mostCurrent._nika_set.getLeft(),mostCurrent._nika_set.getTop(),mostCurrent._nika_set.getWidth(),mostCurrent._nika_set.getHeight());
mostCurrent._search_edt.setVisible(Common.False);
mostCurrent._nika_set.setVisible(Common.False);
// Each margin setting is a percentage of 10% of the screen, taken on both sides. For example, a
// vertical margin of 50 on a 1280 px screen gives top = 0.5 × 128 = 64 and height = 1280 − 0.5 ×
// 256 = 1152.
mostCurrent._horizontalscrollview1.setTop((int) ((mostCurrent._config_and_settings_part._veritical_margin/(double)100)*Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._horizontalscrollview1.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._config_and_settings_part._veritical_margin/(double)100)*Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._horizontalscrollview1.setLeft((int) ((mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._horizontalscrollview1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._horizontalscrollview1.getLeft()-(mostCurrent._config_and_settings_part._horizontal_margin/(double)100)*Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._search_edt.setVisible(Common.True);
mostCurrent._nika_set.setVisible(Common.True);
// Moves the grid below the search box. With a 153 px box, the example above becomes top 217 and
// height 999.
mostCurrent._horizontalscrollview1.setTop((int) (mostCurrent._horizontalscrollview1.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._horizontalscrollview1.setHeight((int) (mostCurrent._horizontalscrollview1.getHeight()-mostCurrent._search_edt.getHeight()));
JSONParser json1 = new JSONParser();
// The first object of the design settings JSON file gives the background colour under "bk_col". It
// is stored in the settings module and applied to the activity, while the scroll view and its
// panel stay transparent.
json1.Initialize(File.GetText(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.App_Design_Settings_Address));
mostCurrent._config_and_settings_part._apps_manage_bg_color = (int) (BA.ObjectToNumber(json1.NextObject().Get("bk_col")));
mostCurrent._activity.setColor(mostCurrent._config_and_settings_part._apps_manage_bg_color);
mostCurrent._horizontalscrollview1.setColor(Colors.Transparent);
mostCurrent._horizontalscrollview1.getPanel().setColor(Colors.Transparent);
// The last argument grows with the screen area relative to 320 × 480. For 720 × 1280: 921600 /
// 153600 = 6, times 0.7 = 4.2, truncated to 4.
mostCurrent._config_and_settings_part._line_under_search_edt(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._search_edt.getObject()))),Colors.Transparent,Colors.ARGB((int) (50),(int) (0),(int) (0),(int) (0)),(int) ((mostCurrent._activity.getWidth()*mostCurrent._activity.getHeight()/(double)153600)*0.7));
mostCurrent._config_and_settings_part._final_wd = mostCurrent._horizontalscrollview1.getWidth();
mostCurrent._config_and_settings_part._final_ht = mostCurrent._horizontalscrollview1.getHeight();
// Each cell is the scroll view size divided by the configured columns and rows. For example, 900 /
// 4 = 225 wide and 1200 / 5 = 240 high.
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
// The icon space is the cell height unless the cell is narrower than 0.8 of its height. With 225 >
// 0.8 × 240 = 192 the space is 240, but a cell 180 wide would use 180.
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;}
else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;};
// Every 500 ms this timer calls _add_apps_trd again while entries remain. It restarts loading when
// a pass ends without starting the thread, as after a hidden entry is removed.
mostCurrent._sina_tmr.Initialize(processBA,"sina_tmr",(long) (500));
mostCurrent._sina_tmr.setEnabled(Common.True);
// Loading starts again from the first entry of the list.
_appindex = (int) (0);
return "";
}
/**
 * The back key opens the home screen activity and finishes this one. Returning true stops
 * HandleKeyDelayed from finishing it a second time, and every other key returns false, so it
 * passes on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
return Common.True;
 }else {
return Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the entry at _appindex, one entry per call. Once the index reaches the list size,
 * loading is done and the search box is enabled.
 */
public static String  _add_apps_items() throws Exception{
// No new thread is started in the finished branch, so the chain ends there.
if (_appindex>=mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
mostCurrent._search_edt.setEnabled(Common.True);
 }else {
try {
Map map1 = new Map();
map1.Initialize();
map1.setObject((Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_appindex)));
// A Hidden_Status of "0" shows the app. "1" removes it from the list, and an entry with any other
// value is skipped.
if (map1.Get(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status).equals("0")) { 
// The button, label and panel each carry the package name as their tag. Click and touch handlers
// read the tag to launch the app or build a shortcut.
mostCurrent._appbuttons[_appindex].Initialize(mostCurrent.activityBA,"bt");
map1.Initialize();
map1.setObject((Map.MyMap)(mostCurrent._config_and_settings_part._apps_running_properties.Get(_appindex)));
mostCurrent._appbuttons[_appindex].setTag(map1.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName));
// The icon takes half of the icon space and is centred in its cell. With a space of 240 and a cell
// width of 225, it is 120 × 120 at x = left1 + (225 − 120) / 2 = left1 + 52.
mostCurrent._appbuttons[_appindex].setWidth((int) (mostCurrent._config_and_settings_part._single_space_size*0.5));
mostCurrent._appbuttons[_appindex].setHeight((int) (mostCurrent._config_and_settings_part._single_space_size*0.5));
// apps fill each column top to bottom, then move on to the next column
int left1 = mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,_appindex,mostCurrent._config_and_settings_part._apps_manage_rows)*mostCurrent._config_and_settings_part._single_width_size;
mostCurrent._appbuttons[_appindex].setLeft((int) (left1+((mostCurrent._config_and_settings_part._single_width_size-mostCurrent._appbuttons[_appindex].getWidth())/(double)2)));
// The vertical position is a second index result from _mathmodule, again from _appindex and the
// row count, multiplied by the cell height.
mostCurrent._appbuttons[_appindex].setTop(mostCurrent._mathmodule._divise_remain(mostCurrent.activityBA,_appindex,mostCurrent._config_and_settings_part._apps_manage_rows)*mostCurrent._config_and_settings_part._single_height_size);
// Both the icon and the label text come from the package manager, looked up by package name. An
// unknown package throws and goes to the catch below.
mostCurrent._appbuttons[_appindex].setBackground(mostCurrent._packagemanager.GetApplicationIcon(BA.ObjectToString(map1.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName))));
mostCurrent._appbuttons[_appindex].setGravity(Gravity.FILL);
mostCurrent._apps_label[_appindex].Initialize(mostCurrent.activityBA,"apps_name_lbl");
mostCurrent._apps_label[_appindex].setTextSize(mostCurrent._config_and_settings_part._apps_name_label_font_size);
// The label fills the cell width and the rest of the icon space below the icon (240 − 120 = 120 in
// the example). Its text is then scaled by the _label_size setting.
mostCurrent._sizeviewv3._setsize_lbl_views(mostCurrent.activityBA,mostCurrent._apps_label[_appindex],(float) (0),(float) (0),(float) (mostCurrent._config_and_settings_part._single_width_size),(float) (mostCurrent._config_and_settings_part._single_space_size-mostCurrent._appbuttons[_appindex].getHeight()),(float) (50));
mostCurrent._apps_label[_appindex].setTextSize((float) ((mostCurrent._apps_label[_appindex].getTextSize())*mostCurrent._config_and_settings_part._label_size));
mostCurrent._apps_label[_appindex].setTag(map1.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName));
mostCurrent._apps_label[_appindex].setWidth(mostCurrent._config_and_settings_part._single_width_size);
mostCurrent._apps_label[_appindex].setHeight(mostCurrent._config_and_settings_part._single_space_size-mostCurrent._appbuttons[_appindex].getHeight());
mostCurrent._apps_label[_appindex].setLeft(left1);
mostCurrent._apps_label[_appindex].setTop((int) (mostCurrent._appbuttons[_appindex].getTop()+mostCurrent._appbuttons[_appindex].getHeight()));
mostCurrent._apps_label[_appindex].setGravity(Gravity.CENTER);
mostCurrent._apps_label[_appindex].setText(BA.ObjectToCharSequence(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(map1.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName)))));
mostCurrent._apps_label[_appindex].setTextColor(mostCurrent._config_and_settings_part._label_text_color);
// A font index of -1 keeps the label's current typeface. Indexes 0 to 9 each select one built-in
// or styled typeface.
if (mostCurrent._config_and_settings_part._app_label_font_name!=-1) { 
int fontIndex = mostCurrent._config_and_settings_part._app_label_font_name;
TypefaceWrapper labelTypeface = new TypefaceWrapper();
if (fontIndex == 0) {
labelTypeface.setObject(TypefaceWrapper.DEFAULT);
} else if (fontIndex == 1) {
labelTypeface.setObject(TypefaceWrapper.DEFAULT_BOLD);
} else if (fontIndex == 2) {
labelTypeface.setObject(TypefaceWrapper.getFONTAWESOME());
} else if (fontIndex == 3) {
labelTypeface.setObject(TypefaceWrapper.getMATERIALICONS());
} else if (fontIndex == 4) {
labelTypeface.setObject(TypefaceWrapper.MONOSPACE);
} else if (fontIndex == 5) {
labelTypeface.setObject(TypefaceWrapper.SANS_SERIF);
} else if (fontIndex == 6) {
labelTypeface.setObject(TypefaceWrapper.SERIF);
} else if (fontIndex == 7) {
labelTypeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.BOLD));
} else if (fontIndex == 8) {
labelTypeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.BOLD_ITALIC));
} else if (fontIndex == 9) {
labelTypeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.ITALIC));
}
mostCurrent._apps_label[_appindex].setTypeface(labelTypeface.getObject());
 };
// The shadow uses the label's text size as its radius with no offset, in the configured shadow
// colour.
if (mostCurrent._config_and_settings_part._show_label_shadow==Common.True) { 
mostCurrent._config_and_settings_part.applyShadowLayer(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._apps_label[_appindex].getObject()))),mostCurrent._apps_label[_appindex].getTextSize(),(float) (0),(float) (0),mostCurrent._config_and_settings_part._label_shadow_color);
 };
mostCurrent._apps_label[_appindex].setVisible(mostCurrent._config_and_settings_part._show_label);
// A transparent panel with the same bounds and tag as the icon. It is added to the scroll panel
// after the button, so it lies on top and receives touches as app_pn events, which drive
// launching, the menu and shortcuts.
mostCurrent._app_pn[_appindex].Initialize(mostCurrent.activityBA,"app_pn");
mostCurrent._app_pn[_appindex].setWidth(mostCurrent._appbuttons[_appindex].getWidth());
mostCurrent._app_pn[_appindex].setHeight(mostCurrent._appbuttons[_appindex].getHeight());
mostCurrent._app_pn[_appindex].setTop(mostCurrent._appbuttons[_appindex].getTop());
mostCurrent._app_pn[_appindex].setLeft(mostCurrent._appbuttons[_appindex].getLeft());
mostCurrent._app_pn[_appindex].setTag(mostCurrent._appbuttons[_appindex].getTag());
mostCurrent._app_pn[_appindex].setColor(Colors.Transparent);
mostCurrent._horizontalscrollview1.getPanel().AddView((View)(mostCurrent._appbuttons[_appindex].getObject()),mostCurrent._appbuttons[_appindex].getLeft(),mostCurrent._appbuttons[_appindex].getTop(),mostCurrent._appbuttons[_appindex].getWidth(),mostCurrent._appbuttons[_appindex].getHeight());
mostCurrent._horizontalscrollview1.getPanel().AddView((View)(mostCurrent._app_pn[_appindex].getObject()),mostCurrent._app_pn[_appindex].getLeft(),mostCurrent._app_pn[_appindex].getTop(),mostCurrent._app_pn[_appindex].getWidth(),mostCurrent._app_pn[_appindex].getHeight());
mostCurrent._horizontalscrollview1.getPanel().AddView((View)(mostCurrent._apps_label[_appindex].getObject()),mostCurrent._apps_label[_appindex].getLeft(),mostCurrent._apps_label[_appindex].getTop(),mostCurrent._apps_label[_appindex].getWidth(),mostCurrent._apps_label[_appindex].getHeight());
// The scroll panel becomes as wide as the current column's right edge, so the scroll range grows
// one column at a time.
mostCurrent._horizontalscrollview1.getPanel().setWidth((int) (left1+mostCurrent._config_and_settings_part._single_width_size));
 }else 
{ if (map1.Get(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status).equals("1")) { 
// After the removal the next entry moves into this index. _appindex stays the same, and returning
// here skips the thread restart, so _sina_tmr resumes loading.
mostCurrent._config_and_settings_part._apps_running_properties.RemoveAt(_appindex);
return "";
 }};
// The index only moves on for shown entries and for entries that are neither "0" nor "1".
_appindex = (int) (_appindex+1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The failing entry is passed over, so loading goes on with the next one, also while the message
// shows.
_appindex = (int) (_appindex+1);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getObject()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
// Each pass starts the thread again, so the next entry is added on a later GUI-thread turn rather
// than in one long loop.
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[]) (Common.Null));
 };
return "";
}
/**
 * Runs on the Threading worker. Views can only be built on the GUI thread, so the work is handed
 * back there through add_Apps_Items.
 */
public static String  _add_apps_trd() throws Exception{
mostCurrent._add_apps_thread.RunOnGuiThread("add_Apps_Items",(Object[]) (Common.Null));
return "";
}
/**
 * _touch_pn_tmr ticks every 200 ms, and _touch_pn_tmr_tick counts the ticks in _touch_pn_ind.
 */
public static String  _app_pn_touch(int _action,float _x,float _y) throws Exception{
// The action values compared here are the standard down, move and up codes the touch event
// reports.
if (_action==mostCurrent._activity.ACTION_UP) { 
// An enabled timer means the long press has not completed. A release at this point either launches
// the app or just cancels the press.
if (mostCurrent._touch_pn_tmr.getEnabled()==Common.True) { 
// released before the long-press timer fired: launch the app
if (_touch_pn_ind<1) { 
PackageManagerWrapper packageManager1 = new PackageManagerWrapper();
PanelWrapper pn = new PanelWrapper();
pn.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
IntentWrapper viewIntent = new IntentWrapper();
viewIntent.Initialize("android.intent.action.VIEW",BA.ObjectToString(pn.getTag()));
try {
Common.LogImpl("08716299",BA.ObjectToString(pn.getTag()),0);
Common.StartActivity(processBA,(Object)(packageManager1.GetApplicationIntent(BA.ObjectToString(pn.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 };
// Any release while the timer runs cancels the press, including one between 200 ms and the
// shortcut threshold, after the menu has opened.
mostCurrent._touch_pn_tmr.setEnabled(Common.False);
_touch_pn_ind = (int) (0);
 }else {
// The release arrives with the timer off, as after the long-press path in _touch_pn_tmr_tick. The
// shortcut list is reset and refreshed, the selected app is appended with the marker's position,
// the file is written and the home screen opens in insert mode.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
Map shortcutMap = new Map();
shortcutMap.Initialize();
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),mostCurrent._sel_pn.getTag());
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"));
// Unlike the tick path, which stores 0 and 0, this position is the last snapped grid position of
// _circle_btn.
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(Object)(mostCurrent._circle_btn.getTop()));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(Object)(mostCurrent._circle_btn.getLeft()));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),mostCurrent._sel_pn.getTag());
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number));
// The "rnd" entry stores the current time in each shortcut map.
shortcutMap.Put((Object)("rnd"),(Object)(DateTime.getNow()));
Common.LogImpl("08716326",BA.ObjectToString(shortcutMap),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(shortcutMap.getObject());
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (File.Exists(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
Common.LogImpl("08716334",File.GetText(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
// The flag is set before the home screen starts, so that activity can see a shortcut is being
// inserted.
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = Common.True;
Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
 };
 }else 
{ if (_action==mostCurrent._activity.ACTION_DOWN) { 
// A new press starts timing only if a press is still being timed or no long press has begun. The
// panel that raised the event becomes _sel_pn, whose tag is the package name.
if (mostCurrent._touch_pn_tmr.getEnabled()==Common.True || _touch_pn_ind<1) { 
mostCurrent._sel_pn.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_touch_pn_ind = (int) (0);
// The timer ticks every 200 ms. Each new press starts the count at 0.
mostCurrent._touch_pn_tmr.Initialize(processBA,"touch_pn_tmr",(long) (2*100));
mostCurrent._touch_pn_tmr.setEnabled(Common.True);
 };
 }else 
{ if (_action==mostCurrent._activity.ACTION_MOVE) { 
// dragging after a long press: snap the marker to the grid cell under the finger
if (mostCurrent._touch_pn_tmr.getEnabled()==Common.False && _touch_pn_ind>=1) { 
// The finger position is turned into a cell index for each axis and multiplied back by the cell
// size, so the marker lands on cell corners.
mostCurrent._circle_btn.setLeft((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_x),mostCurrent._config_and_settings_part._single_width_size)*mostCurrent._config_and_settings_part._single_width_size));
mostCurrent._circle_btn.setTop((int) (mostCurrent._mathmodule._divide_down_round(mostCurrent.activityBA,(int) (_y),mostCurrent._config_and_settings_part._single_height_size)*mostCurrent._config_and_settings_part._single_height_size));
mostCurrent._circle_btn.setVisible(Common.True);
 };
 }}};
return "";
}
/**
 * Tapping a name label launches the app whose package name is in the label's tag. Any failure,
 * such as a package without a launch intent, is only recorded as the last exception.
 */
public static String  _apps_name_lbl_click() throws Exception{
try {
LabelWrapper apsLabel = new LabelWrapper();
apsLabel.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
IntentWrapper viewIntent = new IntentWrapper();
viewIntent.Initialize("android.intent.action.VIEW",BA.ObjectToString(apsLabel.getTag()));
Common.StartActivity(processBA,(Object)(mostCurrent._packagemanager.GetApplicationIntent(BA.ObjectToString(apsLabel.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Tapping an icon launches its app through a new package manager wrapper, logs the package name
 * first, and records any failure as the last exception.
 */
public static String  _bt_click() throws Exception{
PackageManagerWrapper packageManager1 = new PackageManagerWrapper();
ButtonWrapper bt = new ButtonWrapper();
bt.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
IntentWrapper viewIntent = new IntentWrapper();
viewIntent.Initialize("android.intent.action.VIEW",BA.ObjectToString(bt.getTag()));
try {
Common.LogImpl("08388616",BA.ObjectToString(bt.getTag()),0);
Common.StartActivity(processBA,(Object)(packageManager1.GetApplicationIntent(BA.ObjectToString(bt.getTag())).getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Runs before each activity_create. It gives every view field a new wrapper, sets the three arrays
 * to length 0 and resets the shared counters, so nothing carries over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._packagemanager = new PackageManagerWrapper();
mostCurrent._appbuttons = new ButtonWrapper[(int) (0)];
{
int length = mostCurrent._appbuttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._appbuttons[i] = new ButtonWrapper();
}
}
;
mostCurrent._app_pn = new PanelWrapper[(int) (0)];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new PanelWrapper();
}
}
;
mostCurrent._apps_label = new LabelWrapper[(int) (0)];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new LabelWrapper();
}
}
;
_appindex = 0;
mostCurrent._horizontalscrollview1 = new HorizontalScrollViewWrapper();
mostCurrent._search_edt = new EditTextWrapper();
mostCurrent._add_apps_thread = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._nika_set = new ButtonWrapper();
mostCurrent._touch_pn_tmr = new Timer();
_touch_pn_ind = 0;
mostCurrent._sel_pn = new PanelWrapper();
mostCurrent._circle_btn = new ButtonWrapper();
mostCurrent._colordialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_lst_scroll_pos = 0;
mostCurrent._sina_tmr = new Timer();
return "";
}
/**
 * Scrolling the grid cancels any press in progress, so a drag that scrolls never counts as a long
 * press.
 */
public static String  _horizontalscrollview1_scrollchanged(int _position) throws Exception{
mostCurrent._touch_pn_tmr.setEnabled(Common.False);
_touch_pn_ind = (int) (0);
return "";
}
/**
 * Opens the settings activity and finishes this one.
 */
public static String  _nika_set_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._nika_settings_act.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the saved list of installed-package maps and returns just their package names. Returns
 * null if reading or parsing fails.
 */
public static List  _read_installed_packages() throws Exception{
List _result = new List();
try {
List _ls = new List();
_ls.Initialize();
_ls = File.ReadList(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.Install_All_Packages_DIR_Address);
_result.Initialize();
final int rowCount = _ls.getSize();
for (int _i = 0;_i < rowCount ;_i++ ) {
Map _map = new Map();
_map.Initialize();
_map.setObject((Map.MyMap)(_ls.Get(_i)));
_result.Add(_map.Get(mostCurrent._config_and_settings_part._apps_properties.App_PackageName));
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A null result, unlike an empty list, tells callers that the file could not be read.
_result = null;
 };
return _result;
}
/**
 * Rebuilds the grid for the search text: the panel is cleared and the list is refilled. The arrays
 * are sized again to the new list size, so _appindex can never pass their end, and loading
 * restarts from entry 0.
 */
public static String  _search_edt_textchanged(String _old,String _new) throws Exception{
mostCurrent._horizontalscrollview1.getPanel().RemoveAllViews();
// Empty text reloads every installed app, while any other text filters the list by app name.
if (_new.equals("")) { 
mostCurrent._config_and_settings_part._refresh_install_packs_properties(mostCurrent.activityBA);
 }else {
mostCurrent._config_and_settings_part._searching_apps_name(mostCurrent.activityBA,_new);
 };
_appindex = (int) (0);
mostCurrent._appbuttons = new ButtonWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._appbuttons.length;
for (int i = 0;i < length;i++) {
mostCurrent._appbuttons[i] = new ButtonWrapper();
}
}
mostCurrent._apps_label = new LabelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._apps_label.length;
for (int i = 0;i < length;i++) {
mostCurrent._apps_label[i] = new LabelWrapper();
}
}
mostCurrent._app_pn = new PanelWrapper[mostCurrent._config_and_settings_part._apps_running_properties.getSize()];
{
int length = mostCurrent._app_pn.length;
for (int i = 0;i < length;i++) {
mostCurrent._app_pn[i] = new PanelWrapper();
}
}
mostCurrent._add_apps_thread.Start(getObject(),"Add_Apps_TRD",(Object[]) (Common.Null));
return "";
}
/**
 * Resumes loading every 500 ms while _appindex is below the list size. Once all entries are
 * handled it does nothing.
 */
public static String  _sina_tmr_tick() throws Exception{
if (_appindex<mostCurrent._config_and_settings_part._apps_running_properties.getSize()) { 
_add_apps_trd();
 };
return "";
}
/**
 * Adds a single entry straight away, without going through the thread.
 */
public static String  _tmr_tick() throws Exception{
_add_apps_items();
return "";
}
/**
 * Counts 200 ms ticks while a press is held. The first tick only raises the count to 1. Ticks at
 * count 1 to 9 open the menu, so it first appears after 400 ms. The tick at count 10, about 2.2 s
 * after the press, adds the shortcut.
 */
public static String  _touch_pn_tmr_tick() throws Exception{
// held long enough: add the selected app as a home screen shortcut
if (_touch_pn_ind>=10) { 
// This list is reset, refreshed, appended to and written in the same order as in the release path
// of _app_pn_touch.
mostCurrent._config_and_settings_part._shortcut_running_properties.Initialize();
mostCurrent._config_and_settings_part._refresh_homescreen_shortcuts(mostCurrent.activityBA);
Map shortcutMap = new Map();
shortcutMap.Initialize();
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.App_PackageName),mostCurrent._sel_pn.getTag());
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Label_Name),(Object)(mostCurrent._packagemanager.GetApplicationLabel(BA.ObjectToString(mostCurrent._sel_pn.getTag()))));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Hidden_Status),(Object)("0"));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Top_Location),(Object)(0));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Left_Location),(Object)(0));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Icon_uri),(Object)("a"));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Type),(Object)("0"));
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.Short_Cut_Val),mostCurrent._sel_pn.getTag());
shortcutMap.Put((Object)(mostCurrent._config_and_settings_part._apps_properties.pannel_num_short_cut),(Object)(mostCurrent._config_and_settings_part._now_panel_number));
shortcutMap.Put((Object)("rnd"),(Object)(DateTime.getNow()));
Common.LogImpl("08781842",BA.ObjectToString(shortcutMap),0);
mostCurrent._config_and_settings_part._shortcut_running_properties.Add(shortcutMap.getObject());
mostCurrent._config_and_settings_part._create_file_shortcut_homescreen(mostCurrent.activityBA);
if (File.Exists(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen)) { 
Common.LogImpl("08781850",File.GetText(File.getDirInternal(),mostCurrent._config_and_settings_part._internal_file_address.ShortCuts_Home_Screen),0);
 };
mostCurrent._config_and_settings_part._is_mode_for_insert_short_cut = Common.True;
Common.StartActivity(processBA,(Object)(mostCurrent._home_screen_act_2.getObject()));
mostCurrent._activity.Finish();
// Stopping the timer here, with the count left at 10, puts _app_pn_touch into its drag state:
// moves snap the marker and a release stores a shortcut.
mostCurrent._touch_pn_tmr.setEnabled(Common.False);
ConcreteViewWrapper _v = new ConcreteViewWrapper();
{
// Every view is detached. A failure for one view is logged and the loop goes on with the next.
final BA.IterableList allViews = mostCurrent._activity.GetAllViewsRecursive();
final int viewCount = allViews.getSize();
for (int index = 0; index < viewCount;index++){
_v.setObject((View)(allViews.Get(index)));
try {
_v.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("08781868",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
};
mostCurrent._activity.setColor(Colors.Transparent);
mostCurrent._config_and_settings_part._read_short_cuts_settings(mostCurrent.activityBA);
// The grid is measured again against the full screen, because the marker overlay covers the whole
// activity instead of the scroll view.
mostCurrent._config_and_settings_part._final_wd = Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._final_ht = Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
mostCurrent._config_and_settings_part._single_width_size = (int) (mostCurrent._config_and_settings_part._final_wd/(double)mostCurrent._config_and_settings_part._apps_manage_columns);
mostCurrent._config_and_settings_part._single_height_size = (int) (mostCurrent._config_and_settings_part._final_ht/(double)mostCurrent._config_and_settings_part._apps_manage_rows);
if (mostCurrent._config_and_settings_part._single_width_size>mostCurrent._config_and_settings_part._single_height_size*0.8) {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_height_size;}
else {
mostCurrent._config_and_settings_part._single_space_size = mostCurrent._config_and_settings_part._single_width_size;};
mostCurrent._horizontalscrollview1.setVisible(Common.False);
mostCurrent._horizontalscrollview1.setEnabled(Common.False);
// The full-screen overlay is named "App_pn", so its touches go to _app_pn_touch. Moves on it
// position the marker.
PanelWrapper overlayPanel = new PanelWrapper();
overlayPanel.Initialize(mostCurrent.activityBA,"App_pn");
overlayPanel.setColor(Colors.Transparent);
mostCurrent._activity.AddView((View)(overlayPanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._circle_btn.Initialize(mostCurrent.activityBA,"");
mostCurrent._circle_btn.setWidth(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setHeight(mostCurrent._config_and_settings_part._single_space_size);
mostCurrent._circle_btn.setLeft(mostCurrent._sel_pn.getLeft());
// The marker starts at the selected panel's position moved down by the search box height, and
// stays hidden until the first move.
mostCurrent._circle_btn.setTop((int) (mostCurrent._sel_pn.getTop()+mostCurrent._search_edt.getHeight()));
mostCurrent._circle_btn.setVisible(Common.False);
mostCurrent._circle_btn.setColor(Colors.ARGB((int) (150),(int) (117),(int) (117),(int) (117)));
mostCurrent._circle_btn.setGravity(Gravity.FILL);
overlayPanel.AddView((View)(mostCurrent._circle_btn.getObject()),mostCurrent._circle_btn.getLeft(),mostCurrent._circle_btn.getTop(),mostCurrent._circle_btn.getWidth(),mostCurrent._circle_btn.getHeight());
 }else 
{ if (_touch_pn_ind>=1) { 
// The item is added once for this screen; later ticks and presses only open the menu again.
if (mostCurrent.menuItems==null) { 
// The Uninstall item raises uninstall_app_click, which is handled below.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Uninstall"),"uninstall_app");
 };
// The count is raised after each menu opening, so the menu opens on every tick until the count
// reaches 10.
mostCurrent._activity.OpenMenu();
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }else {
// The first tick only moves the count from 0 to 1. A release after this no longer launches the
// app.
_touch_pn_ind = (int) (_touch_pn_ind+1);
 }};
return "";
}
/**
 * Hands the selected package name and the "home" target to runner_act through its fields, then
 * starts that activity and finishes this one.
 */
public static String  _uninstall_app_click() throws Exception{
mostCurrent._runner_act._del_package_name = BA.ObjectToString(mostCurrent._sel_pn.getTag());
mostCurrent._runner_act._target_act = "home";
Common.StartActivity(processBA,(Object)(mostCurrent._runner_act.getObject()));
mostCurrent._activity.Finish();
return "";
}

/**
 * Calls main's initializeProcessGlobals by reflection, looking the class up by the application's
 * package name. Any failure is rethrown as a RuntimeException, which stops the activity's
 * creation.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
}
