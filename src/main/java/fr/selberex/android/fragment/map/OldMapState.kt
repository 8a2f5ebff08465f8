/*
 * Four constants in declaration order, carrying no fields or behavior.
 */
package fr.selberex.android.fragment.map

internal enum class OldMapState {
  PARKING,
  LINEMAP,
  HEADER,
  CITIZ,
}
