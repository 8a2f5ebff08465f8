/*
 * Holds five element objects for a registration request and a signature over them. The constructor
 * assigns the elements and calls signMessage, which signs the toString text through
 * KeystoreManager and keeps the hex result. toString joins the non-null fields in name order and
 * leaves out the signature. Setters change fields without re-signing.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002300;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008207;
import eu.zensarel.sselib.KeystoreManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class SSERegistrationRequestBody {
    /**
     * Left out of the signed text and set only by signMessage in this class.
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
    @SerializedName("he00002300")
    private HE00002300 he00002300;
    @Expose
    @SerializedName("he00008207")
    private HE00008207 he00008207;

    public SSERegistrationRequestBody(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202, HE00002300 he00002300, HE00008207 he00008207) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00002300 = he00002300;
        this.he00008207 = he00008207;
        // Signing comes last so all elements are assigned before the signed text is built.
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
        // Name order fixes the sequence: he00002000, he00002100, he00002202, he00002300,
        // he00008207.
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
