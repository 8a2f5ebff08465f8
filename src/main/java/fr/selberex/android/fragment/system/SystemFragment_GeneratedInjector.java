/*
 * Contract the component must meet so injectFragment can pass the fragment.
 */
package fr.selberex.android.fragment.system;

public interface SystemFragment_GeneratedInjector {
    void injectSystemFragment(SystemFragment systemFragment);
}
