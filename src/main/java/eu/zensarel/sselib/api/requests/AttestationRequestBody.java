/*
 * Builds a signed body for an attestation request: three element objects plus an attestation
 * string. The constructor sets all four and then calls signMessage. signMessage signs the toString
 * output, which is every non-null value except the signature, joined in field-name order. The
 * setters leave the old signature in place, so signMessage must run again after any change.
 */
package eu.zensarel.sselib.api.requests;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.ParamBuilder;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Kept by code shrinking, so the field names that the reflective sort in toString relies on are
 * not renamed.
 */
@Keep
public class AttestationRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    /**
     * "attestation" sorts ahead of every "he..." name, so when it is non-null its text comes first
     * in the signed string.
     */
    @SerializedName("attestation")
    private String attestation = null;
    /**
     * Left out of toString by its exact name, so the signature never signs itself.
     */
    @SerializedName("signature")
    private String signature = null;

    public AttestationRequestBody(HE00002000 he00002000, HE00002100 he00002100,
                                  HE00002202 he00002202, String attestation) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.attestation = attestation;
        signMessage();
    }

    public String getAttestation() {
        return attestation;
    }

    public HE00002000 getHe00002000() {
        return he00002000;
    }

    public HE00002100 getHe00002100() {
        return he00002100;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public String getSignature() {
        return signature;
    }

    public void setAttestation(String attestation) {
        this.attestation = attestation;
    }

    public void setHe00002000(HE00002000 he00002000) {
        this.he00002000 = he00002000;
    }

    public void setHe00002100(HE00002100 he00002100) {
        this.he00002100 = he00002100;
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void signMessage() {
        // Signs the current field values; the result is only as fresh as the last call.
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Name order here is attestation, he00002000, he00002100, he00002202. Both comparators
        // give the same order; the lambda covers SDK levels below N, where Comparator.comparing is
        // missing.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Null fields are skipped and values run together without separators. For example,
                // with a null attestation the text is just the three element values in sequence.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // On a reflection error the exception is logged and the partial text is returned for
            // signing.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
