/*
 * Section header cell holding a string resource id; compareTo returns 0 only when ids match.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import fr.selberex.android.ui.CellVM

class TariffSectionCellVM(val res: Int): CellVM, Comparable<TariffSectionCellVM> {
  override fun compareTo(other: TariffSectionCellVM): Int {
    return if (other.res == this.res) 0 else 1
  }

}
