/*
 * Three-value enum; its constants carry no fields or methods, only identity.
 */
package fr.selberex.android.fragment.map

enum class LoadingState {
    LOADING,
    ERROR,
    HIDDEN
}
