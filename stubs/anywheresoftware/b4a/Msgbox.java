// Stand-in for B4A's runtime (anywheresoftware.b4a.Msgbox): runs B4A's modal dialogs. A dialog is
// shown and the main thread's message queue is pumped until it closes, so the call returns only
// once the user has answered, as Msgbox2, InputList and the colour dialog do in B4A.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    /** Set while a dialog is being closed because its activity pauses. */
    public static boolean isDismissing;
    private static Dialog visible;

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
