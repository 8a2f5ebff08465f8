/*
 * Declares an empty class whose private constructor blocks creating instances from outside.
 */
package app.synthetic

class SyntheticConstructor private constructor()
