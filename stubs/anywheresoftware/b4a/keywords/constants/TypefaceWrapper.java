// Stand-in for B4A's runtime (anywheresoftware.b4a.keywords.constants.TypefaceWrapper): typefaces.
// The two icon fonts load from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface MONOSPACE = Typeface.MONOSPACE;
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
    public static final Typeface SERIF = Typeface.SERIF;
    public static final int STYLE_BOLD = Typeface.BOLD;
    public static final int STYLE_ITALIC = Typeface.ITALIC;
    public static final int STYLE_BOLD_ITALIC = Typeface.BOLD_ITALIC;

    public static Typeface CreateNew(Typeface family, int style) {
        return Typeface.create(family, style);
    }

    public static Typeface getFONTAWESOME() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
    }

    public static Typeface getMATERIALICONS() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
    }
}
