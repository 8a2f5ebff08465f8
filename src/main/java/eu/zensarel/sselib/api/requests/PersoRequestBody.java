/*
 * Combines a signed po-data body and an optional server-data element into one request body for
 * Gson. The constructor and setPoData copy each po-data field, including the signature that
 * PersoRequestBodyPodata already computed over its own fields. he00005002 comes from the
 * server-data wrapper. No code here signs, so the stored signature reflects neither he00005002 nor
 * later setter changes. getPoData and getPersoServerData split the body back into those two
 * wrapper types, building new objects on each call.
 */
package eu.zensarel.sselib.api.requests;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005002;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class PersoRequestBody {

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
    @SerializedName("he00008103")
    private HE00008103 he00008103 = null;
    @SerializedName("token")
    private String token = null;
    @SerializedName("type")
    private Integer type = null;
    /**
     * Copied from the po-data body rather than computed here; toString skips it by name.
     */
    @SerializedName("signature")
    private String signature = null;
    /**
     * Declared last but sorted sixth in toString, between he00005001 and he00008103; stays null
     * when no server data is supplied.
     */
    @SerializedName("he00005002")
    private HE00005002 he00005002 = null;

    /**
     * poData must not be null because each field is read from it directly; persoData may be null.
     */
    public PersoRequestBody(PersoRequestBodyPodata poData, PersoRequestBodyPersoserverdata persoData){
        this.he00002000 = poData.getHe00002000();
        this.he00002100 = poData.getHe00002100();
        this.he00002202 = poData.getHe00002202();
        this.he00003003 = poData.getHe00003003();
        this.he00005001 = poData.getHe00005001();
        this.he00008103 = poData.getHe00008103();
        this.token = poData.getToken();
        this.type = poData.getType();
        this.signature = poData.getSignature();
        // A null wrapper or a wrapper holding null leaves he00005002 at its initial null.
        if(persoData != null && persoData.getHe00005002() !=null)
            this.he00005002 = persoData.getHe00005002();
    }

    /**
     * @return he00002000
     */
    public HE00002000 getHe00002000() {
        return he00002000;
    }

    /**
     * @return he00002100
     */
    public HE00002100 getHe00002100() {
        return he00002100;
    }

    /**
     * @return he00002202
     */
    public HE00002202 getHe00002202() {
        return he00002202;
    }

    /**
     * @return he00003003
     */
    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00005001 getHe00005001(){ return he00005001;}

    public HE00005002 getHe00005002() { return he00005002; }

    /**
     * @return he00008103
     */
    public HE00008103 getHe00008103() {
        return he00008103;
    }

    /**
     * Wraps the current he00005002 in a new object on each call; a null element gives a wrapper
     * that holds null.
     */
    public PersoRequestBodyPersoserverdata getPersoServerData(){ return new PersoRequestBodyPersoserverdata(he00005002); }

    /**
     * Builds a new PersoRequestBodyPodata, whose constructor signs these values again; the
     * signature stored here is not passed on, so the two signatures are separately computed
     * values.
     */
    public PersoRequestBodyPodata getPoData(){ return new PersoRequestBodyPodata(he00002000, he00002100, he00002202, he00003003, getHe00005001(), he00008103, token, type); }

    /**
     * @return signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * @param he00002000 the he00002000 to set
     */
    public void setHe00002000(HE00002000 he00002000) {
        this.he00002000 = he00002000;
    }

    /**
     * @param he00002100 the he00002100 to set
     */
    public void setHe00002100(HE00002100 he00002100) {
        this.he00002100 = he00002100;
    }

    /**
     * @param he00002202 the he00002202 to set
     */
    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    /**
     * @param he00003003 the he00003003 to set
     */
    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setHe00005001(HE00005001 he00005001){this.he00005001 = he00005001;}

    public void setHe00005002(HE00005002 he00005002){this.he00005002 = he00005002;}

    /**
     * @param he00008103 the he00008103 to set
     */
    public void setHe00008103(HE00008103 he00008103) {
        this.he00008103 = he00008103;
    }

    /**
     * Throws NullPointerException on a null argument because the element is read from it; a
     * wrapper holding null clears he00005002.
     */
    public void setPersoServerData(PersoRequestBodyPersoserverdata persoServerDataBody){this.setHe00005002(persoServerDataBody.getHe00005002());}

    /**
     * Replaces every po-data field, signature included, but leaves he00005002 as it was.
     */
    public void setPoData(PersoRequestBodyPodata poDataBody){
        this.he00002000 = poDataBody.getHe00002000();
        this.he00002100 = poDataBody.getHe00002100();
        this.he00002202 = poDataBody.getHe00002202();
        this.he00003003 = poDataBody.getHe00003003();
        this.he00005001 = poDataBody.getHe00005001();
        this.he00008103 = poDataBody.getHe00008103();
        this.token = poDataBody.getToken();
        this.type = poDataBody.getType();
        this.signature = poDataBody.getSignature();
    }

    /**
     * @param signature the signature to set
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param type the type to set
     */
    public void setType(Integer type) {
        this.type = type;
    }

    // Concatenates all non-null fields except the signature, ordered by field name.
    @Override
    public String toString() {
        StringBuilder mystring = new StringBuilder();
        // Sorted order is he00002000, he00002100, he00002202, he00003003, he00005001, he00005002,
        // he00008103, signature (skipped), token, type; non-null values are joined with no
        // separators, so token "T" and type 2 end the text in "T2".
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // List.sort is only available from API level 24; below that Collections.sort applies the
        // same name comparison.
        if (Build.VERSION.SDK_INT >= 24) {
            fields.sort(Comparator.comparing(Field::getName));
        } else {
            Collections.sort(fields, (f1, f2) -> {
                return f1.getName().compareTo(f2.getName());
            });
        }

        try {
            Iterator iterator = fields.iterator();

            // Leaves only through the return once the iterator has no more fields.
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        return mystring.toString();
                    }

                    Field field = (Field)iterator.next();
                    if (!field.getName().equals("signature") && field.get(this) != null) {
                        mystring.append(field.get(this).toString());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // The exception is logged and the partial text built so far is returned instead of
            // failing.
            CryptoUtils.logException(e);
            return mystring.toString();
        }
    }

}
