package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003007;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008100;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import eu.zensarel.sselib.crypto.ParamBuilder;

/**
 * Represents the response body for a challenge-response operation.
 */
@Keep
public class ChallengeResponseBody {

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

    @SerializedName("he00003007")
    private HE00003007 he00003007 = null;

    @SerializedName("he00008100")
    private HE00008100 he00008100 = null;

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

    public HE00003007 getHe00003007() {
        return he00003007;
    }

    public HE00008100 getHe00008100() {
        return he00008100;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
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
            // All '0' characters are removed, so "00" succeeds and "02" fails; an empty status
            // also succeeds.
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

    public void setHe00003007(HE00003007 he00003007) {
        this.he00003007 = he00003007;
    }

    public void setHe00008100(HE00008100 he00008100) {
        this.he00008100 = he00008100;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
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

        // Sorting by field name gives a fixed message order, since getDeclaredFields has no
        // guaranteed order.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // The comparator branch depends on API level 24; both branches compare names identically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Collections.sort(fields, Comparator.comparing(Field::getName));
        else {
            Collections.sort(fields, (left, right) -> left.getName().compareTo(right.getName()));
        }
        try {
            for (Field field : fields) {
                String fieldName = field.getName();
                // Skipping nulls means missing elements add nothing; renaming a field can move its
                // place in the sorted order.
                if (!fieldName.equals("signature") && field.get(this) != null) {
                    message.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // The partial message is still verified if a field cannot be read.
            CryptoUtils.handleException(e);
        }

        ParamBuilder paramBuilder2 = new ParamBuilder();
        CertificateStore keyStore = CertificateStore.INSTANCE;
        keyStore.init(context);
        // The key comes from the stored "HE00008100" certificate, not from the he00008100 field
        // received here.
        KCert key = keyStore.getCertificate("HE00008100");
        // Default charset encoding of the message must match what was signed.
        boolean result = paramBuilder2.verify(message.toString().getBytes(), CryptoUtils.decode(signature), key.getPublicKey());
        return result;
    }

}
