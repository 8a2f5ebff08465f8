/*
 * Wraps a single he00005002 element so it can be passed separately from the po-data part and
 * serialized by Gson under the key he00005002.
 */
package eu.zensarel.sselib.api.requests;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005002;

import com.google.gson.annotations.SerializedName;

@Keep
public class PersoRequestBodyPersoserverdata {
    @SerializedName("he00005002")
    private HE00005002 he00005002 = null;

    /**
     * Accepts null, in which case the combining request bodies leave he00005002 unset.
     */
    public PersoRequestBodyPersoserverdata(HE00005002 persosdata){
        this.he00005002 = persosdata;
    }

    public HE00005002 getHe00005002() {
        return he00005002;
    }

    public void setHe00005002(HE00005002 persoServerData) {
        this.he00005002 = persoServerData;
    }
}
