/*
 * Callback that receives either a list of Message objects or a VolleyError from a Volley request.
 */
package fr.selberex.android.listener;

import com.android.volley.VolleyError;

import fr.selberex.android.model.Message;

import java.util.List;

public interface InfoTrafficListener {
    void onResponse(List<Message> response);
    void onError(VolleyError error);
}
