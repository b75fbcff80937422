// Stand-in for B4A's runtime (anywheresoftware.b4a.Msgbox): runs B4A's modal dialogs. A dialog is
// shown and the main thread's message queue is pumped until it closes, so the call returns only
// once the user has answered, as Msgbox2, InputList and the colour dialog do in B4A.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
    /** Set while a dialog is being closed because its activity pauses. */
    public static boolean isDismissing;
    private static Dialog visible;

    /**
     * Adds the icon and each button that has a text, shows the dialog modally and returns the
     * DialogResponse of the button pressed (CANCEL when it is closed another way).
     */
    public static int ask(AlertDialog.Builder builder, Bitmap icon, String positive, String cancel, String negative) {
        final int[] answer = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        if (icon != null)
            builder.setIcon(new BitmapDrawable(builder.getContext().getResources(), icon));
        if (positive.length() > 0)
            builder.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, click);
        showModal(builder.create());
        return answer[0];
    }

    public static void showModal(Dialog dialog) {
        Dialog outer = visible;
        visible = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (dialog.isShowing()) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = outer;
        }
    }

    /** Closes the dialog now showing, as when its activity pauses. */
    public static void dismiss(boolean pausing) {
        if (visible != null && visible.isShowing()) {
            isDismissing = pausing;
            visible.dismiss();
        }
    }
}
