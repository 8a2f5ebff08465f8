package eu.zensarel.rceandroidlibrary.shared.entities.error

/**
 * Default error response provided throughout the application
 *
 * @property [functionReturnObject] Can be anything
 */
class GenericRceException(
    var functionReturnObject: Any?
) : Exception()
