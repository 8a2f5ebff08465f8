/*
 * A two-valued status, CONNECTED or DISCONNECTED, with no attached data.
 */
package fr.selberex.android.usecase

enum class ConnectivityStatus {
  CONNECTED, DISCONNECTED
}
