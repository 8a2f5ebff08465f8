/*
 * Holds a parsed best-contract list and lets callers find the sub-entry whose pointer matches a
 * contract record's pointer.
 */
package com.minevel.calypsomodule.card

import androidx.annotation.Keep

@Keep
class CardBestContractList(
    var contractsNumber : Int = 0,
    var subBestContracts : ArrayList<CardSubBestContractList> = arrayListOf()
) {
    /**
     * Linear scan that returns the first sub-entry whose contractListPointer equals
     * contractPointer, or null when none matches or the list is empty. With duplicate pointers,
     * the earlier entry wins.
     */
    fun getCardSubBestContractListFor(contractPointer: Int): CardSubBestContractList?{
        return try {
            var subBestContractList : CardSubBestContractList? = null
            for(subBestContract in subBestContracts){
                if(subBestContract.contractListPointer == contractPointer) {
                    subBestContractList = subBestContract
                    break
                }
            }
            subBestContractList
        } catch(e: Exception){
            null
        }
    }
    @Keep
    class CardSubBestContractList(
        var contractListTariffKey : Int = 0,
        var contractListTariffStructure : String = "",
        var contractListTariffPriority : String = "",
        var contractListPointer  : Int = 0
    )
}
