package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003004;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008200;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import eu.zensarel.sselib.crypto.ParamBuilder;

/**
 * Represents the response body for an identification operation.
 */
@Keep
public class IdentificationResponseBody {

    /**
     * The status of the operation.
     * This is typically a code indicating success or failure.
     */
    @SerializedName("status")
    private String status = null;

    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;

    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;

    @SerializedName("he00003004")
    private HE00003004 he00003004 = null;

    @SerializedName("he00008200")
    private HE00008200 he00008200 = null;

    /**
     * The digital signature of the response for integrity checking.
     */
    @SerializedName("signature")
    private String signature = null;

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00003004 getHe00003004() {
        return he00003004;
    }

    public HE00008200 getHe00008200() {
        return he00008200;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Fluent setter returning this so calls can be chained; it assigns the same field as
     * setHe00002202.
     */
    public IdentificationResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }

    public IdentificationResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }

    public IdentificationResponseBody he00003004(HE00003004 he00003004) {
        this.he00003004 = he00003004;
        return this;
    }

    public IdentificationResponseBody he00008200(HE00008200 he00008200) {
        this.he00008200 = he00008200;
        return this;
    }

    /**
     * Checks if the response object is valid based on its status code.
     *
     * @return {@code true} if the status is a successful code (i.e., consists only of zeros),
     * {@code false} otherwise.
     */
    public boolean isValidObject() {
        if (status != null) {
            String firstParam = status;
            // Stripping '0' leaves nothing only for an all-zero or empty status: "000" passes,
            // "001" fails.
            firstParam = firstParam.replaceAll("0", "");

            if(firstParam.isEmpty()){
                return true;
            }
        }
        return false;
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setHe00003004(HE00003004 he00003004) {
        this.he00003004 = he00003004;
    }

    public void setHe00008200(HE00008200 he00008200) {
        this.he00008200 = he00008200;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public IdentificationResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }

    /**
     * Fluent form of setStatus returning this for chaining.
     */
    public IdentificationResponseBody status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Verifies the digital signature of the response.
     * The verification is performed over a concatenated string of all object fields (except for the
     * signature itself) using the public key stored under {@code HE00008100}.
     *
     * @param context The context used to initialise the certificate store.
     * @return {@code true} if the signature is valid, {@code false} otherwise.
     */
    public boolean verifySignature(Context context) {
        StringBuilder message = new StringBuilder();

        // The signed message depends on every declared field and on their names, sorted to make
        // the order fixed.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // Comparator.comparing requires API level 24; the fallback lambda gives the same name
        // order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Collections.sort(fields, Comparator.comparing(Field::getName));
        else {
            java.util.Collections.sort(fields, (left, right) -> left.getName().compareTo(right.getName()));
        }
        try {
            for (Field field : fields) {
                String fieldName = field.getName();
                // Null fields are left out, so the message holds only elements actually present,
                // in name order.
                if (!fieldName.equals("signature") && field.get(this) != null) {
                    // The toString output of each element forms the message, so its format must
                    // not change.
                    message.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // Verification proceeds with whatever was appended before an access failure.
            CryptoUtils.handleException(e);
        }

        ParamBuilder paramBuilder2 = new ParamBuilder();
        CertificateStore keyStore = CertificateStore.INSTANCE;
        keyStore.init(context);
        // The key is the stored "HE00008100" certificate; this response carries he00008200 but it
        // is only part of the message.
        KCert key = keyStore.getCertificate("HE00008100");
        // getBytes uses the default charset.
        boolean result = paramBuilder2.verify(message.toString().getBytes(), CryptoUtils.decode(signature), key.getPublicKey());
        return result;
    }

}
