// Stand-in for Andrew Graham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection):
// calls a method of Target by name, with parameter types given by name ("java.lang.int" is int).
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only int, float and boolean map to primitives here; the library also maps other
        // primitive names such as java.lang.long.
        switch (name) {
            case "java.lang.int":
                return int.class;
            case "java.lang.float":
                return float.class;
            case "java.lang.boolean":
                return boolean.class;
            default:
                return Class.forName(name);
        }
    }

    public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = type(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, params);
    }

    /** Calls a one-parameter method, the parameter given as text. */
    public Object RunMethod2(String method, String param, String type) throws Exception {
        Class<?> cls = type(type);
        Object value = cls == int.class ? Integer.valueOf(param)
                : cls == float.class ? Float.valueOf(param)
                : cls == boolean.class ? Boolean.valueOf(param) : param;
        return Target.getClass().getMethod(method, cls).invoke(Target, value);
    }
}
