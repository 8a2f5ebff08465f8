/*
 * Models a notification reply mapped to JSON by Gson and checked in two separate ways.
 * isValidObject looks only at the status text. verifySignature rebuilds the signed data from the
 * object's own fields through reflection, then checks the signature field against the public key
 * of a certificate held in CertificateStore. The constructor, setters and fluent methods write
 * these same fields, so a change made after parsing also changes the data that verifySignature
 * checks.
 */
package eu.zensarel.sselib.api.responses;

import eu.zensarel.sselib.crypto.CryptoUtils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import eu.zensarel.sselib.crypto.ParamBuilder;

import eu.zensarel.sselib.crypto.CertificateStore;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

import eu.zensarel.sselib.models.KCert;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields. Gson fills them by
 * reflection, and verifySignature relies on the declared field names both for ordering and for
 * skipping the signature.
 */
@Keep
public class NotificationResponseBody {
    @SerializedName("status")
    private String status = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("signature")
    private String signature = null;

    public NotificationResponseBody(String status, HE00002202 he00002202, HE00003003 he00003003, String signature) {
        this.status = status;
        this.he00002202 = he00002202;
        this.he00003003 = he00003003;
        this.signature = signature;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    public NotificationResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }

    public NotificationResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }

    /**
     * True only when status is present and made entirely of '0' characters: "0000" becomes "" and
     * passes, "0010" leaves "1" and fails, and an empty status also passes.
     */
    public boolean isValidObject() {
        return this.status != null && this.status.replaceAll("0", "").isEmpty();
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NotificationResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }

    public boolean verifySignature(Context context) {
        StringBuilder data = new StringBuilder();
        Class<? extends NotificationResponseBody> clazz = this.getClass();
        List<Field> fields = Arrays.asList(clazz.getDeclaredFields());

        // Comparator.comparing needs API level 24, so older devices get an equivalent lambda; both
        // branches yield the same name order: he00002202, he00003003, signature, status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(fields, Comparator.comparing(Field::getName));
        } else {
            Collections.sort(fields, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        }

        // Signed data: non-null field values in field-name order, without the signature itself
        try {
            for (Field field : fields) {
                // Each value is added through its toString. For example, with he00003003 null the
                // data is he00002202's text followed directly by the status text.
                if (!field.getName().equals("signature") && field.get(this) != null)
                    data.append(field.get(this) + "");
            }
        } catch (IllegalAccessException e) {
            // On a reflection failure the exception is only logged, and verification goes on with
            // whatever was appended so far.
            CryptoUtils.logException(e);
        }

        ParamBuilder paramBuilder = new ParamBuilder();
        CertificateStore mgr = CertificateStore.INSTANCE;
        // The store is initialised with the context on every call, before the certificate lookup.
        mgr.init(context);
        KCert keyEntry = mgr.getCertificate("HE00008100");

        // The data is encoded with String.getBytes in the platform default charset, and
        // ParamBuilder.verify's result is returned as is.
        return paramBuilder.verify(data.toString().getBytes(),
                CryptoUtils.toBytes(signature),
                keyEntry.getPublicKey());
    }
}
