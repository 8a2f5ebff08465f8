/*
 * Routes touches to a custom view that stands for the open info window of a map marker. On each
 * touch the listener is notified first. When an info window is shown and the listener does not
 * intercept, the event is shifted into the info window's own coordinates and dispatched to it. The
 * layout's normal dispatch to its children, such as the map, runs only if the info window does not
 * consume the touch.
 */
package fr.selberex.android.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout which handles dispatching for the underlying MapView to support map transparent overlays such as
 * the InfoWindow.
 */
public class MapWrapperLayout extends RelativeLayout {


    private com.google.android.gms.maps.GoogleMap map;
    private int bottomOffsetPixels;
    private MapWrapperListener listener;
    private com.google.android.gms.maps.model.Marker marker;
    private View infoWindow;

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomOffsetPixels(int pixels) {
        this.bottomOffsetPixels = pixels;
    }

    public void setMap(com.google.android.gms.maps.GoogleMap map, int markerWidth) {
        this.map = map;
        // setMap overwrites any value given to setBottomOffsetPixels with the marker width, so
        // setBottomOffsetPixels must come after setMap to keep a different offset.
        this.bottomOffsetPixels = markerWidth;
    }

    public void setInfoWindow(com.google.android.gms.maps.model.Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    public MapWrapperListener getMapWrapperLayoutListener() {
        return listener;
    }

    public void setMapWrapperLayoutListener(MapWrapperListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean ret = false;

        // Called for each touch event whenever a listener is set, whether or not an info window is
        // open.
        if (listener != null)
            listener.onMapTouch();

        // get the current marker position on the screen
        // check if user clicked on the info window layout
        if (marker == null || !marker.isInfoWindowShown() || map == null || infoWindow == null)
            ret = false;

        else if ((listener == null || !listener.interceptTouch(motionEvent))) {
            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());

            // ensure that motion coordinates are relative to the map view
            MotionEvent relativeEvent = MotionEvent.obtain(motionEvent);

            // info window measure
            final int widthMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // Measured unconstrained on each event to get its natural size for the offset below.
            infoWindow.measure(widthMeasure, heightMeasure);

            // change coordinates
            relativeEvent.offsetLocation(-markerPoint.x + (infoWindow.getMeasuredWidth() / 2),
                    -markerPoint.y + infoWindow.getMeasuredHeight() + bottomOffsetPixels);

            // The window is treated as centered above the marker point and raised by
            // bottomOffsetPixels. Example: marker at (300, 500), window 200x100, offset 40; a
            // touch at (250, 400) becomes (250 - 300 + 100, 400 - 500 + 100 + 40) = (50, 40)
            // inside the window.
            ret = infoWindow.dispatchTouchEvent(relativeEvent);
        }

        // Short-circuit: when the info window consumed the touch, the layout's normal dispatch is
        // skipped and the map does not see it.
        if (ret || super.dispatchTouchEvent(motionEvent))
            return true;
        else
            return false;
    }
}
