/*
 * Declares an empty marker interface with no members in this package.
 */
package fr.selberex.android.repository.splashscreen

interface SplashRepositoryModule
