/*
 * Launches activities with extras passed as alternating key/value arguments, and copies those
 * extras back into fields marked with IntentArgs. build turns each pair into an int, boolean or
 * String extra, o wraps it and starts the activity, and injectArgs is the receiving side, matching
 * annotation keys against the bundle.
 */
package comm.cchong.G7Annotation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import comm.cchong.G7Annotation.Annotation.IntentArgs;

import java.lang.reflect.Field;

public class NV {
    public static void o(Context ctx, Class<?> target, Object... kv) {
        Intent i = build(ctx, target, kv);
        // A context that is not an Activity cannot start an activity without NEW_TASK, so the flag
        // is added only in that case.
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void o(Fragment f, Class<?> target, Object... kv) {
        f.startActivity(build(f.getActivity(), target, kv));
    }

    public static Intent build(Context ctx, Class<?> target, Object... kv) {
        Intent i = new Intent(ctx, target);
        // The k + 1 < kv.length test drops a trailing unpaired key, so ("step", 3, "name") yields
        // only the int extra step=3. Any value other than Integer or Boolean is stored as its
        // toString text, so a Long 5 arrives as the String "5".
        for (int k = 0; k + 1 < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof Integer) i.putExtra(key, (int) (Integer) v);
            else if (v instanceof Boolean) i.putExtra(key, (boolean) (Boolean) v);
            else i.putExtra(key, v == null ? null : v.toString());
        }
        return i;
    }

    public static void injectArgs(Object target, Bundle extras) {
        if (extras == null) return;
        // Walks up from the runtime class and stops at the first android.* class, so annotated
        // fields declared in app superclasses are filled too. A field is set only if its key is
        // present, and it must accept the stored type.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                IntentArgs a = f.getAnnotation(IntentArgs.class);
                if (a == null || !extras.containsKey(a.key())) continue;
                try {
                    f.setAccessible(true);
                    f.set(target, extras.get(a.key()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
