package eu.zensarel.registry

import android.content.Context
import eu.zensarel.sdkticketing.validation.infra.roomrepository.RoomValidationRepository

/**
 * Static access to the SDK's registry and its validation store.
 */
object DatabaseHolder {

    @JvmStatic
    fun init(context: Context) {
        ServiceRegistry.getInstance(context)
    }

    @JvmStatic
    fun getRegistry(): ServiceRegistry = ServiceRegistry.getInstance()

    @JvmStatic
    fun getDatabase(): ServiceRegistry = getRegistry()

    @JvmStatic
    fun get(): RoomValidationRepository = getRegistry().validationRepository
}
