/*
 * Callback that receives either a list of Place objects or a VolleyError from a Volley request.
 */
package fr.selberex.android.listener;

import com.android.volley.VolleyError;

import fr.selberex.android.model.Place;

import java.util.List;

public interface PlaceServiceListener {
    void onResponse(List<Place> response);
    void onError(VolleyError error);
}
