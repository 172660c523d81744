// Stand-in for the immutable map builder.
package c.b.b.b.e.l;

import java.util.LinkedHashMap;
import java.util.Map;

public final class cd<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public cd<K, V> a(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public dd<K, V> a() {
        return new dd<>(entries);
    }
}
