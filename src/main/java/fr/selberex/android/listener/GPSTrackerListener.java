/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package fr.selberex.android.listener;

public interface GPSTrackerListener
{
}
