/*
 * Returns the first key fragment: a fixed literal passed through Base64Codec.encode.
 */
package eu.zensarel.keyparts;

import eu.zensarel.crypto.Base64Codec;

public abstract class KeyPartOne {
    public static String getKeyPart() {
        return Base64Codec.encode("vR9FuVYR2ef8zMnLv");
    }

}
