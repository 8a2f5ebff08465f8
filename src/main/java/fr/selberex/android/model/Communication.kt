package fr.selberex.android.model

import java.io.Serializable

/**
 * A pre-home communication; ident names its image on the communication server.
 */
data class Communication(
    val ident: String
) : Serializable
