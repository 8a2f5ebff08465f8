/*
 * Runs the app's startup work behind the splash screen. It picks whether to reuse or rebuild the
 * transport database, then, after each successful database load, prunes favorites that refer to
 * lines, stop points, parkings or places missing from the current data. It also migrates line
 * subscriptions and place history out of preferences, refreshes the login token, and loads
 * traffic, bike, location and communication data. Each job is a flow shared in this repository's
 * own scope, and most of them fan out from the single shared database result. The start property
 * chains them in a fixed order, and each stage subscribes to the next only after the one before
 * has emitted, so collecting start drives the whole sequence.
 */
package fr.selberex.android.repository.splashscreen

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.WebServices.InfoTrafficService
import fr.selberex.android.activity.splashscreen.SplashState
import fr.selberex.android.application.MainApplication
import fr.selberex.android.database.DBState
import fr.selberex.android.database.Tables
import fr.selberex.android.datasource.SynchroDataSourceInterface
import fr.selberex.android.datasource.room.History
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isSameDay
import fr.selberex.android.extension.isTrue
import fr.selberex.android.extension.toPlace
import fr.selberex.android.model.Place
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.bike.BikeResponse
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.TokenResponse
import fr.selberex.android.repository.codechallenge.UserInfoResponse
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface
import fr.selberex.android.repository.communication.CommunicationResponse
import fr.selberex.android.repository.database.DatabaseResponse
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.history.HistoryRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import fr.selberex.android.utils.Constants
import fr.selberex.android.utils.Version
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Acts as its own CoroutineScope, so every shareIn below launches its upstream in this object.
 * Flows shared Eagerly start running as soon as the object is built, Lazily ones start when
 * something first collects them, and each replays its last value to later collectors.
 */
class SplashRepository @Inject constructor(
    @ApplicationContext var context: Context,
    private val synchroDataSource: SynchroDataSourceInterface,
    val favoriteRepository: FavoriteRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface,
    private val systemRepository: SystemRepositoryInterface,
    infoTrafficRepository: InfoTrafficRepositoryInterface,
    entranceRepository: EntranceRepositoryInterface,
    localisationRepository: LocalisationRepositoryInterface,
    communicationRepository: CommunicationRepositoryInterface,
    keyCloackRepository: KeyCloackRepositoryInterface,
    hceRepository: HceRepositoryInterface,
    bikeStationRepository: BikeStationRepositoryInterface,
    private val stopPointRepository: StopPointRepositoryInterface,
    private val lineRepository: LineRepositoryInterface,
    private val poiRepository: POIRepositoryInterface,
    stopAreaRepository: StopAreaRepositoryInterface,
    private val historyRepository: HistoryRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val remoteConfigRepository: RemoteConfigRepositoryInterface,
) : SplashRepositoryInterface, CoroutineScope {
    private val updating = MutableStateFlow(false)
    /**
     * Seeded at construction from the stored minimum version, then re-checked each time database
     * or dbSuccess passes a value, so the result follows any change to the stored minimum.
     */
    override val shouldUpdateApp: MutableStateFlow<Boolean> = MutableStateFlow(isUpdateRequired(context = context))
    /**
     * Starts only when start reaches its stage; the replay of one gives every later subscription
     * of that stage the last value at once.
     */
    val userInfo: SharedFlow<UserInfoResponse> =
        keyCloackRepository.userInfo.shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Shared eagerly, so station loading begins when the repository is built, well before start
     * reaches its bikes stage.
     */
    val bikes: SharedFlow<BikeResponse> =
        bikeStationRepository.getAllStations().shareIn(this, SharingStarted.Eagerly, 1)

    /**
     * One shared flow, so dbSuccess and start see the same response: a getter made a copy for each, and
     * when dbSuccess's (started eagerly) answered first, its date sent start's copy down the same-day
     * path (update.json, absent), so nothing was imported.
     */
    val database: Flow<DatabaseResponse> = (if (Date().isSameDay(preferencesRepository.lastDBUpdate))
            systemRepository.getLocalDatabase() else systemRepository.initDatabase(isFirstLaunch()))
            .filterNot { it is DatabaseResponse.Loading }
            .onEach {
                // Stamped on every non-loading response, errors included, so a later construction
                // on the same day takes the getLocalDatabase branch above.
                preferencesRepository.lastDBUpdate = Date()
                // Only a NullPointerException is swallowed here; any other exception from the
                // check still ends the flow.
                try {
                    shouldUpdateApp.emit(isUpdateRequired(context))
                } catch (e: NullPointerException) {
                    // a failing version check must not stop the database flow
                }
            }
            .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Must stay below database: property initializers run top to bottom, and this eager
     * subscription is what starts database, which is otherwise lazy, at construction. Only
     * successes pass, so every clean-up flow built on it runs once per successful load and never
     * on errors.
     */
    private val dbSuccess: SharedFlow<DatabaseResponse.Success> =
        database
            .mapNotNull { it as? DatabaseResponse.Success }
            .onEach { shouldUpdateApp.emit(isUpdateRequired(context)) }
            .shareIn(this, SharingStarted.Eagerly, 1)

    /**
     * Gives one line list per successful load: null lists become empty and null entries are
     * dropped, so the line stages below never see nulls.
     */
    private val getLines = dbSuccess
            .flatMapMerge { lineRepository.lines.map { it.orEmpty().filterNotNull() } }
            .shareIn(this, SharingStarted.Lazily, 1)

    // Ids of every known POI, stop area, stop point and entrance
    private val favoriteIds = mutableListOf<String>()

    /**
     * zip pairs the n-th value of each source, so the journey check runs only after dbSuccess and
     * all four id sources have each emitted once more. favoriteIds is appended to on every round
     * and never cleared, so ids seen in earlier rounds still count.
     */
    private val updateJourneyFavs = dbSuccess
        .zip(poiRepository.all) { _, pois -> favoriteIds.addAll(pois.map { it.id }) }
        .zip(stopAreaRepository.allStopArea) { _, stopAreas -> favoriteIds.addAll(stopAreas.map { it.id }) }
        .zip(stopPointRepository.allStopPoint) { _, stopPoints ->
            favoriteIds.addAll(stopPoints?.map { it.id } ?: emptyList())
        }
        .zip(entranceRepository.getEntrances()) { _, entrances -> favoriteIds.addAll(entrances.map { it.id }) }
        .zip(favoriteRepository.getJourneyPlanners()) { _, journeys ->
            // Journey favorites pointing to places that no longer exist get an empty place
            journeys.filter { it.planner.departurePlace?.isObsolete(favoriteIds).isTrue() }
                .forEach { favorite ->
                    favorite.planner.departurePlace = Place()
                    // The planner is replaced by deleting and then reinserting it under the same
                    // id; the inner collects make each step finish before the next one starts.
                    favoriteRepository.deleteJourneyPlanner(favorite.id).collect()
                    favoriteRepository.insertJourneyPlanner(favorite).collect()
                }
            // The same favorite objects are filtered again. A favorite whose departure was cleared
            // above and whose arrival is also obsolete is therefore written a second time, now
            // with both places empty.
            journeys.filter { it.planner.arrivalPlace?.isObsolete(favoriteIds).isTrue() }
                .forEach { favorite ->
                    favorite.planner.arrivalPlace = Place()
                    favoriteRepository.deleteJourneyPlanner(favorite.id).collect()
                    favoriteRepository.insertJourneyPlanner(favorite).collect()
                }
        }
        .shareIn(this, SharingStarted.Eagerly, 1)

    /**
     * Example: parkings p1 and p2 against favorites p2 and p3 deletes only p3. An empty parking
     * list deletes every favorite parking.
     */
    private val updateParkingFavs = dbSuccess
        .flatMapMerge { poiRepository.getParkings() }
        .zip(favoriteRepository.getParkings()) { parkingList, favData ->
            favData.filter { favorite -> !parkingList.map { it.id }.contains(favorite.id) }
                .map { it.id }
                .forEach { favoriteRepository.deleteParking(it).collect() }
        }
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * A null stop point list skips both deletions.
     */
    private val updateScheduleFavs = dbSuccess
        .flatMapMerge { stopPointRepository.allStopPoint }
        .zip(favoriteRepository.getSchedules()) { stopPoints, schedules ->
            stopPoints?.let {
                // First pass: schedules whose stopPointId is not among the current stop points
                // have those stop point ids passed to deleteSchedules.
                val stopPointIds = stopPoints.map { it.id }
                favoriteRepository.deleteSchedules(
                    schedules.filter { !stopPointIds.contains(it.stopPointId) }.map { it.stopPointId })
                // Second pass compares each schedule's destinationId with the stop area ids of the
                // stop points and passes the unmatched destination ids to deleteSchedules.
                val stopAreaIds = stopPoints.map { it.idStopArea }
                favoriteRepository.deleteSchedules(
                    schedules.filter { !stopAreaIds.contains(it.destinationId) }.map { it.destinationId })
            }
        }
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Schedules whose lineId is missing from the current line list have those line ids passed to
     * deleteSchedules. zip waits for one line list and one schedule list in each round.
     */
    private val updateLineFavs = getLines
        .zip(favoriteRepository.getSchedules()) { lines, schedules ->
            favoriteRepository.deleteSchedules(
                schedules.filter { favorite -> !lines.map { it.id }.contains(favorite.lineId) }.map { it.lineId })
        }
        .shareIn(this, SharingStarted.Lazily, 1)

    // Refreshes the traffic messages and drops stale favorites for each line list (FavoriteSyncCollector).
    private val lineTraffic = FavoriteSyncFlow(getLines, this, infoTrafficRepository)
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * The line ids passed to deleteSchedules here are those with no alert carrying the same id.
     */
    private val updateLineAlerts = getLines
        .zip(favoriteRepository.getAlerts()) { lines, alerts ->
            favoriteRepository.deleteSchedules(
                lines.filter { line -> !alerts.map { it.id }.contains(line.id) }.map { it.id })
        }
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Example: a subscribed line with id A and no alert named line_A gets addAlert("line_A"),
     * while a line that already has that alert is left as it is.
     */
    private val migrateTopics = getLines
        .onEach { lines ->
            lines.map { it.id }
                .associateWith { preferencesRepository.isLineSubscribed(it) }
                .filter { it.value }
                .forEach { entry ->
                    if (!favoriteRepository.hasAlert("line_" + entry.key).first().isTrue()) {
                        // Collected in place, so each alert is added before the next line is
                        // checked.
                        alertRepository.addAlert("line_" + entry.key).collect()
                    }
                }
        }
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Shared lazily, so the body runs at most once per repository instance, when start first
     * reaches it; later subscribers get the replayed Unit.
     */
    private val migrateHistory = flow {
        History.extract(preferencesRepository.placesHistory)
            .map { it.toPlace() }
            .forEach { historyRepository.addPlace(it) }
        // Cleared after the copy, so a later start does not read the same places from it again.
        preferencesRepository.placesHistory = null
        emit(Unit)
    }.shareIn(this, SharingStarted.Lazily, 1)

    /**
     * loadStartState() is called here while the object is built, so its Firebase registration and
     * update.json check happen at construction. Only the flow it returns waits for start.
     */
    private val splashState = loadStartState().shareIn(this, SharingStarted.Lazily, 1)
	/**
	 * Lazily shared; start subscribes to it as one link in its chain, and any value it emits lets
	 * the next stage begin.
	 */
	private val entrances = entranceRepository.unavailableEntrances
        .shareIn(this, SharingStarted.Lazily, 1)

    /**
     * Shared eagerly, so communication loading begins at construction.
     */
    val communication: SharedFlow<CommunicationResponse> = communicationRepository.getLoad()
        .shareIn(this, SharingStarted.Eagerly, 1)
    /**
     * Location errors are printed and a single value is emitted in their place, so a failure does
     * not hold up start.
     */
    private val location =
        localisationRepository.lastKnewPosition
            .map { }
            .catch { it.printStackTrace(); emit(Unit) }
            .onEach { }
            .shareIn(this, SharingStarted.Eagerly, 1)
    /**
     * hasCard is read before the branch for every token response, successes included.
     * Session-expired errors clear the stored tokens and user info. With an installed card, the
     * card is deleted first, and the values are cleared only if deletion returns
     * SUCCESSFUL_OPERATION. Other errors leave the stored values untouched.
     */
    private val refreshToken = keyCloackRepository.refreshToken
        .onEach { tokenResponse ->
            val hasCard = hceRepository.hasInstalledCard.first()?.hasCard().isTrue()
            if (tokenResponse is TokenResponse.Success) {
                preferencesRepository.tokenKeyCloack = tokenResponse.token.access_token
                preferencesRepository.refreshTokenKeyCloack = tokenResponse.token.refresh_token
            } else if (tokenResponse is TokenResponse.Error && tokenResponse.error?.isSessionExpired().isTrue() && hasCard) {
                if (hceRepository.deleteCard(true).first() == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION) {
                    preferencesRepository.tokenKeyCloack = null
                    preferencesRepository.userInfo = null
                    preferencesRepository.refreshTokenKeyCloack = null
                }
            } else if (tokenResponse is TokenResponse.Error && tokenResponse.error?.isSessionExpired().isTrue() && !hasCard) {
                preferencesRepository.tokenKeyCloack = null
                preferencesRepository.userInfo = null
                preferencesRepository.refreshTokenKeyCloack = null
            }
        }
        .shareIn(this, SharingStarted.Eagerly, 1)
	/**
	 * Every shareIn above launches in this context, so the shared upstreams run on the IO
	 * dispatcher.
	 */
	override val coroutineContext: CoroutineContext
	    get() = Dispatchers.IO

    /**
     * Compares the installed version with the stored minimum version, part by part, over the
     * shorter of the two part lists. The first part that differs decides: an older part counts as
     * outdated, a newer one does not. If there is no stored minimum, the result is false.
     */
    private fun isUpdateRequired(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageName = context.packageName
        var version: String
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package cannot be found, a fixed fallback version string is compared instead.
            version = "3.0.0"
        }

        var isOutdated = false
        val minVersionParts = preferencesRepository.minVersion
            ?.split(".")
            ?.toTypedArray()
        val versionParts =
            version.split(".").toTypedArray()

        if (minVersionParts != null) {
            // Only the shorter part list is walked. Example: installed 3.1 against a minimum of
            // 3.1.2 compares two parts; both match, so the result stays false.
            val minVersionLength =
                if (minVersionParts.size > versionParts.size) versionParts.size else minVersionParts.size
            for (i in 0 until minVersionLength) {
                val currentVersion = versionParts[i]
                val minVersion = minVersionParts[i]

                // When the current part is newer than the minimum part, this check fails and the
                // loop stops with false.
                val versionCompare = Version(currentVersion).isOlderOrEqual(minVersion)

                if (!versionCompare) break
                // Reached only when the current part is older or equal. If the minimum part is not
                // older or equal to it, the current part is strictly older, so the version is
                // outdated; equal parts fall through to the next index.
                if (!Version(minVersion).isOlderOrEqual(currentVersion)) {
                    isOutdated = true
                    break
                }
            }
        }
        return isOutdated
    }

    /**
     * A successful response with no array is checked as an empty JSON object. Any other response
     * yields an empty flow, which halts start at this stage.
     */
    private fun mapDatabaseResponse(response: DatabaseResponse): Flow<DBState> {
        return when (response) {
            is DatabaseResponse.Success -> systemRepository.checkDatabaseState(response.array ?: JSONObject())
            else -> flowOf()
        }
    }

    /**
     * True only when firstLaunchCEIC is set and firstLaunch is not.
     */
    private fun isFirstLaunch() =
        preferencesRepository.firstLaunchCEIC && !preferencesRepository.firstLaunch

    /**
     * loadMessages is called with an empty listener and its outcome is not inspected; OK is
     * emitted once it returns.
     */
    private fun loadInfosData(): Flow<SplashState> = flow {
        emit(withContext(Dispatchers.IO) {
            InfoTrafficService(EmptyInfoTrafficListener(), context).loadMessages(true)
            SplashState.OK
        })
    }
    private fun registerFcmToken(instanceId: String, token: String) {
        // The installation id becomes the last path segment of the notification service URL.
        val url = Constants.url(Constants.notificationServiceUrl + "/" + instanceId)
        val postRequest: StringRequest = object : StringRequest(
                Request.Method.POST, url,
                object : Response.Listener<String?> {
                    // Any response body counts as success and sets the registered flag; failures
                    // are only printed.
                    override fun onResponse(response: String?) {
                        //save register ok to prefs
                        preferencesRepository.setRegistered(true)
                    }
                }, Response.ErrorListener { error -> error.printStackTrace() }
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Content-Type"] = "application/x-www-form-urlencoded"
                params["Accept"] = "*/*"
                return params
            }

            // Volley form-encodes these parameters into the POST body, which matches the
            // Content-Type set above.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["fcm_token"] = token
                params["os"] = "Android"
                return params
            }
                }
        postRequest.setShouldCache(false)
        // 35 second timeout, no retries and no backoff multiplier.
        postRequest.setRetryPolicy(DefaultRetryPolicy(35000, 0, 0f))
        // If the application has no request queue, the request is silently not sent.
        MainApplication.getmRequestQueue()?.add(postRequest)
    }

    private fun registerFirebaseToken() {
        // Runs two asynchronous steps: the messaging token first, then the installation id.
        // Registration happens only if both succeed with non-empty values.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
            if (tokenTask.isSuccessful && tokenTask.result.isNotEmpty()) {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { instanceTask ->
                    if (instanceTask.isSuccessful && instanceTask.result.isNotEmpty()) {
                        registerFcmToken(instanceTask.result, tokenTask.result)
                    }
                }
            }
        }
    }

    companion object {
        val DEFAULT_TOPICS = arrayOf("line_A", "line_B", "line_T1", "line_T2")
    }

    override fun observeNewVersion() = updating

    /**
     * Reading this property has a side effect. When the installed version differs from
     * lastVersion, it stores the new one, so it returns true once per version change and false on
     * every later read.
     */
    override val newVersion: Boolean get() {
        val packageManager = context.packageManager
        val packageName = context.packageName
        var version: String
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            version = "3.0.0"
        }
        return (version != preferencesRepository.lastVersion).apply {
            if (this) preferencesRepository.lastVersion = version
        }
    }

    /**
     * A new chain is built on each read, but every stage is a shared flow, so separate reads share
     * the same upstream work. A stage that never emits holds back every later stage, and start
     * then emits nothing. Shared flows never complete, so start never completes either, and an
     * extra upstream value opens another subscription to each later stage.
     */
    override val start: Flow<Unit>
        get() = database
            .flatMapMerge { mapDatabaseResponse(it) }
            .map { dbState -> preferencesRepository.setDatabaseState(dbState) }
            .flatMapMerge { remoteConfigRepository.loadConfig }
            .flatMapMerge { refreshToken }
            .flatMapMerge { userInfo }
            .flatMapMerge { updateScheduleFavs }
            .flatMapMerge { updateLineFavs }
            .flatMapMerge { lineTraffic }
            .flatMapMerge { updateLineAlerts }
            .flatMapMerge { bikes }
            .flatMapMerge { updateParkingFavs }
            .flatMapMerge { updateJourneyFavs }
            .flatMapMerge { migrateTopics }
            .flatMapMerge { migrateHistory }
            .flatMapMerge { entrances }
            .flatMapMerge { splashState }
            .flatMapMerge { location }
            .flatMapMerge { communication }
            .map { Unit }

    override fun reset() {
        val db = SelberexUserDatabase.getInstance(context).openHelper.writableDatabase
        // Migration runs only when the stored Room user database version is 1. If the legacy
        // favorite table exists, its entries are copied into ScheduleFavorite and the legacy
        // tables are dropped.
        if (preferencesRepository.roomUserDbVersion == 1) {
            val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name='favorite'")
            // A count above zero means the query found the table named favorite.
            if (cursor.count > 0) {
                favoriteRepository.oldFavorites.forEach {
                    val contentValues = ContentValues()
                    contentValues.put("lineId", it.lineLongID)
                    contentValues.put("stopPointId", it.stopPointId)
                    contentValues.put("destinationId", it.destinationID)
                    db.insert("ScheduleFavorite", 5, contentValues)
                }
                db.execSQL("DROP TABLE IF EXISTS " + Tables.category.name)
                db.execSQL("DROP TABLE IF EXISTS " + Tables.favorite.name)
            }
        }
        // Stored on every call, including when no migration ran, so the check above fails on later
        // calls once the version is no longer 1.
        preferencesRepository.roomUserDbVersion = db.version
    }

    override fun loadStartState(): Flow<SplashState> {
        // Token registration is attempted only when isCommunicationEnabled returns false.
        if (preferencesRepository.isCommunicationEnabled().not()) registerFirebaseToken()
        // If update.json is present in the app's files directory, the local database is loaded and
        // OK is emitted at once without loading traffic messages; otherwise traffic messages are
        // loaded first.
        if (File("${context.filesDir}/update.json").exists()) {
            synchroDataSource.getLocalDatabase()
            return flow { emit(SplashState.OK) }
        }
        return loadInfosData()
    }
}
