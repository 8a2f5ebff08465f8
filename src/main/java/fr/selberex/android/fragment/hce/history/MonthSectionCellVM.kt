/*
 * Section header cell for the history list, holding a date that may be null.
 */
package fr.selberex.android.fragment.hce.history

import fr.selberex.android.ui.CellVM
import java.util.Date

class MonthSectionCellVM(val date: Date?) : CellVM
