/*
 * Converts sizes in design units to pixels through three shared static factors. Two setters fill
 * the factors: one from the real screen size over the design size, and one for text. Views of any
 * wrapper type are converted to a ConcreteViewWrapper and sized by _place. The setters must run
 * before _place, or every factor stays 1 and units are taken as pixels.
 */
package nika.app.launcher;

import anywheresoftware.b4a.BA;

/**
 * Places views given in design units. _set_design_size says how many pixels a design unit is (the
 * real size over the design grid, e.g. 320 x 480); _set_scale_ratio gives the pixels per unit at
 * which the text sizes were chosen, so a text size keeps its share of its view on any screen.
 */
public class sizeviewv3 {
/**
 * Pixels per design unit across; it scales left and width, and text size.
 */
public static float _unit_x = 0f;
/**
 * Pixels per design unit down; it scales top and height.
 */
public static float _unit_y = 0f;
public static float _text_ratio = 0f;
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
// With all factors at 1, _place uses its arguments as pixels, and the text divisor is never 0.
_unit_x = 1f;
_unit_y = 1f;
_text_ratio = 1f;
return "";
}
public static String  _set_design_size(anywheresoftware.b4a.BA _ba,int _real_width,int _real_height,float _design_width,float _design_height) throws Exception{
// For example, a 720 px wide screen over a 320 unit design gives 2.25 pixels per unit.
_unit_x = (float) (_real_width/(double)_design_width);
_unit_y = (float) (_real_height/(double)_design_height);
return "";
}
public static String  _set_scale_ratio(anywheresoftware.b4a.BA _ba,float _ratio_x,float _ratio_y) throws Exception{
// Only the horizontal ratio is stored, since _place scales text by _unit_x alone.
_text_ratio = _ratio_x;
return "";
}
/** Sizes and places the view; a text size above 0 is set on a view that shows text. */
public static String  _place(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _top,float _left,float _width,float _height,float _text_size) throws Exception{
// The int casts truncate: 10 units at 2.25 gives 22.5, set as 22.
_view.setTop((int) (_top*_unit_y));
_view.setLeft((int) (_left*_unit_x));
_view.setWidth((int) (_width*_unit_x));
_view.setHeight((int) (_height*_unit_y));
// Text size is set only on TextView instances, which includes labels and buttons.
if (_text_size>0 && _view.getObject() instanceof android.widget.TextView) { 
((android.widget.TextView) _view.getObject()).setTextSize((float) (_text_size*_unit_x/_text_ratio));
 };
return "";
}
/** Note the order: top, left, height, width. */
public static String  _setsize_views(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _top,float _left,float _height,float _width,float _text_size) throws Exception{
// Swaps height and width into _place's order of width then height.
return _place(_ba,_view,_top,_left,_width,_height,_text_size);
}
public static String  _setsize_lbl_views(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _top,float _left,float _width,float _height,float _text_size) throws Exception{
// Wraps the label's view in a ConcreteViewWrapper so _place can size it.
return _place(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())),_top,_left,_width,_height,_text_size);
}
public static String  _setsize_btn(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,float _top,float _left,float _width,float _height,float _text_size) throws Exception{
return _place(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_top,_left,_width,_height,_text_size);
}
public static String  _setsize_seekbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SeekBarWrapper _bar,float _top,float _left,float _width,float _height,float _text_size) throws Exception{
return _place(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bar.getObject())),_top,_left,_width,_height,_text_size);
}
public static String  _setsize_checkbox(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _top,float _left,float _width,float _height,float _text_size) throws Exception{
return _place(_ba,_view,_top,_left,_width,_height,_text_size);
}
}
