package eu.zensarel.callbacks;

import eu.zensarel.diagnostics.ErrorLogger;
import eu.zensarel.locale.AppLocale;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DataUtils {
    public static String toHexByte(int i) {
        String hexString = Integer.toHexString(i);
        return i < 16 ? "0" + hexString : hexString;
    }

    public static String parseBinaryField(String binaryString, int start, int length) {
        int beginIndex = start;
        int endIndex = beginIndex + length;
        String substring = binaryString.substring(beginIndex, endIndex);
        int parsedValue = Integer.parseInt(substring, 2);
        return String.valueOf(parsedValue);
    }

    public static String formatDateField(int startPos, String binaryData) {
        String dateData = binaryData.substring(startPos, startPos + 14);
        // The 14-bit field counts whole days, for example 0b00000000000010 gives 2 days, which is
        // 172800000 ms.
        long epochTime = Integer.parseInt(dateData, 2) * 86400000L;
        // The day count is added to a fixed epoch offset before formatting, so day 0 maps to that
        // base date.
        Date date = new Date(epochTime + 852073200000L);
        return new SimpleDateFormat("dd/MM/yy", AppLocale.locale).format(date);
    }


    public static String padTimeSeconds(String timeString) {
        try {
            // Only "HH:mm"-length input gains seconds; any other length is returned unchanged.
            if (timeString.length() == 5) {
                timeString = timeString + ":00";
            }
            return timeString;
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
            return "";
        }
    }

    public static String getElementFromBinaryString(String binaryString, int start, int length) {
        return parseBinaryField(binaryString, start, length);
    }

    public static String substringRange(String input, int start, int length) {
        int endIndex = start + length;
        return input.substring(start, endIndex);
    }


    public static String normalizeIsoDate(String dateString) {
        try {
            String isoPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            SimpleDateFormat isoFormat = new SimpleDateFormat(isoPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(isoPattern);
            Date parsedDate = isoFormat.parse(dateString);
            return outputFormat.format(parsedDate);
        } catch (ParseException parseException) {
            ErrorLogger.logException(parseException);
            // Any text that does not match the pattern is logged and turned into an empty string,
            // so callers see "" rather than an exception.
            return "";
        }
    }

    public static String hexToBinary(String hexString) {
        int length = hexString.length();
        byte[] byteArray = new byte[length / 2];

        int i = 0;
        while (i < length) {
            // Each pair of hex characters forms one byte, so an odd-length string reads past the
            // end and throws.
            int hexValue = (Character.digit(hexString.charAt(i), 16) << 4) +
                    Character.digit(hexString.charAt(i + 1), 16);
            byteArray[i / 2] = (byte) hexValue;
            i += 2;
        }

        String result = "";
        if (byteArray.length > 0) {
            for (byte b : byteArray) {
                // Masking keeps negative bytes from producing 32-bit binary strings.
                int unsignedByte = b & 0xFF;
                String binary = Integer.toBinaryString(unsignedByte);
                // Left-padding to 8 digits keeps every byte the same width, for example 0x05
                // becomes "00000101".
                String padded = String.format("%8s", binary).replace(' ', '0');
                result += padded;
            }
        }
        return result;
    }
}
