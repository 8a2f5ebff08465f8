/*
 * Static setters that each assign one dependency to its matching MainApplication field, one method
 * per field. They do no null checks or validation. Each overwrites any earlier value, and they can
 * be called in any order.
 */
package app.di;

import access.AuthorisationAccessRepository;
import fr.selberex.android.application.MainApplication;
import fr.selberex.android.repository.hce.HceRepositoryApi;
import settings.PreferencesRepository2;
import work.WorkerFactory;

public abstract class MainApplicationInjector {
   public static void injectAuthorisationAccessRepository(MainApplication field, AuthorisationAccessRepository providerParam) {
      field.authorisationAccessRepository = providerParam;
   }

   public static void injectHceRepository(MainApplication field, HceRepositoryApi providerParam) {
      field.hceRepository = providerParam;
   }

   public static void injectSettingsRepository(MainApplication field, PreferencesRepository2 providerParam) {
      field.settingsRepository = providerParam;
   }

   public static void injectWorkerFactory(MainApplication field, WorkerFactory providerParam) {
      field.workerFactory = providerParam;
   }
}
