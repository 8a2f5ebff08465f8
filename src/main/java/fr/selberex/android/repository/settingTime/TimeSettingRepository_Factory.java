/*
 * Builds a TimeSettingRepository from a Context. get() fetches the Context from contextProvider
 * and passes it to the static creator, which constructs a new repository on every call.
 */
package fr.selberex.android.repository.settingTime;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class TimeSettingRepository_Factory implements b_2<TimeSettingRepository> {
  private a_2<Context> contextProvider;

  public TimeSettingRepository_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSettingRepository get() {
    return createTimeSettingRepository(contextProvider.get());
  }

  public static TimeSettingRepository createTimeSettingRepository(Context context) {
    return new TimeSettingRepository(context);
  }
}
