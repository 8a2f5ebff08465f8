package eu.zensarel.apdu3

import android.os.Build
import eu.zensarel.events.SseEvent
import eu.zensarel.events.SseEvents
import eu.zensarel.card.CardProfile
import eu.zensarel.card.ElementaryFile
import eu.zensarel.card.FileDescriptor
import eu.zensarel.codec.BytesUtil
import eu.zensarel.codec.HexUtils
import eu.zensarel.apdu2.ByteUtils
import eu.zensarel.constants.ConstantsHolder
import eu.zensarel.constants.SessionPrefs
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import text.StringPadder
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Processes a single APDU command and holds its response.
 */
class ApduProcessor(
    val context: ApduHandler,
    val command: TlvRecord,
    val cardInfo: CardProfile
) {

    var commandBytes: ByteArray? = null
    var macData: ByteArray? = null
    var selectedFile: FileDescriptor? = null
    val response: ByteArray
    var currentRecord: ElementaryFile? = null

    init {
        response = dispatch(commandCode())
        currentRecord = null // reset session record reference
    }

    private fun commandCode(): String {
        return try {
            command.tagBytes?.let { HexUtils.bytesToHex(it).uppercase() } ?: ""
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            ""
        }
    }

    private fun dispatch(code: String): ByteArray = when (code) {
        "32" -> adjustValue("INCREASE")
        "30" -> adjustValue("DECREASE")
        "A4" -> if (context.currentRecord != null && command.subtype == "04") {
            buildCertificateResponse()
        } else buildRecordInfo()

        "8E" -> handle8E()
        "D2" -> writeData("WRITE")
        "DC" -> writeData("UPDATE")
        "B0" -> readRecord("READ")
        "B2" -> handleB2()
        "D0" -> readRecord("WRITE")
        "E2" -> handleE2()
        "8A" -> processSecureMessaging()
        "D6" -> readRecord("UPDATE")
        "CA" -> handleCA()
        "C0" -> context.commands.last().response
        "44" -> applyLifecycle("44")
        "04" -> applyLifecycle("04")
        "82" -> StatusWord.AUTH_FAILED
        "84" -> {
            var out = StatusWord.UNKNOWN_ERROR
            try {
                val randomBytes = BytesUtil.fetchBytes(2, context.context)
                out = if (randomBytes.size != 8) {
                    StatusWord.INVALID_DATA
                } else {
                    wrapTlv(randomBytes)
                }
            } catch (e: IOException) {
                ErrorLogger.logException(e)
            }
            out
        }

        else -> StatusWord.INS_NOT_SUPPORTED
    }

    fun getCommandHeader(): String {
        val cmd = commandBytes!!
        val trimmed = cmd.copyOfRange(1, cmd.size)
        return HexUtils.bytesToHex(trimmed)
    }

    fun processSecureMessaging(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val isPinAuthorized = context.recording
        var error = if (isPinAuthorized) StatusWord.SECURED else StatusWord.UNKNOWN_ERROR
        if (error !== StatusWord.SECURED) {
            try {
                val subtypeBool = HexUtils.hexToBinary8(command.subtype)
                val subtypeBit1 = subtypeBool.substring(0, 1).toInt(2) == 1
                var recordIdBits = subtypeBool.substring(0, 4).toInt(2)
                val subtypeBit6 = subtypeBool.substring(5).toInt(2)
                val statusBool = HexUtils.hexToBinary8(command.status)
                val sfi = statusBool.substring(0, 5).toInt(2)
                var sfiHex: String? = StringPadder.padLeft(Integer.toHexString(sfi), 2, "0")
                var lid: ByteArray? = null
                if (sfi == 0) sfiHex = null
                val bit6 = statusBool.substring(5).toInt(2)
                var lidData = ByteArray(0)
                when (command.length) {
                    "04" -> lidData = command.valueBytes
                    "09" -> {
                        command.valueBytes.copyOfRange(0, 1) // first TLV byte ignored
                        lidData = command.valueBytes.copyOfRange(1, command.valueBytes.size)
                    }

                    else -> error = StatusWord.WRONG_LENGTH
                }
                if (error === StatusWord.UNKNOWN_ERROR) {
                    if (subtypeBit6 in intArrayOf(1, 2, 3)) {
                        context.state = subtypeBit6
                        when (subtypeBit6) {
                            1 -> {
                                outputStream.write(StatusWord.RECORD_PREFIX_1)
                                val p1 = HexUtils.bytesToHex(StatusWord.RECORD_PREFIX_1)
                            }

                            2 -> {
                                outputStream.write(StatusWord.RECORD_PREFIX_2)
                                val p1 = HexUtils.bytesToHex(StatusWord.RECORD_PREFIX_2)
                            }

                            3 -> {
                                val repository = context.repository
                                val compositeKey = repository.kif3
                                val kvc = repository.kvc3
                                if (subtypeBit1) {
                                    outputStream.write(HexUtils.hexToBytes(kvc))
                                }
                            }

                            else -> {
                                outputStream.write(StatusWord.NO_PREFIX)
                                context.state = 4
                            }
                        }
                    } else {
                        error = StatusWord.COMMAND_NOT_ALLOWED
                    }
                }
                if (error === StatusWord.UNKNOWN_ERROR) {
                    if (SessionPrefs.getTransactionCounter(context.context) > 0) {
                        lid = BytesUtil.fetchBytes(bit6, context.context)
                    } else {
                        error = StatusWord.NO_RECORD
                    }
                }

                val sessionOk = if (SessionPrefs.isPreviousSessionRatified(context.context)) 1 else 0
                var responseLength = 0
                when {
                    error !== StatusWord.UNKNOWN_ERROR -> {}
                    bit6 == 0 -> {
                        lid?.let { outputStream.write(it) }
                        responseLength = StatusWord.BASE_LENGTH
                        if (subtypeBit1) responseLength += 1
                        if (!SessionPrefs.isPreviousSessionRatified(context.context)) responseLength += 2
                        recordIdBits = subtypeBool.substring(1, 4).toInt(2)
                    }

                    bit6 == 1 -> {
                        lid?.let { outputStream.write(it) }
                        responseLength = StatusWord.WRITE_LENGTH
                        outputStream.write(HexUtils.hexToBytes(Integer.toHexString(sessionOk)))
                    }

                    bit6 == 2 -> {
                        lid?.let { outputStream.write(it) }
                        responseLength = StatusWord.ALT_LENGTH
                        val bools = "0$sessionOk"
                        val paddedBits = StringPadder.padLeft(bools, 8, "0")
                        val statusValue = paddedBits.toInt(2)
                        outputStream.write(HexUtils.hexToBytes(Integer.toHexString(statusValue)))
                    }

                    else -> error = StatusWord.CLA_NOT_SUPPORTED
                }
                if (error === StatusWord.UNKNOWN_ERROR) {
                    error = selectFile(sfiHex)
                }
                if (error === StatusWord.UNKNOWN_ERROR) {
                    error = checkAccess("RECORD", "READ")
                }
                val record = currentRecord
                if (record == null || recordIdBits == 0) {
                    if (bit6 != 0) outputStream.write(HexUtils.hexToBytes("00"))
                } else {
                    val recordBytes = HexUtils.hexToBytes(
                        record.readRecord(recordIdBits, context.selectedFile)
                    )
                    var payload = recordBytes
                    if (payload.size + responseLength < 256) {
                        if (bit6 != 0) payload = wrapTlv(recordBytes)
                    } else if (bit6 == 0) {
                        payload = recordBytes.copyOfRange(0, 256 - responseLength)
                    } else {
                        payload = wrapTlv(recordBytes.copyOfRange(0, 256 - responseLength))
                    }
                    outputStream.write(payload)
                }
                if (error === StatusWord.UNKNOWN_ERROR) {
                    val combined = concat(lidData, wrapTlv(outputStream.toByteArray()))
                    context.macBuffer = ByteArrayOutputStream()
                    try {
                        context.macBuffer.write(combined)
                    } catch (e: IOException) {
                        ErrorLogger.logException(e)
                    }
                    context.initSessionKey(lidData, outputStream.toByteArray())
                    outputStream.write(StatusWord.SUCCESS)
                    error = outputStream.toByteArray()
                    context.recording = true
                }
            } catch (e: IOException) {
                ErrorLogger.logException(e)
                error = StatusWord.UNKNOWN_ERROR
            }
        }
        return error
    }

    fun buildCertificateResponse(): ByteArray {
        var status: ByteArray = StatusWord.UNKNOWN_ERROR
        try {
            val aidBytes = HexUtils.hexToBytes(context.currentRecord!!.aid)
            val service = context.repository.findServiceFor(context.currentRecord!!.aid)
            macData = wrapTagged(
                StatusWord.TAG_HEADER,
                HexUtils.hexToBytes("06E00102201221")
            )
            val certChain = ByteArrayOutputStream().also {
                commandBytes = wrapTagged(StatusWord.TAG_CERT, HexUtils.hexToBytes(cardInfo.poSerialNumber))
                val certTag = commandBytes!!
                val chainedCert = concat(certTag, macData!!)
                val wrapped = wrapTagged(StatusWord.TAG_CHAIN, chainedCert)
                val finalWrapped = wrapTagged(StatusWord.TAG_HASH, wrapped)
                it.write(concat(wrapTagged(StatusWord.TAG_ID, aidBytes), finalWrapped))
            }.toByteArray()
            val lifecycle = service!!.state
            val certValue = context.currentRecord!!.startupInformation
            val wrapped = wrapTagged(StatusWord.TAG_SEQUENCE, certChain)
            status = if (lifecycle != 3) {
                concat(wrapped, StatusWord.SUCCESS)
            } else {
                concat(wrapped, StatusWord.SUCCESS_ALT)
            }
        } catch (e: IOException) {
            ErrorLogger.logException(e)
            status = StatusWord.UNKNOWN_ERROR
        }
        return status
    }

    fun buildRecordInfo(): ByteArray {
        return try {
            val out = ByteArrayOutputStream()
            val p2 = command.subtype
            val p1 = command.status
            val lc = command.length
            val req = command.value
            val selected = context.selectedFile
            var node: FileDescriptor? = null
            if (p1 == "00" && lc == "02" && req == "0000") {
                node = selected!!.efList.values.iterator().next()
            }
            if (p1 == "02" && lc == "02" && req == "0000") {
                node = selected!!.efList.values.iterator().next()
            }
            if (p1 == "00" && lc == "02" && req != "0000") {
                node = selected!!.findEfByName(req)
                if (node == null) {
                    node = context.currentRecord!!.findDfByName(req)
                }
            }
            if (p2 == "09" && p1 == "00" && lc == "02") {
                node = selected
            }
            var resultStatus: ByteArray = StatusWord.UNKNOWN_ERROR
            if (node == null) resultStatus = StatusWord.WRONG_LENGTH
            if (node != null) {
                out.write(HexUtils.hexToBytes(if (node.fileType != "02") node.sfi else "00"))
                out.write(HexUtils.hexToBytes(node.fileType))
                out.write(HexUtils.hexToBytes(node.efType))
                out.write(HexUtils.hexToBytes(if (node.fileType != "02") node.sizeOfRecord else "00"))
                out.write(HexUtils.hexToBytes(if (node.fileType != "02") node.nbrOfRecord else "00"))
                out.write(HexUtils.hexToBytes(StringPadder.padLeft(node.accessConditions, 8, "00")))
                out.write(HexUtils.hexToBytes(StringPadder.padLeft(node.keyAccessConditions, 8, "00")))
                out.write(HexUtils.hexToBytes(HexUtils.intToHex(Integer.parseInt(selected!!.dfStatus))))
                if (node.fileType == "02") {
                    out.write(HexUtils.hexToBytes(context.repository.kvc1))
                    out.write(HexUtils.hexToBytes(context.repository.kvc2))
                    out.write(HexUtils.hexToBytes(context.repository.kvc3))
                    out.write(StatusWord.RECORD_PREFIX_1)
                    out.write(StatusWord.RECORD_PREFIX_2)
                    out.write(HexUtils.hexToBytes(context.repository.kif3))
                    out.write(HexUtils.hexToBytes("00"))
                    out.write(HexUtils.hexToBytes(StringPadder.padLeft(node.lid, 4, "00")))
                }
                if (node.fileType == "04") {
                    out.write(HexUtils.hexToBytes(node.dataRef))
                    out.write(HexUtils.hexToBytes("0000000000"))
                    out.write(HexUtils.hexToBytes(node.lid))
                }
                val tag = HexUtils.hexToBytes("85")
                val wrapped = wrapTagged(tag, out.toByteArray())
                resultStatus = concat(wrapped, StatusWord.SUCCESS)
            }
            context.currentSession = node
            resultStatus
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            StatusWord.UNKNOWN_ERROR
        }
    }

    fun selectFile(selectFile: String?): ByteArray {
        var status: ByteArray = StatusWord.UNKNOWN_ERROR
        if (selectFile == null && context.currentSession == null) {
            status = StatusWord.NO_FILE_SELECTED
        } else if (context.currentSession != null && !context.selectedFile!!.isActive() ||
            selectFile != null
        ) {
            if (selectFile == null && context.currentSession != null) {
                selectedFile = context.currentSession
                return status
            }
            if (selectFile != null) {
                if (context.currentRecord != null) {
                    val df = context.selectedFile!!.findEfByShortId(selectFile)
                    selectedFile = df
                    context.currentSession = df
                }
            }
        } else {
            status = StatusWord.SECURED
        }
        return status
    }

    fun checkAccess(fileType: String, operation: String): ByteArray {
        var status = StatusWord.UNKNOWN_ERROR
        val selected = selectedFile
        if (selected != null) {
            if (checkOperation(operation)) {
                if (fileType == "RECORD" && selected.efData.efType in StatusWord.RECORD_FILE_TYPES) {
                    currentRecord = selected.efData
                } else if (selected.efData.efType == fileType) {
                    currentRecord = selected.efData
                } else {
                    status = StatusWord.SECURITY_NOT_SATISFIED
                }
            } else {
                status = StatusWord.OPERATION_NOT_ALLOWED
            }
        } else {
            status = StatusWord.NO_FILE_SELECTED
        }
        return status
    }

    fun readRecord(op: String): ByteArray {
        var resultBytes: ByteArray = StatusWord.UNKNOWN_ERROR
        val out = ByteArrayOutputStream()
        val p2 = HexUtils.hexToBinary8(command.subtype)
        var offsetHigh: String? = null
        val sfiHex: String?
        if (p2[0] == '0') {
            offsetHigh = Integer.toHexString(p2.substring(1).toInt())
            sfiHex = null
        } else if (p2.substring(0, 2) != "100") {
            resultBytes = StatusWord.CLA_NOT_SUPPORTED
            sfiHex = null
        } else {
            sfiHex = Integer.toHexString(p2.substring(3).toInt())
        }
        val offset = (offsetHigh + command.status!!).toInt(16)
        if (op != "READ" && command.length!!.toInt(16) != command.valueBytes.size && resultBytes === StatusWord.UNKNOWN_ERROR) {
            resultBytes = StatusWord.WRONG_LENGTH
        }
        if (resultBytes === StatusWord.UNKNOWN_ERROR) {
            resultBytes = selectFile(sfiHex)
        }
        if (resultBytes === StatusWord.UNKNOWN_ERROR) {
            resultBytes = checkAccess("01", op)
        }
        val record = currentRecord
        if (resultBytes === StatusWord.UNKNOWN_ERROR && record != null && op == "READ") {
            try {
                val hexData = record.readBinary()
                val wrapped = wrapTlv(HexUtils.hexToBytes(hexData))
                out.write(wrapped)
                out.write(StatusWord.SUCCESS)
                resultBytes = out.toByteArray()
            } catch (e: IOException) {
                ErrorLogger.logException(e)
                resultBytes = StatusWord.UNKNOWN_ERROR
            }
        } else if (record != null && op != "READ") {
            if (command.length!!.toInt(16) + offset < record.totalSize) {
                if (offset < record.totalSize) {
                    when (op) {
                        "UPDATE" -> record.writeBinary(offset, command.valueBytes)
                        "WRITE" -> record.orData(offset, command.valueBytes)
                    }
                    resultBytes = StatusWord.SUCCESS
                } else {
                    resultBytes = StatusWord.END_OF_FILE
                }
            } else {
                resultBytes = StatusWord.WRONG_LENGTH
            }
        }
        return resultBytes
    }

    fun adjustValue(mode: String): ByteArray {
        var status: ByteArray = StatusWord.UNKNOWN_ERROR
        val out = ByteArrayOutputStream()
        var subtypeValue = command.subtype!!.toInt(16)
        var selector: String? = null
        if (command.status!! != "00") selector = Integer.toHexString(command.status.toInt(16) / 8)
        var payloadBytes: ByteArray? = null
        val payloadLength = command.length!!.toInt(16)
        if (payloadLength in 3..8) payloadBytes = command.valueBytes.copyOf(3) else status = StatusWord.WRONG_LENGTH
        if (status === StatusWord.UNKNOWN_ERROR) {
            status = selectFile(selector)
        }
        if (selectedFile != null) {
            if (subtypeValue == 0) {
                subtypeValue = 1
                status = checkAccess("08", mode)
            } else {
                status = checkAccess("09", mode)
            }
        }
        val regFile = currentRecord
        if (regFile != null) {
            try {
                when (mode) {
                    "INCREASE" -> if (!regFile.checkIncrement(payloadBytes!!, subtypeValue, context.selectedFile!!)) {
                        val updated = regFile.incrementCounter(payloadBytes, subtypeValue, context.selectedFile!!)
                        out.write(updated)
                        out.write(StatusWord.SUCCESS)
                        status = out.toByteArray()
                    } else {
                        status = StatusWord.LIMIT_EXCEEDED
                    }

                    "DECREASE" -> if (!regFile.checkDecrement(payloadBytes!!, subtypeValue, context.selectedFile!!)) {
                        val updated = regFile.decrementCounter(payloadBytes, subtypeValue, context.selectedFile!!)
                        out.write(updated)
                        out.write(StatusWord.SUCCESS)
                        status = out.toByteArray()
                    } else {
                        status = StatusWord.LIMIT_EXCEEDED
                    }
                }
            } catch (e: IOException) {
                ErrorLogger.logException(e)
            }
        }
        return status
    }

    fun checkPermission(accessBit: Int, bitIndex: Int): Boolean {
        val conditions: List<String>?
        val keyConditions: List<String>?
        when (bitIndex) {
            1 -> {
                keyConditions = context.currentSession!!.keyAccessConditions.chunked(2)
                conditions = context.currentSession!!.accessConditions.chunked(2)
            }

            0 -> {
                keyConditions = context.selectedFile!!.keyAccessConditions.chunked(2)
                conditions = context.selectedFile!!.accessConditions.chunked(2)
            }

            else -> {
                conditions = null
                keyConditions = null
            }
        }
        var allowed = false
        if (conditions == null || keyConditions == null) return allowed
        when (conditions[accessBit].uppercase()) {
            "10" -> allowed = context.recording && (context.secured || context.state <= keyConditions[accessBit].toInt(
                16
            ))

            "1F" -> allowed = true
        }
        return allowed
    }

    fun checkOperation(op: String): Boolean {
        return when (op) {
            "READ" -> checkPermission(0, 1)
            "WRITE", "DECREASE" -> checkPermission(2, 1)
            "UPDATE" -> checkPermission(1, 1)
            "APPEND", "INCREASE" -> checkPermission(3, 1)
            "04" -> checkPermission(1, 0)
            "44" -> checkPermission(0, 0)
            else -> false
        }
    }

    fun applyLifecycle(cmd: String): ByteArray {
        var status: ByteArray
        if (checkOperation(cmd)) {
            if (command.length == "00") {
                val field = context.currentRecord
                if (field != null) {
                    when (cmd) {
                        "04" -> {
                            context.repository.findServiceFor(field.aid)!!.state = 3
                            context.selectedFile!!.deactivate()
                        }

                        "44" -> context.selectedFile!!.activate()
                    }
                    status = StatusWord.SUCCESS
                } else {
                    status = StatusWord.SECURED
                }
            } else {
                status = StatusWord.WRONG_LENGTH
            }
        } else {
            status = StatusWord.OPERATION_NOT_ALLOWED
        }
        return status
    }

    fun writeData(op: String): ByteArray {
        val intVal = command.subtype!!.toInt(16)
        val sfi =
            if (command.status!!.toInt(16) == 4) context.currentSession!!.sfi else Integer.toHexString((command.status.toInt(
                16
            ) - 4) / 8)
        var status = selectFile(sfi)
        if (status === StatusWord.UNKNOWN_ERROR) status = checkAccess("RECORD", op)
        if (status !== StatusWord.UNKNOWN_ERROR) return status
        val len = command.length!!.toInt(16)
        val value = command.valueBytes
        if (value.size < len) return StatusWord.WRONG_LENGTH
        if (value.size > selectedFile!!.sizeOfRecord!!.toInt(16)) return StatusWord.WRONG_FILE_LENGTH
        val reg = currentRecord
        if (reg != null) {
            when (op) {
                "UPDATE" -> reg.writeRecord(command.valueBytes, intVal, context, sfi)
                "WRITE" -> reg.orRecord(command.valueBytes, intVal, context, sfi)
                else -> StatusWord.SUCCESS
            }.also { status = it }
        }
        return status
    }

    /** Handles MAC validation and session closure (0x8E). */
    private fun handle8E(): ByteArray {
        var resultBytes: ByteArray = StatusWord.UNKNOWN_ERROR
        val out = ByteArrayOutputStream()
        var isErrorCase = false

        // -----------------------------------------------------------------
        // Guard clauses
        // -----------------------------------------------------------------
        // 1) Secure session must be established
        if (!context.recording) {
            out.write(StatusWord.NOT_SECURED)
            resultBytes = if (resultBytes === StatusWord.UNKNOWN_ERROR) out.toByteArray() else resultBytes
            return resultBytes
        }

        // 2) Allowed MAC lengths
        val allowedLengths = hashSetOf("00", "04", "08")
        if (!allowedLengths.contains(command.length)) {
            resultBytes = StatusWord.WRONG_LENGTH
        } else {
            // Lc 00 or an all-zero value skips MAC verification
            if (command.length == "00" || command.value.replace("0", "").isEmpty()) {
                isErrorCase = true
            }
        }

        // -----------------------------------------------------------------
        // Main MAC validation / session closure
        // -----------------------------------------------------------------
        try {
            if (!isErrorCase && resultBytes === StatusWord.UNKNOWN_ERROR) {
                val mac = context.computeMac()

                // Validate provided MAC against calculated MAC
                if (command.length == "04" || command.length == "08") {
                    val calcMacHex = HexUtils.bytesToHex(mac.copyOfRange(0, 4))
                    val ratificationCode = mac.copyOfRange(4, 8)

                    if (command.value.uppercase() == calcMacHex.uppercase()) {
                        out.write(ratificationCode)

                        // SS closed (two different step codes share same signalling)
                        when (command.subtype) {
                            "00" -> {
                                // LIB HCE will post the SS closed on success event
                                try {
                                    ConstantsHolder.defaultValue
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                                SseEvents.updates.accept(SseEvent("SS_CLOSED_ON_SUCCESS", ""))
                                try {
                                    MasterFileStore.persist(context.context, context.repository)
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                                context.resetAfter = true
                                out.write(StatusWord.SUCCESS)
                            }

                            "80" -> {
                                // LIB HCE will post the SS closed on success event (step 2)
                                try {
                                    ConstantsHolder.defaultValue
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                                SseEvents.updates.accept(SseEvent("SS_CLOSED_ON_SUCCESS", ""))
                                try {
                                    MasterFileStore.persist(context.context, context.repository)
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                                context.reset()
                                SessionPrefs.setPreviousSessionRatified(true, context.context)
                                out.write(StatusWord.SUCCESS)
                            }

                            else -> {
                                out.write(StatusWord.CLA_NOT_SUPPORTED)
                            }
                        }
                    } else {
                        // Security failed on mismatch
                        SessionPrefs.setPreviousSessionRatified(false, context.context)
                        out.write(StatusWord.SECURITY_FAILED)
                        context.reset()
                        SessionPrefs.setPreviousSessionRatified(false, context.context)
                        out.write(StatusWord.SECURITY_FAILED)

                    }
                } else {
                    out.write(StatusWord.SECURITY_FAILED)

                }
            } else if (resultBytes === StatusWord.UNKNOWN_ERROR) {
                // MAC verification skipped
                out.write(StatusWord.SUCCESS)
                context.reset()
                SessionPrefs.setPreviousSessionRatified(false, context.context)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return if (resultBytes === StatusWord.UNKNOWN_ERROR) out.toByteArray() else resultBytes
    }

    /** Handles read operations (0xB2). */
    private fun handleB2(): ByteArray {
        val output = ByteArrayOutputStream()

        // -----------------------------------------------------------------
        // Parse / precompute parameters
        // -----------------------------------------------------------------
        val intVal = command.subtype!!.toInt(16)
        val statusVal = command.status!!.toInt(16)
        val lengthVal = command.length!!.toInt(16)

        var sfiHint: String? = null
        var p2Hex: String? = null

        // SFI hint only if P2 != 04/05
        // Semantics:
        //   P2 = 04 => read record P1 from currently selected EF (no SFI)
        //   P2 = 05 => read all records from selected EF (no SFI)
        //   Else     => P2 encodes SFI in high 5 bits, mode in low 3 bits
        if (statusVal != 4 && statusVal != 5) {
            val binary = HexUtils.hexToBinary8(command.status)
            sfiHint = StringPadder.padLeft(Integer.toHexString(binary.substring(0, 5).toInt(2)), 2, "0").lowercase()
            p2Hex = Integer.toHexString(binary.substring(5).toInt(2))
        } else {
            sfiHint = null
            p2Hex = Integer.toHexString(statusVal) // "4" or "5"
        }

        // -----------------------------------------------------------------
        // Guards / selection / access control (linear flow)
        // -----------------------------------------------------------------
        var status: ByteArray = selectFile(sfiHint)
        if (status === StatusWord.UNKNOWN_ERROR) status = checkAccess("RECORD", "READ")

        val record = currentRecord

        // Length guard: if Lc specified, it must not exceed record size.
        if (command.length != "00" && lengthVal > selectedFile!!.sizeOfRecord!!.toInt(16)) {
            return HexUtils.hexToBytes("6C" + selectedFile!!.sizeOfRecord)
        }

        if (status !== StatusWord.UNKNOWN_ERROR) return status

        // -----------------------------------------------------------------
        // Dispatch by P2 (4/5/other) + write data
        // -----------------------------------------------------------------
        status = when (p2Hex) {
            "4" -> {
                if (record == null) StatusWord.RECORD_NOT_FOUND
                else {
                    try {
                        val recordHex = record.readRecord(intVal, context.selectedFile)
                        // Length from Lc: 0x00 => full record, else resize to requested
                        if (command.length == "00") {
                            output.write(HexUtils.hexToBytes(recordHex))
                        } else {
                            output.write(ByteUtils.resizeBytes(lengthVal, HexUtils.hexToBytes(recordHex)))
                        }
                        output.write(StatusWord.SUCCESS)
                        output.toByteArray()
                    } catch (e: IOException) {
                        ErrorLogger.logException(e)
                        StatusWord.UNKNOWN_ERROR
                    }
                }
            }

            "5" -> {
                if (record == null) StatusWord.RECORD_NOT_FOUND
                else {
                    // P2 = 05 => read all records from selected EF
                    // TLV(rec#len+ recData)
                    try {
                        for (i in record.recordList.indices) {
                            output.write(HexUtils.hexToBytes(Integer.toHexString(i + 1)))
                            output.write(
                                HexUtils.hexToBytes(
                                    Integer.toHexString(
                                        selectedFile!!.efData.readRecord(i, context.selectedFile).length
                                    )
                                )
                            )
                            val recordHex = selectedFile!!.efData.readRecord(i, context.selectedFile)
                            // Length from Lc: 0x00 => full record, else resize to requested
                            if (command.length == "00") {
                                output.write(HexUtils.hexToBytes(recordHex))
                            } else {
                                output.write(ByteUtils.resizeBytes(lengthVal, HexUtils.hexToBytes(recordHex)))
                            }
                        }

                        concat(wrapTlv(output.toByteArray()), StatusWord.SUCCESS)
                    } catch (e: IOException) {
                        ErrorLogger.logException(e)
                        StatusWord.UNKNOWN_ERROR
                    }
                }
            }

            else -> StatusWord.WRONG_P1P2
        }

        return status
    }

    /** Handles 0xCA family (certificates, record info, capability). */
    private fun handleCA(): ByteArray {
        var response: ByteArray = StatusWord.UNKNOWN_ERROR
        try {
            val subtypeAndStatus = command.subtype + command.status
            val outputStream = ByteArrayOutputStream()
            var idTag: ByteArray

            when (subtypeAndStatus) {
                "0062" -> {
                    response = buildRecordInfo()
                }

                "006F" -> {
                    response = buildCertificateResponse()
                }

                "004F" -> {
                    val aid = context.currentRecord
                    idTag = StatusWord.AID_TAG
                    val inner = ByteArrayOutputStream()
                    val data = if (aid != null) {
                        inner.write(wrapTagged(idTag, wrapTlv(HexUtils.hexToBytes(aid.aid))))
                        inner.toByteArray()
                    } else StatusWord.NO_DATA
                    response = concat(wrapTlv(data), StatusWord.SUCCESS)
                }

                "00C0" -> {
                    val module = context.currentRecord
                    if (module != null) {
                        for (elementaryFile in module.dfList.values) {
                            for (efDescriptor in elementaryFile.efList.values) {
                                outputStream.write(encodeRecord(efDescriptor))
                            }
                        }
                        response = concat(
                            wrapTlv(wrapTagged(StatusWord.RESPONSE_TAG_C0, outputStream.toByteArray())),
                            StatusWord.SUCCESS
                        )
                    } else {
                        response = StatusWord.NO_DATA
                    }
                }

                "00D0" -> {
                    val mappings = context.repository.mergeAllMaps()

                    for (service in mappings.values) {
                        val recordStream = ByteArrayOutputStream()
                        idTag = StatusWord.AID_TAG
                        val payload = if (service != null) {
                            recordStream.write(
                                wrapTagged(
                                    idTag,
                                    wrapTlv(HexUtils.hexToBytes(service.aid))
                                )
                            )
                            recordStream.toByteArray()
                        } else {
                            StatusWord.NO_DATA
                        }
                        outputStream.write(payload)
                    }
                    outputStream.write(StatusWord.SUCCESS)
                    response = wrapTagged(StatusWord.RESPONSE_TAG_D0, outputStream.toByteArray())
                }

                "0185" -> {
                    outputStream.write(Build.MANUFACTURER.toByteArray())
                    response = concat(wrapTlv(outputStream.toByteArray()), StatusWord.SUCCESS)
                }

                "5F52" -> {
                    response = StatusWord.NO_DATA
                }
            }
        } catch (e: IOException) {
            ErrorLogger.logException(e)
            response = StatusWord.UNKNOWN_ERROR
        }
        return response
    }

    /** Appends a record to the selected file (0xE2). */
    private fun handleE2(): ByteArray {
        var status: ByteArray = selectFile(
            if (command.status!! != "00") Integer.toHexString(command.status.toInt(16) / 8) else null
        )
        if (status === StatusWord.UNKNOWN_ERROR) status = checkAccess("04", "APPEND")
        val record = currentRecord
        if (record != null) {
            if (command.lengthBytes!![0] <= record.recordSize) {
                record.writeData(
                    HexUtils.hexToBytes(
                        StringPadder.padRight(command.value, record.recordSize * 2, "0")
                    )
                )
                status = StatusWord.SUCCESS
            } else {
                status = StatusWord.WRONG_LENGTH
            }
        }
        return status
    }

    companion object {
        fun encodeRecord(record: FileDescriptor): ByteArray {
            val output = ByteArrayOutputStream()
            output.write(HexUtils.hexToBytes(record.lid))
            output.write(HexUtils.hexToBytes(record.sfi))
            output.write(HexUtils.hexToBytes(record.efType))
            output.write(HexUtils.hexToBytes(record.sizeOfRecord))
            output.write(HexUtils.hexToBytes(record.nbrOfRecord))
            return wrapTagged(HexUtils.hexToBytes("C1"), wrapTlv(output.toByteArray()))
        }

        /**
         * Concatenates two byte arrays.
         */
        fun concat(first: ByteArray, second: ByteArray): ByteArray {
            val output = ByteArrayOutputStream()
            output.write(first)
            output.write(second)
            return output.toByteArray()
        }

        /**
         * Prefixes [tlv] with its single-byte length, zero-padding a one-digit hex length.
         */
        fun wrapTlv(tlv: ByteArray): ByteArray {
            val output = ByteArrayOutputStream()
            var lengthHex = Integer.toHexString(tlv.size)
            if (lengthHex.length == 1) lengthHex = StringPadder.padLeft(lengthHex, 2, "0")
            output.write(HexUtils.hexToBytes(lengthHex))
            output.write(tlv)
            return output.toByteArray()
        }

        /**
         * Wraps [value] with [tag] and a padded-to-2-hex length.
         */
        fun wrapTagged(tag: ByteArray, value: ByteArray): ByteArray {
            val output = ByteArrayOutputStream()
            output.write(tag)
            var lengthHex = Integer.toHexString(value.size)
            if (lengthHex.length == 1) lengthHex = StringPadder.padLeft(lengthHex, 2, "0")
            output.write(HexUtils.hexToBytes(lengthHex))
            output.write(value)
            return output.toByteArray()
        }
    }
}
