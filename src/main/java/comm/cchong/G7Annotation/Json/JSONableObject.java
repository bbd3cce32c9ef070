/*
 * Fills a subclass's fields from a JSONObject by reflection. Each field marked with JSONDict is
 * set from the first of its keys whose value is present and converts. Supported targets are
 * String, int, boolean, nested JSONableObject subclasses and lists. Nested objects are built as
 * new instances and filled recursively.
 */
package comm.cchong.G7Annotation.Json;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JSONableObject {
    public JSONableObject() {
    }

    public JSONableObject fromJSONObject(JSONObject o) {
        // Walks from the runtime class up through its superclasses and stops before
        // JSONableObject, so inherited annotated fields are filled too.
        for (Class<?> c = getClass(); c != null && c != JSONableObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                JSONDict d = f.getAnnotation(JSONDict.class);
                if (d == null) continue;
                for (String key : d.key()) {
                    Object v = o.opt(key);
                    // Missing keys and JSON null are skipped, leaving the field's current value.
                    if (v == null || v == JSONObject.NULL) continue;
                    try {
                        f.setAccessible(true);
                        f.set(this, convert(f.getType(), f.getGenericType(), v));
                        // Stops at the first key that converts. A conversion error moves on to the
                        // next key, and if no key works, the field keeps its value.
                        break;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return this;
    }

    private static Object convert(Class<?> t, Type g, Object v) throws Exception {
        String s = String.valueOf(v).trim();
        if (t == String.class) return String.valueOf(v);
        // Numbers are truncated, and strings are parsed as a double and then cast, so "3.9" gives
        // 3.
        if (t == int.class) return v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(s);
        // True for Boolean true, for "true" in any letter case, or for an integer string other
        // than "0"; so "2" gives true and "yes" gives false.
        if (t == boolean.class)
            return v instanceof Boolean ? v : "true".equalsIgnoreCase(s) || (s.matches("-?\\d+") && !"0".equals(s));
        if (JSONableObject.class.isAssignableFrom(t)) return newObject(t, (JSONObject) v);
        if (List.class.isAssignableFrom(t)) {
            // The element type comes from the field's generic type and is treated as a class, as
            // in List<String> or a list of a JSONableObject subclass.
            Type e = ((ParameterizedType) g).getActualTypeArguments()[0];
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++)
                list.add(convert((Class<?>) e, e, a.get(i)));
            return list;
        }
        // Any other field type fails here, so fromJSONObject moves on to the next key.
        throw new IllegalArgumentException(t.getName());
    }

    private static Object newObject(Class<?> t, JSONObject o) throws Exception {
        // Nested types need a no-argument constructor, which may be private.
        java.lang.reflect.Constructor<?> c = t.getDeclaredConstructor();
        c.setAccessible(true);
        return ((JSONableObject) c.newInstance()).fromJSONObject(o);
    }
}
