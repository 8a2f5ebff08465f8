/*
 * Takes an Activity through a chainable setter, then yields an a_2 from build.
 */
package inject;

import android.app.Activity;

import rc.a_2;

public interface ActivityComponentBuilder {

    ActivityComponentBuilder setActivity(Activity activity);

    a_2 build();
}
