package eu.zensarel.cache

import android.content.Context
import eu.zensarel.card.DumpBuilder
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
}
