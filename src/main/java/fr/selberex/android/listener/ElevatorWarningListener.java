/*
 * Callback that receives either an ArrayList of ElevatorWarning objects or a VolleyError from a
 * Volley request.
 */
package fr.selberex.android.listener;

import com.android.volley.VolleyError;

import fr.selberex.android.rest.ElevatorWarning;

import java.util.ArrayList;

public interface ElevatorWarningListener {

    void onResponse(ArrayList<ElevatorWarning> elevatorWarningList);

    void onError(VolleyError error);
}
