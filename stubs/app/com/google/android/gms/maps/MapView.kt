// Stand-in for com.google.android.gms.maps.MapView (play-services-maps; the real view renders through Google
// Play services). A plain FrameLayout: onCreate makes its GoogleMap, and getMapAsync hands it over, posted on
// the main looper. Like the real view's drawing surface, an inner view fills the space it is given, so a
// wrap_content MapView takes its parent's room. The other lifecycle calls have nothing to do (nothing is drawn).
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    init {
        addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The callback gets the map once onCreate has run, posted on the main looper. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        check(Looper.myLooper() == Looper.getMainLooper()) { "getMapAsync() must be called on the main thread" }
        val ready = map
        if (ready == null) waiting.add(callback) else mainHandler.post { callback.onMapReady(ready) }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val ready = map ?: GoogleMap(this).also { map = it }
        waiting.forEach { callback -> mainHandler.post { callback.onMapReady(ready) } }
        waiting.clear()
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    /** A destroyed view hands its map to no pending callback. */
    fun onDestroy() {
        waiting.clear()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun onSaveInstanceState(outState: Bundle) {}

    fun onLowMemory() {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The visible region changed: the map reports its camera as settled again
        map?.cameraMoved()
    }
}
