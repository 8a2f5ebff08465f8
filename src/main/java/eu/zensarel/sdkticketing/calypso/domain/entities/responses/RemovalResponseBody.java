/*
 * Holds the JSON reply to a removal request: a status string, two element objects and a signature,
 * which Gson fills through the serialized names. Callers check isValidObject before using the
 * other fields. Instances can be built either with the void setters or with the chained methods
 * that return this. equals, hashCode and toString all cover the same four fields, so two replies
 * with identical content compare equal and hash alike.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;

import java.util.Objects;

@Keep
public class RemovalResponseBody {
  @SerializedName("status")
  @Expose
  private String status = null;
  @SerializedName("he00002202")
  @Expose
  private HE00002202 he00002202 = null;
  @SerializedName("he00003003")
  @Expose
  private HE00003003 he00003003 = null;
  @SerializedName("signature")
  @Expose
  private String signature = null;

  /**
   * Indents every line after the first by four spaces, so a nested element's multi-line toString
   * lines up under its field label; a null value prints as the word null.
   */
  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      RemovalResponseBody body = (RemovalResponseBody) o;
      return Objects.equals(this.status, body.status) && Objects.equals(this.he00002202, body.he00002202) && Objects.equals(this.he00003003, body.he00003003) && Objects.equals(this.signature, body.signature);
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

  public String getSignature() {
    return this.signature;
  }

  public String getStatus() {
    return this.status;
  }

  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal bodies always give equal hash
    // codes.
    return Objects.hash(new Object[]{this.status, this.he00002202, this.he00003003, this.signature});
  }

  /**
   * The chained setters return this, so a body can be assembled in one expression, for example new
   * RemovalResponseBody().status("00").signature(s).
   */
  public RemovalResponseBody he00002202(HE00002202 he00002202) {
    this.he00002202 = he00002202;
    return this;
  }

  public RemovalResponseBody he00003003(HE00003003 he00003003) {
    this.he00003003 = he00003003;
    return this;
  }

  // Valid when the status consists only of zeros
  public boolean isValidObject() {
    // Removing every '0' leaves nothing only for all-zero text: "0000" becomes "" and passes,
    // while "0010" becomes "1" and fails. An empty status also passes, and a null status fails
    // before replaceAll is reached.
    return this.status != null && this.status.replaceAll("0","").isEmpty();
  }

  public void setHe00002202(HE00002202 he00002202) {
    this.he00002202 = he00002202;
  }

  public void setHe00003003(HE00003003 he00003003) {
    this.he00003003 = he00003003;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public RemovalResponseBody signature(String signature) {
    this.signature = signature;
    return this;
  }

  public RemovalResponseBody status(String status) {
    this.status = status;
    return this;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class RemovalResponseBody {\n");
    builder.append("    status: ").append(this.toIndentedString(this.status)).append("\n");
    builder.append("    he00002202: ").append(this.toIndentedString(this.he00002202)).append("\n");
    builder.append("    he00003003: ").append(this.toIndentedString(this.he00003003)).append("\n");
    builder.append("    signature: ").append(this.toIndentedString(this.signature)).append("\n");
    builder.append("}");
    return builder.toString();
  }
}
