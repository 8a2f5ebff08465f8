/*
 * Dagger factory that stores providers for six repository interfaces and builds a new
 * SubwayAccessViewModel_AssistedFactory from them on each get. It hands on the Provider objects
 * themselves without calling get on them, so no repository instance is obtained when the assisted
 * factory is made. The static newInstance does the construction, and get only forwards the stored
 * providers in constructor order.
 */
package fr.selberex.android.fragment.subwayaccess;

import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubwayAccessViewModel_AssistedFactory_Factory implements Factory<SubwayAccessViewModel_AssistedFactory> {
    /**
     * The providers are stored as passed in and none is checked for null here; only the
     * constructor writes these fields.
     */
    private Provider<EntranceRepositoryInterface> entranceRepositoryProvider;

    private Provider<LineRepositoryInterface> lineRepositoryProvider;

    private Provider<MessagesRepositoryInterface> messagesRepositoryProvider;

    private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider;

    private Provider<AlertRepositoryInterface> alertRepositoryProvider;

    private Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

    /**
     * The parameter order here matches the order that get forwards to newInstance.
     */
    public SubwayAccessViewModel_AssistedFactory_Factory(
            Provider<EntranceRepositoryInterface> entranceRepositoryProvider,
            Provider<LineRepositoryInterface> lineRepositoryProvider,
            Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
            Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
            Provider<AlertRepositoryInterface> alertRepositoryProvider,
            Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
        this.entranceRepositoryProvider = entranceRepositoryProvider;
        this.lineRepositoryProvider = lineRepositoryProvider;
        this.messagesRepositoryProvider = messagesRepositoryProvider;
        this.elevatorWarningRepositoryProvider = elevatorWarningRepositoryProvider;
        this.alertRepositoryProvider = alertRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    }

    @Override
    public SubwayAccessViewModel_AssistedFactory get() {
        // There is no caching, so two calls return two distinct assisted factories that share the
        // same six providers.
        return newInstance(entranceRepositoryProvider, lineRepositoryProvider, messagesRepositoryProvider, elevatorWarningRepositoryProvider, alertRepositoryProvider, remoteConfigRepositoryProvider);
    }

    /**
     * Static so the construction can be used without an instance of this factory; it passes the
     * six providers through unchanged and in the same order.
     */
    public static SubwayAccessViewModel_AssistedFactory newInstance(
            Provider<EntranceRepositoryInterface> entranceRepositoryProvider,
            Provider<LineRepositoryInterface> lineRepositoryProvider,
            Provider<MessagesRepositoryInterface> messagesRepositoryProvider,
            Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepositoryProvider,
            Provider<AlertRepositoryInterface> alertRepositoryProvider,
            Provider<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
        return new SubwayAccessViewModel_AssistedFactory(entranceRepositoryProvider, lineRepositoryProvider, messagesRepositoryProvider, elevatorWarningRepositoryProvider, alertRepositoryProvider, remoteConfigRepositoryProvider);
    }
}
