/*
 * Static helpers convert hex text to bytes and back, cut byte arrays into fixed-size blocks, and
 * turn hex into binary strings. The methods share no state and need no call order. Most of them
 * wrap their work in a try block, pass any exception to ErrorLogger.logException and return a
 * fallback instead of throwing: 0, an empty array, an empty string or the list built so far.
 * hexToBytes relies on hexDigitValue, so a bad digit becomes 0 rather than an error.
 */
package eu.zensarel.codec;

import eu.zensarel.diagnostics.ErrorLogger;
import text.StringPadder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class HexUtils {

    /**
     * Character.digit accepts both upper and lower case, so 'a' and 'A' both give 10. A non-hex
     * character is logged and read as 0, so callers cannot tell it apart from '0'.
     */
    public static int hexDigitValue(char c) {
        try {
            int digit = Character.digit(c, 16);
            if (digit == -1) {
                throw new IllegalArgumentException("Invalid Hexadecimal Character: " + c);
            }
            return digit;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return 0;
        }
    }

    public static byte[] hexToBytes(String hexString) {
        try {
            String trim = hexString.trim();
            // An odd length after trimming, such as "ABC", is logged and gives an empty array. A
            // null string fails on trim and gives the same result.
            if (trim.length() % 2 == 1) {
                throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
            }
            byte[] bytes = new byte[trim.length() / 2];
            int i = 0;
            for (int offset = 0; offset < trim.length(); offset += 2) {
                String substring = trim.substring(offset, offset + 2);
                byte value;
                try {
                    // The first character is the high nibble: for "7F", 7 << 4 is 112, plus 15
                    // makes 127. The byte cast turns "FF" (255) into -1.
                    value = (byte) ((hexDigitValue(substring.charAt(0)) << 4) + hexDigitValue(substring.charAt(1)));
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    value = 0;
                }
                bytes[i] = value;
                i++;
            }
            return bytes;
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
            return new byte[0];
        }
    }

    // Splits into 8-byte blocks; the last block keeps its shorter length
    public static List splitBlocks8(byte[] part1) {
        // Input shorter than 8 bytes, including an empty array, becomes one zero-padded 8-byte
        // block. Input of exactly 8 bytes becomes a single-element list over that same array.
        if (part1.length < 8) {
            byte[] part2 = Arrays.copyOf(part1, 8);
            return Arrays.asList(part2);
        } else if (part1.length == 8) {
            return Arrays.asList(part1);
        } else {
            ArrayList result = new ArrayList();
            int i = 0;
            while (true) {
                try {
                    int end = i + 8;
                    if (end <= part1.length) {
                        byte[] part3 = Arrays.copyOfRange(part1, i, end);
                        result.add(part3);
                        i = end;
                        continue;
                    } else if (i != part1.length) {
                        // Unlike splitBlocks3, the tail keeps its real length: 20 bytes give
                        // blocks of 8, 8 and 4.
                        byte[] part4 = new byte[part1.length - i];
                        System.arraycopy(part1, i, part4, 0, part1.length - i);
                        result.add(part4);
                    }
                    return result;
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    return result;
                }
            }
        }
    }

    public static String bytesToHex(byte[] bytes) {

        String symbolString;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                // The byte is sign-extended before shifting, so the mask with 15 is needed to get
                // the high nibble: -1 (0xFF) gives 15 and 15, which is "FF".
                int i = (b >> 4) & 15;
                try {
                    char[] digits = new char[2];
                    digits[0] = Character.forDigit(i, 16);
                    digits[1] = Character.forDigit(b & 15, 16);
                    symbolString = String.valueOf(digits).toUpperCase();
                } catch (Exception e) {
                    symbolString = "";
                    ErrorLogger.logException(e);

                }
                stringBuffer.append(symbolString);
            }
            return stringBuffer.toString().toUpperCase();
        } catch (Exception e2) {
            ErrorLogger.logException(e2);
            return "";
        }
    }


    public static ArrayList splitHexPairs(String bytes) {
        ArrayList arrayList = new ArrayList();
        try {
            int length = bytes.length();
            int i = 0;
            while (i < length) {
                int next = i + 2;
                // Math.min keeps an odd-length tail as one character, so "ABC" gives "AB" and "C".
                arrayList.add(bytes.substring(i, Math.min(length, next)));
                i = next;
            }
            return arrayList;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return arrayList;
        }
    }

    // Splits into 3-byte blocks; the last block is zero-padded to 3 bytes
    public static List<byte[]> splitBlocks3(byte[] part1) {
        if (part1.length < 3) {
            byte[] part2 = Arrays.copyOf(part1, 3);
            return Arrays.asList(part2);
        } else if (part1.length == 3) {
            return Arrays.asList(part1);
        } else {
            ArrayList result = new ArrayList();
            int i = 0;
            while (true) {
                try {
                    int end = i + 3;
                    if (end <= part1.length) {
                        byte[] part3 = Arrays.copyOfRange(part1, i, end);
                        result.add(part3);
                        i = end;
                        continue;
                    } else if (i != part1.length) {
                        // The tail is copied into a zeroed 3-byte array, so 7 bytes give blocks of
                        // 3, 3 and then the last byte followed by two zeros.
                        byte[] part4 = new byte[3];
                        System.arraycopy(part1, i, part4, 0, part1.length - i);
                        result.add(part4);
                    }
                    return result;
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    return result;
                }
            }
        }
    }

    public static String hexToBinary8(String str) {
        try {
            // Parses the text as base-16, so "A" gives the binary "1010", which then goes to
            // padStart with width 8 and pad "0". Values above FF produce more than 8 digits. Text
            // that does not parse gives "".
            return StringPadder.padStart(Integer.toBinaryString(Integer.parseInt(str, 16)), 8, "0");
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return "";
        }
    }

    public static String intToHex(int i) {
        try {
            String hexString = Integer.toHexString(i);
            // Values below 16 get a leading zero, so 10 gives "0a" and 255 gives "ff". The output
            // is lowercase, unlike bytesToHex.
            if (i < 16) {
                hexString = "0" + hexString;
            }
            return hexString;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return "";
        }
    }

    public static String replaceCharAt7(char c, String str) {
        try {
            char[] charArray = str.toCharArray();
            // Strings shorter than 8 characters throw here and return "".
            charArray[7] = c;
            return new String(charArray);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return "";
        }
    }
}
