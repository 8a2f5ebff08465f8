/*
 * Abstract type that joins the feature-flag provider, the retained-component and singleton entry
 * points, the application component and a widget view-model entry point; it declares nothing
 * itself.
 */
package app.di;

import entrypoints.SingletonEntryPoint;
import flags.FeatureFlags;
import fr.selberex.android.widget.SelberexWidgetViewModel;
import generated.GeneratedComponent;
import managers.RetainedComponentManager;

public abstract class WidgetBase implements
        FeatureFlags.FlagProvider,
        RetainedComponentManager.BuilderEntryPoint,
        GeneratedComponent,
        ApplicationComponent,
        SingletonEntryPoint,
        SelberexWidgetViewModel.EntryPoint {
}
