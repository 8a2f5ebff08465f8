package eu.zensarel.constants

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Looks for a Frida instrumentation agent: its libraries in the process maps, its threads, its
 * server's default port and its server process.
 */
object FridaDetector {

    @JvmStatic
    fun scanMaps(): FridaState = found(read(File("/proc/self/maps")).lowercase().let { maps ->
        maps.contains("frida") || maps.contains("gum-js")
    })

    @JvmStatic
    fun checkThreads(): FridaState = found(
        File("/proc/self/task").listFiles().orEmpty().any { task ->
            val name = read(File(task, "comm")).trim().lowercase()
            name.startsWith("gum-js") || name == "gmain" || name == "gdbus" || name.contains("frida")
        }
    )

    @JvmStatic
    fun checkPorts(): FridaState = found(
        (27042..27043).any { port ->
            try {
                Socket().use { it.connect(InetSocketAddress("localhost", port), 100) }
                true
            } catch (e: Exception) {
                false
            }
        }
    )

    @JvmStatic
    fun checkProcesses(): FridaState = found(
        File("/proc").listFiles().orEmpty().filter { it.name.all(Char::isDigit) }.any { proc ->
            read(File(proc, "cmdline")).lowercase().contains("frida")
        }
    )

    private fun read(file: File): String = try {
        if (file.canRead()) file.readText() else ""
    } catch (e: Exception) {
        ""
    }

    private fun found(detected: Boolean) =
        if (detected) FridaState.FRIDA_DETECTED else FridaState.FRIDA_NOT_DETECTED
}
