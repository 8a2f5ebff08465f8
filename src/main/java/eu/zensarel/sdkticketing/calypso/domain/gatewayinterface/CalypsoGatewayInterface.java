/*
 * Declares the HTTP endpoints that Retrofit turns into a client, with request and response bodies
 * taken from the sselib api package. Each method only builds a Call; nothing is sent until the
 * caller executes or enqueues it, and the reply body is then converted into the declared response
 * type. Most paths sit under calypso/applications, and the attestation, nonce and registration
 * calls sit under calypso/sse. Only the challenge endpoint takes a value that becomes part of the
 * URL; every other method sends just its body.
 */
package eu.zensarel.sdkticketing.calypso.domain.gatewayinterface;

import androidx.annotation.Keep;

import retrofit2.Call;

import eu.zensarel.sselib.api.requests.ApplicationRegistrationRequestBody;
import eu.zensarel.sselib.api.requests.AttestationRequestBody;
import eu.zensarel.sselib.api.requests.ChallengeRequestBody;
import eu.zensarel.sselib.api.requests.IdentificationRequestBody;
import eu.zensarel.sselib.api.requests.InstantiationRequestBody;
import eu.zensarel.sselib.api.requests.InvalidationRequestBody;
import eu.zensarel.sselib.api.requests.NonceRequestBody;
import eu.zensarel.sselib.api.requests.NotificationRequestBody;
import eu.zensarel.sselib.api.requests.PersoRequestBody;
import eu.zensarel.sselib.api.requests.PrePersoRequestBody;
import eu.zensarel.sselib.api.requests.ReloadingRequestBody;
import eu.zensarel.sselib.api.requests.RemovalRequestBody;
import eu.zensarel.sselib.api.requests.SSERegistrationRequestBody;
import eu.zensarel.sselib.api.requests.TokenUpdateRequestBody;
import eu.zensarel.sselib.api.responses.ApplicationRegistrationResponseBody;
import eu.zensarel.sselib.api.responses.AttestationResponseBody;
import eu.zensarel.sselib.api.responses.ChallengeResponseBody;
import eu.zensarel.sselib.api.responses.IdentificationResponseBody;
import eu.zensarel.sselib.api.responses.InstantiationResponseBody;
import eu.zensarel.sselib.api.responses.InvalidationResponseBody;
import eu.zensarel.sselib.api.responses.NonceResponseBody;
import eu.zensarel.sselib.api.responses.NotificationResponseBody;
import eu.zensarel.sselib.api.responses.PersoResponseBody;
import eu.zensarel.sselib.api.responses.PrePersoResponseBody;
import eu.zensarel.sselib.api.responses.ReloadingResponseBody;
import eu.zensarel.sselib.api.responses.RemovalResponseBody;
import eu.zensarel.sselib.api.responses.SSERegistrationResponseBody;
import eu.zensarel.sselib.api.responses.TokenUpdateResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Declares the POST endpoints of the ticketing backend; each method returns an Call typed with
 * the response body Gson fills from the reply. Paths are relative to the client's base address.
 */
@Keep
public interface CalypsoGatewayInterface {

  /**
   * The payload is serialized by the converter attached to the Retrofit instance and sent as the
   * POST body.
   */
  @POST(value = "calypso/applications/instantiation")
  Call<InstantiationResponseBody> sendInstantiationRequest(
    @Body() InstantiationRequestBody payload
  );

  @POST(value = "calypso/applications/identification")
  Call<IdentificationResponseBody> sendIdentificationRequest(
    @Body() IdentificationRequestBody payload
  );

  /**
   * The method name lacks the Request suffix used by most others, but it is still a POST of the
   * body to the invalidation path.
   */
  @POST(value = "calypso/applications/invalidation")
  Call<InvalidationResponseBody> sendInvalidation(
          @Body() InvalidationRequestBody payload
          );

  @POST(value = "calypso/applications/notifications")
  Call<NotificationResponseBody> sendNotificationRequest(
          @Body() NotificationRequestBody payload
  );

  /**
   * Returns a Call typed with the sselib TokenUpdateResponseBody, not the calypso domain class of
   * the same name.
   */
  @POST(value = "calypso/applications/token-update")
  Call<TokenUpdateResponseBody> sendTokenUpdate(
          @Body() TokenUpdateRequestBody payload
  );

  @POST(value = "calypso/applications/reloading")
  Call<ReloadingResponseBody> sendReloadRequest(
    @Body() ReloadingRequestBody payload
  );

  /**
   * The response type is the sselib RemovalResponseBody, which shares its simple name with the
   * calypso domain entity.
   */
  @POST(value = "calypso/applications/removal")
  Call<RemovalResponseBody> sendRemoval(
          @Body() RemovalRequestBody payload
          );

  @POST(value = "calypso/applications/app-registration")
  Call<ApplicationRegistrationResponseBody> sendApplicationRegistrationRequest(
          @Body() ApplicationRegistrationRequestBody payload
  );

  /**
   * The operation name fills the last path segment, so the same method serves a challenge for any
   * operation. Because the path parameter is marked encoded, Retrofit inserts the value without
   * URL-encoding it, so a slash or other reserved character in it changes the path as is.
   */
  @POST(value = "calypso/applications/challenge/{calypsoOperationWhoNeedTheChallenge}")
  Call<ChallengeResponseBody> sendChallenge(
    @Body() ChallengeRequestBody payload,
    @Path(encoded = true, value = "calypsoOperationWhoNeedTheChallenge") String calypsoOperationWhoNeedTheChallenge
  );

  @POST(value = "calypso/applications/perso")
  Call<PersoResponseBody> sendPersonalizationRequest(
          @Body() PersoRequestBody payload
  );

  @POST(value = "calypso/applications/preperso")
  Call<PrePersoResponseBody> sendPrePersoRequest(
          @Body() PrePersoRequestBody payload
  );

  /**
   * Unlike the application calls, this path is nested under calypso/sse/safetynet rather than
   * calypso/applications.
   */
  @POST(value = "calypso/sse/safetynet/attestation")
  Call<AttestationResponseBody> sendAttestationRequest(
          @Body() AttestationRequestBody payload
  );
  /**
   * Sends the nonce request body to calypso/sse/nonce and types the reply as NonceResponseBody.
   */
  @POST(value = "calypso/sse/nonce")
  Call<NonceResponseBody> sendNonceRequest(
          @Body() NonceRequestBody payload
  );

  /**
   * Returns the sselib SSERegistrationResponseBody rather than the calypso domain class of the
   * same simple name.
   */
  @POST(value = "calypso/sse/sse-registration")
  Call<SSERegistrationResponseBody> sendSSERegistrationRequest(
          @Body() SSERegistrationRequestBody payload
  );
}
