/*
 * Translates backend error codes into the SDK's numeric return codes, with one fallback for
 * anything unrecognized. The method is static and keeps no state.
 */
package eu.zensarel.errors;

import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum;

public abstract class ErrorCodeMapper {
    // Backend codes 2026 to 2038 map to return codes 50 to 62.
    public static final int mapServerCode(int codeFromBackend) {
        int returnCode;
        // Each listed code maps to itself minus 1976, so 2030 gives 54 and 2038 gives 62.
        switch (codeFromBackend) {
            case 2026:
                returnCode = 50;
                break;
            case 2027:
                returnCode = 51;
                break;
            case 2028:
                returnCode = 52;
                break;
            case 2029:
                returnCode = 53;
                break;
            case 2030:
                returnCode = 54;
                break;
            case 2031:
                returnCode = 55;
                break;
            case 2032:
                returnCode = 56;
                break;
            case 2033:
                returnCode = 57;
                break;
            case 2034:
                returnCode = 58;
                break;
            case 2035:
                returnCode = 59;
                break;
            case 2036:
                returnCode = 60;
                break;
            case 2037:
                returnCode = 61;
                break;
            case 2038:
                returnCode = 62;
                break;
            default:
                // Any other value returns the SERVER_ERROR code, including zero, negatives and
                // neighbours such as 2025 or 2039, so callers cannot tell these unknown codes
                // apart.
                returnCode = GlobalReturnEnum.SERVER_ERROR.getCode();
        }
        return returnCode;
    }


}
