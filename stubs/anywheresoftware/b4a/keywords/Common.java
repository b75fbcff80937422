// Stand-in for B4A's runtime (anywheresoftware.b4a.keywords.Common): the language's keywords.
// Msgbox, Msgbox2 and InputList are modal, as in B4A: they return once the dialog is answered.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Starts at 1 here, not at the device's display density as in B4A, and stays so until
     * BALayout.setDeviceScale sets it.
     */
    public static float Density = 1f;
    public static Colors Colors;
    public static Gravity Gravity;
    public static KeyCodes KeyCodes;
    public static DialogResponse DialogResponse;
    public static TypefaceWrapper Typeface;
    public static File File;
    public static DateTime DateTime;

    /** The activity now showing, else the application (then the intent needs a new task). */
    private static Context starter(BA ba) {
        BA activityBA = ba.activityBA();
        return activityBA != null ? activityBA.activity : ba.context;
    }

    /** Starts an activity given by its module class or by an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = starter(ba);
        // B4A also accepts the module's name as a string; here any object that is not an Intent is
        // cast to Class, so a string throws a ClassCastException.
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    /** The object that raised the event now running. */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        InputStream in = File.open(dir, fileName);
        try {
            BitmapWrapper bw = new BitmapWrapper();
            bw.setObject(BitmapFactory.decodeStream(in));
            return bw;
        } finally {
            in.close();
        }
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and colour are ignored here and the message goes to logcat under the tag B4A,
        // while B4A's LogColor shows it in the given colour in the IDE's log.
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a message with up to three buttons; returns the DialogResponse of the one pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        return Msgbox.ask(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), icon, positive,
                cancel, negative);
    }

    /** Shows the items as a list; returns the index chosen, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final int[] answer = {DialogResponse.CANCEL};
        CharSequence[] names = new CharSequence[items.getSize()];
        for (int i = 0; i < names.length; i++)
            names[i] = String.valueOf(items.Get(i));
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
                dialog.dismiss();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title);
        if (checkedItem >= 0)
            builder.setSingleChoiceItems(names, checkedItem, click);
        else
            builder.setItems(names, click);
        Msgbox.showModal(builder.create());
        return answer[0];
    }
}
