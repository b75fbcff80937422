/*
 * Static whole-number helpers; the _ba argument is unused.
 */
package nika.app.launcher;

import anywheresoftware.b4a.BA;

/** Whole-number division helpers of the grids. */
public class mathmodule {
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/** The quotient rounded down: 7 / 3 gives 2. */
public static int  _divide_down_round(anywheresoftware.b4a.BA _ba,int _number,int _divisor) throws Exception{
// Flooring the double quotient rounds toward minus infinity: -7 / 3 gives -3, not -2.
return (int) (Math.floor(_number/(double)_divisor));
}
/** The remainder: 7 / 3 leaves 1. */
public static int  _divise_remain(anywheresoftware.b4a.BA _ba,int _number,int _divisor) throws Exception{
// Java's % keeps the dividend's sign: -7 % 3 gives -1.
return _number % _divisor;
}
}
