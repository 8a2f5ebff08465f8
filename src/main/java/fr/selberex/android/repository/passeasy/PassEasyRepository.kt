/*
 * Saves and deletes receipts through the local PasseasyDataBase receipt DAO, and checks whether
 * one hard-coded app package is installed.
 */
package fr.selberex.android.repository.passeasy

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.pm.PackageManager
import fr.selberex.android.passeasy.data.PasseasyDataBase
import fr.selberex.android.passeasy.data.dto.ReceiptDTO

/**
 * Implémentation PassEasyRepository : gestion des reçus en base locale
 * et détection de l'application TicketEasy.
 */
class PassEasyRepository @Inject constructor(@ApplicationContext var context: Context) : PassEasyRepositoryInterface {
    override fun insertReceipt(receiptDTO: ReceiptDTO) {
        // If receiptDao() returns null, the safe call skips the insert silently; delete below
        // behaves the same way.
        PasseasyDataBase.getDatabase(context).receiptDao()?.insert(receiptDTO)
    }

    override fun deleteReceipt(receiptDTO: ReceiptDTO) {
        PasseasyDataBase.getDatabase(context).receiptDao()?.delete(receiptDTO)
    }

    override val hasTicketEasy: Boolean
        get() {
            var hasTicketEasy = false
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed; the check runs again on every read
                // of the property.
                context.packageManager.getPackageInfo("eu.zensarel.ticketeasy", 0)
                hasTicketEasy = true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            return hasTicketEasy
        }
}
