package eu.zensarel.api2

import com.google.android.gms.security.ProviderInstaller
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.runBlocking
import android.content.ComponentName
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import eu.zensarel.apdu2.ApduUtils
import eu.zensarel.apdu3.ApduHandler
import eu.zensarel.apdu3.StatusWord
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.events.SseEvent
import eu.zensarel.events.SseEvents
import eu.zensarel.keycache.DumpCache
import eu.zensarel.model.ApduEntry
import eu.zensarel.model.ApduResponse
import eu.zensarel.model.AppletResult
import eu.zensarel.model.DeleteResult
import eu.zensarel.model.ServiceInfo
import eu.zensarel.model.SseResult
import eu.zensarel.profile.CardProfileHolder
import eu.zensarel.cache.CacheUpdater
import java.io.FileNotFoundException
import java.util.concurrent.Semaphore
import javax.net.ssl.SSLContext
import kotlin.jvm.internal.Ref

/**
 * Entry point for host card emulation services: reads and writes the master file, replays APDUs
 * and registers AIDs with the platform.
 */
class HceApi(val context: Context) {
    /**
     * Guards master file access in the APDU paths; it is acquired inside try, so finally releases
     * it even when load throws.
     */
    private val apduLock = Semaphore(1)
    internal val dbLock = Semaphore(1)

    /**
     * Status 255 is the default failure, 0 is success and 1 means the master file does not exist
     * yet.
     */
    @Synchronized
    fun getServiceInfo(aid: String?): ServiceInfo {
        val result = ServiceInfo()
        result.status = 255

        try {
            apduLock.acquire()
            val gateway = MasterFileStore.load(context.getApplicationContext())
                ?: return result

            // When no service matches the AID, status stays 255 and no service data is returned.
            val service = gateway.findServiceFor(aid)
            if (service != null) {
                result.serviceData = service.serialNumber
                result.status = 0
            }
        } catch (e: FileNotFoundException) {
            result.status = 1
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            apduLock.release()
        }

        return result
    }

    @Synchronized
    fun sendApduList(aid: String?, APDUCommandList: Array<String>, secure: Boolean): ApduResponse {
        val result = ArrayList<ApduEntry>()
        // The response starts with an empty array and is filled in only after the loop, so early
        // returns carry no entries.
        val apduResponse = ApduResponse(result.toTypedArray<ApduEntry>())

        try {
            apduLock.acquire()
            val gateway = MasterFileStore.load(context.getApplicationContext())
                ?: return apduResponse

            if (gateway.getServices().containsKey(aid) && gateway.getServices().get(aid) != null) {
                val applet = gateway.getServices().get(aid)
                if (applet == null) {
                    return apduResponse
                }

                val apduHandler = ApduHandler(context.getApplicationContext(), gateway)
                var response: ByteArray?
                var lastStatus: String? = null

                var shouldSave = false

                for (apdu in APDUCommandList) {
                    // Any non-read command marks the gateway dirty, even if the loop stops before
                    // running it.
                    if (!ApduUtils.isReadCommand(apdu)) {
                        shouldSave = true
                    }

                    // Stop once a previous response did not end with the success status word
                    if (lastStatus != null && lastStatus != HexUtils.bytesToHex(StatusWord.SUCCESS)) {
                        break
                    }

                    val currentApdu = HexUtils.hexToBytes(apdu)

                    if (secure) {
                        // These flags are set before every command when secure is requested; they
                        // are never cleared here.
                        apduHandler.recording = true
                        apduHandler.secured = true
                    }

                    response = apduHandler.processCommand(currentApdu)

                    if (response != null) {
                        // The last two bytes are the status word and the rest is data, e.g. 9000
                        // after 0102 gives status 9000 and data 0102; a response shorter than two
                        // bytes throws and ends up in the generic catch.
                        val statusByte =
                            HexUtils.bytesToHex(response.copyOfRange(response.size - 2, response.size))
                        lastStatus = statusByte
                        val dataByte = HexUtils.bytesToHex(response.copyOfRange(0, response.size - 2))
                        result.add(ApduEntry(statusByte, dataByte))
                    }
                }

                // The file is saved only when a write command was seen, so pure reads leave it
                // untouched on disk.
                if (shouldSave) {
                    MasterFileStore.save(context.getApplicationContext(), gateway)
                }

                apduResponse.status = 0
            } else {
                apduResponse.status = 7
            }

            apduResponse.responses = result.toTypedArray<ApduEntry>()

            return apduResponse
        } catch (e: FileNotFoundException) {
            apduResponse.status = 1
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            apduLock.release()
        }

        return apduResponse
    }

    /**
     * Removes the service, saves, then resets preferences and refreshes caches; status 7 means the
     * AID was absent.
     */
    fun deleteService(aid: String?): DeleteResult {
        val result = DeleteResult()
        result.status = 255

        try {
            DumpCache.initialize(context.getApplicationContext())

            val gateway =
                MasterFileStore.load(context.getApplicationContext())
            if (gateway == null) {
                return result
            }

            if (gateway.getServices().containsKey(aid)) {
                (gateway.getServices() as MutableMap<String?, *>).remove(aid)
                MasterFileStore.save(context.getApplicationContext(), gateway)
                AppPreferences.reset()
                CacheUpdater.update(context.getApplicationContext())

                result.status = 0
                return result
            } else {
                result.status = 7
                return result
            }
        } catch (e: FileNotFoundException) {
            result.status = 1
            ErrorLogger.logException(e)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    /**
     * Moves a service forward by state: 2 and 3 run loaders, 4 starts the service and registers
     * AIDs, 5 is ready. On success it calls itself again, so each step must change the stored
     * state or the recursion never ends.
     */
    fun prepareService(aid: String): AppletResult {

        var result = AppletResult()
        result.status = 2
        var lastResult: AppletResult? = null
        try {
            val context = this.context.getApplicationContext()

            try {
                // The shared gateway is loaded only once; if that load fails, the !! below throws
                // and the outer catch returns status 2.
                if (CardProfileHolder.cardProfile == null) {
                    CardProfileHolder.cardProfile =
                        MasterFileStore.load(context.getApplicationContext())
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            val service = CardProfileHolder.cardProfile!!.getServices().get(aid)
            val status = service?.serviceStatus

            if (status != null && status == 2) {
                lastResult = AppletResult()
                lastResult.status = 255
                try {
                    // The loader fills lastResult; a status of 0 leads to another prepare pass.
                    runBlocking { identifyCoroutine(lastResult, this@HceApi, aid) }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }

            } else {
                if (status != null && status == 3) {
                    lastResult = AppletResult()
                    lastResult.status = 255
                    try {
                        runBlocking { TokenUpdateLoader(lastResult, this@HceApi, aid).load() }
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                } else {
                    if (status != null && status == 4) {
                        result = this.startService(aid)
                        if (result.status == 0) {
                            this.registerAids()
                            return this.prepareService(aid)
                        } else {
                            return result
                        }
                    } else {
                        if (status != null && status == 5) {
                            result.detailStatus = 0
                            result.status = 0
                        }
                        return result
                    }
                }
            }
            try {
                return if (lastResult!!.status == 0) {
                    this.prepareService(aid)
                } else {
                    lastResult
                }
            } catch (exc: Exception) {
                result = lastResult!!
                ErrorLogger.logException(exc)
            }

            return result
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }


    companion object {
        val updates: PublishRelay<SseEvent> = SseEvents.updates
    }

    /**
     * Registers every stored AID plus its first 20 hex characters (10 bytes) under the other
     * category, so a reader can select by the shorter prefix.
     */
    internal fun registerAids() {
        try {
            val adapter = NfcAdapter.getDefaultAdapter(context.getApplicationContext())
            val cardEmulation = CardEmulation.getInstance(adapter)
            val serviceComponent =
                ComponentName(context.getApplicationContext(), "eu.zensarel.sselib.services.HceService")

            var aids: Int
            if (cardEmulation.getAidsForService(serviceComponent, CardEmulation.CATEGORY_OTHER) != null) {
                aids =
                    cardEmulation.getAidsForService(serviceComponent, CardEmulation.CATEGORY_OTHER).size
            }

            var appletAidList = ArrayList<String>()
            var registeredAids: List<String>

            try {
                val gateway =
                    MasterFileStore.load(context.getApplicationContext())
                        ?: return

                appletAidList = ArrayList(gateway.listAllKeys())

                val aidsToRegister = ArrayList<String>()

                for (aid in appletAidList) {
                    aidsToRegister.add(aid)
                    try {
                        // Shorter AIDs are registered only once, as they are.
                        if (aid.length >= 20) {
                            val shortAid = aid.substring(0, 20)
                            aidsToRegister.add(shortAid)
                        }
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                }
                // This call replaces the AIDs previously registered for the component in this
                // category.
                cardEmulation.registerAidsForService(
                    serviceComponent,
                    CardEmulation.CATEGORY_OTHER,
                    aidsToRegister
                )
                registeredAids = cardEmulation.getAidsForService(serviceComponent, CardEmulation.CATEGORY_OTHER)
            } catch (e: Exception) {
                // If registration fails, the stored key list is used for the count instead.
                ErrorLogger.logException(e)
                registeredAids = appletAidList
            }

            aids =
                cardEmulation.getAidsForService(serviceComponent, CardEmulation.CATEGORY_OTHER).size
            aids = registeredAids.size

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    fun startService(aid: String): AppletResult {
        val result = AppletResult()
        result.status = 255
        try {
            runBlocking { PersonalizationLoader(result, this@HceApi, aid).load() }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return result
    }

    /**
     * Runs the tariff loader only for state 2; state 1 and unknown states return 7, state 3
     * returns 8, and exceptions return 255 with the message.
     */
    fun loadTariff(aid: String): SseResult {
        // The loader coroutine may replace the result, so it is shared through a reference
        val resultRef = Ref.ObjectRef<SseResult>()
        resultRef.element = SseResult()
        resultRef.element.code = 255
        resultRef.element.message = ""

        try {
            val gateway = MasterFileStore.load(context.getApplicationContext())
            if (gateway == null) {
                resultRef.element.message = "HCEMasterFile is null"
                return resultRef.element
            }
            if (gateway.getServices().containsKey(aid)) {
                val res = gateway.findServiceFor(aid)
                if (res != null) {
                    when (res.state) {
                        2 -> {
                            // The loader reads and writes the shared reference, so whatever result
                            // it leaves there is what gets returned.
                            runBlocking { ReloadingLoader(resultRef, this@HceApi, aid).load() }
                            if (resultRef.element.code == 0) {
                                resultRef.element.code
                            } else {
                                resultRef.element.code
                            }
                        }
                        1 -> {
                            resultRef.element.message = "Service for aid $aid is not ready (service state : ${res.state})"
                            resultRef.element.code = 7
                        }
                        3 -> {
                            resultRef.element.code = 8
                            resultRef.element.message = "Service for aid " + aid + " is invalidated (service state : " + res
                                .state + ")"
                        }
                        else -> {
                            resultRef.element.message = "Service for aid $aid bad state (service state : ${res.state})"
                            resultRef.element.code = 7
                        }
                    }
                } else {
                    resultRef.element.message = "Service for " + aid + " is null in HCEMasterfile"
                    resultRef.element.code = 7
                }
            } else {
                resultRef.element.message = "List of service(s) of HCEMasterfile does not contains provided aid $aid"
                resultRef.element.code = 7
            }
        } catch (e: Exception) {
            resultRef.element.message = "An exception occured in Api.loadTariff function : " + e.getLocalizedMessage()
            resultRef.element.code = 255
            ErrorLogger.logException(e)
        }

        return resultRef.element
    }

    /**
     * Initialisation failures are logged, not thrown, so the instance is still created; later
     * calls then report their own errors.
     */
    init {
        try {
            ProviderInstaller.installIfNeeded(this.context.getApplicationContext())

            // Create a TLSv1.2 context and engine up front
            val sslContext = SSLContext.getInstance("TLSv1.2")
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()

            AppPreferences.initialize(this.context.getApplicationContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }
}
