package comm.cchong.G7Annotation.Utils;

import android.app.Activity;
import android.view.View;

import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.IntFunction;

/**
 * Fills fields and wires click handlers by reflection from ViewBinding and ClickResponder
 * annotations. Both public entry points supply a lookup function to bind, so the same walk works
 * for an Activity or for any object holding a root view. It has to run after the layout exists, or
 * every lookup returns null and nothing is set.
 */
public class ViewBinder {
    public static void bindView(View root, Object target) {
        bind(target, root::findViewById);
    }

    public static void bindView(Activity activity) {
        bind(activity, activity::findViewById);
    }

    private static void bind(final Object target, IntFunction<View> finder) {
        // Stops at the first android.* class, so only app-declared members up the hierarchy are
        // scanned.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewBinding b = f.getAnnotation(ViewBinding.class);
                View v = b == null ? null : finder.apply(b.id());
                // A field whose view is not found keeps its current value instead of being set to
                // null.
                if (v == null) continue;
                try {
                    f.setAccessible(true);
                    f.set(target, v);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            for (final Method m : c.getDeclaredMethods()) {
                ClickResponder r = m.getAnnotation(ClickResponder.class);
                if (r == null) continue;
                m.setAccessible(true);
                // All ids of one method share a single listener, which calls the method with the
                // clicked view, so the method must take exactly one View parameter.
                View.OnClickListener l = v -> {
                    try {
                        m.invoke(target, v);
                    } catch (InvocationTargetException e) {
                        // Rethrows the handler's own exception rather than the reflection wrapper,
                        // so its cause is the one reported.
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                };
                for (int id : r.id()) setClick(finder.apply(id), l);
                // idStr names are looked up as fields of R.id. An unknown name throws a reflective
                // exception, which is ignored, so that entry is skipped without notice.
                for (String name : r.idStr()) {
                    try {
                        setClick(finder.apply(R.id.class.getField(name).getInt(null)), l);
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            }
        }
    }

    private static void setClick(View v, View.OnClickListener l) {
        if (v != null) v.setOnClickListener(l);
    }
}
