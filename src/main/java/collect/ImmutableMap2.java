/*
 * Holds a map behind an unmodifiable view and hands equality, hashing and printing straight to it.
 * Instances come only from Builder.build2, which wraps the builder's HashMap and then drops its
 * own reference. After that the builder can no longer reach the map, and a second build2 call
 * throws.
 */
package collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMap2 {
    /**
     * Built from a fresh Builder, so it wraps an empty map.
     */
    public static final ImmutableMap2 EMPTY = ImmutableMap2.newBuilder().build2();

    private final Map map;

    private ImmutableMap2(Map map) {
        this.map = map;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map getMap() {
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImmutableMap2)) {
            return false;
        }
        ImmutableMap2 other = (ImmutableMap2) o;
        return map.equals(other.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

    public static final class Builder {

        private HashMap map;

        public Builder() {
            this.map = new HashMap();
        }

        public ImmutableMap2 build2() {
            if (map == null) {
                throw new IllegalStateException("cannot call build() twice");
            }
            ImmutableMap2 immutableMap = new ImmutableMap2(Collections.unmodifiableMap(map));
            map = null;
            return immutableMap;
        }
    }
}
