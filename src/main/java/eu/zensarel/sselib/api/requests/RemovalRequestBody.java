/*
 * Holds the data of a removal request, with Gson JSON keys on each field, and signs it at
 * construction. signMessage signs the output of toString, sent under the key HE00008208, through
 * CryptoUtils.sign and stores the result. toString joins the non-null field values in field-name
 * order and always skips signature. The stored signature reflects only the values present at the
 * last signMessage call, because no setter signs again.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class RemovalRequestBody {

    @SerializedName("he00002000")
    private HE00002000 he00002000 = null;
    @SerializedName("he00002100")
    private HE00002100 he00002100 = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00008104")
    private HE00008104 he00008104 = null;

    /**
     * Filled by signMessage and never part of the signed text.
     */
    @SerializedName("signature")
    private String signature = null;

    public RemovalRequestBody(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202,
                              HE00003003 he00003003, HE00008104 he00008104) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008104 = he00008104;
        // Must follow the assignments, since the signature is computed from whatever the fields
        // hold at this point.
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

    /**
     * Does not refresh signature; call signMessage after changing any field.
     */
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

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * The whole request is passed as a single parameter holding the concatenated field text.
     */
    public void signMessage(){
        signature = CryptoUtils.sign(new ParamBuilder()
                .add("HE00008208", toString()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Private fields are included; their declaration order does not matter because of the sort
        // that follows.
        final List<Field> allFields
                = Arrays.asList(this.getClass().getDeclaredFields());

        // The version check only picks an API that exists on the device: List.sort from API 24,
        // Collections.sort before. Both give he00002000, he00002100, he00002202, he00003003,
        // he00008104. If only he00002100 and he00008104 are set, the text is their two toString
        // results back to back.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            allFields.sort(Comparator.comparing(Field::getName));
        else
            Collections.sort(allFields, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        try {
            for (final Field field : allFields) {

                if(!field.getName().equals("signature")) { // Don't include signature field in the signature :)
                    // Null fields add nothing, so an absent element and one whose toString is
                    // empty give the same text.
                    if (field.get(this) != null)
                        sb.append(field.get(this).toString());
                }

            }
        } catch (final IllegalAccessException ex) {
            // A read failure is logged and not rethrown; the partial string is still returned and
            // signed.
            CryptoUtils.logException(ex);
        }

        return sb.toString();
    }
}
