/*
 * Carries the fields of a token update request, with their Gson JSON keys, and a signature over
 * them. Construction assigns all seven element fields and then calls signMessage. signMessage
 * passes the text from toString, under the key HE00008208, to CryptoUtils.sign and stores the
 * result. toString reads the fields by reflection, orders them by name and concatenates every
 * non-null value other than signature. Setters leave the signature unchanged, so callers that
 * change a field must call signMessage again to keep the signature matching the body.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008102;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008201;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class TokenUpdateRequestBody {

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
    @SerializedName("he00008102")
    private HE00008102 he00008102 = null;
    @SerializedName("he00008201")
    private HE00008201 he00008201 = null;

    /**
     * Excluded from the signed text by its name; written only by signMessage or setSignature.
     */
    @SerializedName("signature")
    private String signature = null;

    public TokenUpdateRequestBody(HE00002000 he00002000, HE00002100 he00002100,
                                  HE00002202 he00002202, HE00003003 he00003003, HE00005001 he00005001,
                                  HE00008102 he00008102, HE00008201 he00008201) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008102 = he00008102;
        this.he00008201 = he00008201;
        // Must come after the seven assignments, because toString reads the fields as they are at
        // this moment.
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

    public HE00005001 getHe00005001() {
        return he00005001;
    }

    public HE00008102 getHe00008102() {
        return he00008102;
    }

    public HE00008201 getHe00008201() {
        return he00008201;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Does not sign again; until signMessage runs, signature still describes the earlier value.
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

    public void setHe00005001(HE00005001 he00005001) {
        this.he00005001 = he00005001;
    }

    public void setHe00008102(HE00008102 he00008102) {
        this.he00008102 = he00008102;
    }

    public void setHe00008201(HE00008201 he00008201) {
        this.he00008201 = he00008201;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Any signature set by hand through setSignature is replaced here.
     */
    public void signMessage(){
        signature = CryptoUtils.sign(new ParamBuilder()
                .add("HE00008208", toString()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The list is sorted by field name next, so the signed text does not depend on the order
        // of the declarations above.
        final List<Field> allFields
                = Arrays.asList(this.getClass().getDeclaredFields());

        // On API 24 (N) and later List.sort is used; older versions use Collections.sort with an
        // equivalent comparison by name. The order is he00002000, he00002100, he00002202,
        // he00003003, he00005001, he00008102, he00008201. With he00008102 null, the value of
        // he00005001 is followed directly by the value of he00008201.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            allFields.sort(Comparator.comparing(Field::getName));
        else
            Collections.sort(allFields, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        try {
            for (final Field field : allFields) {

                if(!field.getName().equals("signature")) { // Don't include signature field in the signature :)
                    // Nulls are skipped entirely; other values are appended through their own
                    // toString with no separator.
                    if (field.get(this) != null)
                        sb.append(field.get(this).toString());
                }

            }
        } catch (final IllegalAccessException ex) {
            // The exception is logged and not rethrown, so the text gathered up to the failed
            // field is still returned and signed.
            CryptoUtils.logException(ex);
        }

        return sb.toString();
    }
}
