/*
 * Models one elementary file of a simulated card, holding one of five content kinds chosen by a
 * two-character type code: binary data ("01"), linear records ("02"), cyclic records ("04"), a
 * counter file ("09"), or a simulated counter ("08") that points at a counter file found elsewhere
 * by short id. The constructor parses the hex size fields and builds only the inner object
 * matching the code. Most read, write and counter methods switch on that same code and touch that
 * inner object, so calls for other codes do nothing or return a default. The inner classes are
 * non-static, so BinaryFile can size itself from the outer getTotalSize. Exceptions are logged
 * through ErrorLogger instead of being thrown, so callers see null, empty arrays, false or
 * StatusWord.OK.
 */
package eu.zensarel.card;

import com.google.gson.annotations.SerializedName;

import eu.zensarel.apdu3.ApduHandler;
import eu.zensarel.apdu3.StatusWord;
import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import text.StringPadder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson reads and writes the fields under the names given in the SerializedName annotations. The
 * MSB/LSB names of the two size keys match how getTotalSize combines them.
 */
public class ElementaryFile implements Serializable {
    @SerializedName("EFType")
    private String efType;
    /**
     * Parsed from hex. For record, cyclic and counter files it is the number of bytes per record;
     * for binary files it is the high byte of the length.
     */
    @SerializedName("recordSizeOrMSB")
    private int recordSize;
    /**
     * Parsed from hex. It is the number of records for record types and the low byte of the length
     * for binary files.
     */
    @SerializedName("recordNbrOrLSB")
    private int recordCount;
    /**
     * The constructor sets at most one of these five content objects, the one matching efType.
     */
    @SerializedName("simulatedCounterFile")
    private SimulatedCounterFile simulatedCounterFile;
    @SerializedName("counterFile")
    private CounterFile counterFile;
    @SerializedName("cyclicFile")
    private CyclicFile cyclicFile;
    @SerializedName("recordFile")
    private RecordFile recordFile;
    @SerializedName("binaryFile")
    private BinaryFile binaryFile;

    /**
     * Both size arguments are hex strings, so "10" and "05" give recordSize 16 and recordCount 5.
     * dataRef is read only for type "08": its first two characters are kept as the SFI and the
     * next two are parsed as a hex counter index, so "0702" gives SFI "07" and index 2.
     */
    public ElementaryFile(String efType, String recordSize, String recordCount, String dataRef) {

        // A parse failure or a short dataRef is logged and leaves the object partly built: efType
        // is already set but no content object may exist, so later calls end in their own catch
        // blocks.
        try {
            this.efType = efType;
            this.recordSize = Integer.parseInt(recordSize, 16);
            this.recordCount = Integer.parseInt(recordCount, 16);

            // An unknown code creates no content object at all.
            switch (efType) {
                case "01":
                    binaryFile = new BinaryFile();
                    break;
                case "02":
                    recordFile = new RecordFile(this.recordSize, this.recordCount);
                    break;
                case "04":
                    cyclicFile = new CyclicFile(this.recordSize, this.recordCount);
                    break;
                case "09":
                    counterFile = new CounterFile(this.recordSize, this.recordCount);
                    break;
                case "08":
                    String sfi = dataRef.substring(0, 2);
                    String counterIndex = dataRef.substring(2, 4);
                    this.simulatedCounterFile = new SimulatedCounterFile(sfi, Integer.parseInt(counterIndex, 16));
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);

        }

    }

    public final String getEfType() {
        return efType;
    }

    public final int getRecordSize() {
        return recordSize;
    }

    public final int getRecordCount() {
        return recordCount;
    }

    /**
     * Combines the two fields as the high and low byte of a 16-bit length. For example, recordSize
     * 0x01 and recordCount 0x20 give (1 << 8) | 32 = 288 bytes.
     */
    public final int getTotalSize() {
        return (recordSize << 8) | recordCount;
    }

    /**
     * For "02" and "04" it returns the live record list itself, so changes the caller makes alter
     * the file. For "09" it builds a new list holding one hex string per byte-array record. Any
     * other code yields an empty list.
     */
    public final ArrayList getRecordList() {
        ArrayList list = new ArrayList<>();
        try {
            switch (efType) {
                case "02":
                    list = recordFile.records;
                    break;
                case "04":
                    list = cyclicFile.records;
                    break;
                case "09":
                    for (byte[] record : counterFile.records) {
                        list.add(HexUtils.bytesToHex(record));
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return list;
    }


    //EF Binary class
    public class BinaryFile implements Serializable {
        @SerializedName("binary")
        private byte[] data;

        public BinaryFile() {
            // Runs from inside the outer constructor after recordSize and recordCount are parsed,
            // so the buffer starts as getTotalSize() zero bytes.
            data = new byte[getTotalSize()];
        }

    }

    //EF Record class
    public class RecordFile implements Serializable {
        @SerializedName("records")
        private ArrayList<String> records;

        /**
         * Each record starts as 2*recordSize '0' characters, which is the hex text of recordSize
         * zero bytes. For example, size 4 gives "00000000".
         */
        public RecordFile(int recordSize, int recordCount) {
            try {
                records = new ArrayList<>();
                for (int i = 0; i < recordCount; i++) {
                    records.add(StringPadder.padRight("", 2 * recordSize, "0"));
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }

        }
    }

    //EF Cyclic class
    public class CyclicFile implements Serializable {
        @SerializedName("records")
        private ArrayList<String> records;

        /**
         * Starts zero-filled like RecordFile. The list length stays at recordCount because
         * writeData adds one entry and removes one for each write.
         */
        public CyclicFile(int recordSize, int recordCount) {
            try {
                records = new ArrayList<>();
                for (int i = 0; i < recordCount; i++) {
                    records.add(StringPadder.padRight("", 2 * recordSize, "0"));
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);

            }


        }
    }

    //EF Counter class
    public class CounterFile implements Serializable {
        @SerializedName("signature")
        private byte[] signature;
        @SerializedName("records")
        private List<byte[]> records;

        /**
         * counterIndex is 1-based, so index 1 reads the first record.
         */
        public final byte[] getRecord(int counterIndex) {
            return records.get(counterIndex - 1);
        }

        // counters are 3-byte entries packed into the first record
        public final void writeRecord(int counterIndex, byte[] data) {
            try {
                // Counter n starts at byte (n-1)*3 of record 0, so index 2 writes bytes 3 to 5. If
                // data runs past the end of the record, arraycopy throws before copying; the error
                // is logged and the record stays unchanged.
                System.arraycopy(data, 0, records.get(0), (counterIndex - 1) * 3, data.length);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }

        }

        /**
         * Each record is recordSize zero bytes, and the 2-byte signature is allocated zeroed.
         */
        public CounterFile(int recordSize, int recordCount) {
            try {
                records = new ArrayList<>();
                for (int i = 0; i < recordCount; i++) {
                    records.add(new byte[recordSize]);
                }
                signature = new byte[2];
            } catch (Exception e) {
                ErrorLogger.logException(e);

            }

        }
    }

    //SV Simulated Counter class
    public class SimulatedCounterFile implements Serializable {

        @SerializedName("SFI")
        private String sfi;
        @SerializedName("record")
        private byte[] record;
        @SerializedName("counterIndex")
        private int counterIndex;

        public SimulatedCounterFile(String sfi, int counterIndex) {
            this.sfi = sfi;
            this.counterIndex = counterIndex;
        }

        /**
         * Looks up the target counter file on each call through dir.findEfByShortId and the
         * descriptor's getEfData. The simulated counter keeps no balance of its own and reads the
         * target's current first record each time.
         */
        public final CounterFile getCounterFile(CardDirectory dir) {
            String sfi = this.sfi;
            FileDescriptor f = dir.findEfByShortId(sfi);
            CounterFile counterFile = f.getEfData().counterFile;
            return counterFile;
        }

        /**
         * Takes the 3-byte entry at counterIndex from the target's first record, as split by
         * HexUtils.splitBlocks3. It then builds a fixed-layout hex string: the balance digits
         * followed by 16 '0', 6 'F' and 30 '0'. A balance of 00 01 F4 gives "0001F4" plus those 52
         * fill characters, 58 characters in all.
         */
        public final String readValue(CardDirectory dir) {
            String svValue = null;
            CounterFile counterFile = getCounterFile(dir);

            byte[] record = counterFile.records.get(0);
            List<byte[]> entryList = HexUtils.splitBlocks3(record);
            byte[] balance = entryList.get(counterIndex - 1);

            // When no balance is found, svValue stays null and null is returned.
            if (balance != null) {
                svValue = "";
                try {
                    svValue = HexUtils.bytesToHex(balance);

                    svValue = StringPadder.padRight(svValue, svValue.length() + 16, "0");
                    svValue = StringPadder.padRight(svValue, svValue.length() + 6, "F");
                    svValue = StringPadder.padRight(svValue, svValue.length() + 30, "0");
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }

            }
            return svValue;
        }

        /**
         * Reads the counter entry and the operand as unsigned big-endian hex, adds them, and
         * writes the sum back into the target counter file. For example, 0x000064 + 0x10 gives
         * 0x74, which is written as "000074". checkIncrement can be used first to test whether the
         * sum would pass 0xFFFFFF.
         */
        public final byte[] increment(byte[] operand, CardDirectory dir) {
            byte[] result;
            CounterFile counterFile = getCounterFile(dir);

            List<byte[]> entryList = HexUtils.splitBlocks3(counterFile.records.get(0));

            //increment counter value
            int currentValue = Integer.parseInt(HexUtils.bytesToHex(entryList.get(counterIndex - 1)), 16);
            int debitValue = Integer.parseInt(HexUtils.bytesToHex(operand), 16);

            int currentPlusDebit = currentValue + debitValue;
            // Left-padding to 6 hex digits makes the written entry exactly 3 bytes whenever the
            // sum fits in 24 bits.
            String toWriteHex = StringPadder.padLeft(Integer.toHexString(currentPlusDebit), 6, "0");
            result = HexUtils.hexToBytes(toWriteHex);

            // The write goes to the referenced counter file, not to this object.
            counterFile.writeRecord(counterIndex, result);
            return result;
        }

        /**
         * Works like increment but subtracts the operand from the entry. checkDecrement reports
         * beforehand whether the result would be negative.
         */
        public final byte[] decrement(byte[] operand, CardDirectory dir) {
            byte[] result;
            CounterFile counterFile = getCounterFile(dir);

            List<byte[]> entryList = HexUtils.splitBlocks3(counterFile.records.get(0));

            //decrement counter value
            int currentValue = Integer.parseInt(HexUtils.bytesToHex(entryList.get(counterIndex - 1)), 16);
            int debitValue = Integer.parseInt(HexUtils.bytesToHex(operand), 16);

            int currentPlusDebit = currentValue - debitValue;
            String toWriteHex = StringPadder.padLeft(Integer.toHexString(currentPlusDebit), 6, "0");
            result = HexUtils.hexToBytes(toWriteHex);

            counterFile.writeRecord(counterIndex, result);
            return result;

        }
    }

    /**
     * rec is 1-based. It returns null for "01", for unknown codes, and when an exception is
     * logged. For "04" an out-of-range rec returns "" instead.
     */
    public final String readRecord(int rec, CardDirectory directory) {
        try {
            switch (efType) {

                case "01":
                    break;
                case "02":
                    return recordFile.records.get(rec - 1);
                case "04":
                    try {
                        return cyclicFile.records.get(rec - 1);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                        return "";
                    }
                case "09":
                    // For "09" the whole record rec is returned as hex, not a single 3-byte
                    // counter.
                    return HexUtils.bytesToHex(counterFile.getRecord(rec));
                case "08":
                    // The directory is used only here, to locate the counter file the simulated
                    // counter refers to.
                    return simulatedCounterFile.readValue(directory);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return null;
    }

    /**
     * Replaces content depending on type: a binary file takes the array itself, a cyclic file
     * gains a new first record, and a counter file gets its records rebuilt. Linear record files
     * ("02") and unknown codes are left untouched.
     */
    public final void writeData(byte[] data) {
        try {
            switch (efType) {

                case "01":
                    // The caller's array becomes the buffer, so its length becomes the new file
                    // size and later changes to it show through.
                    binaryFile.data = data;
                    break;
                case "02":
                    break;
                case "04":
                    // newest record goes first, the oldest one is dropped
                    String hexData = HexUtils.bytesToHex(data);
                    try {
                        // Adding at 0 and then removing the last entry keeps the size fixed. For
                        // example, [A,B,C] written with D becomes [D,A,B].
                        cyclicFile.records.add(0, hexData);
                        cyclicFile.records.remove(cyclicFile.records.size() - 1);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    break;
                case "09":
                    try {
                        // The record list is replaced by whatever HexUtils.splitBlocks3 returns
                        // for data, so the record count follows data rather than recordCount.
                        counterFile.records = HexUtils.splitBlocks3(data);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    break;

            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    // ORs the given bytes into the current record content and writes the result
    public final byte[] orRecord(byte[] value, int rec, ApduHandler apdu, String apduIns) {
        // Uses recordFile whatever efType is. Each of the first recordSize bytes is record|value
        // where value has a byte, otherwise the old byte, otherwise 0. For example, stored 0F 00
        // with value F0 gives FF 00. Any exception is logged and answered with StatusWord.OK.
        try {
            ArrayList<String> records = recordFile.records;
            int index = rec - 1;
            // copyOfRange over the full decoded length yields the stored record as its own byte
            // array.
            byte[] record = Arrays.copyOfRange(HexUtils.hexToBytes(records.get(index)), 0, HexUtils.hexToBytes(recordFile.records.get(index)).length);
            byte[] array = new byte[recordSize];
            for (int i = 0; i < recordSize; i++) {
                if (value.length > i)
                    array[i] = (byte) (record[i] | value[i]);
                else if (record.length > i)
                    array[i] = record[i];
                else
                    array[i] = 0;

            }
            // Going through writeRecord means the empty-record check and the type switch there
            // also apply to OR writes.
            return writeRecord(array, rec, apdu, apduIns);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return StatusWord.OK;
        }
    }

    /**
     * Only "02", "09" and "08" change data. The result is StatusWord.EMPTY_RECORD in the rejected
     * case below and StatusWord.OK otherwise, including after a logged exception.
     */
    public final byte[] writeRecord(byte[] value, int rec, ApduHandler apdu, String apduIns) {
        try {
            switch (efType) {

                case "01":
                    break;
                case "02":

                    String recordValue = recordFile.records.get(rec - 1);
                    // The instruction arrives as text, so both the one-digit and two-digit forms
                    // are accepted.
                    boolean headerNeeded = (apduIns.equals("9") || apduIns.equals("09"));
                    boolean isAppend = apdu.getSecured();
                    // Removing every '0' leaves blank text only when the stored hex string is all
                    // zeros.
                    boolean recordEmpty = recordValue.replaceAll("0", "").isBlank();

                    // The write is refused when the instruction is 9, the handler's getSecured()
                    // is false and the record is all zeros. For example, stored "0000" with
                    // apduIns "09" unsecured returns EMPTY_RECORD and leaves the record as it is.
                    if (headerNeeded && !isAppend && recordEmpty) {
                        return StatusWord.EMPTY_RECORD;
                    }


                    byte[] record = Arrays.copyOfRange(HexUtils.hexToBytes(recordValue), 0, HexUtils.hexToBytes(recordFile.records.get(rec - 1)).length);
                    byte[] array = new byte[recordSize];
                    // Bytes of value overwrite the start of the record and the rest keep their old
                    // content; value bytes past recordSize are dropped. With recordSize 4, old 11
                    // 22 33 44 and value AA BB, the result is AA BB 33 44.
                    for (int i = 0; i < recordSize; i++) {
                        if (value.length > i)
                            array[i] = value[i];
                        else if (record.length > i)
                            array[i] = record[i];
                        else
                            array[i] = 0;

                    }
                    recordFile.records.set(rec - 1, HexUtils.bytesToHex(array));
                    break;

                case "04":
                    break;
                case "09":
                    // rec is 1-based here as in CounterFile.getRecord.
                    byte[] counterEntry = Arrays.copyOfRange(counterFile.getRecord(rec), 0, counterFile.getRecord(rec).length);
                    byte[] counterArray = new byte[this.recordSize];

                    for (int i = 0; i < this.recordSize; i++) {
                        if (value.length > i)
                            counterArray[i] = value[i];
                        else if (counterEntry.length > i)
                            counterArray[i] = counterEntry[i];
                        else
                            counterArray[i] = 0;

                    }

                    try {
                        // Copies into the existing record array in place, so anyone holding that
                        // array sees the change.
                        System.arraycopy(counterArray, 0, counterFile.records.get(rec - 1), 0, recordSize);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    break;
                case "08":
                    // For "08" the directory comes from apdu.getSelectedFile(), and the value goes
                    // into the referenced counter file at the simulated counter's index.
                    CounterFile svCounterFile = simulatedCounterFile.getCounterFile(apdu.getSelectedFile());
                    int svCounterIndex = simulatedCounterFile.counterIndex;
                    byte[] svRecord = svCounterFile.records.get(0);
                    // copyOfRange zero-pads a shorter value to 3 bytes, so a single byte 05 is
                    // written as 05 00 00, and bytes past the third are ignored.
                    svCounterFile.writeRecord(svCounterIndex, Arrays.copyOfRange(value, 0, 3));
                    break;
            }


        } catch (Exception e) {

            ErrorLogger.logException(e);
        }

        return StatusWord.OK;
    }

    /**
     * For "09" it reads entry counterIndex from the 3-byte blocks of record 1, adds data, and
     * writes the sum back, so 0x0000FF + 01 becomes "000100". For "08" it delegates and ignores
     * counterIndex in favour of the simulated counter's own index. Other codes and failures return
     * an empty array.
     */
    public final byte[] incrementCounter(byte[] data, int counterIndex, CardDirectory dir) {
        byte[] result = new byte[0];
        long increment = -1;
        String toWriteHex;
        try {
            switch (efType) {
                case "09":
                    //get current data
                    int currentValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(counterFile.getRecord(1)).get(counterIndex - 1)), 16);
                    //add data
                    increment = currentValue + Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    //overwrite data
                    toWriteHex = StringPadder.padLeft(Integer.toHexString((int) increment), 6, "0");
                    result = HexUtils.hexToBytes(toWriteHex);
                    counterFile.writeRecord(counterIndex, result);

                    break;
                case "08":
                    result = simulatedCounterFile.increment(data, dir);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return result;
    }

    /**
     * Returns true only when the subtraction would go below zero; for example, entry 0x000005
     * minus 06 gives -1, so true. Other codes keep newValue 0 and return false, and an exception
     * also returns false. Nothing is written.
     */
    public final boolean checkDecrement(byte[] data, int counterIndex, CardDirectory dir) {
        try {
            int newValue = 0;
            switch (efType) {
                case "09":
                    //get current data
                    int currentValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(counterFile.getRecord(1)).get(counterIndex - 1)), 16);
                    //sub data
                    newValue = currentValue - Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    break;
                case "08":
                    newValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(simulatedCounterFile.getCounterFile(dir).records.get(0)).get(simulatedCounterFile.counterIndex - 1)), 16)
                            - Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    break;
            }
            return newValue < 0;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return false;

    }

    /**
     * Returns true when the sum exceeds 0xFFFFFF, the largest value a 3-byte entry holds. For
     * example, 0xFFFFFE + 2 = 0x1000000 gives true. Other codes and exceptions return false, and
     * nothing is written.
     */
    public final boolean checkIncrement(byte[] data, int counterIndex, CardDirectory dir) {
        try {
            int newValue = 0;
            switch (efType) {
                case "09":
                    //get current data
                    int currentValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(counterFile.getRecord(1)).get(counterIndex - 1)), 16);
                    //add data
                    newValue = currentValue + Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    break;
                case "08":
                    newValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(simulatedCounterFile.getCounterFile(dir).records.get(0)).get(simulatedCounterFile.counterIndex - 1)), 16)
                            + Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    break;
            }
            return newValue > Integer.parseInt("FFFFFF", 16);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return false;

    }

    /**
     * Works like incrementCounter but subtracts data from the entry. For example, 0x000100 - 01 is
     * written as "0000FF". Other codes and failures return an empty array.
     */
    public final byte[] decrementCounter(byte[] data, int counterIndex, CardDirectory dir) {
        byte[] result = new byte[0];
        long decrement = -1;
        String toWriteHex;
        try {
            switch (efType) {
                case "09":
                    //get current data
                    int currentValue = Integer.parseInt(HexUtils.bytesToHex(HexUtils.splitBlocks3(counterFile.getRecord(1)).get(counterIndex - 1)), 16);
                    //subtract data
                    decrement = currentValue - Integer.parseInt(HexUtils.bytesToHex(data), 16);
                    //overwrite data
                    toWriteHex = StringPadder.padLeft(Integer.toHexString((int) decrement), 6, "0");
                    result = HexUtils.hexToBytes(toWriteHex);
                    counterFile.writeRecord(counterIndex, result);
                    break;
                case "08":
                    result = simulatedCounterFile.decrement(data, dir);
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return result;
    }

    /**
     * Returns the whole buffer as hex for "01" and null for every other code.
     */
    public final String readBinary() {
        try {
            switch (efType) {
                case "01":
                    return HexUtils.bytesToHex(binaryFile.data);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return null;
    }

    /**
     * ORs data into the buffer starting at offset and stores the result through writeBinary. For
     * example, a stored byte 0F ORed with F0 becomes FF.
     */
    public final void orData(int offset, byte[] data) {
        try {
            byte[] toXOR = Arrays.copyOfRange(binaryFile.data, offset, offset + data.length + 1);
            byte[] array = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                array[i] = (byte) (toXOR[i] | data[i]);
            }
            writeBinary(offset, array);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * The new array always has the old length, because endIndex - offset equals data.length. It is
     * built from the prefix before offset, then data, then the old bytes after endIndex. For
     * example, with 8 bytes, offset 2 and 3 data bytes, bytes 2 to 4 are replaced. If offset +
     * data.length passes the end, arraycopy throws; the error is logged and the buffer stays
     * unchanged.
     */
    public final void writeBinary(int offset, byte[] data) {
        try {
            int endIndex = offset + data.length;
            byte[] newArray = new byte[binaryFile.data.length - (endIndex - offset) + data.length];
            System.arraycopy(binaryFile.data, 0, newArray, 0, offset);
            System.arraycopy(data, 0, newArray, offset, data.length);
            System.arraycopy(binaryFile.data, endIndex, newArray, offset + data.length, binaryFile.data.length - endIndex);
            binaryFile.data = newArray;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

    }
}
