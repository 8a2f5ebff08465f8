/*
 * Takes a Fragment through a chainable setter, then yields a c_2 from build.
 */
package inject;

import androidx.fragment.app.Fragment;

import rc.c_2;

public interface FragmentComponentBuilder {

    FragmentComponentBuilder setFragment(Fragment fragment);

    c_2 build();
}
