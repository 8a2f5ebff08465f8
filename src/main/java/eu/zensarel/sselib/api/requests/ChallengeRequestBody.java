/*
 * Builds a signed challenge request body from six element objects, which Gson writes out under the
 * keys in the annotations. The constructor assigns the elements and then calls signMessage.
 * signMessage signs the toString result: the non-null values other than the signature, joined in
 * field-name order. The setters, setSignature included, never sign again. Call signMessage after
 * changing any element, or the stored signature will still match the old values.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008101;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Kept by code shrinking, because toString sorts fields by name at run time.
 */
@Keep
public class ChallengeRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000 = null;
    @SerializedName("he00002100")
    private HE00002100 he00002100 = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00008101")
    private HE00008101 he00008101 = null;
    @SerializedName("he00008104")
    private HE00008104 he00008104 = null;
    /**
     * Excluded from the signed text by its name string in toString; a rename of this field would
     * break that exclusion.
     */
    @SerializedName("signature")
    private String signature = null;

    public ChallengeRequestBody(HE00002000 he00002000,
                                HE00002100 he00002100,
                                HE00002202 he00002202,
                                HE00003003 he00003003,
                                HE00008101 he00008101,
                                HE00008104 he00008104) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008101 = he00008101;
        this.he00008104 = he00008104;
        // Called last so the signature covers all six values just assigned.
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

    public void setHe00008104(HE00008104 he00008104) {
        this.he00008104 = he00008104;
    }

    /**
     * Lets a caller put any signature in place; a later signMessage call overwrites it.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void signMessage() {
        // Recomputes the signature from toString and hands it to CryptoUtils.sign as one
        // ParamBuilder entry under "HE00008208".
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Fixes the order that getDeclaredFields leaves open: he00002000, he00002100, he00002202,
        // he00003003, he00008101, he00008104. The lambda gives the same order on SDK levels below
        // N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Each non-null value is appended straight after the last, with no separator. A
                // null element contributes nothing.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // A reflection failure is logged rather than thrown, and the text built up to that
            // point is returned.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
