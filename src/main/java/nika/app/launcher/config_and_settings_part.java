/*
 * Keeps the launcher's shared layout settings, file names and in-memory app and shortcut lists as
 * static state, with small view and drawable helpers. _process_globals must run first, since it
 * fills _internal_file_address and _apps_properties, whose strings the other methods use as
 * internal-directory file names and as per-app map keys. App maps come from the package manager or
 * a saved JSON file into _apps_running_properties. They are saved by
 * _create_file_installed_packs_properties and filtered by the two search methods, which re-read
 * that file each time. Shortcut maps take the same load, prune and save path through
 * ShortCuts_Home_Screen.
 */
package nika.app.launcher;

import anywheresoftware.b4a.BA;

public class config_and_settings_part {
/**
 * The module's single instance; every method here is static, and none reads it or the instance
 * fields below.
 */
private static config_and_settings_part mostCurrent = new config_and_settings_part();
public static String _home_sc_sel_pn_tag = "";
/**
 * Grid background color, columns and rows; _process_globals sets them to ARGB(100,172,160,243), 3
 * and 5, and both settings readers overwrite rows and columns.
 */
public static int _apps_manage_bg_color = 0;
public static int _apps_manage_columns = 0;
public static int _apps_manage_rows = 0;
public static int _apps_manage_right_margin = 0;
public static int _apps_manage_left_margin = 0;
/**
 * Left and right margins are derived in _process_globals as half of the cell width minus the space
 * size.
 */
public static int _mrg_left = 0;
public static int _mrg_top = 0;
public static int _mrg_bottom = 0;
public static int _mrg_right = 0;
public static int _final_wd = 0;
public static int _final_ht = 0;
public static int _single_space_size = 0;
public static int _single_width_size = 0;
public static int _single_height_size = 0;
public static int _apps_name_label_font_size = 0;
public static int _horizontal_margin = 0;
public static int _veritical_margin = 0;
/**
 * Icon and label sizes are fractions: the settings readers divide the stored number by 200, so a
 * stored 100 gives the default 0.5.
 */
public static float _icon_size = 0f;
public static float _label_size = 0f;
public static boolean _show_label = false;
public static boolean _show_label_shadow = false;
/**
 * Colors are packed ARGB ints; the defaults are black text with a white shadow.
 */
public static int _label_text_color = 0;
public static int _label_shadow_color = 0;
public static int _app_label_font_name = 0;
/**
 * Holds the file names used with the internal directory; it stays null until _process_globals
 * runs.
 */
public static _internal_file_address _internal_file_address = null;
/**
 * Holds the key strings used inside every app and shortcut map; it stays null until
 * _process_globals runs.
 */
public static _installed_apps_value _apps_properties = null;
public static boolean _main_act_changed = false;
public static int _now_panel_number = 0;
public static boolean _is_mode_for_insert_short_cut = false;
/**
 * Current list of per-app maps. The search methods replace its contents with their matches, so it
 * is not always the full app set.
 */
public static anywheresoftware.b4a.objects.collections.List _apps_running_properties = null;
/**
 * List of shortcut maps, loaded from and saved to the ShortCuts_Home_Screen file.
 */
public static anywheresoftware.b4a.objects.collections.List _shortcut_running_properties = null;
public static anywheresoftware.b4a.objects.collections.List _widgets_runings = null;
public static anywheresoftware.b4a.objects.collections.List _folders_runing = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public nika.app.launcher.main _main = null;
public nika.app.launcher.sizeviewv3 _sizeviewv3 = null;
public nika.app.launcher.hidden_apps_act _hidden_apps_act = null;
public nika.app.launcher.widget_act _widget_act = null;
public nika.app.launcher.smart_them_act _smart_them_act = null;
public nika.app.launcher.iphone_theme _iphone_theme = null;
public nika.app.launcher.horizontal_apps_manage _horizontal_apps_manage = null;
public nika.app.launcher.vertical_apps_manage _vertical_apps_manage = null;
public nika.app.launcher.home_screen_act_2 _home_screen_act_2 = null;
public nika.app.launcher.nika_settings_act _nika_settings_act = null;
public nika.app.launcher.app_drawer_act _app_drawer_act = null;
public nika.app.launcher.app_thems _app_thems = null;
public nika.app.launcher.backup_and_restore _backup_and_restore = null;
public nika.app.launcher.folder_setting_act _folder_setting_act = null;
public nika.app.launcher.gad_setting_act _gad_setting_act = null;
public nika.app.launcher.hex_to_argb_color _hex_to_argb_color = null;
public nika.app.launcher.layout_and_style_act _layout_and_style_act = null;
public nika.app.launcher.mathmodule _mathmodule = null;
public nika.app.launcher.my_service _my_service = null;
public nika.app.launcher.runner_act _runner_act = null;
public nika.app.launcher.searchmodule _searchmodule = null;
public nika.app.launcher.smart_cat_act _smart_cat_act = null;
public nika.app.launcher.transactions_act _transactions_act = null;
public nika.app.launcher.httputils2service _httputils2service = null;
/**
 * This module has no instance object to hand out, so every call throws.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Builds a GradientDrawable with rounded corners of _radius_size. The color array is passed as
 * Null, so the result carries only the orientation and the corner radius.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _corner_view(anywheresoftware.b4a.BA _ba,float _radius_size) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _new_drawable = null;
_new_drawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_new_drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),(int[])(anywheresoftware.b4a.keywords.Common.Null));
_new_drawable.setCornerRadius(_radius_size);
return _new_drawable;
}
/**
 * Saves _apps_running_properties as JSON to Install_All_Packages_DIR_Address, deleting any old
 * file first so the write replaces it. The searches replace that list with their matches, so
 * calling this after a search saves only the matches.
 */
public static String  _create_file_installed_packs_properties(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _my_json = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address)) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address);
 };
_my_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_my_json.Initialize2(_apps_running_properties);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address,_my_json.ToPrettyString((int)(0)));
return "";
}
/**
 * Saves _shortcut_running_properties as JSON to ShortCuts_Home_Screen, replacing any old file;
 * _refresh_uninstalled_apps_shortcut calls it after pruning.
 */
public static String  _create_file_shortcut_homescreen(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _my_json = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.ShortCuts_Home_Screen)) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.ShortCuts_Home_Screen);
 };
_my_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_my_json.Initialize2(_shortcut_running_properties);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.ShortCuts_Home_Screen,_my_json.ToPrettyString((int)(0)));
return "";
}
/**
 * Reverses _encryption_txt: it decodes the Base64 text and reads the bytes as UTF-8, so "aGk="
 * gives back "hi".
 */
public static String  _decryption_txt(anywheresoftware.b4a.BA _ba,String _src) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64 = null;
_base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
return _base64.DecodeStoS(_src,"utf-8");
}
/**
 * Returns a bitmap of the drawable and also writes it as a PNG at quality 100 to
 * drawable_bitmap.png in the internal directory. The file is deleted first, so each call leaves
 * only the latest image.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawable_to_bitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmap_drawable = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _w = 0;
int _h = 0;
Object _d = null;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"drawable_bitmap.png");
_d = (Object)(_bd.getObject());
// A BitmapDrawable already holds a bitmap, so that bitmap is saved and returned as it is.
if (_d instanceof android.graphics.drawable.BitmapDrawable) { 
_bitmap_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bitmap_drawable.setObject((android.graphics.drawable.BitmapDrawable)(_d));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"drawable_bitmap.png",anywheresoftware.b4a.keywords.Common.False).getObject()));
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.setObject(_bitmap_drawable.getBitmap());
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int)(100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 }else {
// Other drawables are rendered onto a new mutable bitmap of their intrinsic size; a 48x48 drawable
// is drawn into the rect 0,0,48,48, filling the whole bitmap.
_w = ((android.graphics.drawable.Drawable)(_d)).getIntrinsicWidth();
_h = ((android.graphics.drawable.Drawable)(_d)).getIntrinsicHeight();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.InitializeMutable(_w,_h);
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize2((android.graphics.Bitmap)(_bw.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_w,_h);
_canv.DrawDrawable((android.graphics.drawable.Drawable)(_d),(android.graphics.Rect)(_r.getObject()));
_bw.WriteToStream((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"drawable_bitmap.png",anywheresoftware.b4a.keywords.Common.False).getObject()),(int)(100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 };
return _bw;
}
/**
 * Returns the Base64 text of the UTF-8 bytes of _src, so "hi" becomes "aGk=". It is an encoding,
 * so _decryption_txt recovers the input exactly with no key.
 */
public static String  _encryption_txt(anywheresoftware.b4a.BA _ba,String _src) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _base64 = null;
_base64 = new anywheresoftware.b4a.agraham.encryption.Base64();
return _base64.EncodeStoS(_src,"utf-8");
}
/**
 * Draws on the view's background: it fills it with _bg_color, then draws a line of _line_width
 * across the full width at y equal to the view height, from the right edge to the left. It returns
 * the canvas bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _line_under_search_edt(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _comp,int _bg_color,int _line_color,int _line_width) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((android.view.View)(_comp.getObject()));
_canv.DrawColor(_bg_color);
_canv.DrawLine((float) (_comp.getWidth()),(float) (_comp.getHeight()),(float) (0),(float) (_comp.getHeight()),_line_color,(float) (_line_width));
return _canv.getBitmap();
}
public static String  _list_view_set_between_line(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _listview,int _color,int _width_lines) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(_listview.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A corner radius of 0 makes the divider a plain color block.
_cd.Initialize(_color,(int) (0));
// ListView.setDivider resets the divider height from the drawable, so setDividerHeight has to come
// after it.
_reflector.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_reflector.RunMethod2("setDividerHeight",BA.NumberToString(_width_lines),"java.lang.int");
return "";
}
/**
 * Resets every static field and creates the file-name holder, the key holder and empty lists. The
 * other methods dereference these objects, so this must run before any of them.
 */
public static String  _process_globals() throws Exception{
_home_sc_sel_pn_tag = "";
_apps_manage_bg_color = 0;
_apps_manage_columns = 0;
_apps_manage_rows = 0;
_apps_manage_right_margin = 0;
_apps_manage_left_margin = 0;
_mrg_left = 0;
_mrg_top = 0;
_mrg_bottom = 0;
_mrg_right = 0;
_final_wd = 0;
_final_ht = 0;
_single_space_size = 0;
_single_width_size = 0;
_single_height_size = 0;
// This value is overwritten with 10 further down, so the font size ends at 10.
_apps_name_label_font_size = 20;
_horizontal_margin = 0;
_veritical_margin = 0;
_icon_size = 0.5f;
_label_size = 0.5f;
_show_label = true;
_show_label_shadow = false;
_label_text_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_label_shadow_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_app_label_font_name = 0;
_internal_file_address = new _internal_file_address();
_internal_file_address.Initialize();
_internal_file_address.Install_All_Packages_DIR_Address = BA.__b(new byte[]{},835237);
_internal_file_address.ShortCuts_Home_Screen = BA.__b(new byte[]{},317469);
_internal_file_address.App_Design_Settings_Address = BA.__b(new byte[]{},156798);
_internal_file_address.Short_Cuts_Design_Settings_Address = BA.__b(new byte[]{},990325);
_internal_file_address.App_Theme_Address = BA.__b(new byte[]{},75655);
_internal_file_address.Home_SC_Set = BA.__b(new byte[]{},201476);
// Each app map built here uses App_PackageName, Label_Name and Hidden_Status as keys, and shortcut
// maps are told apart by Short_Cut_Type.
_apps_properties = new _installed_apps_value();
_apps_properties.Initialize();
_apps_properties.App_PackageName = BA.__b(new byte[]{},935712);
_apps_properties.Hidden_Status = BA.__b(new byte[]{},654469);
_apps_properties.Label_Hidden_Status = BA.__b(new byte[]{},645479);
_apps_properties.Icon_uri = BA.__b(new byte[]{},648615);
_apps_properties.Top_Location = BA.__b(new byte[]{},725215);
_apps_properties.Left_Location = BA.__b(new byte[]{},972455);
_apps_properties.Label_Name = BA.__b(new byte[]{},538305);
_apps_properties.pannel_num_short_cut = BA.__b(new byte[]{},335301);
_apps_properties.Short_Cut_Val = (Object)(BA.__b(new byte[]{},745199));
_apps_properties.Short_Cut_Type = BA.__b(new byte[]{},60507);
_main_act_changed = true;
_now_panel_number = 0;
_is_mode_for_insert_short_cut = false;
// An alpha of 100 out of 255 makes the grid background about 39% opaque.
_apps_manage_bg_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (172),(int) (160),(int) (243));
_apps_manage_columns = (int) (3);
_apps_manage_rows = (int) (5);
_apps_name_label_font_size = (int) (10);
// Both sizes are still 0 here, so the margins start at 0. With a 120 cell width and an 80 space
// the formula gives (120-80)/2 = 20 per side.
_mrg_left = (int) ((_single_width_size-_single_space_size)/(double)2);
_mrg_right = (int) ((_single_width_size-_single_space_size)/(double)2);
// The lists start empty; later calls to Initialize on them clear their contents before they are
// refilled.
_apps_running_properties = new anywheresoftware.b4a.objects.collections.List();
_shortcut_running_properties = new anywheresoftware.b4a.objects.collections.List();
_widgets_runings = new anywheresoftware.b4a.objects.collections.List();
_folders_runing = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Loads the app grid design from the JSON object in App_Design_Settings_Address. If the file is
 * absent, every field keeps its current value.
 */
public static String  _read_apps_menu_settings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.App_Design_Settings_Address)) {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.App_Design_Settings_Address));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// NextObject replaces the map just created, so the file must hold a JSON object at its top level.
_map = _parser.NextObject();
_apps_manage_rows = (int) (BA.ObjectToNumber(_map.Get((Object)("rows"))));
_apps_manage_columns = (int) (BA.ObjectToNumber(_map.Get((Object)("columns"))));
_horizontal_margin = (int) (BA.ObjectToNumber(_map.Get((Object)("h-margin"))));
_veritical_margin = (int) (BA.ObjectToNumber(_map.Get((Object)("v-margin"))));
// Sizes are stored as whole numbers scaled by 200: a stored 150 becomes 0.75.
_icon_size = (float) (BA.ObjectToNumber(_map.Get((Object)("icon-size")))/(double)200);
_label_size = (float) (BA.ObjectToNumber(_map.Get((Object)("label-size")))/(double)200);
_show_label = BA.ObjectToBoolean(_map.Get((Object)("show-label")));
_show_label_shadow = BA.ObjectToBoolean(_map.Get((Object)("show-label-shadow")));
_label_text_color = (int) (BA.ObjectToNumber(_map.Get((Object)("label-color"))));
_label_shadow_color = (int) (BA.ObjectToNumber(_map.Get((Object)("label-shadow-color"))));
_app_label_font_name = (int) (BA.ObjectToNumber(_map.Get((Object)("font-name"))));
 };
return "";
}
/**
 * Reads the shortcut design file with the same keys and writes the same static fields as
 * _read_apps_menu_settings, so whichever reader runs last decides the values in effect.
 */
public static String  _read_short_cuts_settings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Short_Cuts_Design_Settings_Address)) {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Short_Cuts_Design_Settings_Address));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map = _parser.NextObject();
_apps_manage_rows = (int) (BA.ObjectToNumber(_map.Get((Object)("rows"))));
_apps_manage_columns = (int) (BA.ObjectToNumber(_map.Get((Object)("columns"))));
_horizontal_margin = (int) (BA.ObjectToNumber(_map.Get((Object)("h-margin"))));
_veritical_margin = (int) (BA.ObjectToNumber(_map.Get((Object)("v-margin"))));
_icon_size = (float) (BA.ObjectToNumber(_map.Get((Object)("icon-size")))/(double)200);
_label_size = (float) (BA.ObjectToNumber(_map.Get((Object)("label-size")))/(double)200);
_show_label = BA.ObjectToBoolean(_map.Get((Object)("show-label")));
_show_label_shadow = BA.ObjectToBoolean(_map.Get((Object)("show-label-shadow")));
_label_text_color = (int) (BA.ObjectToNumber(_map.Get((Object)("label-color"))));
_label_shadow_color = (int) (BA.ObjectToNumber(_map.Get((Object)("label-shadow-color"))));
_app_label_font_name = (int) (BA.ObjectToNumber(_map.Get((Object)("font-name"))));
 };
return "";
}
/**
 * Points _shortcut_running_properties at the JSON array saved in ShortCuts_Home_Screen; without
 * that file the current list is kept.
 */
public static String  _refresh_homescreen_shortcuts(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _my_json = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.ShortCuts_Home_Screen)) {
_my_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_my_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.ShortCuts_Home_Screen));
_shortcut_running_properties.Initialize();
_shortcut_running_properties = _my_json.NextArray();
 };
return "";
}
/**
 * Fills _apps_running_properties from the saved app file when it exists, without rewriting it.
 * Otherwise it builds the list from the installed packages and saves it.
 */
public static String  _refresh_install_packs_properties(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _my_json = null;
anywheresoftware.b4a.objects.collections.List _installed_packs_list = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pk = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map_package_label = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address)) {
_my_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_my_json.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address));
_apps_running_properties = _my_json.NextArray();
 }else {
_installed_packs_list = new anywheresoftware.b4a.objects.collections.List();
_installed_packs_list.Initialize();
// Clears the current list in place before the scan adds to it.
_apps_running_properties.Initialize();
_pk = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_installed_packs_list = _pk.GetInstalledPackages();
{
final int step = 1;
// An empty package list gives a limit of -1, so the loop is skipped and an empty array is saved.
final int limit = (int) (_installed_packs_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// skip packages that have no launch intent
if ((BA.ObjectToString(_pk.GetApplicationIntent(BA.ObjectToString(_installed_packs_list.Get(_i))))).equals("(Intent) Not initialized")) {
continue;
 };
// A fresh map on each pass keeps entries from sharing one map. The hidden status is stored as the
// string "0", not a number.
_map_package_label = new anywheresoftware.b4a.objects.collections.Map();
_map_package_label.Initialize();
_map_package_label.Put((Object)(_apps_properties.App_PackageName),_installed_packs_list.Get(_i));
_map_package_label.Put((Object)(_apps_properties.Label_Name),(Object)(_pk.GetApplicationLabel(BA.ObjectToString(_installed_packs_list.Get(_i)))));
_map_package_label.Put((Object)(_apps_properties.Hidden_Status),(Object)("0"));
_apps_running_properties.Add(_map_package_label.getObject());
 }
};
// Once this file exists, later calls take the file branch and load it instead of scanning the
// packages again.
_create_file_installed_packs_properties(_ba);
 };
return "";
}
/**
 * Drops app-type shortcuts whose package icon can no longer be loaded, then saves the list.
 * Shortcuts of any other type are always kept.
 */
public static String  _refresh_uninstalled_apps_shortcut(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _apk = null;
anywheresoftware.b4a.objects.collections.Map _map_shortcut = null;
int _i = 0;
_apk = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_map_shortcut = new anywheresoftware.b4a.objects.collections.Map();
_map_shortcut.Initialize();
// walk backwards so removing an entry does not shift the ones still to be checked
for (_i = _shortcut_running_properties.getSize()-1; _i >= 0 ;_i-- ) {
_map_shortcut.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_shortcut_running_properties.Get(_i)));
// equals compares objects, so only the string "0" marks an app shortcut; a stored number 0 would
// not match.
if ((_map_shortcut.Get((Object)(_apps_properties.Short_Cut_Type))).equals((Object)("0"))) {
// an app shortcut whose icon can no longer be loaded belongs to an uninstalled app
try {
_apk.GetApplicationIcon(BA.ObjectToString(_map_shortcut.Get((Object)(_apps_properties.App_PackageName))));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_shortcut_running_properties.RemoveAt(_i);
 };
 };
 }
// The list is saved even when nothing was removed.
_create_file_shortcut_homescreen(_ba);
return "";
}
/**
 * Fills _apps_running_properties with the saved app maps whose Label_Name contains _searched_txt,
 * ignoring case. It reads from the file, so each search starts from the full saved list; without
 * the file the list is left unchanged.
 */
public static String  _searching_apps_name(anywheresoftware.b4a.BA _ba,String _searched_txt) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json_parser = null;
anywheresoftware.b4a.objects.collections.List _new_apps_list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _new_map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address)) {
_json_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_json_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address));
_new_apps_list = new anywheresoftware.b4a.objects.collections.List();
_new_apps_list.Initialize();
_new_apps_list = _json_parser.NextArray();
// The list is cleared first, so an app that matched an earlier search drops out if it does not
// match this one.
_apps_running_properties.Initialize();
{
final int step = 1;
final int limit = (int) (_new_apps_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_new_map = new anywheresoftware.b4a.objects.collections.Map();
_new_map.Initialize();
_new_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_new_apps_list.Get(_i)));
// Both sides are lowercased: "Camera" searched with "CAM" gives "camera".indexOf("cam") = 0, a
// match. Empty search text gives index 0 for every label, so all apps are listed.
if ((BA.ObjectToString(_new_map.Get((Object)(_apps_properties.Label_Name))).toLowerCase()).indexOf(_searched_txt.toLowerCase())!=-1) {
_apps_running_properties.Add(_new_apps_list.Get(_i));
 };
 }
};
 };
return "";
}
/**
 * Works like _searching_apps_name, but matches _searched_txt against each map's "cat" value
 * instead of the label.
 */
public static String  _searching_categories_apps(anywheresoftware.b4a.BA _ba,String _searched_txt) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json_parser = null;
anywheresoftware.b4a.objects.collections.List _new_apps_list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _new_map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address)) {
_json_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_json_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internal_file_address.Install_All_Packages_DIR_Address));
_new_apps_list = new anywheresoftware.b4a.objects.collections.List();
_new_apps_list.Initialize();
_new_apps_list = _json_parser.NextArray();
_apps_running_properties.Initialize();
{
final int step = 1;
final int limit = (int) (_new_apps_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_new_map = new anywheresoftware.b4a.objects.collections.Map();
_new_map.Initialize();
_new_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_new_apps_list.Get(_i)));
if ((BA.ObjectToString(_new_map.Get((Object)("cat"))).toLowerCase()).indexOf(_searched_txt.toLowerCase())!=-1) {
_apps_running_properties.Add(_new_apps_list.Get(_i));
 };
 }
};
 };
return "";
}
/**
 * Sets the view's rotation to _angle degrees around its pivot. The value is absolute, so two calls
 * with 45 leave the view at 45, not 90.
 */
public static String  rotateView(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _angle) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_view.getObject()));
_jo.RunMethod("setRotation",new Object[]{(Object)(_angle)});
return "";
}
/**
 * Calls setShadowLayer(radius, dx, dy, color) on the view by reflection. The view's class must
 * have that float, float, float, int method, as TextView does, or the reflective call throws.
 */
public static String  applyShadowLayer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_view.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Holds the key names used in app and shortcut maps; its one instance is _apps_properties.
 * Initialize sets every key to an empty string and Short_Cut_Val to a bare Object.
 */
public static class _installed_apps_value {
public boolean IsInitialized;
public String App_PackageName;
public String Hidden_Status;
public String Label_Hidden_Status;
public String Icon_uri;
public String Top_Location;
public String Left_Location;
public String Label_Name;
public String pannel_num_short_cut;
public Object Short_Cut_Val;
public String Short_Cut_Type;
public void Initialize() {
IsInitialized = true;
App_PackageName = "";
Hidden_Status = "";
Label_Hidden_Status = "";
Icon_uri = "";
Top_Location = "";
Left_Location = "";
Label_Name = "";
pannel_num_short_cut = "";
Short_Cut_Type = "";
Short_Cut_Val = new Object();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Holds the file names passed with the internal directory to the File calls; Initialize sets each
 * one to an empty string until _process_globals assigns it.
 */
public static class _internal_file_address {
public boolean IsInitialized;
public String Install_All_Packages_DIR_Address;
public String ShortCuts_Home_Screen;
public String App_Design_Settings_Address;
public String App_Theme_Address;
public String Short_Cuts_Design_Settings_Address;
public String Home_SC_Set;
public void Initialize() {
IsInitialized = true;
Install_All_Packages_DIR_Address = "";
ShortCuts_Home_Screen = "";
App_Design_Settings_Address = "";
App_Theme_Address = "";
Short_Cuts_Design_Settings_Address = "";
Home_SC_Set = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
