// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.ServiceHelper): the starter-service
// helper. This app has no starter service, so an activity never waits for one.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: nothing to start first, the activity goes on with its own layout wait. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean fromActivity) {
            // Ignores its arguments; B4A's version first starts any starter service.
            return true;
        }
    }
}
