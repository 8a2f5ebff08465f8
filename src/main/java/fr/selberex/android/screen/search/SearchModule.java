/*
 * An empty final class that implements gk.a_2 and adds no members.
 */
package fr.selberex.android.screen.search;

import gk.a_2;

public final class SearchModule implements a_2 {
}
