// Stand-in for the runtime's lazy map: one value per key, made on first request.
package c.b.d.a.c;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2<K, V> {
    private final Map<K, V> values = new HashMap<>();

    protected abstract V a(K key);

    public V b(K key) {
        synchronized (values) {
            V value = values.get(key);
            if (value == null) {
                value = a(key);
                values.put(key, value);
            }
            return value;
        }
    }
}
