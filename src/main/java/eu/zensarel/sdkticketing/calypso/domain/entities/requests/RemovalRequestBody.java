/*
 * Holds five element objects for a request and a signature over them. The constructor assigns the
 * elements and calls signMessage, which signs the toString text through KeystoreManager and stores
 * it as hex. toString joins the non-null fields in name order and leaves the signature out.
 * Setters, including setSignature, change fields without re-signing.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.requests;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104;
import eu.zensarel.sselib.KeystoreManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class RemovalRequestBody {
    /**
     * Left out of the signed text; holds the value from signMessage or setSignature, whichever ran
     * last.
     */
    @Expose
    @SerializedName("signature")
    private String signature = null;
    @Expose
    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @Expose
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @Expose
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    @Expose
    @SerializedName("he00003003")
    private HE00003003 he00003003;
    @Expose
    @SerializedName("he00008104")
    private HE00008104 he00008104;

    public RemovalRequestBody(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202, HE00003003 he00003003, HE00008104 he00008104) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008104 = he00008104;
        // Signing comes last so every element is assigned before the signed text is built.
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
     * Replaces the signature as given, without comparing it to the fields.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Recomputes the signature; call it again after setters if the change must be covered.
     */
    public void signMessage() {
        byte[] sign = new KeystoreManager().signData("HE00008208", this.toString());
        signature = HexUtils.bytesToHex(sign);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        List<Field> f = Arrays.asList(this.getClass().getDeclaredFields());
        // Name order fixes the sequence: he00002000, he00002100, he00002202, he00003003,
        // he00008104.
        Collections.sort(f, Comparator.comparing(Field::getName));
        try {
            for (Field field: f) {
                // Null fields are skipped and values are joined with no separator.
                if (!field.getName().equals("signature") && field.get(this) != null) {
                    result.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the partial text is returned and signed.
            ErrorLogger.logException(e);
        }
        return result.toString();
    }
}
