// Stand-in for the runtime's component registry: one instance of each registered component.
package c.b.d.a.c;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class i implements ComponentContainer {
    private static volatile i instance;

    private final Context context;
    private final Map<Class<?>, Component<?>> components = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    private i(Context context, List<ComponentRegistrar> registrars) {
        this.context = context;
        instances.put(Context.class, context);
        instances.put(d_2.class, new d_2());
        instances.put(c.b.d.a.c.q.f_2.class, new c.b.d.a.c.q.f_2());
        for (ComponentRegistrar registrar : registrars) {
            for (Component<?> component : registrar.getComponents()) {
                components.put(component.getType(), component);
            }
        }
        // Unlike Firebase's component runtime, which throws a MissingDependencyException here and
        // also rejects dependency cycles, this checks only that each dependency is registered or
        // pre-seeded, and throws IllegalStateException.
        for (Component<?> component : components.values()) {
            for (Dependency dependency : component.getDependencies()) {
                if (!components.containsKey(dependency.getType())
                        && !instances.containsKey(dependency.getType())) {
                    throw new IllegalStateException(component.getType().getName()
                            + " needs " + dependency.getType().getName() + ", which is not registered");
                }
            }
        }
    }

    /** Initialises the registry with the app context and every registrar; InitProvider calls it. */
    public static i a(Context context, List<ComponentRegistrar> registrars) {
        instance = new i(context.getApplicationContext(), registrars);
        return instance;
    }

    /** The initialised registry. */
    public static i b() {
        i registry = instance;
        if (registry == null) {
            throw new IllegalStateException("The registry is not initialized");
        }
        return registry;
    }

    @Override
    public synchronized <T> T a(Class<T> type) {
        Object value = instances.get(type);
        if (value == null) {
            Component<?> component = components.get(type);
            if (component == null) {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            value = component.getFactory().create(this);
            instances.put(type, value);
        }
        return type.cast(value);
    }

    public Context a() {
        return context;
    }
}
