package fr.selberex.android.database

import androidx.annotation.StringRes

/**
 * Schema changes of the user database, each run at every upgrade; none since its Room schema.
 */
enum class UserMigrationQueries(@StringRes val query: Int, vararg val params: String)
