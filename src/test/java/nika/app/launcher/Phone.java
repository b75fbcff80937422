/*
 * Plays the device around the app in Robolectric: it keeps a stack of activity controllers, turns
 * the intents the app records into started activities, runs the main looper on the simulated clock
 * and answers dialogs from a background thread. Its static lists are shared by every test, so
 * reset must run first to clear them along with each module's process state. Most calls that act
 * on a screen end in follow, which runs the looper, launches the newest intent for this app, drops
 * finished activities and returns the one now showing. Views are reached by reflection through the
 * module fields that wrap them.
 */
package nika.app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * The phone's part for the start and the tests: installs apps, starts the activities the app asks
 * for (Robolectric only records them), runs the main looper and answers dialogs.
 */
final class Phone {
    /**
     * The modules whose static fields reset clears; a module left out of this list would keep
     * state from the previous test.
     */
    private static final Class<?>[] ACTIVITIES = {main.class, home_screen_act_2.class, nika_settings_act.class,
        runner_act.class, vertical_apps_manage.class, horizontal_apps_manage.class, iphone_theme.class,
        smart_them_act.class, layout_and_style_act.class, app_drawer_act.class, gad_setting_act.class};
    /**
     * Controllers in the order they were started; the last one not finishing is the screen that
     * shows.
     */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /** The intents for other apps (a launched app, Android's uninstaller), in order. */
    static final List<Intent> external = new ArrayList<>();
    /** The app's activities started, by class name, in order. */
    static final List<String> started = new ArrayList<>();
    /**
     * A concurrent queue because the answering thread takes from it while the test adds to it.
     */
    private static final ConcurrentLinkedQueue<Consumer<AlertDialog>> answers = new ConcurrentLinkedQueue<>();
    /**
     * The single answering thread; the first willAnswer after a reset starts it.
     */
    private static Thread user;

    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new process: the modules' static state as Android would start it. */
    static void reset() throws Exception {
        // set looks up declared fields, so every listed class must declare all five, or reset
        // throws NoSuchFieldException.
        for (Class<?> c : ACTIVITIES) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
        // The names of the app's files and keys, as its process gives them.
        config_and_settings_part._process_globals();
        // The launcher itself is installed too, with Android's default icon.
        shadowOf(app().getPackageManager()).setApplicationIcon(app().getPackageName(),
                app().getPackageManager().getDefaultActivityIcon());
        open.clear();
        external.clear();
        started.clear();
        // Interrupting ends the old thread's loop, so its leftover answers cannot reach the next
        // test's dialogs.
        if (user != null)
            user.interrupt();
        user = null;
        answers.clear();
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // setAccessible reaches fields that are not public, and the null target works because all
        // of them are static.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Installs a launchable app with a label and a plain icon. */
    static void install(String packageName, String label, int iconColor) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        // The launchable entry is the package name plus ".Main", so com.example.mail gets
        // com.example.mail.Main, and the MAIN and LAUNCHER filter lets queries for launchable apps
        // find it.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(iconColor));
    }

    /** Starts main as Android's HOME intent does and follows the app to the screen it shows. */
    static Activity startHome() {
        // setClass names main as the component, which classOf needs to load the class.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClass(app(), main.class);
        return launch(home);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        // The showing activity is paused before the new one is set up and stopped only afterwards,
        // the order Android uses when one activity starts another.
        Activity current = current();
        if (current != null)
            controller(current).pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(intent), intent);
        // The start is recorded before setup, so a screen that the new one starts during its own
        // setup comes after it in the list.
        started.add(c.get().getClass().getSimpleName());
        open.add(c);
        c.setup();
        // An activity that finished during the new one's setup is not stopped here; follow pauses,
        // stops and destroys it.
        if (current != null && !current.isFinishing())
            controller(current).stop();
        // Following straight away handles whatever the new screen started during setup, so a chain
        // such as main starting the home screen ends on the last one.
        return follow();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Only intents that name a component reach this method: startHome sets one and follow
            // checks for one.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper and starts each activity the app asks for; returns the one showing. */
    static Activity follow() {
        // Fifty milliseconds of the phone's clock first, so that messages posted by the last step
        // run and can start activities.
        idle(50);
        List<Intent> intents = new ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null;)
            intents.add(0, next); // Robolectric hands back the newest first
        Intent ours = null;
        for (Intent next : intents) {
            ComponentName target = next.getComponent();
            // Of this app's intents only the newest is launched, because each later one replaces
            // the one before; outside intents are all kept, in order.
            if (target != null && target.getPackageName().equals(app().getPackageName()))
                ours = next;
            else
                external.add(next);
        }
        if (ours != null)
            return launch(ours);
        // A copy is iterated because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(open)) {
            if (c.get().isFinishing()) {
                // A finishing activity gets the rest of its lifecycle and leaves the stack.
                c.pause().stop().destroy();
                open.remove(c);
            }
        }
        return current();
    }

    static Activity current() {
        // Searches from the top; the result is null when nothing is open or every open activity is
        // finishing.
        for (int i = open.size() - 1; i >= 0; i--)
            if (!open.get(i).get().isFinishing())
                return open.get(i).get();
        return null;
    }

    private static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : open)
            if (c.get() == activity)
                return c;
        // Reached only for an activity that is not on the stack.
        throw new IllegalStateException("not open: " + activity);
    }

    /** Presses Back on the screen showing, then follows the app. */
    static Activity back() {
        // Back goes through the activity's onKeyDown, so a module that handles the key there gets
        // it; the screen returned is whatever shows after following.
        current().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        return follow();
    }

    /**
     * Lets the phone's clock run that long: the main looper's messages due by then run, and the app's
     * threads get the time to post theirs. At most a thousand messages run, so that a chain of
     * messages that never ends cannot hold the phone.
     */
    static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The end is measured on the phone's simulated uptime clock.
        long end = SystemClock.uptimeMillis() + millis;
        boolean waited = false;
        for (int task = 0; task < 1000; task++) {
            // A zero duration means no message is queued.
            Duration next = looper.getNextScheduledTaskTime();
            // When nothing is due in time, one real 2 ms sleep lets the app's threads post, and a
            // second empty look ends the loop. With the clock at 0, idle(50) and messages due at
            // 10 and 70 runs the first, sleeps once, sees that 70 is past 50 and stops.
            if (next.isZero() || next.toMillis() > end) {
                if (waited)
                    break;
                sleep(2);
                waited = true;
                continue;
            }
            waited = false;
            looper.runOneTask();
        }
        // The clock always ends at least at the end time, even when no message ran; messages due
        // later stay queued.
        if (SystemClock.uptimeMillis() < end)
            ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the phone until the condition holds, for a minute at most. */
    static void waitFor(BooleanSupplier condition) {
        // Real time, not the phone's clock, so a condition that never holds fails after a minute.
        long deadline = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline)
                throw new AssertionError("the phone never got there");
            // Each round gives the phone 10 ms of its clock.
            idle(10);
        }
    }

    /**
     * Before a modal dialog opens: the user will answer it. Answers go, in order, to the dialogs that
     * show next; each reaches the main thread once its dialog shows, as a tap does.
     */
    static void willAnswer(Consumer<AlertDialog> answer) {
        // Answers always join the queue, and a running thread takes them in order.
        answers.add(answer);
        if (user != null)
            return;
        // The dialog already showing when the thread starts counts as answered, so the first
        // answer never goes to a dialog that was open before it was queued.
        Dialog[] answered = {ShadowDialog.getLatestDialog()};
        user = new Thread(() -> {
            try {
                while (true) {
                    Consumer<AlertDialog> next = answers.peek();
                    Dialog shown = ShadowDialog.getLatestDialog();
                    // One answer for each new dialog: the latest dialog must differ from the last
                    // one answered and must be showing.
                    if (next != null && shown != null && shown != answered[0] && shown.isShowing()) {
                        answers.poll();
                        answered[0] = shown;
                        // The answer is posted through BA.handler rather than run on this thread,
                        // so it runs when that handler's messages are run, as a tap's work would.
                        BA.handler.post(() -> next.accept((AlertDialog) shown));
                    }
                    Thread.sleep(1);
                }
            } catch (InterruptedException e) {
                // the test is over
            }
        });
        // A daemon thread cannot keep the JVM alive when a test ends without a reset.
        user.setDaemon(true);
        user.start();
    }

    /** Before a modal dialog opens: the user will press that button (DialogInterface.BUTTON_*). */
    static void willPress(int button) {
        // button is one of the DialogInterface.BUTTON_* constants that getButton takes.
        willAnswer(dialog -> dialog.getButton(button).performClick());
    }

    /** Before a list dialog opens: the user will choose that item. */
    static void willChoose(int item) {
        willAnswer(dialog -> shadowOf(dialog).clickOnItem(item));
    }

    /** Before the colour dialog opens: the user will set its red, green and blue, then press OK. */
    static void willPickColor(int rgb) {
        willAnswer(dialog -> {
            // The colour dialog's view must hold the red, green and blue bars as children 1 to 3;
            // Color.RED sets them to 255, 0 and 0 before OK is pressed.
            ViewGroup sliders = (ViewGroup) shadowOf(dialog).getView();
            ((SeekBar) sliders.getChildAt(1)).setProgress(Color.red(rgb));
            ((SeekBar) sliders.getChildAt(2)).setProgress(Color.green(rgb));
            ((SeekBar) sliders.getChildAt(3)).setProgress(Color.blue(rgb));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /** A file of the app's internal folder. */
    static File file(String name) {
        // Names are taken relative to the app's files folder; read fails with an IOException when
        // the file is absent.
        return new File(app().getFilesDir(), name);
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String name, String text) throws IOException {
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user opens the options menu and chooses the item of that title. Robolectric's window shows
     * no menu panel, so the menu is built here as the window builds it.
     */
    static Activity chooseFromMenu(Activity screen, String title) {
        RoboMenu menu = new RoboMenu(screen);
        // The activity fills the menu itself, and the first item whose title matches is clicked.
        screen.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                ((RoboMenuItem) menu.getItem(i)).click();
                return follow();
            }
        throw new AssertionError("no menu item " + title);
    }

    /** A field of a module (static or of its activity). */
    static Object field(Object module, String name) throws Exception {
        // getField finds only public fields, inherited ones included; a static field is read
        // through any object of its class.
        return module.getClass().getField(name).get(module);
    }

    /** The view a module's field wraps. */
    static View view(Object module, String name) throws Exception {
        // A field that does not hold a ViewWrapper gives a ClassCastException.
        return ((ViewWrapper<?>) field(module, name)).getObject();
    }

    /** Taps the view of that field and follows the app. */
    static Activity tap(Activity screen, String name) throws Exception {
        view(screen, name).performClick();
        return follow();
    }

    /** A finger event on the view, at its centre. */
    static void touch(View view, int action) {
        // Down time, event time and meta state are all 0.
        MotionEvent e = MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(e);
        // The event is recycled after dispatch and must not be kept.
        e.recycle();
    }

    /** From home: the Apps button, the drawer's settings button, then the settings row of that module. */
    static Activity openFromSettings(String module) throws Exception {
        Activity screen = tap(startHome(), "_app_drawer_btn");
        // The drawer's settings button is tapped only once the drawer has an entry for every app.
        waitFor(() -> loaded(current()));
        screen = tap(screen, "_nika_set");
        ListView list = (ListView) view(screen, "_listview1");
        for (int row = 0; row < list.getCount(); row++)
            if (list.getItemAtPosition(row).equals(module)) {
                list.performItemClick(null, row, row);
                return follow();
            }
        throw new AssertionError("no settings row for " + module);
    }

    /** True once the drawer has built an entry for every app of its list. */
    static boolean loaded(Activity drawer) {
        // Each drawer calls its entry counter by one of these static names; the first one found
        // decides, and a class with none of them is no drawer.
        for (String index : new String[] {"_add_apps_index", "_appindex", "_addappsindex"})
            try {
                // True once the counter reaches the number of apps in the running list; a counter
                // of 5 with 5 apps means loaded.
                return drawer.getClass().getField(index).getInt(null) >= config_and_settings_part._apps_running_properties
                        .getSize();
            } catch (ReflectiveOperationException e) {
                // not this drawer's name for its index
            }
        throw new IllegalArgumentException(drawer + " is no drawer");
    }

    /** The views of the screen, one a line, named by the module's fields that hold them. */
    static String describe(Activity activity) {
        IdentityHashMap<View, String> names = new IdentityHashMap<>();
        for (Field f : activity.getClass().getFields()) {
            try {
                Object value = f.get(activity);
                // A field holding an array names each of its views with the index, so a view in an
                // array becomes a name such as _labels[2]; a single view gets the bare field name.
                Object[] wrappers = value instanceof Object[] ? (Object[]) value : new Object[] {value};
                for (int i = 0; i < wrappers.length; i++)
                    if (wrappers[i] instanceof ViewWrapper && ((ViewWrapper<?>) wrappers[i]).getObject() != null)
                        names.put(((ViewWrapper<?>) wrappers[i]).getObject(),
                                f.getName() + (wrappers.length > 1 || value instanceof Object[] ? "[" + i + "]" : ""));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        // The walk starts at the content view, below the window's own frame.
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), names, "  ", sb);
        return sb.toString();
    }

    private static void describe(View v, IdentityHashMap<View, String> names, String indent, StringBuilder sb) {
        // A hidden view is left out together with all its children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        sb.append(indent).append(v.getClass().getSimpleName());
        if (names.containsKey(v))
            sb.append(' ').append(names.get(v));
        sb.append(" (").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x')
                .append(v.getHeight()).append(')');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(((ViewGroup) v).getChildAt(i), names, indent + "  ", sb);
    }

    /** Draws the screen into a PNG file. */
    static void screenshot(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The window must already have a non-zero size, since createBitmap rejects a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
