/*
 * Reports the communication feature as on, because isEnabled always returns true without any
 * check.
 */
package fr.selberex.android.fragment.settings.communication;

public abstract class CommunicationFeature {

    public static boolean isEnabled() {
        return true;
    }
}
