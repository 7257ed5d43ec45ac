// Bridge: coil.ComponentRegistry (interceptors, mappers, keyers, fetchers, decoders).
package imaging;

import java.util.List;

public final class ComponentConfig {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetchers;
    public final List decoders;

    /**
     * Stores the five lists as given, without copying them. Later changes the caller makes to any
     * list show through here, and nulls are not checked.
     */
    public ComponentConfig(List interceptors, List mappers, List keyers, List fetchers, List decoders) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }
}
