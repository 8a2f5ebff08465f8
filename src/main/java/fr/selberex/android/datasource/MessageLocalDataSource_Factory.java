/*
 * Provides MessageLocalDataSource objects through dependency injection by resolving a Context from
 * the provider and passing it to newInstance on each get().
 */
package fr.selberex.android.datasource;

import android.content.Context;

import inject.Provider;

import dagger.Factory;

public final class MessageLocalDataSource_Factory implements Factory<MessageLocalDataSource> {
  private Provider<Context> contextProvider;

  public MessageLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageLocalDataSource get() {
    // No caching here: two get() calls give two separate MessageLocalDataSource objects.
    return newInstance(contextProvider.get());
  }

  public static MessageLocalDataSource newInstance(Context context) {
    return new MessageLocalDataSource(context);
  }
}
