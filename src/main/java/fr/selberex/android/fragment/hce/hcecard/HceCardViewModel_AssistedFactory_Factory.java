/*
 * Assembles HceCardViewModel_AssistedFactory objects from seven a_2 wrappers held on this object,
 * one for each repository interface. The constructor stores them, get() forwards the stored set to
 * the static newInstance, and newInstance calls the target constructor with them in the same
 * order. No method is called on any wrapper here, so building the factory obtains no repository
 * object.
 */
package fr.selberex.android.fragment.hce.hcecard;

import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.network.NetworkRepositoryInterface;
import fr.selberex.android.repository.passeasy.PassEasyRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;

import hb.a_2;

import ia.b_2;

/**
 * Builds the assisted factory from seven providers, which the constructor sets and get() passes on.
 */
public final class HceCardViewModel_AssistedFactory_Factory implements b_2<HceCardViewModel_AssistedFactory> {
  /**
   * The seven fields are assigned only in the constructor and never reassigned in this class, so
   * every get() call passes on the same set of wrappers.
   */
  private a_2<PassEasyRepositoryInterface> passEasyRepository;

  private a_2<HceRepositoryInterface> hceRepository;

  private a_2<AuthorisationAccessRepositoryInterface> authorisationAccessRepository;

  private a_2<NetworkRepositoryInterface> networkRepository;

  private a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private a_2<KeyCloackRepositoryInterface> keyCloackRepository;

  private a_2<SystemRepositoryInterface> systemRepository;

  /**
   * Arguments are stored without null checks, so a null wrapper reaches the built factory
   * unchanged.
   */
  public HceCardViewModel_AssistedFactory_Factory(
      a_2<PassEasyRepositoryInterface> passEasyRepository,
      a_2<HceRepositoryInterface> hceRepository,
      a_2<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      a_2<NetworkRepositoryInterface> networkRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      a_2<KeyCloackRepositoryInterface> keyCloackRepository,
      a_2<SystemRepositoryInterface> systemRepository) {
    this.passEasyRepository = passEasyRepository;
    this.hceRepository = hceRepository;
    this.authorisationAccessRepository = authorisationAccessRepository;
    this.networkRepository = networkRepository;
    this.productLocalizationRepository = productLocalizationRepository;
    this.keyCloackRepository = keyCloackRepository;
    this.systemRepository = systemRepository;
  }

  /**
   * Each call goes through newInstance and so through new, which means two calls return two
   * distinct factory objects that share the same seven wrappers.
   */
  @Override
  public HceCardViewModel_AssistedFactory get() {
    return newInstance(passEasyRepository, hceRepository, authorisationAccessRepository, networkRepository, productLocalizationRepository, keyCloackRepository, systemRepository);
  }

  /**
   * Because it is static, a caller that already holds the seven wrappers can build the factory
   * without first creating an instance of this class.
   */
  public static HceCardViewModel_AssistedFactory newInstance(
      a_2<PassEasyRepositoryInterface> passEasyRepository,
      a_2<HceRepositoryInterface> hceRepository,
      a_2<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      a_2<NetworkRepositoryInterface> networkRepository,
      a_2<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      a_2<KeyCloackRepositoryInterface> keyCloackRepository,
      a_2<SystemRepositoryInterface> systemRepository) {
    return new HceCardViewModel_AssistedFactory(passEasyRepository, hceRepository, authorisationAccessRepository, networkRepository, productLocalizationRepository, keyCloackRepository, systemRepository);
  }
}
