package fr.selberex.android.database

import androidx.annotation.StringRes
import fr.selberex.android.R

/**
 * Legacy tables of selberex.db kept beside Room: the traffic-info messages and the lines each one
 * concerns. The query string takes the table (or index) name first.
 */
enum class TableQueries(@StringRes val query: Int, vararg val params: String) {
    INFO(
        R.string.create_table_query, Tables.info.name,
        "${Columns.id} TEXT PRIMARY KEY, ${Columns.type} TEXT, ${Columns.importancelevel} TEXT, ${Columns.scope} TEXT, " +
            "${Columns.title} TEXT, ${Columns.content} TEXT, ${Columns.url} TEXT, ${Columns.rank} INTEGER"
    ),
    LINE_INFO(R.string.create_table_query, Tables.lineinfo.name, "${Columns.id} TEXT, ${Columns.idline} TEXT, PRIMARY KEY (${Columns.id}, ${Columns.idline})"),
    LINE_INFO_INDEX(R.string.index_query, "lineinfo_idline_index", Tables.lineinfo.name, Columns.idline.name)
}
