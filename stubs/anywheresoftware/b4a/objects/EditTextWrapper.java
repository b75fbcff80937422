// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.EditTextWrapper): an EditText, raising
// TextChanged(old, new) after each change.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        EditText edit = new EditText(context);
        edit.setSingleLine(true);
        return edit;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        final EditText edit = getObject();
        if (ba.subExists(eventName + "_textchanged"))
            edit.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(edit, eventName + "_textchanged", old, s.toString());
                }
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
