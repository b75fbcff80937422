// Stand-in for B4A's runtime (the designer layout loader behind Activity.LoadLayout and
// Panel.LoadLayout). A layout is assets/<name in lower case>.bal, a JSON list of views:
//   {"name": "...", "type": "Label|Button|Panel|ScrollView|HorizontalScrollView|ListView|SeekBar|CheckBox",
//    "parent": "" (the panel loading it) or an earlier Panel or ScrollView of the list,
//    "left", "top", "width", "height": percent of the parent's size,
//    and only what the code reads back: "text", "max", "value", "checked"}.
// Each view is initialized with its name as event name and set in the module's field "_" + name.
package anywheresoftware.b4a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
    private static final HashMap<String, Class<?>> TYPES = new HashMap<String, Class<?>>();

    static {
        TYPES.put("Label", LabelWrapper.class);
        TYPES.put("Button", ButtonWrapper.class);
        TYPES.put("Panel", PanelWrapper.class);
        TYPES.put("ScrollView", ScrollViewWrapper.class);
        TYPES.put("HorizontalScrollView", HorizontalScrollViewWrapper.class);
        TYPES.put("ListView", ListViewWrapper.class);
        TYPES.put("SeekBar", SeekBarWrapper.class);
        TYPES.put("CheckBox", CompoundButtonWrapper.CheckBoxWrapper.class);
    }

    public static void load(PanelWrapper target, String layoutName, BA ba) throws Exception {
        // B4A's designer writes .bal files in a binary format and runs the layout's designer
        // script on load; this stub parses the file as JSON text and runs no script, so a file
        // made by the designer fails here.
        JSONArray views = new JSONArray(File.GetText(File.getDirAssets(), layoutName.toLowerCase(BA.cul) + ".bal"));
        HashMap<String, PanelWrapper> parents = new HashMap<String, PanelWrapper>();
        parents.put("", target);
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String name = v.getString("name").toLowerCase(BA.cul);
            ViewWrapper<?> view = (ViewWrapper<?>) TYPES.get(v.getString("type")).newInstance();
            view.Initialize(ba, name);
            PanelWrapper parent = parents.get(v.optString("parent", "").toLowerCase(BA.cul));
            int width = parent.getWidth(), height = parent.getHeight();
            parent.AddView(view.getObject(), (int) (v.getDouble("left") * width / 100),
                    (int) (v.getDouble("top") * height / 100), (int) (v.getDouble("width") * width / 100),
                    (int) (v.getDouble("height") * height / 100));
            if (v.has("text"))
                ((TextViewWrapper<?>) view).setText(v.getString("text"));
            if (v.has("max"))
                ((SeekBarWrapper) view).setMax(v.getInt("max"));
            if (v.has("value"))
                ((SeekBarWrapper) view).setValue(v.getInt("value"));
            if (v.has("checked"))
                ((CompoundButtonWrapper.CheckBoxWrapper) view).setChecked(v.getBoolean("checked"));
            if (view instanceof PanelWrapper)
                parents.put(name, (PanelWrapper) view);
            else if (view instanceof ScrollViewWrapper)
                parents.put(name, ((ScrollViewWrapper) view).getPanel());
            ba.activity.getClass().getField("_" + name).set(ba.activity, view);
        }
    }
}
