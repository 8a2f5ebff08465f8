/*
 * Describes one card file entry, built from either an EF or a DF descriptor entity, and keeps its
 * ids, type codes, access conditions and sizes as strings. The EF path uppercases ids, turns sizes
 * into hex strings and builds the ElementaryFile that holds the file content. The DF path fills
 * only ids, types and access conditions, so sfi, sizes, dataRef and efData stay null.
 */
package eu.zensarel.card;

import com.google.gson.annotations.SerializedName;

import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.DFDESCRIPTOR;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.EFDESCRIPTOR;

import java.io.Serializable;

public class FileDescriptor implements Serializable {
    @SerializedName("lid")
    private String lid;
    @SerializedName("sfi")
    private String sfi;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("efType")
    private String efType;
    @SerializedName("accessConditions")
    private String accessConditions;
    @SerializedName("sizeOfRecord")
    private String sizeOfRecord;
    @SerializedName("nbrOfRecord")
    private String nbrOfRecord;
    @SerializedName("keysAccessConditions")
    private String keyAccessConditions;
    @SerializedName("dataRef")
    private String dataRef;
    @SerializedName("EFData")
    private ElementaryFile efData;


    /**
     * Field values that ElementaryFile needs are set before it is built; a null getter result
     * throws here, and the error is logged, leaving the remaining fields unset.
     */
    public FileDescriptor(EFDESCRIPTOR efDesc) {

        try {
            this.lid = efDesc.getLid().toUpperCase();
            this.sfi = efDesc.getSfi().toUpperCase();
            this.fileType = efDesc.getFileType();
            this.efType = efDesc.getEfType();
            // Stored as hex because ElementaryFile parses these strings back with radix 16.
            this.sizeOfRecord = HexUtils.intToHex(efDesc.getSizeOfRecord());
            this.nbrOfRecord = HexUtils.intToHex(efDesc.getNumberOfRecords());
            this.accessConditions = efDesc.getAccessConditions().toUpperCase();
            this.keyAccessConditions = efDesc.getIndexKeyAccessConditions();
            // A null dataRef is replaced so ElementaryFile's substring calls for type 08 do not
            // hit null.
            this.dataRef = (efDesc.getDataRef() == null) ? "0000" : efDesc.getDataRef().toUpperCase();
            this.efData = new ElementaryFile(efType, sizeOfRecord, nbrOfRecord, dataRef);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }


    }

    /**
     * Directory entries get no ElementaryFile, so getEfData returns null for them.
     */
    public FileDescriptor(DFDESCRIPTOR dfDescriptor) {

        try {
            // Dodeljanje poljem iz objekta dfDescriptor
            this.lid = dfDescriptor.getLid();
            this.fileType = dfDescriptor.getFileType();
            this.efType = dfDescriptor.getEfType();
            this.accessConditions = dfDescriptor.getAccessConditions();
            this.keyAccessConditions = dfDescriptor.getIndexKeyAccessConditions();

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

    }

    public final String getSfi() {
        return sfi;
    }

    public final String getLid() {
        return lid;
    }

    public final String getFileType() {
        return fileType;
    }

    public final String getEfType() {
        return efType;
    }

    public final String getAccessConditions() {
        return accessConditions;
    }

    public final String getSizeOfRecord() {
        return sizeOfRecord;
    }

    public final String getNbrOfRecord() {
        return nbrOfRecord;
    }

    public final String getKeyAccessConditions() {
        return keyAccessConditions;
    }

    public final String getDataRef() {
        return dataRef;
    }

    public final ElementaryFile getEfData() {
        return efData;
    }

    /**
     * Simulated counter lookups that resolve to this descriptor use the new ElementaryFile from
     * then on.
     */
    public final void setEfData(ElementaryFile data) {
        efData = data;
    }
}
