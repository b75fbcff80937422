// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper): a Canvas that
// draws on a view's background or on a mutable bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private View target;

    /** Draws on the view: a bitmap of the view's size becomes its background. */
    public void Initialize(View view) {
        ConcreteViewWrapper place = new ConcreteViewWrapper();
        place.setObject(view);
        Initialize2(Bitmap.createBitmap(place.getWidth(), place.getHeight(), Bitmap.Config.ARGB_8888));
        target = view;
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    /** Draws on the mutable bitmap. */
    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
    }

    private void drawn() {
        // Invalidates after every drawing, while B4A's canvas shows changes only once the view's
        // Invalidate is called.
        if (target != null)
            target.invalidate();
    }

    public void DrawColor(int color) {
        canvas.drawColor(color);
        drawn();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
        drawn();
    }

    public void DrawDrawable(Drawable drawable, Rect destination) {
        drawable.setBounds(destination);
        drawable.draw(canvas);
        drawn();
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper bw = new BitmapWrapper();
        bw.setObject(bitmap);
        return bw;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
