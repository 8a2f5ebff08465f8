/*
 * Looks up a FlagProvider for the Context through ComponentLookup and reduces its set of Boolean
 * flags to one answer: true when the set is empty, otherwise the set's single element.
 */
package app.flags;

import android.content.Context;

import java.util.Set;

import qc.ComponentLookup;

import yc.Checks;

/**
 * <p>Utility class for checking if the fragment getContext fix is disabled.</p>
 */
public abstract class FragmentContextFix {
    public interface FlagProvider {
        Set<Boolean> getFlags();
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        FlagProvider flagProvider =
                ComponentLookup.lookup(context, FlagProvider.class);
        Set<Boolean> flags = flagProvider.getFlags();
        // A Set<Boolean> holds at most two values, so this check only rejects true and false being
        // bound together.
        Checks.check(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        } else {
            return flags.iterator().next();
        }
    }
}
