// Stand-in for B4A's runtime (anywheresoftware.b4a.AbsObjectWrapper): the base of every wrapper,
// holding the Android or Java object it wraps.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    /** Puts the object into the given wrapper and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    @Override
    public String toString() {
        if (object == null)
            return "(" + getClass().getSimpleName().replace("Wrapper", "") + ") Not initialized";
        return "(" + object.getClass().getSimpleName() + ") " + object;
    }
}
