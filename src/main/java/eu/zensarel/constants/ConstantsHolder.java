/*
 * Holds a zero constant; loading this class reads AppConfig.serverConfig and fails if that is
 * null.
 */
package eu.zensarel.constants;

import eu.zensarel.api2.AppConfig;

public abstract class ConstantsHolder {
    public static final int defaultValue = 0;

    static {
        AppConfig.serverConfig.getClass();
    }
}
