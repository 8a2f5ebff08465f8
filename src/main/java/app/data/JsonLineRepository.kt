/*
 * Adapts the line DAO of the DataJsonDataBase Room database to LineRepository2: each suspend
 * method forwards to a single DAO call, except updateLines, which deletes the given lines by id
 * and then inserts them.
 */
package app.data

import android.content.Context
import app.account.dao.LineDao
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.model.Line

/**
 * Line repository adapter backed by the [DataJsonDataBase] Room database.
 */
class JsonLineRepository(private val appContext: Context) : LineRepository2 {

    private val lineDao: LineDao = DataJsonDataBase.getInstance(appContext).lineDao()

    override suspend fun clear() {
        lineDao.deleteAll()
    }

    override suspend fun getLines(): List<Line> = lineDao.getAll()

    override suspend fun getLineCount(): Line? = lineDao.getFirst()

    override suspend fun insertLines(lines: List<Line>) {
        lineDao.insertAll(lines)
    }

    override suspend fun updateLines(lines: List<Line>) {
        // Deleting by id first makes this a replace whatever conflict rule insertAll uses; with no
        // transaction here, a failed insert leaves those lines deleted.
        lineDao.deleteByIds(lines.map { it.id })
        lineDao.insertAll(lines)
    }

    override suspend fun getLinesByCode(code: String): Line? = lineDao.getById(code)

    override suspend fun findLines(lines: List<String>): List<Line> = lineDao.getByIds(lines)

    override suspend fun saveLine(line: Line) {
        lineDao.insertLine(line)
    }

    override suspend fun updateLineOrder(code: String, order: Int) {
        lineDao.getByLineAndIndex(code, order)
    }
}
