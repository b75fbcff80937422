// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.drawable.BitmapDrawable): a drawable
// holding a bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
    public Bitmap getBitmap() {
        return ((android.graphics.drawable.BitmapDrawable) getObject()).getBitmap();
    }
}
