/*
 * Splits a short byte frame into single-byte fields at fixed offsets: tag at index 1, subtype at 2
 * and status at 3. When the frame is longer than four bytes, a length byte sits at 4 and that many
 * value bytes follow it. Each getter renders its field as uppercase hex, with a fallback when the
 * field was never set. Parse failures are logged, not thrown, so a bad frame leaves some fields
 * null.
 */
package eu.zensarel.apdu3;

import eu.zensarel.codec.HexUtils;
import eu.zensarel.diagnostics.ErrorLogger;
import java.util.Arrays;

public final class TlvRecord {
	public byte[] tagBytes;
	public byte[] statusBytes;
	public byte[] lengthBytes;
	public byte[] subtypeBytes;
	public byte[] valueBytes;

    public TlvRecord(byte[] input) {
        try {
            Arrays.copyOfRange(input, 0, 1);
            this.tagBytes = Arrays.copyOfRange(input, 1, 2);
            this.subtypeBytes = Arrays.copyOfRange(input, 2, 3);
            this.statusBytes = Arrays.copyOfRange(input, 3, 4);
            // Four-byte frames have no length or value, so getLength falls back to "00" and
            // getValue to "". Worked: 01 A0 02 00 03 11 22 33 gives tag A0, subtype 02, status 00,
            // length 03 and value 112233.
            if (input.length > 4) {
                this.lengthBytes = Arrays.copyOfRange(input, 4, 5);
                int valueStart = 4 + this.lengthBytes.length;
                int valueLength = Integer.parseInt(HexUtils.bytesToHex(this.lengthBytes), 16);
                // Arrays.copyOfRange zero-fills past the end of input, so a value shorter than its
                // declared length comes back padded rather than failing.
                this.valueBytes = Arrays.copyOfRange(input, valueStart, valueStart + valueLength);
            }
        } catch (Exception e) {
            eu.zensarel.diagnostics.ErrorLogger.logException(e);
        }
    }


    public final String getValue() {
        try {
            byte[] bytes = this.valueBytes;
            if (bytes != null) {
                return HexUtils.bytesToHex(bytes).toUpperCase();
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        return "";
    }

    public final String getLength() {
        try {
            byte[] bytes = this.lengthBytes;
            if (bytes != null) {
                return HexUtils.bytesToHex(bytes).toUpperCase();
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        return "00";
    }

    public final String getSubtype() {
        try {
            byte[] bytes = this.subtypeBytes;
            if (bytes != null) {
                return HexUtils.bytesToHex(bytes).toUpperCase();
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        return "";
    }

    public final String getStatus() {
        try {
            byte[] bytes = this.statusBytes;
            if (bytes != null) {
                return HexUtils.bytesToHex(bytes).toUpperCase();
            }
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        return "";
    }

}
