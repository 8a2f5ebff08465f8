package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002201;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003002;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003005;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003006;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import eu.zensarel.sselib.crypto.ParamBuilder;

/**
 * Represents the response body for an instantiation operation.
 */
@Keep
public class InstantiationResponseBody {

    /**
     * The status of the operation.
     * This is typically a code indicating success or failure.
     */
    @SerializedName("status")
    private String status = null;

    @SerializedName("he00002201")
    private HE00002201 he00002201 = null;

    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;

    @SerializedName("he00003001")
    private HE00003001 he00003001 = null;

    @SerializedName("he00003002")
    private HE00003002 he00003002 = null;

    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;

    @SerializedName("he00003005")
    private HE00003005 he00003005 = null;

    @SerializedName("he00003006")
    private HE00003006 he00003006 = null;

    /**
     * The digital signature of the response for integrity checking.
     */
    @SerializedName("signature")
    private String signature = null;

    /**
     * Constructs a new {@code InstantiationResponseBody}.
     *
     * @param status        The operation status.
     * @param he00002201    The HE00002201 element.
     * @param he00002202    The HE00002202 element.
     * @param he00003001    The HE00003001 element.
     * @param he00003002    The HE00003002 element.
     * @param he00003003    The HE00003003 element.
     * @param he00003005    The HE00003005 element.
     * @param he00003006    The HE00003006 element.
     * @param signature     The response signature.
     */
    public InstantiationResponseBody(String status, HE00002201 he00002201, HE00002202 he00002202, HE00003001 he00003001, HE00003002 he00003002, HE00003003 he00003003, HE00003005 he00003005, HE00003006 he00003006, String signature) {
        this.status = status;
        this.he00002201 = he00002201;
        this.he00002202 = he00002202;
        this.he00003001 = he00003001;
        this.he00003002 = he00003002;
        this.he00003003 = he00003003;
        this.he00003005 = he00003005;
        this.he00003006 = he00003006;
        this.signature = signature;
    }

    public HE00002201 getHe00002201() {
        return he00002201;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public HE00003001 getHe00003001() {
        return he00003001;
    }

    public HE00003002 getHe00003002() {
        return he00003002;
    }

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00003005 getHe00003005() {
        return he00003005;
    }

    public HE00003006 getHe00003006() {
        return he00003006;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Fluent setters below return this so elements can be assigned in a chain.
     */
    public InstantiationResponseBody he00002201(HE00002201 he00002201) {
        this.he00002201 = he00002201;
        return this;
    }

    public InstantiationResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }

    public InstantiationResponseBody he00003001(HE00003001 he00003001) {
        this.he00003001 = he00003001;
        return this;
    }

    public InstantiationResponseBody he00003002(HE00003002 he00003002) {
        this.he00003002 = he00003002;
        return this;
    }

    public InstantiationResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }

    public InstantiationResponseBody he00003005(HE00003005 he00003005) {
        this.he00003005 = he00003005;
        return this;
    }

    public InstantiationResponseBody he00003006(HE00003006 he00003006) {
        this.he00003006 = he00003006;
        return this;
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
            // Removing all '0' characters leaves an empty string only for an all-zero or empty
            // status, e.g. "00" passes and "10" fails.
            firstParam = firstParam.replaceAll("0", "");

            if(firstParam.isEmpty()){
                return true;
            }
        }
        return false;
    }

    public void setHe00002201(HE00002201 he00002201) {
        this.he00002201 = he00002201;
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void setHe00003001(HE00003001 he00003001) {
        this.he00003001 = he00003001;
    }

    public void setHe00003002(HE00003002 he00003002) {
        this.he00003002 = he00003002;
    }

    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setHe00003005(HE00003005 he00003005) {
        this.he00003005 = he00003005;
    }

    public void setHe00003006(HE00003006 he00003006) {
        this.he00003006 = he00003006;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InstantiationResponseBody signature(String signature) {
        this.signature = signature;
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

        // Reflection over declared fields means every field of this class is part of the signed
        // message; sorting by name fixes the order.
        List<Field> fields = Arrays.asList(this.getClass().getDeclaredFields());
        // Comparator.comparing is available only from API level 24; the else branch sorts
        // identically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Collections.sort(fields, Comparator.comparing(Field::getName));
        else {
            Collections.sort(fields, (left, right) -> left.getName().compareTo(right.getName()));
        }
        try{
            for(Field field: fields){
                String fieldName = field.getName();
                // With nine fields, the message is the non-null values of he00002201 through
                // he00003006 and status, in name order; nulls contribute nothing.
                if(!fieldName.equals("signature") && field.get(this) != null){
                    // Each element's toString output is what is signed, so changing that output
                    // breaks verification.
                    message.append(field.get(this).toString());
                }
            }
        } catch (IllegalAccessException e){
            // After a failure the partially built message is still verified.
            CryptoUtils.handleException(e);
        }

        ParamBuilder paramBuilder2 = new ParamBuilder();
        CertificateStore keyStore = CertificateStore.INSTANCE;
        // The certificate store is initialised before each lookup.
        keyStore.init(context);
        // The public key is taken from the stored "HE00008100" certificate.
        KCert key = keyStore.getCertificate("HE00008100");
        // The message is encoded with the platform default charset.
        boolean result = paramBuilder2.verify(message.toString().getBytes(), CryptoUtils.decode(signature), key.getPublicKey());
        return  result;
    }

}
