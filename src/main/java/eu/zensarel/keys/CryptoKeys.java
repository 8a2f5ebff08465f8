/*
 * Joins the three key fragments in order one, two, three and derives a SecretKey from the result;
 * hasSecretKey instead looks the same string up with KeyDeriver.find.
 */
package eu.zensarel.keys;

import eu.zensarel.crypto.KeyDeriver;
import eu.zensarel.keyparts.KeyPartOne;
import eu.zensarel.keyparts.KeyPartThree;
import eu.zensarel.keyparts.KeyPartTwo;

import javax.crypto.SecretKey;

public abstract class CryptoKeys {
    /**
     * Failures propagate to the caller, unlike hasSecretKey, which returns false on a null lookup
     * or any exception.
     */
    public static SecretKey getSecretKey() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyPartOne.getKeyPart()).append(KeyPartTwo.getKeyPart()).append(KeyPartThree.getKeyPart());
        return KeyDeriver.instance.derive(sb.toString());
    }

    public static boolean hasSecretKey() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(KeyPartOne.getKeyPart());
            sb.append(KeyPartTwo.getKeyPart());
            sb.append(KeyPartThree.getKeyPart());

            return KeyDeriver.find(sb.toString()) != null;
        } catch (Exception ignored) {
            return false;
        }
    }

}
