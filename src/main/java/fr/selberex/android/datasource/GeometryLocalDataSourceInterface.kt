/*
 * Geometry storage contract; insertAll takes the target database explicitly, and every parameter
 * and result is nullable.
 */
package fr.selberex.android.datasource

import fr.selberex.android.model.Geometry

import androidx.sqlite.db.SupportSQLiteDatabase

interface GeometryLocalDataSourceInterface {
    fun insertAll(db: SupportSQLiteDatabase?, geometry: List<Geometry?>?)
    fun getByIdentifier(identifier: String?): List<Geometry?>?
    fun getAll(): List<Geometry?>?
}
