/*
 * Holds six elements plus token and type and signs them when built. The constructor assigns every
 * argument, then signMessage hands the toString text under the key HE00008208 to CryptoUtils.sign
 * and stores the result in signature. toString concatenates the non-null fields other than
 * signature in field-name order, read by reflection. PersoRequestBody copies these fields and this
 * signature when it is built or given new po data, so the signature travels unchanged into that
 * larger body.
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
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class PersoRequestBodyPodata {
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
     * Written only by signMessage and setSignature in this class; toString skips it by name.
     */
    @SerializedName("signature")
    private String signature = null;

    /**
     * No null checks are made; null arguments simply drop out of the signed text.
     */
    public PersoRequestBodyPodata(HE00002000 he00002000, HE00002100 he00002100,HE00002202 he00002202, HE00003003 he00003003,
                                  HE00005001 he00005001 , HE00008103 he00008103,
                                  String token, Integer type) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008103 = he00008103;
        this.token = token;
        this.type = type;
        // Must follow the assignments above, since toString reads them; signing first would cover
        // only nulls.
        this.signMessage();
    }

    public HE00002000 getHe00002000() {
        return this.he00002000;
    }

    public HE00002100 getHe00002100() {
        return this.he00002100;
    }

    public HE00002202 getHe00002202() {
        return this.he00002202;
    }

    public HE00003003 getHe00003003() {
        return this.he00003003;
    }

    public HE00005001 getHe00005001(){ return this.he00005001;}

    public HE00008103 getHe00008103() {
        return this.he00008103;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getToken() {
        return this.token;
    }

    public Integer getType() {
        return this.type;
    }

    /**
     * None of the setters sign again; call signMessage after changes so that signature matches
     * toString.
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

    public void setHe00005001(HE00005001 he00005001){this.he00005001 = he00005001;}

    public void setHe00008103(HE00008103 he00008103) {
        this.he00008103 = he00008103;
    }

    /**
     * Overwrites the computed signature; a later signMessage call replaces it once more.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Recomputes signature from the current field values and overwrites the old one.
     */
    public void signMessage() {
        ParamBuilder parameters = new ParamBuilder();
        this.signature = CryptoUtils.sign(parameters.add("HE00008208", this.toString()));
    }

    // Concatenates all non-null fields except the signature, ordered by field name; this is the signed content.
    @Override
    public String toString() {
        StringBuilder mystring = new StringBuilder();
        // Sorted names run he00002000, he00002100, he00002202, he00003003, he00005001, he00008103,
        // signature (skipped), token, type; with token "T" and type 2 the text ends in "T2", and
        // if both are null it ends with the last non-null element.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // List.sort needs API level 24; older devices fall back to Collections.sort with the same
        // comparison.
        if (Build.VERSION.SDK_INT >= 24) {
            fields.sort(Comparator.comparing(Field::getName));
        } else {
            Collections.sort(fields, (f1, f2) -> {
                return f1.getName().compareTo(f2.getName());
            });
        }

        try {
            Iterator iterator = fields.iterator();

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
            // Logs the exception and returns the text built so far, so the signature then covers
            // only that prefix.
            CryptoUtils.logException(e);
            return mystring.toString();
        }
    }

}
