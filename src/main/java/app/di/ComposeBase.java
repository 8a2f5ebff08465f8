/*
 * Abstract type that groups the view-model component and factory entry point, without any members.
 */
package app.di;

import components.ViewModelComponent;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactory;

public abstract class ComposeBase implements ViewModelComponent, ViewModelFactory.FactoriesEntryPoint, GeneratedComponent {
}
