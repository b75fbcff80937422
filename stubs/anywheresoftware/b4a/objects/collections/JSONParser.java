// Stand-in for B4A's runtime (anywheresoftware.b4a.objects.collections.JSONParser): reads JSON text
// into Maps and Lists, and JSONGenerator writes them back, through org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject(toMap((JSONObject) tokener.nextValue()));
        return map;
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList((JSONArray) tokener.nextValue()));
        return list;
    }

    private static Map.MyMap toMap(JSONObject json) throws JSONException {
        Map.MyMap map = new Map.MyMap();
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = keys.next();
            map.put(key, value(json.get(key)));
        }
        return map;
    }

    private static java.util.List<Object> toList(JSONArray json) throws JSONException {
        ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 0; i < json.length(); i++)
            list.add(value(json.get(i)));
        return list;
    }

    private static Object value(Object json) throws JSONException {
        if (json instanceof JSONObject)
            return toMap((JSONObject) json);
        if (json instanceof JSONArray)
            return toList((JSONArray) json);
        return json == JSONObject.NULL ? null : json;
    }

    public static class JSONGenerator {
        private Object json;

        public void Initialize(Map map) {
            json = new JSONObject(map.getObject());
        }

        public void Initialize2(List list) {
            json = new JSONArray(list.getObject());
        }

        public String ToPrettyString(int indent) throws JSONException {
            return json instanceof JSONObject ? ((JSONObject) json).toString(indent) : ((JSONArray) json).toString(indent);
        }
    }
}
