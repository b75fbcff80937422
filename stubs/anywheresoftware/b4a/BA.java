// Stand-in for B4A's runtime (anywheresoftware.b4a.BA): the per-process and per-activity state of a
// B4A module. An event is raised by calling the module's static sub "_" + the lower-cased event
// name with the event's arguments; Common.Sender gives the object that raised it.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;

    public final Context context;
    public final BALayout vg;
    public final BA processBA;
    public final Activity activity;
    public final SharedProcessBA sharedProcessBA;
    private HashMap<String, Method> htSubs = new HashMap<String, Method>();

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** State shared by a module's process BA and its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean activityPaused = true;
        Exception lastException;
        Object sender;
    }

    /** A list that can be read by index, as GetAllViewsRecursive returns. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    private BA subsOwner() {
        return processBA == null ? this : processBA;
    }

    /** Indexes the module's subs: every static method whose name starts with "_". */
    public void loadHtSubs(Class<?> moduleClass) {
        for (Method m : moduleClass.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return subsOwner().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event; while the activity is paused only allowDuringPause events run. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (!allowDuringPause && sharedProcessBA.activityPaused) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Method sub = subsOwner().htSubs.get(event.toLowerCase(cul));
        if (sub == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previousSender = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return sub.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = previousSender;
        }
    }

    /** Raises the event later, from the main thread's queue. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Runs a hook sub of the module ("_" + hook name) if it has one; true when it handled the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method sub = subsOwner().htSubs.get(hook);
        if (sub == null)
            return false;
        try {
            return Boolean.TRUE.equals(sub.invoke(null, args == null ? new Object[0] : args));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only logs here; B4A's own BA hands the result to the callback registered for that request
     * code, so no result ever reaches the app in this stub.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogInfo("activity result " + requestCode + ": " + resultCode);
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** The module's activity BA now showing, or null. */
    public BA activityBA() {
        return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    /** The B4A debugger's shell mode; this runtime runs without the IDE, so never. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /** Stands for a string the app hides from readers: it decodes nothing and names it by its key. */
    public static String __b(byte[] hidden, int key) {
        return "b" + Integer.toString(key, 36);
    }

    public static String NumberToString(double value) {
        return value == (long) value ? Long.toString((long) value) : Double.toString(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumClass, String name) {
        return Enum.valueOf(enumClass, name);
    }

    /** Lists the public fields of a B4A type as "[name=value, ...]". */
    public static String TypeToString(Object type, boolean withClassName) {
        StringBuilder sb = new StringBuilder(withClassName ? type.getClass().getSimpleName() : "").append('[');
        for (Field f : type.getClass().getFields()) {
            if (sb.charAt(sb.length() - 1) != '[')
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(type));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
