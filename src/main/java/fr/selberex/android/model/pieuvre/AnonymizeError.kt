package fr.selberex.android.model.pieuvre

/**
 * Why an account deletion (anonymization) failed.
 */
enum class AnonymizeError {
    WrongPassword,
    Unknown
}
