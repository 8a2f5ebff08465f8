/*
 * Wraps the card codec and parser calls in one stateless facade so that failures come back as
 * fallback values instead of exceptions. Encoders fall back to a string of zeros, parsers and date
 * getters fall back to null, and the empty-date checks fall back to false. Each call stands alone.
 * The element passed to parseContractFor is the nested type of CardBestContractList, which
 * parseCardBestContractList produces from the best-contract-list record.
 */
package com.minevel.calypsomodule

import app.card.codec.encodeContract
import app.card.codec.isDefaultEndDate
import app.card.codec.parseValidityEndDate
import app.card.codec.parseValidityStartDate
import app.card.codec.CardEventCodec
import com.minevel.calypsomodule.parser.BestContractListParser
import com.minevel.calypsomodule.parser.CardEventParser
import app.card.contract.ContractRecordParser
import com.minevel.calypsomodule.parser.EnvironmentHolderParser
import androidx.annotation.Keep
import com.minevel.calypsomodule.card.CardBestContractList
import com.minevel.calypsomodule.card.CardContract
import com.minevel.calypsomodule.card.CardCounter
import com.minevel.calypsomodule.card.CardEvent
import com.minevel.calypsomodule.card.CardEventAndHolder
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import app.card.record.DateParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
object CalypsoModuleSdk {

    /**
     * On failure the result is still hexLength characters long, e.g. hexLength 4 gives "0000".
     */
    fun CardContract.toHexa(hexLength:Int) : String {
        return try {
            encodeContract(hexLength)
        } catch (e:Exception){
            "0".repeat(hexLength)
        }
    }

    fun CardEvent.toHexa(hexLength:Int) : String {
        return try{
            CardEventCodec.encode(this, hexLength)
        } catch (e:Exception){
            "0".repeat(hexLength)
        }
    }

    /**
     * Null means either no parsable end date or a parse error; callers cannot tell the two apart.
     */
    fun CardContract.getEndValidityDateAndTime() : Date? {
        return  try {
            parseValidityEndDate()
        } catch (e:Exception){
            null
        }
    }

    fun CardContract.getStartValidityDateAndTime() : Date? {
        return  try {
            parseValidityStartDate()
        } catch (e:Exception){
            null
        }
    }

    /**
     * Returning false on error means an unreadable end date is reported as not empty.
     */
    fun CardContract.hasEmptyValidityEndDate() : Boolean {
        return try {
            isDefaultEndDate()
        } catch (e:Exception){
            false
        }
    }

    fun CardContract.hasEmptyValidityStartDate() : Boolean {
        return try {
            // A null or empty value counts as empty. Otherwise the parsed date is formatted as
            // dd/MM/yy and compared with "01/01/97", so any time on 1 January 1997 also counts as
            // empty.
            this.contractValidityStartDate.isNullOrEmpty() ||
                    (SimpleDateFormat("dd/MM/yy", Locale.FRANCE).format(
                        DateParser.parseDate(contractValidityStartDate)
                    ) == "01/01/97")
        } catch (e:Exception){
            false
        }
    }

    fun parseCardBestContractList(bestContractListRecordToBinary: String): CardBestContractList?{
        return try {
            BestContractListParser.parse(bestContractListRecordToBinary)
        } catch (e:Exception){
            null
        }
    }

    fun parseCardEvent(hexToDecode: String) : CardEvent? {
        return  try {
            CardEventParser.parse(hexToDecode)
        } catch (e:Exception){
            null
        }
    }

    fun parseCardEventAndHolder(hexToDecode: String): CardEventAndHolder? {

        return  try {
            EnvironmentHolderParser.parse(hexToDecode)
        } catch (e:Exception){
            null
        }
    }

    fun parseContractFor(subBestContractListElement: CardBestContractList.CardSubBestContractList, contractRecordToBinary: String, minimizedTariffs:Array<MinimizedSdkTariff>) : CardContract? {
        return  try {
            ContractRecordParser.parseContract(subBestContractListElement, contractRecordToBinary, minimizedTariffs)
        } catch (e:Exception){
            null
        }
    }

    /**
     * The counter index is set even when the hex cannot be read, so a short or non-hex record
     * still gives a counter.
     */
    fun parseCounter( counterIndex: Int, counterRecordToHex: String): CardCounter?{
        return try{
            CardCounter().also {
                it.counterIndex = counterIndex
                try {
                    // The first six hex digits (24 bits) are read, e.g. "00000A" gives 10. On
                    // error remainingCounter keeps its default value.
                    it.remainingCounter = Integer.parseInt(counterRecordToHex.slice(0..5),16)
                } catch (e:Exception){
                    //counter remaining to 0
                }

            }
        } catch (e:Exception){
            null
        }
    }
}
