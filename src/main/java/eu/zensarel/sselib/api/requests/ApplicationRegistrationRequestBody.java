/*
 * Builds a signed request body from five element objects, which Gson writes out under the
 * lowercase keys in the annotations. The constructor stores the elements and then calls
 * signMessage. signMessage signs the text that toString produces: the non-null element values,
 * joined in field-name order, without the signature. The setters do not sign again, so call
 * signMessage after any setter if the signature must cover the new values.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008208;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApplicationRegistrationRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    @SerializedName("he00003003")
    private HE00003003 he00003003;
    @SerializedName("he00008208")
    private HE00008208 he00008208;
    /**
     * toString skips this field by the literal name "signature", so renaming it would pull the
     * signature into the text it signs.
     */
    @SerializedName("signature")
    private String signature = null;

    public ApplicationRegistrationRequestBody(
            HE00002000 he00002000,
            HE00002100 he00002100,
            HE00002202 he00002202,
            HE00003003 he00003003,
            HE00008208 he00008208) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008208 = he00008208;
        // Runs after every assignment above, so all five elements are in place when the signing
        // text is built.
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

    /**
     * Replaces any earlier signature with one over the current toString output, passed as a single
     * ParamBuilder entry keyed "HE00008208".
     */
    public void signMessage() {
        signature = CryptoUtils.sign(new ParamBuilder().add("HE00008208", this.toString()));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Field> props = Arrays.asList(getClass().getDeclaredFields());
        // Sorting by name gives a fixed order, because getDeclaredFields does not promise one:
        // he00002000, he00002100, he00002202, he00003003, he00008208. Both branches order the same
        // way; the lambda is for SDK levels below N.
        Collections.sort(props, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Comparator.comparing(Field::getName)
                : (field, field1) -> field.getName().compareTo(field1.getName()));

        try {
            for (Field prop : props) {
                // A null element adds nothing, and values are joined with no separator between
                // them.
                if (!prop.getName().equals("signature") && prop.get(this) != null) {
                    stringBuilder.append(prop.get(this).toString()); // Value
                }
            }
        } catch (IllegalAccessException e) {
            // If a read fails, the exception is logged and whatever text was built so far is
            // returned.
            CryptoUtils.logException(e);
        }

        return stringBuilder.toString();
    }
}
