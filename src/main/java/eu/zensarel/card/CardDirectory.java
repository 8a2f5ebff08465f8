/*
 * Describes a card directory built from a DF descriptor. Its status is kept as an 8-character
 * binary string whose character 7 is the activation flag. Its child EF descriptors sit in a map
 * keyed by LID, with a key set copied once. Lookups by LID or short id scan that map, and
 * buildFileMap turns it into a map of each EF's data.
 */
package eu.zensarel.card;

import com.google.gson.annotations.SerializedName;

import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.DFDESCRIPTOR;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.EFDESCRIPTOR;
import text.StringPadder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CardDirectory extends FileDescriptor {
    @SerializedName("dfStatus")
    private String dfStatus;
    @SerializedName("EFList")
    private HashMap<String, FileDescriptor> efList;
    @SerializedName("EFListKeys")
    private Set<String> efListKeys;

    public CardDirectory(DFDESCRIPTOR dfFields) {
        super(dfFields);
        try {
            // For example, status "05" parses to 5, giving binary "101", which is padded to
            // "00000101". On bad input the status becomes "".
            this.dfStatus = HexUtils.hexToBinary8(dfFields.getDfStatus());
            this.efList = new HashMap<>();
            for (EFDESCRIPTOR efFields : dfFields.getEfList()) {
                FileDescriptor eFEntry = new FileDescriptor(efFields);
                // EF descriptors with the same LID overwrite each other, so the last one wins.
                this.efList.put(eFEntry.getLid(), eFEntry);
            }
            // The key set is a snapshot. setEfList does not refresh it.
            this.efListKeys = new HashSet<>(this.efList.keySet());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public final FileDescriptor findEfByName(String efName) {
        try {
            for (FileDescriptor eFEntry : this.efList.values()) {
                if (eFEntry.getLid().equals(efName)) {
                    return eFEntry;
                }
            }
            return null;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    public final FileDescriptor findEfByShortId(String sfi) {
        try {
            // The id is left-padded to two characters and uppercased before an exact match against
            // getSfi(), so "a" becomes "0A".
            String hexSfi = StringPadder.padStart(sfi, 2, "0").toUpperCase();
            for (FileDescriptor eFEntry : this.efList.values()) {
                if (eFEntry.getSfi().equals(hexSfi)) {
                    return eFEntry;
                }
            }
            return null;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    // The activation flag is the last character of the 8-bit binary status
    public final void activate() {
        // Needs a status of at least 8 characters. Otherwise replaceCharAt7 returns "" and the
        // status becomes empty.
        this.dfStatus = HexUtils.replaceCharAt7('1', HexUtils.replaceCharAt7('1', this.dfStatus));
    }

    public final boolean isActive() {
        // Throws StringIndexOutOfBoundsException when the status is shorter than 8 characters, for
        // example "" after a failed parse.
        return this.dfStatus.charAt(7) == '1';
    }

    public final void deactivate() {
        this.dfStatus = HexUtils.replaceCharAt7('0', HexUtils.replaceCharAt7('0', this.dfStatus));
    }

    public final String getDfStatus() {return this.dfStatus;}
    public final HashMap<String, FileDescriptor> getEfList() {return this.efList;}
    public final Set<String> getEfListKeys() {return this.efListKeys;}
    public final void setEfList(HashMap<String, FileDescriptor> hashMap) {this.efList = hashMap;}

    /**
     * Each EF's data is keyed by its data reference, unless that is null or "0000", in which case
     * the LID is used. For example, a data reference "2010" gives key "2010", while "0000" with
     * LID "2001" gives key "2001". Colliding keys overwrite, and an exception partway through
     * returns the partial map.
     */
    public final HashMap<String, ElementaryFile> buildFileMap() {
        HashMap<String, ElementaryFile> hashMap = new HashMap<>();
        try {
            for (FileDescriptor fileDescriptor : this.efList.values()) {
                if (fileDescriptor.getDataRef() != null && !fileDescriptor.getDataRef().equals("0000")) {
                    hashMap.put(fileDescriptor.getDataRef(), fileDescriptor.getEfData());
                } else {
                    hashMap.put(fileDescriptor.getLid(), fileDescriptor.getEfData());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return hashMap;
    }
}
