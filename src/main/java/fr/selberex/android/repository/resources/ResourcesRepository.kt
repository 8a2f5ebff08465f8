package fr.selberex.android.repository.resources

import android.content.Context

class ResourcesRepository(
    val context: Context
) : ResourcesRepositoryInterface {

    /**
     * Throws Resources.NotFoundException if the id is not a string resource.
     */
    override fun getString(id: Int): String {
        return context.getString(id)
    }
}
