package eu.zensarel.card

import android.content.Context
import com.google.gson.annotations.SerializedName
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import java.io.Serializable
import kotlin.jvm.JvmField

class CardProfile constructor(
    @SerializedName("serviceList")
    private val services: HashMap<String, AppletEntry?>
) : Serializable {

    /**
     * Search in each profile for record id
     * @param recordId   the record id
     * @return           the CardApplication
     */
    fun findRecord(recordId: String): CardApplication? {
        var applet: CardApplication? = null
        try {
            for (item in services.values) {
                // Returns the first match in HashMap iteration order, so when several services
                // hold the same record id, which one wins is unspecified.
                applet = item?.findApplication(recordId)
                if (applet != null) {
                    break
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return applet
    }

    fun findAllRecords(recordId: String): ArrayList<CardApplication> {
        val records: ArrayList<CardApplication> = ArrayList()
        try {
            for (item in services.values) {
                if (item != null) {
                    records.addAll(item.findAllApplications(recordId).filterNotNull())
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return records
    }

    @SerializedName("AuthPoSerialNumber")
    @JvmField
    var poSerialNumber: String = "0000008000000000"

    @SerializedName("KIF1")
    private var kif1 = "FF"

    @SerializedName("KIF2")
    private var kif2 = "FF"

    @JvmField
    @SerializedName("KIF3")
    var kif3 = "FF"

    @JvmField
    @SerializedName("KVC1")
    var kvc1 = "00"

    @JvmField
    @SerializedName("KVC2")
    var kvc2 = "00"

    @JvmField
    @SerializedName("KVC3")
    var kvc3 = "00"


    fun getServices(): HashMap<String, AppletEntry?> {
        return services
    }

    fun findServiceFor(serviceId: String?): AppletEntry? {
        return try {
            // Gives the service holding the id, not the application itself.
            services.values.firstOrNull { it?.findApplication(serviceId) != null }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        }
    }

    fun addService(applet: AppletEntry?) {
        try {
            // Stored under the entry's own key, replacing any existing entry with that key; null
            // is ignored.
            applet?.let { services[it.cardId] = it }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Update the state of a service and save the profile
     * @param  aid        the aid of the service to be updated
     * @param  encrypted  the new state value
     */
    fun updateService(aid: String, encrypted: Int, context: Context?) {
        // Without a context nothing is updated or saved.
        if (context == null) return
        try {
            var service = services[aid]
            // An unknown aid changes nothing, but the profile is still saved.
            service?.serviceStatus = encrypted
            addService(service)
            MasterFileStore.save(context, this)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Merge all key maps into only one
     * @return the merged keyMap
     */
    fun mergeAllMaps(): HashMap<String, CardApplication> {
        val keyMap: HashMap<String, CardApplication> = HashMap()
        try {
            for (svc in services.values) {
                val map = svc?.applications
                if (map != null) {
                    // When two services share a key, the one iterated later overwrites the
                    // earlier; order follows HashMap iteration.
                    keyMap.putAll(map)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return keyMap
    }

    fun listAllKeys(): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        try {
            for (svc in services.values) {
                val set = svc?.applications?.keys
                if (set != null) {
                    // Keys are not deduplicated across services, so a key held by two services
                    // appears twice.
                    list.addAll(java.util.HashSet(set))
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return list
    }

    fun resetAll() {
        try {
            for (svc in services.values) {
                svc?.reset()
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
