/*
 * Room data access for receipts, with a plain insert and delete and a query for every receipt of
 * one support number. The query returns LiveData, which Room refreshes when the table changes.
 */
package fr.selberex.android.passeasy.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import fr.selberex.android.passeasy.data.dto.ReceiptDTO

@Dao
interface ReceiptDAO {
    @Insert
    fun insert(receipt: ReceiptDTO)

    @Delete
    fun delete(receipt: ReceiptDTO)

    @Query("Select * from receipts_table where supportNumber = :supportNumber")
    fun getReceipts(supportNumber: String): LiveData<List<ReceiptDTO>>
}
