package eu.zensarel.rceandroidlibrary.types

enum class CardType {
    SELBEREX,
    MINEVEL
}
