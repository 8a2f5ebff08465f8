package fr.selberex.common.model

enum class Variant {
    HCE,
    RCE
}
