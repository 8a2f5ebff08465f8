/*
 * Carries seven elements, with no token or type, and signs them when built. The constructor
 * assigns all elements, then signMessage passes the toString text under the key HE00008208 to
 * CryptoUtils.sign and stores the result in signature. toString reads the fields by reflection,
 * skips signature and nulls, and joins the rest in name order. No setter exists for signature;
 * within this class only signMessage writes it.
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
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrePersoRequestBody {
    /**
     * Declared first but skipped by toString by name, so its own value never enters the signed
     * text.
     */
    @SerializedName("signature")
    private String signature;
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
     * Null arguments are allowed and just drop out of the signed text.
     */
    public PrePersoRequestBody(HE00002000 he00002000, HE00002100 he00002100,
                               HE00002202 he00002202, HE00003003 he00003003,
                               HE00005001 he00005001, HE00008102 he00008102, HE00008201 he00008201) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008102 = he00008102;
        this.he00008201 = he00008201;
        // Runs after every assignment because toString reads the fields; earlier it would sign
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

    public HE00005001 getHe00005001() {
        return this.he00005001;
    }

    public HE00008102 getHe00008102() {
        return this.he00008102;
    }

    public HE00008201 getHe00008201() {
        return this.he00008201;
    }

    public String getSignature() {
        return this.signature;
    }

    /**
     * Setters leave signature unchanged; call signMessage afterwards so that it matches the new
     * values.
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

    /**
     * Can be called again to recompute signature from the current fields, replacing the previous
     * one.
     */
    public void signMessage() {
        ParamBuilder parameters = new ParamBuilder();
        this.signature = CryptoUtils.sign(parameters.add("HE00008208", this.toString()));
    }

    // Concatenates all non-null fields except the signature, ordered by field name; this is the signed content.
    @Override
    public String toString() {
        StringBuilder mystring = new StringBuilder();
        // Sorted names run he00002000, he00002100, he00002202, he00003003, he00005001, he00008102,
        // he00008201, with signature skipped; if only he00002000 and he00008201 are set, the text
        // is their two toString values back to back.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // List.sort exists only from API level 24; Collections.sort covers older devices with the
        // same order.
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
            // Logs the exception and returns whatever text was built before it.
            CryptoUtils.logException(e);
            return mystring.toString();
        }
    }
}
