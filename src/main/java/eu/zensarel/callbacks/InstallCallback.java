/*
 * Implements the SDK installation callback with an empty handler, so the finish code is ignored.
 */
package eu.zensarel.callbacks;

import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback;

public final class InstallCallback implements ServiceInstallationCallback {

    public InstallCallback() {
    }

    @Override
    public final void onInstallFinishedWith(int i) {
    }
}
