/*
 * Draws a pulsing selection effect around a map marker: two circles centred on the marker grow and
 * fade, each driven by its own Runnable that keeps reposting itself on its own Handler. show
 * starts both loops, the second one later than the first, and clear cancels them, drops any
 * pending callbacks and removes the circles. Each loop grows its circle by one twenty-fifth of a
 * zoom-dependent maximum radius every 25 ms and lowers its alpha at each step. When the circle
 * reaches that maximum, the loop replaces it with a fresh one and waits 2000 ms before pulsing
 * again.
 */
package fr.selberex.android.fragment.map

import android.graphics.Color
import android.os.Handler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import fr.selberex.android.utils.Constants

class MarkerSelectionAnimation {
    private var anim1Handler: Handler? = null
    private var anim2Handler: Handler? = null
    private var anim1: CircleFadeAnimator? = null
    private var anim2: CircleFadeAnimator? = null
    private var marker: MarkerModel? = null
    private var circle1: Circle? = null
    private var circle2: Circle? = null
    /**
     * Guards show against starting twice; only clear resets it, so a second show before clear adds
     * no circles.
     */
    private var running = false

    fun clear() {
        anim1?.cancel()
        anim2?.cancel()

        anim1Handler?.removeCallbacksAndMessages(null)
        anim1Handler = null

        anim2Handler?.removeCallbacksAndMessages(null)
        anim2Handler = null

        // The animators' cancel calls above already remove whichever circle each one currently
        // holds, which after the first cycle is no longer circle1 or circle2.
        circle1?.remove()
        circle2?.remove()

        running = false
    }

    fun show(map: GoogleMap?, color: Int, markerModel: MarkerModel) {
        if (!this.running) {
            this.marker = markerModel

            // Radius 0 makes the circle start invisible and grow from the centre; each animator
            // reuses these same options to add a fresh circle at the start of every cycle.
            val circleOptions = CircleOptions()
                .center(markerModel.latLng)
                .radius(0.0)
                .strokeColor(color)
                .fillColor(color)
                .strokeWidth(1f)
                .zIndex(Constants.Z_INDEX_PT_POLYLINE.toFloat())

            this.circle1 = map?.addCircle(circleOptions)
            this.circle2 = map?.addCircle(circleOptions)

            // Dropping the old handlers discards callbacks still queued from an earlier run.
            this.anim1Handler?.removeCallbacksAndMessages(null)
            this.anim1Handler = null
            this.anim2Handler?.removeCallbacksAndMessages(null)
            this.anim2Handler = null

            this.anim1Handler = Handler()
            this.anim2Handler = Handler()

            this.anim1 = CircleFadeAnimator(map, this.anim1Handler, this.circle1, 0f, color, circleOptions)
            // The 300 ms and 750 ms delays start the two rings at different times, so they pulse
            // out of step.
            this.anim1Handler?.postDelayed(anim1!!, 300)

            this.anim2 = CircleFadeAnimator(map, this.anim2Handler, this.circle2, 0f, color, circleOptions)
            this.anim2Handler?.postDelayed(anim2!!, 750)
        }
        this.running = true
    }

    /**
     * Matches by title rather than by object; returns null without clearing when a different
     * marker is selected.
     */
    fun clearIfSelected(markerModel: MarkerModel): Unit? =
        this.takeIf { markerModel.title == this.marker?.title }?.clear()

    private inner class CircleFadeAnimator(
        private val map: GoogleMap?,
        private val handler: Handler?,
        private var circle: Circle?,
        private val startRadius: Float,
        private val color: Int,
        private val co: CircleOptions
    ) : Runnable {
        private var progress = 0f
        private var baseColor = 0
        private var currentColor = 0
        private var steps = 0
        private var alphaStep = 0
        // Set by cancel to stop reposting; a run already in progress still updates the circle once
        // more.
        private var cancelled = false

        init {
            this.reset()
        }

        private fun stepSize() = this.computeMaxRadius() / 25
        private fun reset() {
            this.progress = startRadius
            this.baseColor = this.color
            this.currentColor = this.color
            // Example with startRadius 0 at zoom 15.5: the max radius is 160 and stepSize is 6.4,
            // so steps is 25 and alphaStep is 256 / 25 = 10.
            this.steps = ((this.computeMaxRadius() - startRadius) / this.stepSize()).toInt()
            this.alphaStep = 256 / this.steps
            // Keeps the fade going when steps exceeds 256, where the integer division would give
            // 0.
            if (this.alphaStep <= 0) {
                this.alphaStep = 1
            }
        }

        fun cancel() {
            this.circle?.remove()
            this.cancelled = true
        }

        fun removeCircle() {
            this.circle?.remove()
        }

        override fun run() {
            // Alpha comes from the previous frame's color, so the fade builds up step by step, and
            // it is clamped at 0.
            val alpha = Color.alpha(this.currentColor)
            this.progress += this.stepSize()
            this.circle?.setRadius(if (this.progress > 0) this.progress.toDouble() else 1.0)
            this.currentColor = Color.argb(
                maxOf(0, alpha - this.alphaStep),
                Color.red(this.baseColor), Color.green(this.baseColor),
                Color.blue(this.baseColor)
            )
            this.circle?.fillColor = this.currentColor
            this.circle?.strokeColor = this.currentColor

            // The max radius is read again on every frame, so zooming mid-pulse changes both the
            // step size and the end point.
            if (this.progress < this.computeMaxRadius()) {
                this.handler?.takeUnless { this.cancelled }?.postDelayed(this, 25)
            } else {
                this.removeCircle()
                this.reset()
                // After reset, the circle is added again from the original options, so it starts
                // at radius 0 with full color.
                this.circle = this.map?.addCircle(this.co)
                this.handler?.takeUnless { this.cancelled }?.postDelayed(this, 2000)
            }
        }

        // Boundary zooms take the first matching band, for example zoom 19 gives 10. Zooms above
        // 20 or below 10 also give 10, and a null map gives 150.
        private fun computeMaxRadius(): Float {
            if (map != null) {
                val zoom = this.map.cameraPosition.zoom
                return if (zoom >= 19 && zoom <= 20) 10f
                else if (zoom >= 18 && zoom <= 19) 20f
                else if (zoom >= 17 && zoom <= 18) 35f
                else if (zoom >= 16 && zoom <= 17) 50f
                else if (zoom >= 15 && zoom <= 16) 160f
                else if (zoom >= 14 && zoom <= 15) 200f
                else if (zoom >= 13 && zoom <= 14) 300f
                else if (zoom >= 12 && zoom <= 13) 500f
                else if (zoom >= 11 && zoom <= 12) 1000f
                else if (zoom >= 10 && zoom <= 11) 3000f
                else 10f
            }
            return 150f
        }
    }
}
