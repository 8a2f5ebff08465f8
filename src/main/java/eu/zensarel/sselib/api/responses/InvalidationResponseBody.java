/*
 * Holds the fields of an invalidation response, which Gson maps from the JSON keys named in each
 * SerializedName annotation. It offers plain setters, fluent setters that return this for
 * chaining, value equality and a multi-line text form. equals, hashCode and toString all cover the
 * same five fields, so a new field must be added to all three to keep them consistent.
 * isValidObject looks only at status.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003007;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the response body for an invalidation operation.
 */
@Keep
public class InvalidationResponseBody {

    /**
     * The status of the operation.
     * This is typically a code indicating success or failure.
     */
    @SerializedName("status")
    private String status = null;

    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;

    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;

    @SerializedName("he00003007")
    private HE00003007 he00003007 = null;

    /**
     * The digital signature of the response.
     */
    @SerializedName("signature")
    private String signature = null;

    /**
     * Converts the given object to a string, indenting every following line by four spaces.
     *
     * @param o The object to convert.
     * @return The indented string representation of the object, or "null".
     */
    private String toIndentedString(Object o) {
        // A null value gives the literal text "null" instead of calling toString on null.
        if (o == null) {
            return "null";
        }
        // Example: a value whose text is "a\nb" becomes "a\n    b", so the lines of a nested
        // object stay indented under the field label in toString.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InvalidationResponseBody invalidationResponseBody = (InvalidationResponseBody) o;
        // Objects.equals treats two nulls as equal, so two new objects with all fields still null
        // compare equal.
        return Objects.equals(this.status, invalidationResponseBody.status) &&
                Objects.equals(this.he00002202, invalidationResponseBody.he00002202) &&
                Objects.equals(this.he00003003, invalidationResponseBody.he00003003) &&
                Objects.equals(this.he00003007, invalidationResponseBody.he00003007) &&
                Objects.equals(this.signature, invalidationResponseBody.signature);
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public HE00003003 getHe00003003() {
        return he00003003;
    }

    public HE00003007 getHe00003007() {
        return he00003007;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects always have equal
        // hash codes.
        return Objects.hash(status, he00002202, he00003003, he00003007, signature);
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }

    public void setHe00003007(HE00003007 he00003007) {
        this.he00003007 = he00003007;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class InvalidationResponseBody {\n");
        // Each field line starts with four spaces, and toIndentedString pushes the later lines of
        // a multi-line value in by the same amount.
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    he00002202: ").append(toIndentedString(he00002202)).append("\n");
        sb.append("    he00003003: ").append(toIndentedString(he00003003)).append("\n");
        sb.append("    he00003007: ").append(toIndentedString(he00003007)).append("\n");
        sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * InvalidationResponseBody().status("00").he00002202(x).
     */
    public InvalidationResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }

    public InvalidationResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }

    public InvalidationResponseBody he00003007(HE00003007 he00003007) {
        this.he00003007 = he00003007;
        return this;
    }

    /**
     * Checks if the response object is valid based on its status code.
     *
     * @return {@code true} if the status is a successful code (i.e., consists only of zeros),
     * {@code false} otherwise.
     */
    public boolean isValidObject() {
        if (status != null){
            String firstParam = status;
            // Removes every '0' character, so "0000" leaves "" and counts as valid while "0010"
            // leaves "1" and does not; an empty status also leaves "" and passes.
            firstParam = firstParam.replaceAll("0", "");

            if(firstParam.isEmpty()){
                return true;
            }
        }
        // Reached when status is null or holds any character other than '0'.
        return false;
    }

    public InvalidationResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }

    public InvalidationResponseBody status(String status) {
        this.status = status;
        return this;
    }
}
