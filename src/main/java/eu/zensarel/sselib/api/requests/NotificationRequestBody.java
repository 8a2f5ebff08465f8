/*
 * Holds five elements plus result, step and type for a Gson request body and signs them when it is
 * built. The constructor assigns every argument and then calls signMessage. signMessage passes the
 * toString text under the key HE00008208 to CryptoUtils.sign and keeps the returned string in
 * signature. toString builds that text by reflection over the declared fields, so the signed
 * content depends on the field names and their sorted order. Setters change fields without signing
 * again.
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
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationRequestBody {
    /**
     * toString skips this field by its name, so the signature never feeds into its own input;
     * renaming it would pull it into the signed text.
     */
    @SerializedName("signature")
    private String signature;
    @SerializedName("he00002000")
    private HE00002000 he00002000;
    @SerializedName("he00002100")
    private HE00002100 he00002100;
    @SerializedName("he00002202")
    private HE00002202 he00002202;
    @SerializedName("he00003003")
    private HE00003003 he00003003;
    @SerializedName("he00008104")
    private HE00008104 he00008104;
    @SerializedName("result")
    private Integer result;
    @SerializedName("step")
    private String step;
    @SerializedName("type")
    private Integer type;

    public NotificationRequestBody(HE00002000 he00002000, HE00002100 he00002100, HE00002202 he00002202, HE00003003 he00003003,
                                   HE00008104 he00008104, Integer result, String step, Integer type) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008104 = he00008104;
        this.result = result;
        this.step = step;
        this.type = type;
        // Must run after all assignments because toString reads the fields; called earlier, the
        // signature would cover only nulls.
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

    public HE00008104 getHe00008104() {
        return this.he00008104;
    }

    public Integer getResult() {
        return this.result;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getStep() {
        return this.step;
    }

    public Integer getType() {
        return this.type;
    }

    /**
     * None of the setters touch signature; call signMessage after changing a field so that
     * signature matches the current toString text.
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

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Can be called again at any time to recompute signature from the current values, overwriting
     * the previous one.
     */
    public void signMessage() {
        ParamBuilder parameters = new ParamBuilder();
        this.signature = CryptoUtils.sign(parameters.add("HE00008208", this.toString()));
    }

    // Concatenates all non-null fields except the signature, ordered by field name; this is the signed content.
    @Override
    public String toString() {
        StringBuilder mystring = new StringBuilder();
        // getDeclaredFields gives no guaranteed order, so the list is sorted by name to make the
        // text stable; Arrays.asList is fixed-size but allows sorting in place.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // List.sort is only available from API level 24; older devices use Collections.sort with
        // the same name comparison.
        if (Build.VERSION.SDK_INT >= 24) {
            fields.sort(Comparator.comparing(Field::getName));
        } else {
            Collections.sort(fields, (f1, f2) -> {
                return f1.getName().compareTo(f2.getName());
            });
        }

        try {
            Iterator iterator = fields.iterator();

            // The loop exits only through the return when the iterator is exhausted; the outer
            // loop is never repeated.
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        return mystring.toString();
                    }

                    Field field = (Field)iterator.next();
                    // Sorted names run he00002000, he00002100, he00002202, he00003003, he00008104,
                    // result, signature, step, type, and values are appended with no separators;
                    // result=0, step="S", type=1 end the text with "0S1", while a null step drops
                    // out to give "01".
                    if (!field.getName().equals("signature") && field.get(this) != null) {
                        mystring.append(field.get(this).toString());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // On failure the exception is logged and the text built so far is returned, so the
            // signature then covers only that prefix.
            CryptoUtils.logException(e);
            return mystring.toString();
        }
    }
}
