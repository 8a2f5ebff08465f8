/*
 * Names two error states, MissingPMR and MissingArrivalMode, with no attached data.
 */
package fr.selberex.android.usecase

enum class CarpoolErrorState {
  MissingPMR,
  MissingArrivalMode
}
