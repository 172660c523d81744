// Stand-in for the firebase component container: serves one instance of each component type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T a(Class<T> type);
}
