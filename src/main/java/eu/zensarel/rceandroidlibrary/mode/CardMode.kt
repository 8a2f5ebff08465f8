package eu.zensarel.rceandroidlibrary.mode

enum class CardMode {
    MOBILE
}
