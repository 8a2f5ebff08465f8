/*
 * Supplies a process-wide SecretKey derived from three random strings kept in app preferences,
 * generating and saving those strings when any is missing. getKey holds a one-permit semaphore for
 * its whole body, so one caller derives at a time. The cached field is read and written under the
 * object's monitor. A derived key is reused until it is destroyed.
 */
package eu.zensarel.keycache;

import eu.zensarel.codec.AppPreferences;
import eu.zensarel.crypto.Base64Codec;
import eu.zensarel.crypto.KeyDeriver;
import eu.zensarel.crypto.RandomStringGenerator;
import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.keys.PreferencesStore;

import java.util.concurrent.Semaphore;

import javax.crypto.SecretKey;

import kotlin.text.StringsKt;

public final class SecretKeyCache {
    public static final SecretKeyCache instance = new SecretKeyCache();
    public static SecretKey cachedKey;
    public static final Semaphore keyLock = new Semaphore(1);

    public final synchronized void setCachedKey(SecretKey key) {
        cachedKey = key;
    }

    public final SecretKey getKey() {
        try {
            keyLock.acquire();
            SecretKey activeKey;
            synchronized (this) {
                activeKey = cachedKey;
            }

            // A destroyed key is cleared first and then rebuilt from the stored strings.
            if (activeKey == null || activeKey.isDestroyed()) {
                if (activeKey != null) {
                    instance.setCachedKey(null);
                }

                // Throwing here lands in the catch below, so getKey returns null.
                if (PreferencesStore.getPrefs() == null) {
                    throw new Exception("CryptOtherSharedPreferences are null");
                }

                String partOneEncoded = AppPreferences.getString("dslbkKGDJKLGJzgkl", "");
                String partTwoEncoded = AppPreferences.getString("zegkdsbjcskilkjlkjezgzgeGDG", "");
                String partThreeEncoded = AppPreferences.getString("zegJNVDKSJGNfnd", "");

                // If any one of the three strings is missing or blank, all three are replaced,
                // even those still present, so the derivation input changes.
                boolean shouldRegenerate = partOneEncoded == null || StringsKt.isBlank(partOneEncoded) ||
                        partTwoEncoded == null || StringsKt.isBlank(partTwoEncoded) ||
                        partThreeEncoded == null || StringsKt.isBlank(partThreeEncoded);

                if (shouldRegenerate) {
                    partOneEncoded = RandomStringGenerator.generate(45);
                    AppPreferences.putString("dslbkKGDJKLGJzgkl", partOneEncoded);

                    partTwoEncoded = RandomStringGenerator.generate(27);
                    AppPreferences.putString("zegkdsbjcskilkjlkjezgzgeGDG", partTwoEncoded);

                    partThreeEncoded = RandomStringGenerator.generate(25);
                    AppPreferences.putString("zegJNVDKSJGNfnd", partThreeEncoded);
                }

                // Each stored string passes through Base64Codec.encode, and the results are joined
                // in order one, two, three; changing that order changes the derivation input.
                String partOneDecoded = Base64Codec.encode(partOneEncoded);
                String partTwoDecoded = Base64Codec.encode(partTwoEncoded);
                String partThreeDecoded = Base64Codec.encode(partThreeEncoded);

                String fullKeyString = partOneDecoded + partTwoDecoded + partThreeDecoded;
                SecretKey derivedKey = KeyDeriver.instance.derive(fullKeyString);

                this.setCachedKey(derivedKey);
                return derivedKey;

            }

            return activeKey;
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
            return null;
        } finally {
            // Runs on every exit, including the returns above, so the single permit is given back.
            keyLock.release();
        }
    }

}
