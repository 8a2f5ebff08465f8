/*
 * Immutable value describing a retry policy code together with initial and maximum backoff bounds,
 * which the constructor fixes at 30 and 3600. Two shared instances are built once in the static
 * initializer, with policy codes 0 and 1. Equality, hashing and the string form all use the same
 * three fields.
 */
package app.retry;

public final class BackoffPolicy {
    public static final BackoffPolicy defaultPolicy;
    private static final BackoffPolicy alternatePolicy;
    private final int initialBackoff;
    private final int maximumBackoff;
    private final int policy;

    // Only the policy argument is used; the backoff bounds are always 30 and 3600.
    private BackoffPolicy(int policy, int initialBackoff, int maximumBackoff) {
        this.policy = policy;
        this.initialBackoff = 30;
        this.maximumBackoff = 3600;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackoffPolicy)) {
            return false;
        }
        BackoffPolicy backoffPolicy = (BackoffPolicy) obj;
        return backoffPolicy.policy == this.policy && backoffPolicy.initialBackoff == this.initialBackoff && backoffPolicy.maximumBackoff == this.maximumBackoff;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003 using XOR and multiplication, with
        // int overflow, so policies that are equal by equals hash alike.
        return (((((this.policy + 1) ^ 1000003) * 1000003) ^ this.initialBackoff) * 1000003) ^ this.maximumBackoff;
    }

    @Override
    public final String toString() {
        int policy = this.policy;
        int initialBackoff = this.initialBackoff;
        int maximumBackoff = this.maximumBackoff;
        // 74 is only an initial capacity and the builder grows if the text is longer. Example
        // output for defaultPolicy: policy=0 initial_backoff=30 maximum_backoff=3600.
        StringBuilder sb = new StringBuilder(74);
        sb.append("policy=");
        sb.append(policy);
        sb.append(" initial_backoff=");
        sb.append(initialBackoff);
        sb.append(" maximum_backoff=");
        sb.append(maximumBackoff);
        return sb.toString();
    }

    static {
        BackoffPolicy backoffPolicy = new BackoffPolicy(0, 30, 3600);
        defaultPolicy = backoffPolicy;
        BackoffPolicy alternateBackoffPolicy = new BackoffPolicy(1, 30, 3600);
        alternatePolicy = alternateBackoffPolicy;
    }
}
