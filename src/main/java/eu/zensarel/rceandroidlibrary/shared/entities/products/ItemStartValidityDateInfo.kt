/*
 * Has no fields, so Gson reads nothing inside itemStartValidityDateInfo.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

class ItemStartValidityDateInfo {
}
