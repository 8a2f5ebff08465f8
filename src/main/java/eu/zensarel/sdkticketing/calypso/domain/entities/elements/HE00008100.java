/*
 * Holds a certificate string under the JSON key "certificate", fixed at construction since there
 * is no setter, and returns it unchanged from toString, null included.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00008100 {

    /**
     * Certificate
     */
    @SerializedName("certificate")
    @Expose

    private String certificate;

    public HE00008100(String certificate) {
        this.certificate = certificate;
    }


    public String getCertificate() {
        return certificate;
    }


    @Override
    public String toString() {

        return certificate;
    }
}
