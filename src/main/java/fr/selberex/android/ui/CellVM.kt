/*
 * Declares an empty marker interface with no members to implement.
 */
package fr.selberex.android.ui

interface CellVM
