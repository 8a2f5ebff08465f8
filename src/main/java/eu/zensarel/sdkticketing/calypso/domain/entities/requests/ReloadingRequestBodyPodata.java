/*
 * Carries element objects plus a token and a type as one signed unit. The constructor assigns all
 * eight values and calls signMessage, which signs the toString text through KeystoreManager and
 * stores the hex result. A caller can also put in a signature directly with setSignature, and no
 * setter re-signs, so getSignature returns whichever value was written last. toString reads the
 * fields by reflection in name order, skipping the signature and any null value.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103;
import eu.zensarel.sselib.KeystoreManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class ReloadingRequestBodyPodata {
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
    @SerializedName("he00005001")
    private HE00005001 he00005001;
    @Expose
    @SerializedName("he00008103")
    private HE00008103 he00008103;
    /**
     * Token and type are signed too: sorted by name they come after every he field, so with token
     * "abc" and type 2 the signed text ends in "abc2".
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("type")
    private Integer type;

    public ReloadingRequestBodyPodata(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202, HE00003003 he00003003, HE00005001 he00005001, HE00008103 he00008103, String token, Integer type) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008103 = he00008103;
        this.token = token;
        this.type = type;
        // Runs after all assignments so the signature covers every non-null argument, token and
        // type included.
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

    public HE00008103 getHe00008103() {
        return he00008103;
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

    public void setHe00008103(HE00008103 he00008103) {
        this.he00008103 = he00008103;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Replaces the signature as given, without comparing it to the current fields.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Recomputes the signature from the current fields; call it after any setter whose change must
     * be covered.
     */
    public void signMessage() {
        byte[] sign = new KeystoreManager().signData("HE00008208", this.toString());
        signature = HexUtils.bytesToHex(sign);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        List<Field> f = Arrays.asList(this.getClass().getDeclaredFields());
        // Sorting by name fixes the order: the six he fields, then signature, token and type, with
        // signature skipped below.
        Collections.sort(f, Comparator.comparing(Field::getName));
        try {
            for (Field field: f) {
                // Null fields add nothing and values are joined with no separator, so the same
                // text could come from different splits of values.
                if (!field.getName().equals("signature") && field.get(this) != null) {
                    result.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the text built so far is returned, so the signature covers only the
            // fields read before the error.
            ErrorLogger.logException(e);
        }
        return result.toString();
    }
}
