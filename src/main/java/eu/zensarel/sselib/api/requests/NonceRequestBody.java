/*
 * Builds a signed nonce request body from three element objects, written by Gson under the keys in
 * the annotations. The constructor stores the elements and then calls signMessage. signMessage
 * signs toString, which joins the non-null values in field-name order without the signature. The
 * setters do not sign again, so call signMessage after any of them.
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
 * Kept by code shrinking because toString sorts these fields by their runtime names.
 */
@Keep
public class NonceRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    /**
     * Left out of the signed text by its literal name in toString.
     */
    @SerializedName("signature")
    private String signature = null;

    public NonceRequestBody(HE00002000 he00002000, HE00002100 he00002100,
                            HE00002202 he00002202) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        // Runs after the three assignments so the signature covers all of them.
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

    public void signMessage() {
        // Replaces the signature with one over the current toString output, keyed "HE00008208" in
        // the ParamBuilder.
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Yields he00002000, he00002100, he00002202 whatever order getDeclaredFields returns; the
        // lambda gives the same order below SDK level N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Nulls are skipped and values are joined with no separator.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the exception is logged and the partial text is returned.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
