package eu.zensarel.cache

import android.content.Context
import eu.zensarel.card.DumpBuilder
import eu.zensarel.codec.AppPreferences
import eu.zensarel.registry.DatabaseHolder
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.keycache.DumpCache
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * The card data the SDK sends with its requests: the dump of a service's card image and its
 * Calypso (serial) number, read from the stored card image.
 */
object CacheUpdater {

    fun buildDump(dumpType: DUMP_TYPE, serviceId: String, context: Context?): Dump =
        DumpBuilder.buildDump(context, serviceId).also { it.dumpType = dumpType.code }

    fun getUpdateCardDump(dumpType: DUMP_TYPE, serviceId: String, context: Context?) = buildDump(dumpType, serviceId, context)

    fun getCalypsoNumber(context: Context, serviceId: String): String {
        val aid = ServiceRegistry.instance?.getService(serviceId)?.aid ?: return ""
        return MasterFileStore.load(context)?.findServiceFor(aid)?.serialNumber ?: ""
    }

    fun calypsoNumber(context: Context, serviceId: String) = getCalypsoNumber(context, serviceId)

    fun refreshDump(dump: Dump, context: Context) {
        DumpCache.initialize(context)
        DumpCache.saveDump(dump)
    }

    fun getSerialNumber(context: Context, serviceId: String) = getCalypsoNumber(context, serviceId)

    /** The service's full serial number, read again from the card image. */
    fun refreshCache(context: Context, serviceId: String) = getCalypsoNumber(context, serviceId)

    /** The token the card image holds for the service's application ("" when none). */
    fun fetchToken(context: Context, serviceId: String): String {
        val aid = ServiceRegistry.instance?.getService(serviceId)?.aid ?: return ""
        return MasterFileStore.load(context)?.getServices()?.get(aid)?.token ?: ""
    }

    fun loadRegistry(context: Context) = DatabaseHolder.init(context)

    /** After the card image changed: the current service's cached dump is made again from it. */
    fun update(context: Context) {
        val serviceId = AppPreferences.getInt(0, SdkConfig.CURRENT_SERVICE_ID_KEY).toString()
        refreshDump(buildDump(DUMP_TYPE.UPDATE_CARD, serviceId, context), context)
    }
}
