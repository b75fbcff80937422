/*
 * A started service that only logs each start; START_STICKY asks Android to recreate it after its
 * process is killed, and onBind returns null, so it cannot be bound.
 */
package nika.app.launcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/** The app's service module: the screens start it; it stays started. */
public class my_service extends Service {
public static Class<?> getObject() {
		return my_service.class;
}
@Override
public int onStartCommand(Intent intent, int flags, int startId) {
    BA.LogInfo("** Service (my_service) Start **");
    return START_STICKY;
}
@Override
public IBinder onBind(Intent intent) {
    return null;
}
}
