/*
 * Supplies the rows of a home-screen widget list that shows the user's schedule favourites with
 * their next departures. onGetViewFactory creates the inner factory, and the widget host then
 * calls onDataSetChanged. That method blocks while it reads the favourites flow, turns each
 * favourite into an ArrivalViewModel, and orders the models by distance and then rank, or by rank
 * alone when no distance is known. The result goes into displayedArrivals, which getViewAt reads
 * by position before bindView fills each row. The repositories are built once per factory and
 * reused on every refresh, while the three lists are cleared and refilled on each refresh.
 */
package fr.selberex.android.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import fr.selberex.android.R
import fr.selberex.android.datasource.LineLocalDataSource
import fr.selberex.android.datasource.MessageLocalDataSource
import fr.selberex.android.datasource.StopPointLocalDataSource
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import fr.selberex.android.repository.alert.AlertRepository
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepository
import fr.selberex.android.repository.favorite.FavoriteDataSource
import fr.selberex.android.repository.favorite.FavoriteRepository
import fr.selberex.android.repository.infoTraffic.InfoTrafficNetworkDataSource
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepository
import fr.selberex.android.repository.line.LineRepository
import fr.selberex.android.repository.localisation.LocalisationRepository
import fr.selberex.android.repository.message.MessagesRepository
import fr.selberex.android.repository.settingTime.TimeSettingRepository
import fr.selberex.android.repository.stop_point.StopPointRepository
import fr.selberex.android.repository.stop_schedule.NextDeparturesNetworkDataSource
import fr.selberex.android.repository.stop_schedule.StopScheduleRepository
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

class SelberexRemoteViewsService : RemoteViewsService() {

    /**
     * Set from the intent in onGetViewFactory: it is null when the intent is null, and -123 when
     * the extra is absent.
     */
    private var appWidgetId: Int? = null

    /**
     * The repositories below are created once, when the factory is constructed with the given
     * context, and are shared by every onDataSetChanged call.
     */
    inner class SelberexWidgetRemoteViewsFactoty (
        val context: Context
    ) : RemoteViewsFactory {

        private val timeSettingRepository = TimeSettingRepository(context)
        private val stopPointRepository = StopPointRepository(StopPointLocalDataSource(context))
        private val stopScheduleRepository = StopScheduleRepository(NextDeparturesNetworkDataSource())
        private val favoriteRepository = FavoriteRepository(FavoriteDataSource(context))
        private val messagesRepository = MessagesRepository(context)
        private val alertRepository = AlertRepository(context, FavoriteDataSource(context))
        private val elevatorWarningRepository = ElevatorWarningRepository()
        private val infoTrafficRepository = InfoTrafficRepository(
            InfoTrafficNetworkDataSource(),
            MessageLocalDataSource(context)
        )
        private val lineRepository = LineRepository(LineLocalDataSource(context))
        private val localisationRepository = LocalisationRepository(context)

        /**
         * On each refresh this is replaced by a copy of the favourites flow's first emission. If
         * that emission is null, the previous list is kept, and getCount reports its size.
         */
        private var favorites: List<ScheduleFavorite> = mutableListOf()

        /**
         * Holds one entry per favourite, in favourite order, and the entry is null when
         * toArrivalViewModel returns null.
         */
        private val arrivals = mutableListOf<ArrivalViewModel?>()
        private val displayedArrivals = mutableListOf<ArrivalViewModel?>()
        /**
         * Only gets pairs for arrivals whose distance flow yields a non-null value, so it can hold
         * fewer items than arrivals.
         */
        private val sortedDistances = mutableSetOf<Pair<Float, ArrivalViewModel?>>()

        private fun bindView(views: RemoteViews, model: ArrivalViewModel) {


            Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> bindView ${model}")
            // Provides the line name shown in the row and the colour used to tint the text badge.
            val lineViewModel = LineWarningViewModel(model.line, elevatorWarningRepository, messagesRepository)
            views.setTextViewText(R.id.stopLabel, model.stopPointName)
            views.setTextViewText(R.id.destinationLabel, model.schedule.destination.name)
            views.setTextViewText(R.id.time1, model.time1)
            views.setTextViewText(R.id.time2, model.time2)
            views.setTextViewText(R.id.lineTextView, lineViewModel.name)
            views.setImageViewResource(R.id.transportModeView, model.line.lineType.getWhiteIconRes())

            val resources = context.resources
            // The lowercased line name is looked up as a drawable in the app package. A line with
            // no such picture (id 0) gets the coloured text badge instead of an image.
            val drawableId = resources.getIdentifier(
                lineViewModel.name.lowercase(Locale.getDefault()),
                "drawable",
                "fr.selberex.android"
            ).takeUnless { it == 0 }

            // When a picture exists, both badge views are hidden so that only lineImageView shows
            // the line.
            if (drawableId != null) {
                views.setViewVisibility(R.id.lineTextView, View.GONE)
                views.setViewVisibility(R.id.lineTextViewBackground, View.GONE)
                views.setImageViewResource(R.id.lineImageView, drawableId)
            } else {
                views.setViewVisibility(R.id.lineTextView, View.VISIBLE)
                // Color.parseColor needs a string such as "#RRGGBB" or a known colour name, and a
                // malformed lineForeground makes it throw.
                views.setTextColor(R.id.lineTextView, Color.parseColor(lineViewModel.line.lineForeground))
                views.setViewVisibility(R.id.lineTextViewBackground, View.VISIBLE)
                views.setImageViewResource(
                    R.id.lineTextViewBackground,
                    R.drawable.widget_line_background
                )
                // Tints the shared background drawable with the line's colour by calling
                // ImageView.setColorFilter through RemoteViews.
                views.setInt(
                    R.id.lineTextViewBackground,
                    "setColorFilter",
                    lineViewModel.color
                )
            }

            views.setViewVisibility(
                R.id.widget_picto_warning,
                if (model.isDelayed) View.VISIBLE else View.GONE
            )

            // The host merges this empty fill-in intent into the collection's pending-intent
            // template, so a row adds no extras of its own when clicked.
            val fillInIntent = Intent()

            views.setOnClickFillInIntent(R.id.widgetFavoriteItem, fillInIntent)
        }

        /**
         * This counts favourites, not displayed models. For example, with 3 favourites where only
         * 2 have a distance, getCount returns 3 but displayedArrivals holds 2, so position 2 shows
         * an empty row.
         */
        override fun getCount(): Int {
            return favorites.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_favorite_item)

            // This guard covers the count mismatch above and the null entries, which leave the row
            // unfilled.
            if (displayedArrivals.isNotEmpty() && position < displayedArrivals.size) {
                val arrivalViewModel = displayedArrivals[position]
                arrivalViewModel?.let {
                    bindView(views, it)
                }
            }
            return views


        }


        //TECHNICAL THINGS

        override fun onCreate() {
            Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> onCreate")
        }

        override fun onDataSetChanged() {
            // The host calls onDataSetChanged off the main thread and waits for it before calling
            // getCount and getViewAt, so blocking here makes the lists complete before they are
            // read.
            runBlocking {
                Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> onDataSetChanged")

                // This local repository shadows the field and is used only to read favourites. The
                // field is passed to toArrivalViewModel through the qualified this.
                val favoriteRepository: FavoriteRepository = FavoriteRepository(FavoriteDataSource(context))
                Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> Before getSchedules")
                val favoritesFlow = favoriteRepository.getSchedules()
                // first() suspends until the flow emits once and then stops collecting.
                favoritesFlow.first()?.let { favorites = it.toMutableList() }

                Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> After getSchedules")

                // Vider et réinitialiser les listes avant chaque tri
                arrivals.clear()
                sortedDistances.clear()


                // The safe-call apply runs only on non-null models, and the null results are still
                // added to arrivals.
                arrivals.addAll(
                    favorites.map { schedule ->
                        schedule
                            .toArrivalViewModel(
                                infoTrafficRepository = infoTrafficRepository,
                                timeSettingRepository = timeSettingRepository,
                                stopPointRepository = stopPointRepository,
                                stopScheduleRepository = stopScheduleRepository,
                                alertRepository = alertRepository,
                                favoriteRepository = this@SelberexWidgetRemoteViewsFactoty.favoriteRepository,
                                elevatorWarningRepository = elevatorWarningRepository,
                                messagesRepository = messagesRepository,
                                lineRepository = lineRepository,
                                localisationRepository = localisationRepository,
                                traffic = null
                            )
                            ?.apply {
                                displayTimeRelative = true
                            }
                    }
                )
                // Each distance flow is awaited in turn, so a slow flow delays the whole refresh.
                arrivals.forEach { arrivalViewModel ->
                    arrivalViewModel?.distance?.let { distanceFlow ->
                        // No position without the location permission (the flow then fails)
                        distanceFlow.catch { emit(null) }.first()?.let { distance ->
                            sortedDistances.add(Pair(distance, arrivalViewModel))
                        }
                    }
                }

                // This local list shadows the set and sorts by distance ascending, then by rank,
                // with a null rank sorting first. For example, (120, rank 2), (120, rank 1), (50,
                // rank 3) becomes 50/3, 120/1, 120/2.
                val sortedDistances = sortedDistances.sortedWith(
                    compareBy(
                        { it.first },
                        { it.second?.rank })
                )

                displayedArrivals.clear()
                // The rank-only fallback applies only when no arrival has a distance. It keeps
                // null models, which sort first. When at least one distance exists, arrivals
                // without a distance are not displayed.
                val sortedModels = sortedDistances.map { it.second }
                    .takeIf { it.isNotEmpty() }
                    ?: arrivals.sortedBy { it?.rank }
                displayedArrivals.addAll(sortedModels)

                Log.d("WidgetDebug", "|-> TxisseoRemoteViewsService -> onDataSetChanged Ended")
            }
        }

        override fun onDestroy() {    }

        /**
         * Positions serve as ids because hasStableIds returns false, so the host does not rely on
         * ids across refreshes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returning null makes the host show its default loading view while rows are produced.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return false
        }
    }

    /**
     * A new factory is created for each call. It gets applicationContext rather than the service
     * itself.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -123)
        Log.d("WidgetDebug", "|-> SelberexRemoteViewsService -> onGetViewFactory widgetID ${appWidgetId}")
        return SelberexWidgetRemoteViewsFactoty(applicationContext)
    }

}
