/*
 * Declares an empty class with no properties or methods.
 */
package fr.selberex.android.repository.places

class PlacesError
