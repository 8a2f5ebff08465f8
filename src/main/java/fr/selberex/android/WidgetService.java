/*
 * Feeds the widget's list by returning a new WidgetViewsFactory built with this service, the
 * application context and the requesting intent.
 */
package fr.selberex.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.widget.RemoteViewsService;

@TargetApi(14)
public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetViewsFactory(this, getApplicationContext(), intent);
    }
}
