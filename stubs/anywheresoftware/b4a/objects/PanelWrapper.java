// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.PanelWrapper): a Panel, a BALayout that
// places its children absolutely and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Loads the layout file of that name (assets/<name in lower case>.bal) into this panel. */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.load(this, layoutName, ba);
    }
}
