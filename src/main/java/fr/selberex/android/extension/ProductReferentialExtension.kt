/*
 * A nature starting with "abo" marks a subscription; hybrid also needs it not to equal "abo"
 * exactly, for example "abo_x".
 */
package fr.selberex.android.extension

import fr.selberex.android.model.ProductReferential

fun ProductReferential.isHybrid() = this.nature?.startsWith("abo").isTrue() && !this.nature?.equals("abo").isTrue()

fun ProductReferential.isSubscription() = this.nature?.startsWith("abo").isTrue()
