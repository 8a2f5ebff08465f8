/*
 * Gives the second key fragment by encoding a fixed literal with Base64Codec.
 */
package eu.zensarel.keyparts;

import eu.zensarel.crypto.Base64Codec;

public abstract class KeyPartTwo {
    public static String getKeyPart() {
        return Base64Codec.encode("XlDQijR0Z");
    }

}
