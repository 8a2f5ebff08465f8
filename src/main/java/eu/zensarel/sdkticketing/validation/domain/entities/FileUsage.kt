/*
 * Numbers each file usage from 1 to 5, matching the Int type of FileData.fileUsage.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep

@Keep
enum class FileUsage(val value: Int) {
    BEST_CONTRACT(1),
    CONTRACT(2),
    COUNTER(3),
    EVENT(4),
    ENV_HOLDER(5)
}
