/*
 * Takes a ServiceModule through a chainable setter, then yields a b_2 from build.
 */
package inject;

import rc.b_2;

import service.ServiceModule;

public interface ServiceComponentBuilder {

    ServiceComponentBuilder setServiceModule(ServiceModule module);

    b_2 build();
}
