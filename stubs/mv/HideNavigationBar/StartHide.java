// Stand-in for the HideNavigationBar library (mv.HideNavigationBar.StartHide): colours the
// activity's status and navigation bars.
package mv.HideNavigationBar;

import anywheresoftware.b4a.BA;

public class StartHide {
    public void setNavigationBarColor(BA ba, int color) {
        ba.activity.getWindow().setNavigationBarColor(color);
    }

    public void setStatusBarColor(BA ba, int color) {
        ba.activity.getWindow().setStatusBarColor(color);
    }
}
