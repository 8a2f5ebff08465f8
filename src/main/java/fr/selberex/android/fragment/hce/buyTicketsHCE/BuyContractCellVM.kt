/*
 * Marker cell model for the buy-contract row; it carries no data.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import fr.selberex.android.ui.CellVM

class BuyContractCellVM: CellVM
