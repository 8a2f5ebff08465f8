/*
 * Turns a Hilt component holder into a component of the requested type, unwrapping
 * GeneratedComponentManager instances recursively until a GeneratedComponent is reached.
 */
package app.component;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentResolver {
    public static Object resolve(Object componentHolder, Class componentType) {
        if (componentHolder instanceof GeneratedComponent) {
            // Class.cast throws ClassCastException if the component is not of the requested type.
            return componentType.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            return resolve(((GeneratedComponentManager) componentHolder).generatedComponent(), componentType);
        } else {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
    }
}
