/*
 * Holds the JSON reply to a registration request: a status, one element object and a signature,
 * filled by Gson through the serialized names or set through the three-argument constructor. It
 * defines no equals, hashCode or toString, so two instances compare by identity.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.responses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

@Keep
public class SSERegistrationResponseBody {
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("he00002202")
  @Expose
  private HE00002202 he00002202;
  @SerializedName("signature")
  @Expose
  private String signature;

    public SSERegistrationResponseBody(String status, HE00002202 he00002202, String signature) {
      this.status = status;
      this.he00002202 = he00002202;
      this.signature = signature;
    }

  public HE00002202 getHe00002202() {
    return this.he00002202;
  }

  public String getSignature() {
    return this.signature;
  }

  public String getStatus() {
    return this.status;
  }

  // Valid when the status consists only of zeros
  public boolean isValidObject() {
    // Applies the same all-zero rule as the other reply bodies. "000" passes, "001" fails, a null
    // status fails, and an empty status passes.
    return this.status != null && this.status.replaceAll("0","").isEmpty();
  }

  public void setHe00002202(HE00002202 he00002202) {
    this.he00002202 = he00002202;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
