/*
 * Packs an alpha and a "#rrggbb" text into one colour int.
 */
package nika.app.launcher;

import anywheresoftware.b4a.BA;

/** Turns "#rrggbb" and an alpha into a colour. */
public class hex_to_argb_color {
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static int  _get_argb_int(anywheresoftware.b4a.BA _ba,int _alpha,String _hex) throws Exception{
// Reads the three hex pairs after the first character, so alpha 255 and "#ff8000" give red 255,
// green 128 and blue 0.
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_alpha,Integer.parseInt(_hex.substring(1,3),16),Integer.parseInt(_hex.substring(3,5),16),Integer.parseInt(_hex.substring(5,7),16));
}
}
