/*
 * Builds a signed invalidation request body from six element objects, which Gson serializes under
 * the keys in the annotations. The constructor stores each element and then calls signMessage.
 * signMessage signs the output of toString: every non-null value except the signature, joined in
 * field-name order. No setter signs again, so signMessage must follow any change for the signature
 * to cover the current elements.
 */
package eu.zensarel.sselib.api.requests;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.ParamBuilder;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003007;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Kept by code shrinking, so the field names sorted in toString keep their declared spelling.
 */
@Keep
public class InvalidationRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000 = null;
    @SerializedName("he00002100")
    private HE00002100 he00002100 = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00003007")
    private HE00003007 he00003007 = null;
    @SerializedName("he00008104")
    private HE00008104 he00008104 = null;
    /**
     * Skipped in toString by comparing field names with "signature", so it never becomes part of
     * the text it signs.
     */
    @SerializedName("signature")
    private String signature = null;

    public InvalidationRequestBody(HE00002000 he00002000,
                                   HE00002100 he00002100,
                                   HE00002202 he00002202,
                                   HE00003003 he00003003,
                                   HE00003007 he00003007,
                                   HE00008104 he00008104) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00003007 = he00003007;
        this.he00008104 = he00008104;
        // Comes after the six assignments, so the signature covers every element passed in.
        signMessage();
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

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00003007 getHe00003007() {
        return he00003007;
    }

    public HE00008104 getHe00008104() {
        return he00008104;
    }

    public String getSignature() {
        return signature;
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

    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setHe00003007(HE00003007 he00003007) {
        this.he00003007 = he00003007;
    }

    public void setHe00008104(HE00008104 he00008104) {
        this.he00008104 = he00008104;
    }

    public void signMessage() {
        // Replaces the signature with one over the current toString output, given to
        // CryptoUtils.sign as a single ParamBuilder entry keyed "HE00008208".
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Name order here is he00002000, he00002100, he00002202, he00003003, he00003007,
        // he00008104, independent of what getDeclaredFields returns. The lambda path gives the
        // same order where Comparator.comparing is not available, below SDK level N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Each non-null value is appended directly, with no separator, and null elements
                // are skipped. With he00003007 null, the he00003003 value is followed straight by
                // the he00008104 value.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // A reflection failure is logged instead of thrown, and the text gathered so far is
            // returned for signing.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
