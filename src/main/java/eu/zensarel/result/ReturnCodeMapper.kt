package eu.zensarel.result

import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum

object ReturnCodeMapper {
    /** The GlobalReturnEnum of a code; a code it does not hold is GLOBAL_UNKNOWN_ERROR. */
    @JvmStatic
    fun toGlobalReturnEnum(code: Int): GlobalReturnEnum =
        GlobalReturnEnum.values().firstOrNull { it.code == code } ?: GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR
}
