// Stand-in for B4A's runtime (anywheresoftware.b4a.keywords.constants.Colors): colour constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int DarkGray = Color.DKGRAY;
    public static final int Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}
