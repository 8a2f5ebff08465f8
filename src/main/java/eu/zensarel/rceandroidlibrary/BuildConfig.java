package eu.zensarel.rceandroidlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "eu.zensarel.rceandroidlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_SSL_CERTIFICATE_PINNING_TRUST_MANAGER_PASSWORD = "password";
}
