package fr.selberex.android.model

import java.io.Serializable

/**
 * One step of a journey: exactly one of service, stop or street is set.
 */
data class Chunk(
    val service: ChunkService?,
    val stop: ChunkStop?,
    val street: ChunkStreet?
) : Serializable {
    companion object
}
