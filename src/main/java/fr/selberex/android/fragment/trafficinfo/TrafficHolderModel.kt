/*
 * Wraps a traffic message to expose its display fields and its favorite and alert state, choosing
 * repository keys by message scope. Global messages use network-wide keys, and other messages use
 * their own id.
 */
package fr.selberex.android.fragment.trafficinfo

import fr.selberex.android.R
import fr.selberex.android.fragment.favorite.FavoriteCellViewModel
import fr.selberex.android.model.MessageTraffic
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import kotlinx.coroutines.flow.Flow
import com.google.gson.annotations.Expose

class TrafficHolderModel(
    @field:Expose
    private val message: MessageTraffic,
    val favoriteRepository: FavoriteRepositoryInterface,
    val alertRepository: AlertRepositoryInterface,
    val isOpen: Boolean
) : FavoriteCellViewModel {

    /**
     * Computed once; the same "global" literal is the scope alias of PRIORITY.
     */
    private val isGlobalScope = message.scope == "global"
    override val id: String = message.id

    /**
     * Returns the line id without the prefix
     */
    val lineId: String
        get() = id.replace("line_", "")

    val content: String
        get() = message.content

    val title: String
        get() = message.title

    val url: String
        get() = message.url

    /**
     * Returns a color resource id, not a color; the adapter resolves it with getColor.
     */
    val iconTint: Int
        get() = if (message.importanceLevel == "important") R.color.red else R.color.middle_gray

    /**
     * A new flow is requested from the repository on each read.
     */
    val alertState: Flow<Boolean>
        get() = if (isGlobalScope) alertRepository.observeAlerts()
        else alertRepository.observeStopAlerts(id)

    val favoriteState: Flow<Boolean>
        get() {
            // All global messages share the "network_info" key, so they all show one favorite
            // state.
            return if (isGlobalScope) favoriteRepository.isFavorite("network_info")
            else favoriteRepository.isFavorite(id)
        }

    /**
     * Matches this traffic info object scope with the [TrafficScopeEnum] param
     */
    fun matchesScope(rankEnum: TrafficScopeEnum): Boolean =
        rankEnum == TrafficScopeEnum.ALL || rankEnum.scopeAlias == message.scope
}
