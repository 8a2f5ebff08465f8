package eu.zensarel.sdkticketing.calypso.domain.entities.requests;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005002;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103;

/**
 * Reload request body that holds the signed portable-object data (the podata fields plus
 * signature) and the server-side element he00005002. Nothing in this class signs; the signature is
 * copied from a ReloadingRequestBodyPodata.
 */
@Keep
public class ReloadingRequestBody {

    @Expose
    @SerializedName("he00002000")
    private HE00002000 he00002000 = null;
    @Expose
    @SerializedName("he00002100")
    private HE00002100 he00002100 = null;
    @Expose
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @Expose
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @Expose
    @SerializedName("he00005001")
    private HE00005001 he00005001 = null;
    @Expose
    @SerializedName("he00008103")
    private HE00008103 he00008103 = null;
    @Expose
    @SerializedName("token")
    private String token = null;
    @Expose
    @SerializedName("type")
    private Integer type = null;
    @Expose
    @SerializedName("signature")
    private String signature = null;
    @Expose
    @SerializedName("he00005002")
    private HE00005002 he00005002 = null;


    /**
     * Returns the HE00002000 instance for this ReloadingRequestBody
     */
    public HE00002000 getHe00002000() {
        return he00002000;
    }

    /**
     * Sets the HE00002000 instance for this ReloadingRequestBody
     */
    public void setHe00002000(HE00002000 he00002000) {
        this.he00002000 = he00002000;
    }

    /**
     * Returns the HE00002100 instance for this ReloadingRequestBody
     */
    public HE00002100 getHe00002100() {
        return he00002100;
    }

    /**
     * Sets the HE00002100 instance for this ReloadingRequestBody
     */
    public void setHe00002100(HE00002100 he00002100) {
        this.he00002100 = he00002100;
    }

    /**
     * Returns the HE00002202 instance for this ReloadingRequestBody
     */
    public HE00002202 getHe00002202() {
        return he00002202;
    }

    /**
     * Sets the HE00002202 instance for this ReloadingRequestBody
     */
    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    /**
     * Returns the HE00003003 instance for this ReloadingRequestBody
     */
    public HE00003003 getHe00003003() {
        return he00003003;
    }

    /**
     * Sets the HE00003003 instance for this ReloadingRequestBody
     */
    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    /**
     * Returns the HE00005001 instance for this ReloadingRequestBody
     */
    public HE00005001 getHe00005001() {
        return he00005001;
    }

    /**
     * Sets the HE00005001 instance for this ReloadingRequestBody
     */
    public void setHe00005001(HE00005001 he00005001) {
        this.he00005001 = he00005001;

    }

    public HE00008103 getHe00008103() {
        return he00008103;
    }

    public void setHe00008103(HE00008103 he00008103) {
        this.he00008103 = he00008103;
    }

    /**
     * Sets the Token for this ReloadingRequestBody
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the Token for this ReloadingRequestBody
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the Type for this ReloadingRequestBody
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the Type for this ReloadingRequestBody
     */
    public Integer getType() {
        return type;
    }

    /**
     * Sets the Signature for this ReloadingRequestBody
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the Signature for this ReloadingRequestBody
     */
    public String getSignature() {
        return signature;
    }

    /**
     * Returns the HE00005002 instance for this ReloadingRequestBody
     */
    public HE00005002 getHe00005002() {
        return he00005002;
    }

    /**
     * Sets the HE00005002 instance for this ReloadingRequestBody
     */
    public void setHe00005002(HE00005002 he00005002) {
        this.he00005002 = he00005002;
    }

    /**
     * Builds a new ReloadingRequestBodyPodata from the current fields. Its constructor re-signs,
     * so the returned signature reflects these values, not this.signature.
     */
    public ReloadingRequestBodyPodata getPoData() {
        return new ReloadingRequestBodyPodata(he00002000,
                he00002100,
                he00002202,
                he00003003,
                this.getHe00005001(),
                he00008103,
                token,
                type);
    }

    /**
     * Copies every podata field including its signature, overwriting the current values. A null
     * podata throws NullPointerException. he00005002 is not touched.
     */
    public void setPoData(ReloadingRequestBodyPodata podata) {
        this.he00002000 = podata.getHe00002000();
        this.he00002100 = podata.getHe00002100();
        this.he00002202 = podata.getHe00002202();
        this.he00003003 = podata.getHe00003003();
        this.he00005001 = podata.getHe00005001();
        this.he00008103 = podata.getHe00008103();
        this.token = podata.getToken();
        this.type = podata.getType();
        this.signature = podata.getSignature();
    }

    /**
     * Takes the signature from podata as-is rather than re-signing. he00005002 stays null unless
     * persoserverdata and its element are both non-null.
     */
    public ReloadingRequestBody(ReloadingRequestBodyPodata podata, PersoRequestBodyPersoserverdata persoserverdata) {
        he00002000 = podata.getHe00002000();
        he00002100 = podata.getHe00002100();
        he00002202 = podata.getHe00002202();
        he00003003 = podata.getHe00003003();
        he00005001 = podata.getHe00005001();
        he00008103 = podata.getHe00008103();
        token = podata.getToken();
        type = podata.getType();
        signature = podata.getSignature();
        if (persoserverdata != null && persoserverdata.getHe00005002() != null) {
            he00005002 = persoserverdata.getHe00005002();
        }
    }

    /**
     * Wraps he00005002, which may be null, in a new server-data object.
     */
    public PersoRequestBodyPersoserverdata getReloadServerData() {
        return new PersoRequestBodyPersoserverdata(this.he00005002);
    }

    /**
     * A null data throws NullPointerException. A null element inside it clears he00005002.
     */
    public void setReloadServerData(PersoRequestBodyPersoserverdata data) {
        this.setHe00005002(data.getHe00005002());
    }

}
