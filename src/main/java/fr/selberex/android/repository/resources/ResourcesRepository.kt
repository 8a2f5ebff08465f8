/*
 * Resolves string resource IDs to text through the application Context that Hilt injects.
 */
package fr.selberex.android.repository.resources

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

class ResourcesRepository @Inject constructor(
    @ApplicationContext val context: Context
) : ResourcesRepositoryInterface {

    /**
     * An unknown ID throws Resources.NotFoundException.
     */
    override fun getString(id: Int): String {
        return context.getString(id)
    }
}
