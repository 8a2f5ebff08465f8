/*
 * Injection contract that fills a MainApplication's dependency fields in one call.
 */
package app.di;

import fr.selberex.android.application.MainApplication;

public interface ApplicationComponent {
    void inject(MainApplication app);
}
