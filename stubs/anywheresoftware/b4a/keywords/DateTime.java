// Stand-in for B4A's runtime (anywheresoftware.b4a.keywords.DateTime): date and time keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
