package fr.selberex.android.database

import androidx.annotation.StringRes

/**
 * Schema changes of selberex.db, each applied when the database reaches [dbVersion]; none since
 * the tables of [TableQueries].
 */
enum class MigrationQueries(@StringRes val query: Int, val dbVersion: Int, vararg val params: String)
