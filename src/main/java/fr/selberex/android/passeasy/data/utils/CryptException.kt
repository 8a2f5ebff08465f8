package fr.selberex.android.passeasy.data.utils

class CryptException(cause: Throwable) : Exception(cause)
