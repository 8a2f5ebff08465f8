/*
 * Creates the one RCE client that Hilt injects across the app. createRce builds a ContextWebApi
 * from fixed access, locale, session, sales and app values. It then passes that object, the
 * application context and two base addresses wrapped by Constants.url to RCE.
 */
package fr.selberex.android.passeasy.data.providers

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.standard.AccessMode
import eu.zensarel.rceandroidlibrary.shared.entities.standard.AccessType
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.SalesMode
import fr.selberex.android.utils.Constants
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RCEProvider {

    @Provides
    @Singleton
    fun createRce(@ApplicationContext context: Context): RCE {
        val accessMode: AccessMode = AccessMode.ConnectedMedia
        val salesMode: SalesMode = SalesMode.CAD
        val accessType: AccessType = AccessType.mobile
        // The arguments are positional, so their order must match the ContextWebApi constructor.
        val contextWebApi = ContextWebApi(
            accessType,
            "fr-FR",
            "ticketingnfcsdk." + "NO_SESSION_ID", // TODO : How do we manage this ???
            accessMode,
            salesMode,
            "YOUR_APP_ID"
        )

        return RCE(contextWebApi, context, Constants.url(rceUrl), Constants.url(rceUrlAuth))
    }

    companion object {
        private const val rceUrl = "https://rce.ticketing.example/WS_VAD/"
        private const val rceUrlAuth = "https://rce.ticketing.example/WS_VAD_AUTH/"
    }
}
