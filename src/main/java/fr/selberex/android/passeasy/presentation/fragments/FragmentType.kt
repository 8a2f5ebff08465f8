package fr.selberex.android.passeasy.presentation.fragments

/**
 * The kind of screen a card top-up fragment stands for (LoadingSuccessFragment's factory sets it).
 */
enum class FragmentType {
    LOADING_SUCCESS,
}
