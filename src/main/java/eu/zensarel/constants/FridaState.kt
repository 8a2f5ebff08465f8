package eu.zensarel.constants

enum class FridaState {
    FRIDA_DETECTED,
    FRIDA_NOT_DETECTED
}
