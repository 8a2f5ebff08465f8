/*
 * Models one card application, whose main directory is built from a DF descriptor. That directory
 * is stored in a map keyed by its LID and in a separate key set, and the application gets a fixed
 * block of startup information. Lookups walk the map's values. Constructor failures are logged and
 * swallowed, so an object can come back with some fields still null.
 */
package eu.zensarel.card;

import com.google.gson.annotations.SerializedName;

import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.DFDESCRIPTOR;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CardApplication implements Serializable {
    @SerializedName("AID")
    private String aid;
    @SerializedName("ELF")
    private String elf;
    @SerializedName("startupInformation")
    private StartupInformation startupInformation;
    @SerializedName("DFList")
    private HashMap<String, CardDirectory> dfList;
    @SerializedName("DFListKeys")
    private Set<String> dfListKeys;
    @SerializedName("ApplicationDF")
    private CardDirectory applicationDf;

    /**
     * The steps run in order. If building the CardDirectory throws, the maps already exist but
     * stay empty and applicationDf stays null.
     */
    public CardApplication(String aid, String elf, DFDESCRIPTOR fields) {
        try {
            this.startupInformation = new StartupInformation();
            this.aid = aid;
            this.elf = elf;
            this.dfList = new HashMap<>();
            this.dfListKeys = new HashSet<>();
            this.applicationDf = new CardDirectory(fields);
            // The map and the key set are filled by hand here. setDfList replaces only the map and
            // leaves dfListKeys as it was.
            this.dfList.put(this.applicationDf.getLid(), this.applicationDf);
            this.dfListKeys.add(this.applicationDf.getLid());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * HashMap order is unspecified, so "first" is only well defined while the map holds one entry,
     * as it does right after construction. On an empty map, next() throws NoSuchElementException.
     */
    public final CardDirectory getFirstDf() {
        Iterator<CardDirectory> it = this.dfList.values().iterator();
        return it.next();
    }

    /**
     * A linear scan comparing each entry's LID. A null argument matches nothing and returns null.
     * A null LID on an entry makes equals throw, which is logged, and the method returns null.
     */
    public final CardDirectory findDfByName(String str) {
        try {
            for (CardDirectory dFEntry : this.dfList.values()) {
                if (dFEntry.getLid().equals(str)) {
                    return dFEntry;
                }
            }
            return null;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    public final String getAid() {return this.aid;}
    public final CardDirectory getApplicationDf() {return this.applicationDf;}
    public final HashMap<String, CardDirectory> getDfList() {return this.dfList;}
    public final Set<String> getDfListKeys() {return this.dfListKeys;}
    public final void setDfList(HashMap<String, CardDirectory> hashMap) {this.dfList = hashMap;}
    public final StartupInformation getStartupInformation() {return this.startupInformation;}

    /**
     * A non-static inner class, so each instance is tied to an enclosing CardApplication.
     */
    public class StartupInformation implements Serializable {
        @SerializedName("applicationSubType")
        private String applicationSubType;
        @SerializedName("applicationType")
        private String applicationType;
        @SerializedName("chipType")
        private String chipType;
        @SerializedName("nvmVersion")
        private String nvmVersion;
        @SerializedName("romVersion")
        private String romVersion;
        @SerializedName("softwareIssuer")
        private String softwareIssuer;
        @SerializedName("sessionTransactionModification")
        private String sessionTransactionModification;

        /**
         * Each field receives one byte of the fixed constant, in order from byte 0 to byte 6, as
         * two uppercase hex digits. If decoding fails, the fields stay null.
         */
        public StartupInformation() {
            try {
                byte[] hexToBytes = HexUtils.hexToBytes("06E00102201221");
                this.sessionTransactionModification = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 0, 1));
                this.chipType = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 1, 2));
                this.applicationType = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 2, 3));
                this.applicationSubType = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 3, 4));
                this.softwareIssuer = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 4, 5));
                this.romVersion = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 5, 6));
                this.nvmVersion = HexUtils.bytesToHex(Arrays.copyOfRange(hexToBytes, 6, 7));
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }
}
