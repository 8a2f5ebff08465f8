/*
 * Implements LocationRepository by passing nearby-stop queries for a coordinate straight to the
 * data source.
 */
package app.location

class LocationRepositoryImpl(
    private val dataSource: LocationDataSource
) : LocationRepository {
    override fun getNearbyStops(latitude: Double, longitude: Double) =
        dataSource.getNearbyStops(latitude, longitude)
}
