package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import eu.zensarel.sselib.crypto.ParamBuilder;

/**
 * Represents the response body for a nonce operation.
 */
@Keep
public class NonceResponseBody {

    /**
     * The status of the operation.
     * This is typically a code indicating success or failure.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("he00002202")
    private HE00002202 he00002202;

    /**
     * The nonce received from the server.
     */
    @SerializedName("nonce")
    private String nonce;

    /**
     * The digital signature of the response for integrity checking.
     */
    @SerializedName("signature")
    private String signature;

    /**
     * Constructs a new {@code NonceResponseBody}.
     *
     * @param status      The operation status.
     * @param he00002202  The HE00002202 element.
     * @param nonce       The received nonce.
     * @param signature   The response signature.
     */
    public NonceResponseBody(String status, HE00002202 he00002202, String nonce, String signature) {
        this.status = status;
        this.he00002202 = he00002202;
        this.nonce = nonce;
        this.signature = signature;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public String getNonce() {
        return nonce;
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
            // Stripping all '0' characters leaves an empty string only for an all-zero or empty
            // status: "0000" passes, "0300" fails.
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

    public void setNonce(String nonce) {
        this.nonce = nonce;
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

        // Sorting the declared fields by name makes the message order fixed: he00002202, nonce,
        // status.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // Comparator.comparing needs API level 24; the else branch gives the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Collections.sort(fields, Comparator.comparing(Field::getName));
        else{
            Collections.sort(fields, (left, right) -> left.getName().compareTo(right.getName()));
        }
        try{
            for(Field field: fields){
                String fieldName = field.getName();
                // Null fields are skipped, so a missing nonce simply drops out of the message.
                if(!fieldName.equals("signature") && field.get(this) != null){
                    message.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e){
            // Verification still runs on the partial message after an access failure.
            CryptoUtils.handleException(e);
        }

        ParamBuilder paramBuilder2 = new ParamBuilder();
        CertificateStore keyStore = CertificateStore.INSTANCE;
        keyStore.init(context);
        // The key comes from the stored "HE00008100" certificate.
        KCert key = keyStore.getCertificate("HE00008100");
        // The message is encoded with the platform default charset.
        boolean result = paramBuilder2.verify(message.toString().getBytes(), CryptoUtils.decode(signature), key.getPublicKey());

        return  result;
    }

}
