// Stand-in for B4A's runtime (anywheresoftware.b4a.phone.PackageManagerWrapper): asks Android's
// PackageManager about the installed apps.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The package names of all installed packages. */
    public List GetInstalledPackages() {
        List list = new List();
        list.Initialize();
        for (PackageInfo info : pm().getInstalledPackages(0))
            list.Add(info.packageName);
        return list;
    }

    /** The package's launch intent; not initialized when it has none. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper intent = new IntentWrapper();
        intent.setObject(pm().getLaunchIntentForPackage(packageName));
        return intent;
    }

    public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
    }

    public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
        return pm().getApplicationIcon(packageName);
    }
}
