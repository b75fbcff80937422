// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.ListViewWrapper): a ListView of rows
// built from editable item layouts (two lines, or two lines and a bitmap), raising
// ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();
    private TwoLinesLayout twoLines;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    /** The look of a two-line row; each label is a template copied into every row. */
    public static class TwoLinesLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        private int itemHeight;

        TwoLinesLayout(Context context, int textLeft) {
            float dip = context.getResources().getDisplayMetrics().density;
            itemHeight = (int) (60 * dip);
            Label.setObject(new TextView(context));
            Label.setLeft(textLeft);
            Label.setHeight((int) (35 * dip));
            Label.setTextSize(18);
            Label.setTextColor(Color.WHITE);
            SecondLabel.setObject(new TextView(context));
            SecondLabel.setLeft(textLeft);
            SecondLabel.setTop((int) (35 * dip));
            SecondLabel.setHeight((int) (25 * dip));
            SecondLabel.setTextSize(14);
            SecondLabel.setTextColor(Color.LTGRAY);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        public ImageViewWrapper ImageView = new ImageViewWrapper();

        TwoLinesAndBitmapLayout(Context context) {
            super(context, (int) (60 * context.getResources().getDisplayMetrics().density));
            float dip = context.getResources().getDisplayMetrics().density;
            ImageView.setObject(new ImageView(context));
            ImageView.setLeft((int) (10 * dip));
            ImageView.setTop((int) (10 * dip));
            ImageView.setWidth((int) (40 * dip));
            ImageView.setHeight((int) (40 * dip));
        }
    }

    @Override
    protected ListView createView(Context context) {
        ListView list = new ListView(context);
        twoLines = new TwoLinesLayout(context, (int) (10 * context.getResources().getDisplayMetrics().density));
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position)[3];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return row(parent, items.get(position));
            }
        });
        return list;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> list, View row, int position, long id) {
                    ba.raiseEvent(list, eventName + "_itemclick", position, items.get(position)[3]);
                }
            });
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[] {text1, text2, bitmap, value});
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    /** A row of the bitmap layout, as tall as its item height. */
    private View row(ViewGroup parent, Object[] item) {
        // Always uses the bitmap layout, so changes to the two-line layout show on no row; in B4A
        // that layout styles the rows added with AddTwoLines.
        TwoLinesAndBitmapLayout look = twoLinesAndBitmap;
        BALayout row = new BALayout(parent.getContext());
        copy(row, look.Label, parent, (CharSequence) item[0]);
        copy(row, look.SecondLabel, parent, (CharSequence) item[1]);
        ImageView image = new ImageView(parent.getContext());
        image.setImageBitmap((Bitmap) item[2]);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        row.addView(image, new BALayout.LayoutParams(look.ImageView.getLeft(), look.ImageView.getTop(),
                look.ImageView.getWidth(), look.ImageView.getHeight()));
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, look.getItemHeight()));
        return row;
    }

    /** Adds a copy of the template label to the row. */
    private static void copy(BALayout row, LabelWrapper template, ViewGroup parent, CharSequence text) {
        TextView model = template.getObject();
        TextView label = new TextView(parent.getContext());
        label.setText(text);
        label.setTextColor(model.getTextColors());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
        label.setGravity(model.getGravity());
        Drawable background = model.getBackground();
        if (background != null)
            label.setBackground(background.getConstantState().newDrawable());
        row.addView(label, new BALayout.LayoutParams(template.getLeft(), template.getTop(),
                parent.getWidth() - template.getLeft(), template.getHeight()));
    }
}
