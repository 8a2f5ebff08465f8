/*
 * Wraps a NetworkError in an exception so it can be thrown and caught.
 */
package fr.selberex.android.utils

import fr.selberex.common.model.NetworkError

object CustomException {

    class NetworkException(val networkError: NetworkError): Exception()

}
