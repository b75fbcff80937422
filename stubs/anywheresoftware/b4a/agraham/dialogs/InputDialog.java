// Stand-in for Andrew Graham's Dialogs library (anywheresoftware.b4a.agraham.dialogs.InputDialog):
// its ColorDialog, a modal colour picker with red, green and blue sliders.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    public static class ColorDialog {
        private int rgb = Color.BLACK;

        public void setRGB(int color) {
            rgb = color;
        }

        /** The chosen colour with the given alpha. */
        public int ARGB(int alpha) {
            return Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        }

        /** Shows the picker; returns the DialogResponse of the button pressed. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            LinearLayout sliders = new LinearLayout(ba.context);
            sliders.setOrientation(LinearLayout.VERTICAL);
            final View swatch = new View(ba.context);
            swatch.setBackgroundColor(ARGB(255));
            sliders.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (40 * ba.context.getResources().getDisplayMetrics().density)));
            final int[] shifts = {16, 8, 0};
            for (final int shift : shifts) {
                SeekBar bar = new SeekBar(ba.context);
                bar.setMax(255);
                bar.setProgress((rgb >> shift) & 0xff);
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                        rgb = (rgb & ~(0xff << shift)) | (value << shift);
                        swatch.setBackgroundColor(ARGB(255));
                    }

                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });
                sliders.addView(bar);
            }
            return Msgbox.ask(new AlertDialog.Builder(ba.context).setTitle(title).setView(sliders), icon, positive, cancel,
                    negative);
        }
    }
}
