/*
 * Abstract marker type that joins the service component and entry-point interfaces; it adds no
 * members.
 */
package app.di;

import components.ServiceComponent;
import generated.GeneratedComponent;
import managers.ActivityComponentManager;
import managers.RetainedComponentManager;

public abstract class CommonViewBase implements ServiceComponent, ActivityComponentManager.BuilderEntryPoint, RetainedComponentManager.LifecycleEntryPoint, GeneratedComponent {
}
