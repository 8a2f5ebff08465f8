/*
 * Declares no members, so it exists only as a type name.
 */
package fr.selberex.android.fragment.legalNotice;

public interface LegalNoticeViewModel_HiltModule {}
