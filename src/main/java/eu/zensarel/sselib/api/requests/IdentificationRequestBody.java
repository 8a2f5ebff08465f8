/*
 * Builds a signed identification request body from five element objects, serialized by Gson under
 * the keys in the annotations. The constructor copies the elements and then calls signMessage.
 * signMessage signs toString, which joins the non-null values other than the signature in
 * field-name order. The setters do not sign again, so the signature reflects the fields as they
 * were at the last signMessage call.
 */
package eu.zensarel.sselib.api.requests;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.ParamBuilder;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Kept by code shrinking so that the runtime name sort in toString sees these field names
 * unchanged.
 */
@Keep
public class IdentificationRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000 = null;
    @SerializedName("he00002100")
    private HE00002100 he00002100 = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00005001")
    private HE00005001 he00005001 = null;
    /**
     * Has no initializer, so it starts as null until the constructor signs; toString skips it by
     * the name "signature".
     */
    @SerializedName("signature")
    private String signature;

    public IdentificationRequestBody(HE00002000 he00002000,
                                     HE00002100 he00002100,
                                     HE00002202 he00002202,
                                     HE00003003 he00003003,
                                     HE00005001 he00005001,
                                     Context context) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;

        // Must follow the five assignments, or the signing text would miss the elements assigned
        // after it.
        this.signMessage();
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

    public HE00005001 getHe00005001() {
        return he00005001;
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

    public void setHe00005001(HE00005001 he00005001) {
        this.he00005001 = he00005001;
    }

    public void signMessage() {
        // Signs the current toString output as a single ParamBuilder entry keyed "HE00008208",
        // replacing any previous signature.
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Name order gives he00002000, he00002100, he00002202, he00003003, he00005001, whatever
        // order getDeclaredFields returns. The lambda branch keeps that same order on SDK levels
        // below N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Null elements are left out and values are appended with no separator. For
                // example, with he00005001 null the text is just the first four values.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // A failed read is logged, and the partial text is returned and signed.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
