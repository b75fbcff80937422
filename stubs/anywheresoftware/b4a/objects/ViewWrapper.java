// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.ViewWrapper): the base of the view
// wrappers. Initialize(ba, eventName) creates the view and hooks the Click, LongClick and
// Touch(action, x, y) events whose subs the module has. Left, top, width and height are those of the
// view's place in its BALayout parent.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Makes the Android view of this wrapper. */
    protected T createView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create its view");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Hooks the events of the wrapped view that the module handles. */
    protected void innerInitialize(final BA ba, final String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        final T view = getObject();
        view.setId(++lastId);
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(view, eventName + "_longclick");
                    return true;
                }
            });
        if (ba.subExists(eventName + "_touch"))
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    Object handled = ba.raiseEvent(view, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return !Boolean.FALSE.equals(handled);
                }
            });
    }

    /** The view's place; a view not yet added gets one. */
    private BALayout.LayoutParams place() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, 0, 0);
        getObject().setLayoutParams(p);
        return p;
    }

    public int getLeft() {
        return place().left;
    }

    public void setLeft(int left) {
        place().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return place().top;
    }

    public void setTop(int top) {
        place().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        (lp == null ? place() : lp).width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        (lp == null ? place() : lp).height = height;
        getObject().requestLayout();
    }

    /** A rounded (gradient) background keeps its shape and takes the colour. */
    public void setColor(int color) {
        Drawable background = getObject().getBackground();
        if (background instanceof GradientDrawable)
            ((GradientDrawable) background).setColor(color);
        else
            getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
