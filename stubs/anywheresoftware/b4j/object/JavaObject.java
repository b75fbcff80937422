// Stand-in for B4A's JavaObject library (anywheresoftware.b4j.object.JavaObject): calls a public
// method of the wrapped object by name, matching the arguments to its parameters.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String name, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length && accepts(m, args))
                return m.invoke(getObject(), args);
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean accepts(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            // Only int, float and boolean map to boxed types, so long or double parameters never
            // match; B4A's JavaObject accepts those.
            Class<?> type = types[i] == float.class ? Float.class : types[i] == int.class ? Integer.class
                    : types[i] == boolean.class ? Boolean.class : types[i];
            if (args[i] != null && !type.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
