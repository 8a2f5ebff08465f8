package fr.selberex.android

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.fragment.map.MapViewModel
import kotlin.concurrent.thread

/**
 * Robolectric gives each test a new Application and files directory, but the test process keeps what the program holds
 * for the life of its process: the user database (a companion singleton: the favourites, history and map options a test
 * stored), the remote config's values and the map's last camera. A test that starts the program calls this when it
 * ends, so that the next one starts as a freshly installed program would.
 */
fun freshProcess() {
    thread { SelberexUserDatabase.getInstance(ApplicationProvider.getApplicationContext()).clearAllTables() }.join()
    MapViewModel.lastCameraUpdate = null
    FirebaseRemoteConfig.getInstance().run {
        setDefaultsAsync(R.xml.remote_config_defaults)
        remoteValues.clear()
        fetch(0)
        activate()
    }
}
