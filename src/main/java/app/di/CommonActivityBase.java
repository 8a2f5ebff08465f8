/*
 * Abstract marker type that joins the activity component, entry-point and injector interfaces into
 * one supertype; it declares no members of its own.
 */
package app.di;

import activity.ActivityInjector;
import components.ActivityComponent;
import generated.GeneratedComponent;
import managers.ViewComponentManager;
import viewmodel.ActivityCreatorEntryPoint;
import viewmodel.DefaultFactories;

public abstract class CommonActivityBase implements ActivityComponent, DefaultFactories.ActivityEntryPoint, ActivityCreatorEntryPoint, ViewComponentManager.BuilderEntryPoint, GeneratedComponent, ActivityInjector {
}
