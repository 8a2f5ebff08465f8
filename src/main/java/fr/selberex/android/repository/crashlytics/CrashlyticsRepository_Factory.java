/*
 * Creates a CrashlyticsRepository with no inputs. get() delegates to newInstance, which yields a
 * new instance on every call.
 */
package fr.selberex.android.repository.crashlytics;

import ia.b_2;

public final class CrashlyticsRepository_Factory implements b_2<CrashlyticsRepository> {
  @Override
  public CrashlyticsRepository get() {
    return newInstance();
  }

  public static CrashlyticsRepository newInstance() {
    return new CrashlyticsRepository();
  }
}
