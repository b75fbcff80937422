// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.ActivityWrapper): the Activity object of
// a B4A activity, wrapping its root BALayout.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Adds an options-menu item whose click raises <eventName>_click. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
        ba.activity.invalidateOptionsMenu();
    }

    public void OpenMenu() {
        ba.activity.openOptionsMenu();
    }

    /** Every view under the activity, parents before their children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> views = new ArrayList<View>();
        collect(getObject(), views);
        return new BA.IterableList() {
            public Object Get(int index) {
                return views.get(index);
            }

            public int getSize() {
                return views.size();
            }
        };
    }

    private static void collect(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup)
                collect((ViewGroup) child, views);
        }
    }
}
