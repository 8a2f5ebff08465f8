package fr.selberex.common.model

data class DistribTracking(val variant: Variant, val itemName: ItemName) {
    enum class ItemName {
        HceSuccessPayment,
        HceErrorPayment,
        RceSuccessRecharge,
        RceErrorRecharge
    }
}
