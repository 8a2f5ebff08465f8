/*
 * Decides whether the Play in-app review prompt should be shown and provides what is needed to
 * launch it. showAppReview first checks the remote in-app-review flag, then whether this is the
 * first launch, then the last review date. Only if all three pass does it switch to
 * reviewInfoFlow, which asks the ReviewManager for a ReviewInfo and emits it paired with the
 * manager, or emits null on failure. Each emission is logged as a shown review.
 */
package fr.selberex.android.repository.review

import analytics.AnalyticsRepository
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import fr.selberex.android.extension.addToDate
import fr.selberex.android.extension.safeOffer
import fr.selberex.android.repository.system.SystemRepositoryApi
import app.common.InAppReview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import preferences.PreferencesRepository
import remoteconfig.RemoteConfigRepositoryApi
import review.ReviewRepositoryApi
import java.util.Calendar
import java.util.Date

class ReviewRepository(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val remoteConfigRepository: RemoteConfigRepositoryApi,
    private val analyticsRepository: AnalyticsRepository,
    private val systemRepository: SystemRepositoryApi
) : ReviewRepositoryApi {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    /**
     * The flow is cold, so each collection starts a new requestReviewFlow call.
     */
    private val reviewInfoFlow: Flow<InAppReview?> = channelFlow {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful && task.isComplete) {
                val reviewInfo: ReviewInfo = task.result
                safeOffer(InAppReview(reviewManager, reviewInfo))
            } else {
                safeOffer(null)
            }
        }
        awaitClose { }
    }


    override fun showAppReview(): Flow<InAppReview?> {
        // flowOf takes the flag's value when showAppReview is called, so a later change to the
        // flag is not seen by a flow that was already returned.
        val remoteConfigEnabled = flowOf(remoteConfigRepository.isInAppReview)

        return remoteConfigEnabled
            .filter { isInAppReview -> isInAppReview && !systemRepository.isFirstLaunch }
            // Only when the last review was shown more than three days ago
            .filter {
                val lastReviewShown = preferencesRepository.getLastReviewDate()
                // If today is day 10, previousDate is day 7, so a last review on day 6 passes and
                // one on day 8 is filtered out.
                val previousDate = Date().addToDate(Calendar.DAY_OF_YEAR, -3)
                lastReviewShown.before(previousDate)
            }
            .flatMapLatest { reviewInfoFlow }
            .onEach { analyticsRepository.logReviewShown() }
    }
}
