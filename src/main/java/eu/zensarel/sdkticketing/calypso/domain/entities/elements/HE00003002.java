/*
 * Wraps a DFDESCRIPTOR under the JSON key "file-structure"; the descriptor is stored by reference,
 * so changes made to it after construction show through the getter.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00003002 {

    /**
     * File structure
     */
    @SerializedName("file-structure")
    @Expose
    private DFDESCRIPTOR fileStructure;

    /**
     * Null is accepted and kept, since nothing here checks the argument.
     */
    public HE00003002(DFDESCRIPTOR fileStructure) {
        this.fileStructure = fileStructure;
    }

    /**
     * File structure
     *
     * @return fileStructure
     */
    public DFDESCRIPTOR getFileStructure() {
        return fileStructure;
    }

    /**
     * File structure
     *
     * @param fileStructure
     */
    public void setFileStructure(DFDESCRIPTOR fileStructure) {
        this.fileStructure = fileStructure;
    }
}
