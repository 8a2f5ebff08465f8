package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import eu.zensarel.sselib.crypto.ParamBuilder;

/**
 * Represents the response body for an application registration operation.
 */
@Keep
public class ApplicationRegistrationResponseBody {

    /**
     * The status of the operation.
     * This is typically a code indicating success or failure.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("he00002202")
    private HE00002202 he00002202;

    @SerializedName("he00003003")
    private HE00003003 he00003003;

    /**
     * Holds the certificate element of the response.
     */
    @SerializedName("he00008100")
    private HE00008100 he00008100;

    @SerializedName("he00008104")
    private HE00008104 he00008104;

    /**
     * The digital signature of the response for integrity checking.
     */
    @SerializedName("signature")
    private String signature;

    /**
     * Constructs a new {@code ApplicationRegistrationResponseBody}.
     *
     * @param status      The operation status.
     * @param he00002202  The HE00002202 element.
     * @param he00003003  The HE00003003 element.
     * @param he00008100  The certificate element.
     * @param he00008104  The HE00008104 element.
     * @param signature   The response signature.
     */
    public ApplicationRegistrationResponseBody(String status, HE00002202 he00002202, HE00003003 he00003003, HE00008100 he00008100, HE00008104 he00008104, String signature) {
        this.status = status;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.he00008100 = he00008100;
        this.he00008104 = he00008104;
        this.signature = signature;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00008100 getHe00008100() {
        return he00008100;
    }

    public HE00008104 getHe00008104() {
        return he00008104;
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
        if (status != null){
            String firstParam = status;
            // Every '0' is removed; "000" becomes empty and counts as success, "010" leaves "1"
            // and fails. An empty status also counts as success.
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

    public void setHe00008100(HE00008100 he00008100) {
        this.he00008100 = he00008100;
    }

    public void setHe00008104(HE00008104 he00008104) {
        this.he00008104 = he00008104;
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

        // The message is built from reflection over this class's own fields, so adding, removing
        // or renaming a field changes the signed bytes and must match what the signer
        // concatenates.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // Fields are sorted by name because getDeclaredFields returns them in no guaranteed order;
        // without the sort the message could differ between runtimes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Collections.sort(fields, Comparator.comparing(Field::getName));
        else {
            // Same ordering as the branch above, written without Comparator.comparing, which needs
            // API level 24.
            Collections.sort(fields, (left, right) -> left.getName().compareTo(right.getName()));
        }
        try {
            for (Field field : fields) {
                String fieldName = field.getName();
                // Null fields are skipped entirely, so an absent element and an element whose
                // toString is empty produce the same message.
                if (!fieldName.equals("signature") && field.get(this) != null) {
                    // Each element contributes its toString output, so that format is part of the
                    // signed message.
                    message.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e) {
            // If a field cannot be read, the message built so far is still used for verification
            // below.
            CryptoUtils.handleException(e);
        }

        ParamBuilder paramBuilder2 = new ParamBuilder();
        CertificateStore keyStore = CertificateStore.INSTANCE;
        // The store is initialised on every call before the certificate is looked up.
        keyStore.init(context);
        // The key comes from the stored certificate under "HE00008100", not from the he00008100
        // field of this response.
        KCert key = keyStore.getCertificate("HE00008100");
        // getBytes uses the platform default charset, so non-ASCII text must be encoded the same
        // way by the signer.
        boolean result = paramBuilder2.verify(message.toString().getBytes(), CryptoUtils.decode(signature), key.getPublicKey());
        return result;
    }

}
