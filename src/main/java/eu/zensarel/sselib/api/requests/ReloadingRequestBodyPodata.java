/*
 * Holds the data of a reloading request, which Gson writes out under the JSON keys given on each
 * field, together with a signature over that data. The constructor stores every argument and then
 * calls signMessage. signMessage passes the text from toString to CryptoUtils.sign under the key
 * HE00008208 and keeps the result in signature. toString reads the declared fields by reflection,
 * sorts them by name and joins every non-null value except signature, with no separator. Setters
 * change fields without signing again, so signMessage must be called after them for the signature
 * to match the data.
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
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReloadingRequestBodyPodata {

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
     * Left out of toString, so the signature never covers itself; it is filled only by signMessage
     * or setSignature.
     */
    @SerializedName("signature")
    private String signature = null;

    public ReloadingRequestBodyPodata(HE00002000 he00002000, HE00002100 he00002100,
                                         HE00002202 he00002202, HE00003003 he00003003, HE00005001 he00005001,
                                         HE00008103 he00008103, String token, Integer type) {
        this.he00002000 = he00002000;
        this.he00002100 = he00002100;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00005001 = he00005001;
        this.he00008103 = he00008103;
        this.token = token;
        this.type = type;
        // Runs after every assignment so that toString sees all the constructor arguments; an
        // argument passed as null adds nothing to the signed text.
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

    public Integer getType() {
        return type;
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

    public String getToken() {
        return token;
    }

    /**
     * This setter, like every setter here, leaves signature as it was, so it still covers the old
     * value until signMessage is called again.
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

    public void setHe00008103(HE00008103 he00008103) {
        this.he00008103 = he00008103;
    }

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
     * Replaces any earlier signature, including one given through setSignature, with one computed
     * from the current field values.
     */
    public void signMessage(){
        signature = CryptoUtils.sign(new ParamBuilder()
                .add("HE00008208", toString()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Field order comes from the sort below, not from the order in which the fields are
        // declared, so moving a declaration does not change the signed text but renaming a field
        // can.
        final List<Field> allFields
                = Arrays.asList(this.getClass().getDeclaredFields());

        // List.sort exists only from API level 24 (N), so older devices use Collections.sort with
        // the same name order. The order is he00002000, he00002100, he00002202, he00003003,
        // he00005001, he00008103, token, type. For example, with all he fields null, token "ab"
        // and type 3, the text is "ab3".
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            allFields.sort(Comparator.comparing(Field::getName));
        else
            Collections.sort(allFields, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        try {
            for (final Field field : allFields) {

                if(!field.getName().equals("signature")) { // Don't include signature field in the signature :)
                    // Each value is appended through its own toString; a null field is skipped
                    // rather than written as "null".
                    if (field.get(this) != null)
                        sb.append(field.get(this).toString());
                }

            }
        } catch (final IllegalAccessException ex) {
            // If a field cannot be read, the exception is only logged and the text built so far is
            // returned, so signing goes on with the shorter string.
            CryptoUtils.logException(ex);
        }

        return sb.toString();
    }
}
