/*
 * Returns the third key fragment, a constant string run through Base64Codec.encode.
 */
package eu.zensarel.keyparts;

import eu.zensarel.crypto.Base64Codec;

public abstract class KeyPartThree {
    public static String getKeyPart() {
        return Base64Codec.encode("MY2lk1vmvWRbi");
    }

}
