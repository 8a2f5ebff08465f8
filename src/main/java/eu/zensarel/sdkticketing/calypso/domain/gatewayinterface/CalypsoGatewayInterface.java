package eu.zensarel.sdkticketing.calypso.domain.gatewayinterface;

import androidx.annotation.Keep;

import http.HttpCall;

import eu.zensarel.sdkticketing.calypso.domain.entities.requests.ApplicationRegistrationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.AttestationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.ChallengeRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.IdentificationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.InstantiationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.InvalidationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.NonceRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.NotificationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.PersoRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.PrePersoRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.ReloadingRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.RemovalRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.SSERegistrationRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.requests.TokenUpdateRequestBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.ApplicationRegistrationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.AttestationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.ChallengeResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.IdentificationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.InstantiationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.InvalidationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.NonceResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.NotificationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.PersoResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.PrePersoResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.ReloadingResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.RemovalResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.SSERegistrationResponseBody;
import eu.zensarel.sdkticketing.calypso.domain.entities.responses.TokenUpdateResponseBody;

import httpapi.RequestPayload;
import httpapi.PostEndpoint;
import httpapi.PathSegment;

/**
 * Declares the POST endpoints of the ticketing backend; each method returns an HttpCall typed with
 * the response body Gson fills from the reply. Paths are relative to the client's base address.
 */
@Keep
public interface CalypsoGatewayInterface {

  /**
   * Instantiation request; posts the body and expects an InstantiationResponseBody.
   */
  @PostEndpoint(value = "calypso/applications/instantiation")
  HttpCall<InstantiationResponseBody> sendInstantiationRequest(
    @RequestPayload() InstantiationRequestBody payload
  );

  @PostEndpoint(value = "calypso/applications/identification")
  HttpCall<IdentificationResponseBody> sendIdentificationRequest(
    @RequestPayload() IdentificationRequestBody payload
  );

  /**
   * Invalidation uses a different naming style from the other methods but follows the same
   * post-and-parse pattern.
   */
  @PostEndpoint(value = "calypso/applications/invalidation")
  HttpCall<InvalidationResponseBody> sendInvalidation(
          @RequestPayload() InvalidationRequestBody payload
          );

  @PostEndpoint(value = "calypso/applications/notifications")
  HttpCall<NotificationResponseBody> sendNotificationRequest(
          @RequestPayload() NotificationRequestBody payload
  );

  /**
   * The reply carries three he elements and a signature, parsed into TokenUpdateResponseBody.
   */
  @PostEndpoint(value = "calypso/applications/token-update")
  HttpCall<TokenUpdateResponseBody> sendTokenUpdate(
          @RequestPayload() TokenUpdateRequestBody payload
  );

  @PostEndpoint(value = "calypso/applications/reloading")
  HttpCall<ReloadingResponseBody> sendReloadRequest(
    @RequestPayload() ReloadingRequestBody payload
  );

  /**
   * The reply is a RemovalResponseBody, whose isValidObject checks the status string.
   */
  @PostEndpoint(value = "calypso/applications/removal")
  HttpCall<RemovalResponseBody> sendRemoval(
          @RequestPayload() RemovalRequestBody payload
          );

  @PostEndpoint(value = "calypso/applications/app-registration")
  HttpCall<ApplicationRegistrationResponseBody> sendApplicationRegistrationRequest(
          @RequestPayload() ApplicationRegistrationRequestBody payload
  );

  /**
   * The path segment names which operation the challenge is for; encoded = true means the value
   * goes into the URL as given, so the caller must pass it already URL-encoded.
   */
  @PostEndpoint(value = "calypso/applications/challenge/{calypsoOperationWhoNeedTheChallenge}")
  HttpCall<ChallengeResponseBody> sendChallenge(
    @RequestPayload() ChallengeRequestBody payload,
    @PathSegment(encoded = true, value = "calypsoOperationWhoNeedTheChallenge") String calypsoOperationWhoNeedTheChallenge
  );

  @PostEndpoint(value = "calypso/applications/perso")
  HttpCall<PersoResponseBody> sendPersonalizationRequest(
          @RequestPayload() PersoRequestBody payload
  );

  @PostEndpoint(value = "calypso/applications/preperso")
  HttpCall<PrePersoResponseBody> sendPrePersoRequest(
          @RequestPayload() PrePersoRequestBody payload
  );

  /**
   * Sits under the sse path rather than applications, like the nonce and registration calls below.
   */
  @PostEndpoint(value = "calypso/sse/safetynet/attestation")
  HttpCall<AttestationResponseBody> sendAttestationRequest(
          @RequestPayload() AttestationRequestBody payload
  );
  @PostEndpoint(value = "calypso/sse/nonce")
  HttpCall<NonceResponseBody> sendNonceRequest(
          @RequestPayload() NonceRequestBody payload
  );

  /**
   * The reply is parsed into SSERegistrationResponseBody, which only has a constructor taking all
   * three fields.
   */
  @PostEndpoint(value = "calypso/sse/sse-registration")
  HttpCall<SSERegistrationResponseBody> sendSSERegistrationRequest(
          @RequestPayload() SSERegistrationRequestBody payload
  );
}
