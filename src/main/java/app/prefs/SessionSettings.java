/*
 * Declares session preferences: writers for the token, name and two toggles, an observable state
 * flow, and onboarding and login checks.
 */
package app.prefs;

import kotlinx.coroutines.flow.Flow;

public interface SessionSettings {

    Flow observeState();

    void saveToken(String token);
    void saveName(String name);
    void setTrackingEnabled(boolean enabled);
    void setNotificationsEnabled(boolean enabled);

    boolean isOnboardingDone();

    boolean isLoggedIn();
}
