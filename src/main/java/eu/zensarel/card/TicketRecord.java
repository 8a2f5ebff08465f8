/*
 * Reads a fixed-layout record: a 16-byte serial at offsets 3 to 18, the version at 19 and the type
 * at 20. Input shorter than 22 bytes throws at a fixed index. The exception is logged, and fields
 * set before it keep their values.
 */
package eu.zensarel.card;

import eu.zensarel.diagnostics.ErrorLogger;
import java.util.Arrays;

public final class TicketRecord {
	public byte[] serial;
	public byte versionByte;
	public byte typeByte;

    public TicketRecord(byte[] raw) {
        try {
            byte[] algorithmBytes = Arrays.copyOfRange(raw, 0, 2);
            byte keyByte = raw[2];
            this.serial = Arrays.copyOfRange(raw, 3, 19);
            this.versionByte = raw[19];
            this.typeByte = raw[20];
            byte keyStatusByte = raw[21];
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public final byte getVersion() {
        return this.versionByte;
    }

    public final byte getType() {
        return this.typeByte;
    }

    public final byte[] getSerial() {
        return this.serial;
    }
}
