// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.CompoundButtonWrapper): check boxes,
// raising CheckedChange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }

        @Override
        protected void innerInitialize(final BA ba, final String eventName) {
            super.innerInitialize(ba, eventName);
            if (ba.subExists(eventName + "_checkedchange"))
                getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        ba.raiseEvent(button, eventName + "_checkedchange", checked);
                    }
                });
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }

        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }
    }
}
