/*
 * Gives Passay the fixed special-character set to require and the error code reported when a
 * password lacks them.
 */
package eu.zensarel.crypto;

import org.passay.CharacterData;

public final class SpecialCharacterRule implements CharacterData {
    @Override
    public final String getCharacters() {
        return "!@#$%^&*()_+{}[]|:;,.<>?~";
    }

    public final String getErrorCode() {
        return "INSUFFICIENT_SPECIAL_CHARACTERS";
    }
}
