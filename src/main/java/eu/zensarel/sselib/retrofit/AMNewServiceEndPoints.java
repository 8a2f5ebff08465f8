/*
 * Declares the HTTP API as a Retrofit service interface: each method maps one POST endpoint, sends
 * its request object as the body through the converter configured on the Retrofit instance, and
 * returns an unexecuted Call typed with the matching response body. Retrofit builds the
 * implementation at runtime from the annotations, so a new endpoint needs only a new annotated
 * method plus its request and response types. Nothing is sent until the caller runs execute() or
 * enqueue() on the returned Call, and a Call runs once, so repeating a request needs clone().
 */
package eu.zensarel.sselib.retrofit;

import androidx.annotation.Keep;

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

import retrofit2.Call;

@Keep
public interface AMNewServiceEndPoints {

    /**
     * Paths have no leading slash, so Retrofit appends them to the path of the configured base
     * URL; a leading slash would replace any path segment of the base URL instead.
     */
    @POST("calypso/applications/challenge")
    public Call<ChallengeResponseBody> sendChallenge(@Body ChallengeRequestBody clientId);

    @POST("calypso/applications/invalidation")
    public Call<InvalidationResponseBody> sendInvalidation(
            @Body InvalidationRequestBody invalidationRequestBody);

    @POST("calypso/applications/identification")
    public Call<IdentificationResponseBody> sendIdentificationRequest(
            @Body IdentificationRequestBody identificationRequestBody);

    @POST("calypso/applications/instantiation")
    public Call<InstantiationResponseBody> sendInstantiationRequest(
            @Body InstantiationRequestBody instantiationRequestBody);

    @POST("calypso/applications/reloading")
    public Call<ReloadingResponseBody> sendReloadRequest(
            @Body ReloadingRequestBody reloadingRequestBody);

    @POST("calypso/applications/app-registration")
    public Call<ApplicationRegistrationResponseBody> sendApplicationRegistrationRequest(
            @Body ApplicationRegistrationRequestBody applicationRegistrationRequestBody);

    @POST("calypso/applications/perso")
    public Call<PersoResponseBody> sendPersonalizationRequest(
            @Body PersoRequestBody persoRequestBody);

    @POST("calypso/applications/token-update")
    public Call<TokenUpdateResponseBody> sendTokenUpdate(
            @Body TokenUpdateRequestBody tokenUpdateRequestBody);


    @POST("calypso/applications/removal")
    public Call<RemovalResponseBody> sendRemoval(
            @Body RemovalRequestBody removalRequestBody);


    @POST("calypso/applications/notifications")
    public Call<NotificationResponseBody> sendNotificationRequest(
            @Body NotificationRequestBody notificationRequestBody);


    @POST("calypso/applications/preperso")
    public Call<PrePersoResponseBody> sendPrePersoRequest(
            @Body PrePersoRequestBody prePersoRequestBody);

    /**
     * Nonce, attestation and SSE registration use the calypso/sse/ prefix rather than
     * calypso/applications/; moving a method to the other prefix still compiles but sends the body
     * to a different resource.
     */
    @POST("calypso/sse/nonce")
    public Call<NonceResponseBody> sendNonceRequest(
            @Body NonceRequestBody nonceRequestBody);

    @POST("calypso/sse/safetynet/attestation")
    public Call<AttestationResponseBody> sendAttestationRequest(
            @Body AttestationRequestBody attestationRequestBody);

    @POST("calypso/sse/sse-registration")
    public Call<SSERegistrationResponseBody> sendSSERegistrationRequest(
            @Body SSERegistrationRequestBody sseRegistrationRequestBody);
}
