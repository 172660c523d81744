// Stand-in for the remote config client, whose server can't be had: defaults, and a fetch that brings
// nothing new.
package c.b.b.b.e.l;

import c.b.b.b.i.l;
import c.b.b.b.i.o;

import com.google.firebase.components.Component;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class fc {
    /** The registry's component for the remote config. */
    public static final List<Component<?>> k =
            Collections.singletonList(Component.a(fc.class).factory(container -> new fc()).b());

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** Sets the default values. */
    public synchronized void a(dd<String, String> values) {
        defaults.putAll(values);
    }

    /** The active value of the key, else its default, else "". */
    public synchronized String a(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** Fetches values at most the given seconds old; no server answers here, so nothing new comes. */
    public l<Void> a(long maxAgeSeconds) {
        return o.a((Void) null);
    }

    /** Activates the fetched values. */
    public synchronized void a() {
        active.putAll(fetched);
    }
}
