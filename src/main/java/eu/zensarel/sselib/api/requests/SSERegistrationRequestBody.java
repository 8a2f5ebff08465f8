/*
 * Builds the body of a registration request and signs it as soon as it is constructed. signMessage
 * hands the text from toString, under the key HE00008208, to CryptoUtils.sign and keeps the
 * returned string. toString gathers the declared fields by reflection, sorts them by name and
 * concatenates the non-null values, skipping signature. The setters only assign and do not sign
 * again, so the signature reflects the field values at the last signMessage call.
 */
package eu.zensarel.sselib.api.requests;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.ParamBuilder;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002300;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008207;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Holder class to create and serialize registration request body.*/
@Keep
public class SSERegistrationRequestBody {
    /**
     * Declared first but still skipped by toString, which filters it by name rather than by
     * position.
     */
    @SerializedName("signature")
    private String signature = null;

    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    @SerializedName("he00002300")
    private HE00002300 he00002300;
    @SerializedName("he00008207")
    private HE00008207 he00008207;

    public SSERegistrationRequestBody(HE00002000 he00002000, HE00002100 he00002100,
                                      HE00002202 he00002202, HE00002300 he00002300,
                                      HE00008207 he00008207) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00002300 = he00002300;
        this.he00008207 = he00008207;
        // Called after all five fields are set; moving it earlier would sign a text missing the
        // later values.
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

    public HE00002300 getHe00002300() {
        return he00002300;
    }

    public HE00008207 getHe00008207() {
        return he00008207;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Changing a field here does not update signature; call signMessage again before sending.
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

    public void setHe00002300(HE00002300 he00002300) {
        this.he00002300 = he00002300;
    }

    public void setHe00008207(HE00008207 he00008207) {
        this.he00008207 = he00008207;
    }

    /**
     * Overwrites signature with a value computed from the current fields.
     */
    public void signMessage(){
        signature = CryptoUtils.sign(new ParamBuilder()
                .add("HE00008208", toString()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Includes every field declared in this class, signature among them; it is filtered out
        // inside the loop.
        final List<Field> allFields
                = Arrays.asList(this.getClass().getDeclaredFields());

        // List.sort needs API 24 (N); older devices use Collections.sort with the same comparison
        // by name. The resulting order is he00002000, he00002100, he00002202, he00002300,
        // he00008207, signature. Because the order comes from the names, keeping the field names
        // unchanged keeps the signed text the same.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            allFields.sort(Comparator.comparing(Field::getName));
        else
            Collections.sort(allFields, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        try {
            for (final Field field : allFields) {

                if(!field.getName().equals("signature")) { // Don't include signature field in the signature :)
                    // Only non-null values are appended, each through its own toString, with
                    // nothing between them.
                    if (field.get(this) != null)
                        sb.append(field.get(this).toString());
                }

            }
        } catch (final IllegalAccessException ex) {
            // On failure the exception is logged and whatever was appended before it is returned.
            CryptoUtils.logException(ex);
        }

        return sb.toString();
    }
}
