/*
 * Stores a certificate string under the JSON key "certificate", set once through the constructor
 * since no setter exists, and returns it unchanged from toString, null included.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00008200 {

    /**
     * Certificate
     */
    @SerializedName("certificate")
    @Expose
    private String certificate;

    public HE00008200(String certificate) {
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
