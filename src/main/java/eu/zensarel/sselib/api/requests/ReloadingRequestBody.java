/*
 * Merges a po-data body of type ReloadingRequestBodyPodata and an optional he00005002 wrapper into
 * one Gson request body with the same field layout as PersoRequestBody. The constructor and
 * setPoData copy the po-data fields together with that body's signature. No code here computes a
 * signature or overrides toString, so no signed text is derived from these fields in this class.
 * getPoData and getReloadServerData split the fields back into the two wrapper types, creating new
 * objects on each call.
 */
package eu.zensarel.sselib.api.requests;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005002;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReloadingRequestBody {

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
     * Taken from the po-data body as given; setters for the other fields do not change it.
     */
    @SerializedName("signature")
    private String signature = null;
    /**
     * Comes only from the server-data wrapper or its own setter; setPoData leaves it as it is.
     */
    @SerializedName("he00005002")
    private HE00005002 he00005002 = null;

    /**
     * poData must not be null because every field is read from it; persoData may be null.
     */
    public ReloadingRequestBody(ReloadingRequestBodyPodata poData, PersoRequestBodyPersoserverdata persoData){
        this.he00002000 = poData.getHe00002000();
        this.he00002100 = poData.getHe00002100();
        this.he00002202 = poData.getHe00002202();
        this.he00003003 = poData.getHe00003003();
        this.he00005001 = poData.getHe00005001();
        this.he00008103 = poData.getHe00008103();
        this.token = poData.getToken();
        this.type = poData.getType();
        this.signature = poData.getSignature();
        // A null wrapper or a wrapper holding null leaves he00005002 at null.
        if(persoData != null && persoData.getHe00005002() !=null)
            this.he00005002 = persoData.getHe00005002();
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

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00005001 getHe00005001() { return he00005001; }

    public HE00005002 getHe00005002() { return he00005002; }

    public HE00008103 getHe00008103() {
        return he00008103;
    }

    /**
     * Passes every po-data field except signature; the stored signature is not among the
     * arguments.
     */
    public ReloadingRequestBodyPodata getPoData() {
        return new ReloadingRequestBodyPodata(he00002000, he00002100, he00002202, he00003003, getHe00005001(), he00008103, token, type);
    }

    /**
     * Reuses the PersoRequestBodyPersoserverdata type and wraps the current he00005002, which may
     * be null, in a new object on each call.
     */
    public PersoRequestBodyPersoserverdata getReloadServerData() { return new PersoRequestBodyPersoserverdata(he00005002); }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public Integer getType() {
        return type;
    }

    public void setHe00002000(HE00002000 aHe00002000) {
        he00002000 = aHe00002000;
    }

    public void setHe00002100(HE00002100 aHe00002100) {
        he00002100 = aHe00002100;
    }

    public void setHe00002202(HE00002202 aHe00002202) {
        he00002202 = aHe00002202;
    }

    public void setHe00003003(HE00003003 aHe00003003) {
        he00003003 = aHe00003003;
    }

    public void setHe00005001(HE00005001 aHe00005001){he00005001 = aHe00005001;}

    public void setHe00005002(HE00005002 aHe00005002){he00005002 = aHe00005002;}

    public void setHe00008103(HE00008103 he00008103) { this.he00008103 = he00008103; }

    /**
     * Replaces each po-data field and the signature, leaving he00005002 untouched.
     */
    public void setPoData(ReloadingRequestBodyPodata poDataBody){
        this.he00002000 = poDataBody.getHe00002000();
        this.he00002100 = poDataBody.getHe00002100();
        this.he00002202 = poDataBody.getHe00002202();
        this.he00003003 = poDataBody.getHe00003003();
        this.he00005001 = poDataBody.getHe00005001();
        this.he00008103 = poDataBody.getHe00008103();
        this.token = poDataBody.getToken();
        this.type = poDataBody.getType();
        this.signature = poDataBody.getSignature();
    }

    /**
     * Throws NullPointerException on a null argument; a wrapper holding null clears he00005002.
     */
    public void setReloadServerData(PersoRequestBodyPersoserverdata persoServerDataBody){this.setHe00005002(persoServerDataBody.getHe00005002());}

    public void setSignature(String aSignature) {
        signature = aSignature;
    }

    public void setToken(String aToken) {
        token = aToken;
    }

    public void setType(Integer block) {
        type = block;
    }


}
