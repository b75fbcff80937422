// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.ScrollViewWrapper): a vertical ScrollView
// holding one panel, raising ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView createView(Context context) {
        ScrollView scroll = new ScrollView(context);
        // The inner panel starts 0 pixels high in this stub, whereas B4A's ScrollView.Initialize
        // sets it to the height passed in.
        scroll.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return scroll;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_scrollchanged"))
            getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(v, eventName + "_scrollchanged", y);
                }
            });
    }

    public PanelWrapper getPanel() {
        return ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
