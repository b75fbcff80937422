// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.Timer): raises <eventName>_tick every
// interval while enabled, through the main thread's Handler. It stops once its activity finishes.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            BA activityBA = ba.activityBA();
            if (activityBA == null || activityBA.activity.isFinishing())
                enabled = false;
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, tickEvent);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            BA.handler.postDelayed(tick, interval);
        else
            BA.handler.removeCallbacks(tick);
    }
}
