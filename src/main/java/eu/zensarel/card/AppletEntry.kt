/*
 * Holds one card's applet record: its applications, directories, file descriptors and file data.
 * The constructor walks each application's directories and flattens them into lookup maps keyed by
 * local id. linkFiles works the other way, rebuilding each application's and directory's
 * references from those flat maps and their key lists. Searches match application keys by
 * case-insensitive substring. The state fields decide whether searching is allowed and whether the
 * applet counts as blocked.
 */
package eu.zensarel.card

import com.google.gson.annotations.SerializedName
import eu.zensarel.diagnostics.ErrorLogger
import java.io.Serializable
import java.util.Locale

//данные о приложениях, директориях и файлах карты
class AppletEntry(
    @SerializedName("id")
    val cardId: String,
    @JvmField
    @SerializedName("serialNumber")
    var serialNumber: String,
    @SerializedName("applicationList")
    val applications: HashMap<String, CardApplication>,
    @SerializedName("token")
    var token: String?
) : Serializable {
    /**
     * Compared with STATE_PERSONALIZED in searchApplications; reset sets it back to 1.
     */
    @JvmField
    @SerializedName("state")
    var state: Int = 1

    /**
     * Valid values are the INSTSTATE constants 1 to 5; any other value makes isBlocked return
     * true.
     */
    @SerializedName("installState")
    var installState: Int = 1

    /** The provisioning status: 1 new, 2 instantiated, 3 identified, 4 token updated, 5 personalized. */
    @SerializedName("serviceStatus")
    var serviceStatus: Int = 1

    @SerializedName("serialHeader")
    private var serialHeader: String? = null

    val aid: String get() = cardId

    fun setSerialHeader(header: String) {
        serialHeader = header
    }

    fun isBlocked() = isInvalidInstallState

    @SerializedName("DFList")
    val dedicatedFiles: HashMap<String, CardDirectory> = HashMap()

    @SerializedName("FileDescriptorList")
    private val fileDescriptors: HashMap<String, FileDescriptor?>

    @SerializedName("EFDataList")
    val efData: HashMap<String, ElementaryFile?>

    init {
        this.fileDescriptors = HashMap()
        this.efData = HashMap()
        try {
            for (app in applications.values) {
                // Each application's dfList must be non-null. A null list throws, the exception is
                // logged, and every application after it is left out of the flat maps.
                for (dir in app.dfList!!.values) {
                    dedicatedFiles[dir.lid] = dir
                    fileDescriptors.putAll(dir.efList!!)
                    efData.putAll(dir.buildFileMap())
                    // The directory's own data goes into efData under the directory's lid, where
                    // linkFiles later reads it back for dir.efData.
                    efData[dir.lid] = dir.efData
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    } // конструктор

    // отбор приложений по слову
    fun searchApplications(word: String?): ArrayList<CardApplication?> {
        val found = ArrayList<CardApplication?>()
        if (word == null) return found
        try {
            // While state is STATE_PERSONALIZED (3), the list comes back empty even for matching
            // words.
            if (state == STATE_PERSONALIZED) {
                return found
            }
            val names = HashSet<String>(applications.keys)
            for (key in names) {
                val name = key.lowercase(Locale.getDefault())
                // Both the key and the word are lowercased before matching.
                if (name.contains(word.lowercase(Locale.getDefault()))) {
                    // For example, key "PayApp" and word "pay" give "payapp", which contains
                    // "pay", so that application is added.
                    val app = applications[key]
                    found.add(app)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return found
    }

    // поиск одной заданной заявки
    fun findApplication(identifier: String?): CardApplication? {
        if (identifier == null) return null
        try {
            val names = HashSet<String>(applications.keys)
            for (key in names) {
                // Returns the first match only and has no state check. When several keys match,
                // which one wins follows HashSet iteration order, not insertion order.
                val name = key.uppercase(Locale.getDefault())
                if (name.contains(identifier.uppercase(Locale.getDefault()))) {
                    return applications[key]
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return null
    } // findApplication

    /**
     * Collects every key matching by case-insensitive substring, without the state check that
     * searchApplications applies.
     */
    fun findAllApplications(identifier: String?): ArrayList<CardApplication?> {
        val found = ArrayList<CardApplication?>()
        if (identifier == null) return found
        try {
            for (key in applications.keys) {
                if (key.uppercase(Locale.getDefault()).contains(identifier.uppercase(Locale.getDefault()))) {
                    found.add(applications[key])
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return found
    }

    /**
     * Only state, installState and token are cleared; serviceStatus, serialHeader and the file
     * maps keep their values.
     */
    fun reset() {
        state = 1
        installState = 1
        token = null
    }

    // связь с файлами СК
    fun linkFiles() {
        try {
            for (app in applications.values) {
                if (app.dfList == null) {
                    app.dfList = HashMap()
                }
                val keys = app.dfListKeys
                if (keys != null) {
                    for (name in keys) {
                        // Each listed name must exist in dedicatedFiles, or dir!! throws and
                        // linking stops for everything after it. The directory is stored under its
                        // lid, not under the listed name.
                        val dir = dedicatedFiles[name]
                        app.dfList!![dir!!.lid] = dir
                    }
                }
            }
            for (dir in dedicatedFiles.values) {
                if (dir.efList == null) {
                    dir.efList = HashMap()
                }
                // efListKeys must not be null; ids missing from fileDescriptors are stored as null
                // entries.
                for (fid in dir.efListKeys!!) {
                    val fd = fileDescriptors[fid]
                    dir.efList!![fid] = fd
                }
                val fdata = efData[dir.lid]
                dir.efData = fdata
            }
            for (fd in fileDescriptors.values) {
                val dataref = fd!!.dataRef
                // A null reference and the "0000" reference both mean the data is looked up by the
                // descriptor's own lid. Otherwise the entry named by dataRef is used, so several
                // descriptors can share one data object.
                if (dataref == null || dataref == "0000") {
                    val fdata = efData[fd.lid]
                    fd.efData = fdata
                } else {
                    val fdata = efData[dataref]
                    fd.efData = fdata
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    } // linkFiles

    // true, если состояние установки вне допустимых значений
    val isInvalidInstallState: Boolean
        get() {
            var invalid = false
            try {
                val istate = installState
                // For example, installState 3 gives false, while 0 or 6 fall to else and give
                // true.
                when (istate) {
                    INSTSTATE_SELECTABLE -> invalid = false
                    INSTSTATE_INSTALLED -> invalid = false
                    INSTSTATE_PERSONALIZED -> invalid = false
                    INSTSTATE_EXTRADITED -> invalid = false
                    INSTSTATE_DELETABLE -> invalid = false
                    else -> invalid = true
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            return invalid
        } // isInvalidInstallState

    companion object {
        /**
         * Compared with state, not installState, although it shares the value 3 with
         * INSTSTATE_PERSONALIZED.
         */
        const val STATE_PERSONALIZED: Int = 3

        // apps installState
        const val INSTSTATE_SELECTABLE: Int = 1 // selectable
        const val INSTSTATE_INSTALLED: Int = 2 // installed
        const val INSTSTATE_PERSONALIZED: Int = 3 // personalized
        const val INSTSTATE_EXTRADITED: Int = 4 // extradited
        const val INSTSTATE_DELETABLE: Int = 5 // deletable
    }
}
