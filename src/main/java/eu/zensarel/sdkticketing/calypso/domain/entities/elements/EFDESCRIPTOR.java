package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one elementary file of the card's file structure.
 */
@Keep
public class EFDESCRIPTOR {

    @SerializedName("lid")
    @Expose
    private String lid;
    @SerializedName("sfi")
    @Expose
    private String sfi;
    @SerializedName("file-type")
    @Expose
    private String fileType;
    @SerializedName("ef-type")
    @Expose
    private String efType;
    @SerializedName("size-of-record")
    @Expose
    private int sizeOfRecord;
    @SerializedName("number-of-records")
    @Expose
    private int numberOfRecords;
    @SerializedName("access-conditions")
    @Expose
    private String accessConditions;
    @SerializedName("index-key-access-conditions")
    @Expose
    private String indexKeyAccessConditions;
    @SerializedName("data-ref")
    @Expose
    private String dataRef;

    public String getLid() {
        return lid;
    }

    public String getSfi() {
        return sfi;
    }

    public String getFileType() {
        return fileType;
    }

    public String getEfType() {
        return efType;
    }

    public int getSizeOfRecord() {
        return sizeOfRecord;
    }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public String getAccessConditions() {
        return accessConditions;
    }

    public String getIndexKeyAccessConditions() {
        return indexKeyAccessConditions;
    }

    public String getDataRef() {
        return dataRef;
    }
}
