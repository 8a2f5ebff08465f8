/*
 * Takes a k0_2 owner and a c_2 holder through chainable setters, then yields a d_2 from build.
 */
package inject;

import androidx.lifecycle.k0_2;

import qc.c_2;

import rc.d_2;

public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder setViewModelStoreOwner(k0_2 owner);

    ViewModelComponentBuilder setSavedStateHandleHolder(c_2 holder);

    d_2 build();
}
