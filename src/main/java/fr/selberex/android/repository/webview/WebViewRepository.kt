/*
 * Builds the authentication server URLs that the account web views open: sign-in, sign-up, e-mail
 * change and password reset. Each getter assembles a new URL on every read from
 * Constants.authDomainUrl, a fixed client id, the state and PKCE code challenge taken from
 * codeChallengeRepo, and the device language from Locale. The first two point at OpenID Connect
 * endpoints and pass the language as ui_locales. The account pages pass it as kc_locale instead.
 */
package fr.selberex.android.repository.webview

import android.net.Uri
import fr.selberex.android.extension.getLangParam
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.utils.Constants
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation of an [WebView Repository][WebViewRepositoryInterface]
 * for Account webview pages
 */
class WebViewRepository @Inject constructor(
    var codeChallengeRepo: KeyCloackRepositoryInterface,
    val preferencesRepository: PreferencesRepositoryInterface
) : WebViewRepositoryInterface {

    /**
     * This is a getter rather than a stored value, so each read uses the current state, challenge
     * and locale instead of the ones present at construction.
     */
    override val signInURL: String
        get() {
            val builder: Uri.Builder = Uri.Builder()

            // The state and challenge are read once here, so they go into the URL as a pair. Under
            // PKCE, the server later checks the code verifier against this challenge.
            val state = codeChallengeRepo.state
            val codeChallenge = codeChallengeRepo.codeChallenge

            builder.scheme("https")
                .authority(Constants.authDomainUrl)
                .appendPath("auth")
                .appendPath("realms")
                .appendPath("ceic")
                .appendPath("protocol")
                .appendPath("openid-connect")
                .appendPath("auth")
                .appendQueryParameter("client_id", "selberex-mobile")
                .appendQueryParameter("redirect_uri", "selberex://app")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("state", state)
                .appendQueryParameter("ui_locales", Locale.getDefault().getLangParam())
            return builder.build().toString()

        }


    /**
     * This is the same request as signInURL except for the last path segment, registrations, so
     * the server shows its sign-up form.
     */
    override val signUpURL: String
        get() {
            val builder: Uri.Builder = Uri.Builder()

            val state = codeChallengeRepo.state
            val codeChallenge = codeChallengeRepo.codeChallenge

            builder.scheme("https")
                .authority(Constants.authDomainUrl)
                .appendPath("auth")
                .appendPath("realms")
                .appendPath("ceic")
                .appendPath("protocol")
                .appendPath("openid-connect")
                .appendPath("registrations")
                .appendQueryParameter("client_id", "selberex-mobile")
                .appendQueryParameter("redirect_uri", "selberex://app")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("state", state)
                .appendQueryParameter("ui_locales", Locale.getDefault().getLangParam())
            return builder.build().toString()

        }

    /**
     * Opens the account page rather than an OpenID Connect endpoint, and sets the page language
     * through kc_locale instead of ui_locales.
     */
    override val changeMailURL: String
        get() {
            val builder = Uri.Builder()

            val state = codeChallengeRepo.state
            val codeChallenge = codeChallengeRepo.codeChallenge

            builder.scheme("https")
                .authority(Constants.authDomainUrl)
                .appendPath("auth")
                .appendPath("realms")
                .appendPath("ceic")
                .appendPath("account")
                .appendQueryParameter("client_id", "selberex-mobile")
                .appendQueryParameter("redirect_uri", "google.com")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("state", state)
                .appendQueryParameter("kc_locale", Locale.getDefault().getLangParam())
            return builder.build().toString()
        }

    /**
     * Same as changeMailURL with one extra path segment, password, which leads to the password
     * page of the account area.
     */
    override val resetPasswordURL: String
        get() {
            val builder = Uri.Builder()

            val state = codeChallengeRepo.state
            val codeChallenge = codeChallengeRepo.codeChallenge

            builder.scheme("https")
                .authority(Constants.authDomainUrl)
                .appendPath("auth")
                .appendPath("realms")
                .appendPath("ceic")
                .appendPath("account")
                .appendPath("password")
                .appendQueryParameter("client_id", "selberex-mobile")
                .appendQueryParameter("redirect_uri", "google.com")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("state", state)
                .appendQueryParameter("kc_locale", Locale.getDefault().getLangParam())
            // Like the other getters, this returns a new string on each read, with the state and
            // challenge taken from codeChallengeRepo at that moment.
            return builder.build().toString()
        }
}
