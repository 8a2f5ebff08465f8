/*
 * Holds RSA key parameters as static constants: a 2048-bit key size and the public exponent 65537,
 * given once from decimal and once from hex digits.
 */
package eu.zensarel.api2;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class CryptoConstants {
    @SerializedName("RSA_KEY_SIZE")
    public static final int rsaKeySize = 2048;
    public static final BigInteger publicExponent = new BigInteger("65537");
    public static final BigInteger publicExponentHex;

    static {
        publicExponentHex = new BigInteger("010001", 16);
    }
}
