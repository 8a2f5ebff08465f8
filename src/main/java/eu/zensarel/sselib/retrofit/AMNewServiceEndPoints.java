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

import pf.a_2;
import pf.o_2;

import retrofit2.Call;

@Keep
public interface AMNewServiceEndPoints {

    @o_2("calypso/applications/challenge")
    public Call<ChallengeResponseBody> sendChallenge(@a_2 ChallengeRequestBody clientId);

    @o_2("calypso/applications/invalidation")
    public Call<InvalidationResponseBody> sendInvalidation(
            @a_2 InvalidationRequestBody invalidationRequestBody);

    @o_2("calypso/applications/identification")
    public Call<IdentificationResponseBody> sendIdentificationRequest(
            @a_2 IdentificationRequestBody identificationRequestBody);

    @o_2("calypso/applications/instantiation")
    public Call<InstantiationResponseBody> sendInstantiationRequest(
            @a_2 InstantiationRequestBody instantiationRequestBody);

    @o_2("calypso/applications/reloading")
    public Call<ReloadingResponseBody> sendReloadRequest(
            @a_2 ReloadingRequestBody reloadingRequestBody);

    @o_2("calypso/applications/app-registration")
    public Call<ApplicationRegistrationResponseBody> sendApplicationRegistrationRequest(
            @a_2 ApplicationRegistrationRequestBody applicationRegistrationRequestBody);

    @o_2("calypso/applications/perso")
    public Call<PersoResponseBody> sendPersonalizationRequest(
            @a_2 PersoRequestBody persoRequestBody);

    @o_2("calypso/applications/token-update")
    public Call<TokenUpdateResponseBody> sendTokenUpdate(
            @a_2 TokenUpdateRequestBody tokenUpdateRequestBody);


    @o_2("calypso/applications/removal")
    public Call<RemovalResponseBody> sendRemoval(
            @a_2 RemovalRequestBody removalRequestBody);


    @o_2("calypso/applications/notifications")
    public Call<NotificationResponseBody> sendNotificationRequest(
            @a_2 NotificationRequestBody notificationRequestBody);


    @o_2("calypso/applications/preperso")
    public Call<PrePersoResponseBody> sendPrePersoRequest(
            @a_2 PrePersoRequestBody prePersoRequestBody);

    /**
     * The sse paths sit beside the applications paths under calypso/, so both groups share one
     * base URL.
     */
    @o_2("calypso/sse/nonce")
    public Call<NonceResponseBody> sendNonceRequest(
            @a_2 NonceRequestBody nonceRequestBody);

    /**
     * Each method returns an unexecuted Call. Nothing is sent until the caller runs execute() or
     * enqueue() on it.
     */
    @o_2("calypso/sse/safetynet/attestation")
    public Call<AttestationResponseBody> sendAttestationRequest(
            @a_2 AttestationRequestBody attestationRequestBody);

    @o_2("calypso/sse/sse-registration")
    public Call<SSERegistrationResponseBody> sendSSERegistrationRequest(
            @a_2 SSERegistrationRequestBody sseRegistrationRequestBody);
}
