/*
 * Holds the seven element objects of a request together with a signature over them. The
 * constructor stores the elements and then calls signMessage, which signs the text built by
 * toString through KeystoreManager and keeps the hex form of the result. toString reads the
 * declared fields by reflection, sorts them by name and joins the non-null ones, leaving the
 * signature out. The setters change fields without re-signing, so the signature matches the fields
 * as they stood at the last signMessage call.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008102;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008201;
import eu.zensarel.sselib.KeystoreManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class PrePersoRequestBody {
    /**
     * Hex text of the signature bytes, written only by signMessage and never part of the signed
     * text.
     */
    @Expose
    @SerializedName("signature")
    private String signature;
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
    @SerializedName("he00005001")
    private HE00005001 he00005001;
    @Expose
    @SerializedName("he00008102")
    private HE00008102 he00008102;
    @Expose
    @SerializedName("he00008201")
    private HE00008201 he00008201;

    public PrePersoRequestBody(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202, HE00003003 he00003003, HE00005001 he00005001, HE00008102 he00008102, HE00008201 he00008201) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008102 = he00008102;
        this.he00008201 = he00008201;
        // Signing runs last so every element is assigned before toString builds the signed text; a
        // null argument is simply left out of that text.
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

    /**
     * Recomputes the signature from the current fields; call it again after any setter if the sent
     * signature must cover the change.
     */
    public void signMessage() {
        byte[] sign = new KeystoreManager().signData("HE00008208", this.toString());
        signature = HexUtils.bytesToHex(sign);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        List<Field> f = Arrays.asList(this.getClass().getDeclaredFields());
        // getDeclaredFields has no fixed order, so sorting by name gives a stable sequence:
        // he00002000, he00002100, he00002202, he00003003, he00005001, he00008102, he00008201.
        Collections.sort(f, Comparator.comparing(Field::getName));
        try {
            for (Field field: f) {
                // Values are joined with no separator, so only each element's own toString output
                // keeps them apart in the signed text.
                if (!field.getName().equals("signature") && field.get(this) != null) {
                    result.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the text built so far is returned, so the signature then covers only the
            // fields read before the error.
            ErrorLogger.logException(e);
        }

        return result.toString();
    }
}
