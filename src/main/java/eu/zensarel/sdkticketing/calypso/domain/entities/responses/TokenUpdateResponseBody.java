/*
 * Holds the JSON reply to a token update: a status, three element objects and a signature, filled
 * by Gson through the serialized names. Callers check isValidObject before using the elements. The
 * void setters and the chained methods both write the same fields. equals, hashCode and toString
 * each cover all five fields in the same order, so a field added later must be added to all three
 * to keep them consistent.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005000;

import java.util.Objects;

@Keep
public class TokenUpdateResponseBody {
  @SerializedName("status")
  @Expose
  private String status = null;
  @SerializedName("he00002202")
  @Expose
  private HE00002202 he00002202 = null;
  @SerializedName("he00003003")
  @Expose
  private HE00003003 he00003003 = null;
  @SerializedName("he00005000")
  @Expose
  private HE00005000 he00005000 = null;
  @SerializedName("signature")
  @Expose
  private String signature = null;

  /**
   * Shifts every continuation line of a nested value's toString by four spaces, so it stays
   * indented under its label; a null value prints as null.
   */
  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      TokenUpdateResponseBody body = (TokenUpdateResponseBody) o;
      // Objects.equals treats two null fields as equal, so two freshly created bodies with every
      // field null compare equal.
      return Objects.equals(this.status, body.status) && Objects.equals(this.he00002202, body.he00002202) && Objects.equals(this.he00003003, body.he00003003) && Objects.equals(this.he00005000, body.he00005000) && Objects.equals(this.signature, body.signature);
    } else {
      return false;
    }
  }

  public HE00002202 getHe00002202() {
    return this.he00002202;
  }

  public HE00003003 getHe00003003() {
    return this.he00003003;
  }

  public HE00005000 getHe00005000() {
    return this.he00005000;
  }

  public String getSignature() {
    return this.signature;
  }

  public String getStatus() {
    return this.status;
  }

  public int hashCode() {
    // Uses the same five fields as equals, which keeps equal bodies landing in the same hash
    // bucket.
    return Objects.hash(new Object[]{this.status, this.he00002202, this.he00003003, this.he00005000, this.signature});
  }

  public TokenUpdateResponseBody he00002202(HE00002202 he00002202) {
    this.he00002202 = he00002202;
    return this;
  }

  public TokenUpdateResponseBody he00003003(HE00003003 he00003003) {
    this.he00003003 = he00003003;
    return this;
  }

  /**
   * Like the other chained setters, this replaces the field and returns the same instance rather
   * than a copy.
   */
  public TokenUpdateResponseBody he00005000(HE00005000 he00005000) {
    this.he00005000 = he00005000;
    return this;
  }

  // Valid when the status consists only of zeros
  public boolean isValidObject() {
    // Only characters that are '0' may remain before the check. "00" becomes "" and passes, "0A0"
    // becomes "A" and fails, an empty status passes, and a null status fails without calling
    // replaceAll.
    return this.status != null && this.status.replaceAll("0","").isEmpty();
  }

  public void setHe00002202(HE00002202 he00002202) {
    this.he00002202 = he00002202;
  }

  public void setHe00003003(HE00003003 he00003003) {
    this.he00003003 = he00003003;
  }

  public void setHe00005000(HE00005000 he00005000) {
    this.he00005000 = he00005000;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public TokenUpdateResponseBody signature(String signature) {
    this.signature = signature;
    return this;
  }

  public TokenUpdateResponseBody status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Prints one labelled line per field in declaration order, with nested values indented through
   * toIndentedString.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class TokenUpdateResponseBody {\n");
    builder.append("    status: ").append(this.toIndentedString(this.status)).append("\n");
    builder.append("    he00002202: ").append(this.toIndentedString(this.he00002202)).append("\n");
    builder.append("    he00003003: ").append(this.toIndentedString(this.he00003003)).append("\n");
    builder.append("    he00005000: ").append(this.toIndentedString(this.he00005000)).append("\n");
    builder.append("    signature: ").append(this.toIndentedString(this.signature)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
