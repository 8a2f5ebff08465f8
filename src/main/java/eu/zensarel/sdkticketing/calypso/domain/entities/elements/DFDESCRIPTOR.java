package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a dedicated file of the card's file structure, with its elementary files.
 */
@Keep
public class DFDESCRIPTOR {

    @SerializedName("lid")
    @Expose
    private String lid;
    @SerializedName("file-type")
    @Expose
    private String fileType;
    @SerializedName("ef-type")
    @Expose
    private String efType;
    @SerializedName("access-conditions")
    @Expose
    private String accessConditions;
    @SerializedName("index-key-access-conditions")
    @Expose
    private String indexKeyAccessConditions;
    @SerializedName("df-status")
    @Expose
    private String dfStatus;
    @SerializedName("ef-list")
    @Expose
    private List<EFDESCRIPTOR> efList;

    public String getLid() {
        return lid;
    }

    public String getFileType() {
        return fileType;
    }

    public String getEfType() {
        return efType;
    }

    public String getAccessConditions() {
        return accessConditions;
    }

    public String getIndexKeyAccessConditions() {
        return indexKeyAccessConditions;
    }

    public String getDfStatus() {
        return dfStatus;
    }

    public List<EFDESCRIPTOR> getEfList() {
        return efList;
    }
}
