/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.rce.contracts;

public interface ContractsViewModel_HiltModule {
}
