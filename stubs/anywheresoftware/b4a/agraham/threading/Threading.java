// Stand-in for Andrew Graham's Threading library (anywheresoftware.b4a.agraham.threading.Threading):
// Start runs a module's sub on a new thread; RunOnGuiThread runs a sub on the main thread.
package anywheresoftware.b4a.agraham.threading;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class Threading {
    private BA ba;

    public void Initialise(BA ba, String eventName) {
        // The event name is ignored, so no Ended event follows a thread as in the library; a
        // failure is only logged.
        this.ba = ba;
    }

    /** Runs the static sub of the module class (container) on a new thread. */
    public boolean Start(final Object container, final String sub, final Object[] args) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    for (java.lang.reflect.Method m : ((Class<?>) container).getDeclaredMethods())
                        if (m.getName().equals("_" + sub.toLowerCase(BA.cul)))
                            m.invoke(null, args == null ? new Object[0] : args);
                } catch (Exception e) {
                    Log.e("B4A", "thread sub " + sub + " failed", e);
                }
            }
        }).start();
        return true;
    }

    public boolean RunOnGuiThread(String sub, Object[] args) {
        ba.raiseEventFromUI(null, sub, args);
        return true;
    }
}
