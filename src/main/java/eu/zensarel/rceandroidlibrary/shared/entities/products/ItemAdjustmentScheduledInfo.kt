/*
 * Declares a class whose empty constructor defines no fields or behaviour.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

class ItemAdjustmentScheduledInfo (

)
