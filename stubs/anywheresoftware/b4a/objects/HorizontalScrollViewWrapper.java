// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): a
// HorizontalScrollView holding one panel, raising ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected HorizontalScrollView createView(Context context) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        // The inner panel starts 0 pixels wide in this stub, whereas B4A's
        // HorizontalScrollView.Initialize sets it to the width passed in.
        scroll.addView(new BALayout(context), new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        return scroll;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_scrollchanged"))
            getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(v, eventName + "_scrollchanged", x);
                }
            });
    }

    public PanelWrapper getPanel() {
        return ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
