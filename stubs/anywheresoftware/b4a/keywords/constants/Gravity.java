// Stand-in for B4A's runtime (anywheresoftware.b4a.keywords.constants.Gravity): gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER;
    public static final int FILL = android.view.Gravity.FILL;
    public static final int BOTTOM = android.view.Gravity.BOTTOM;
}
