/*
 * Keeps an action and a data URI as strings and turns them into an Intent on demand.
 */
package fr.selberex.android.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentTemplate {

    private final String action;
    private final String dataUri;

    public IntentTemplate(String action, String dataUri) {
        this.action = action;
        this.dataUri = dataUri;
    }

    /**
     * Builds a fresh Intent on each call and parses the URI string only then.
     */
    public Intent toIntent() {
        Intent intent = new Intent(action);
        intent.setData(Uri.parse(dataUri));

        return intent;
    }
}
