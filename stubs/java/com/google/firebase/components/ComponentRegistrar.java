// Stand-in for the firebase component registrar: hands its components to the registry.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
