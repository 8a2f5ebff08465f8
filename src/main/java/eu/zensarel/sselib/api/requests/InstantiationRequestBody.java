/*
 * Builds a signed instantiation request body from six element objects, written by Gson under the
 * keys in the annotations. The constructor sets every element and then calls signMessage.
 * signMessage signs toString, which concatenates the non-null values in field-name order and
 * leaves out the signature. The setters only assign, so after any setter, signMessage has to be
 * called for the signature to match what will be serialized.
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
 * Kept by code shrinking, since toString depends on the declared field names at run time.
 */
@Keep
public class InstantiationRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    @SerializedName("he00003003")
    private HE00003003 he00003003;
    @SerializedName("he00008101")
    private HE00008101 he00008101;
    @SerializedName("he00008104")
    private HE00008104 he00008104;
    /**
     * Null until signMessage runs in the constructor. toString finds it by the literal name
     * "signature" and leaves it out of the signed text.
     */
    @SerializedName("signature")
    private String signature = null;

    public InstantiationRequestBody(HE00002000 he00002000,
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
        // Placed after all six assignments so that none of them is missing from the signing text.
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

    public HE00008101 getHe00008101() {
        return he00008101;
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

    public void setHe00008101(HE00008101 he00008101) {
        this.he00008101 = he00008101;
    }

    public void setHe00008104(HE00008104 he00008104) {
        this.he00008104 = he00008104;
    }

    /**
     * Signs what toString returns at this moment, as one ParamBuilder entry under "HE00008208";
     * calling it again replaces the old value.
     */
    public void signMessage() {
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Sorts by name because getDeclaredFields gives no fixed order. The result is he00002000,
        // he00002100, he00002202, he00003003, he00008101, he00008104. Both comparators agree; the
        // lambda is for SDK levels below N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // Null values add nothing and there are no separators. If he00008101 is null, the
                // text goes straight from the he00003003 value to the he00008104 value.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // A reflection exception is only logged, so the text returned, and then signed, may
            // stop short of the later fields.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
