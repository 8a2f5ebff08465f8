/*
 * Maps validity states to integer codes; declaration order differs from code order.
 */
package fr.selberex.android.passeasy.domain.entities

enum class ValidityTypeEnum(val value:Int) {
    DEMARRE(2),
    NONDEMARRE(1),
    SOLDE(0),
    NA(-100),
    HYBRID(3)
}
