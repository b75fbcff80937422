// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.LabelWrapper): a Label (TextView).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }
}
