// Stand-in for a firebase component dependency: a type that must be served.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    /** A required dependency on the given type. */
    public static Dependency b(Class<?> type) {
        return new Dependency(type);
    }

    public Class<?> getType() {
        return type;
    }
}
