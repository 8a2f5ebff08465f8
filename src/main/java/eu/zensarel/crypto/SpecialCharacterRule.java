package eu.zensarel.crypto;

public final class SpecialCharacterRule implements cr.a_2 {
    @Override
    public final String getCharacters() {
        // Defines the set of characters that this rule counts as special.
        return "!@#$%^&*()_+{}[]|:;,.<>?~";
    }

    public final String getErrorCode() {
        return "INSUFFICIENT_SPECIAL_CHARACTERS";
    }
}
