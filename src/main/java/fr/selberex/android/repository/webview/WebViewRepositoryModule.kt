/*
 * Maps WebViewRepositoryInterface to WebViewRepository in the singleton component, so injected
 * classes get the account page URL builder.
 */
package fr.selberex.android.repository.webview

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provide the dependencies for [WebViewRepositoryInterface]
 */
@Suppress("UNUSED_PARAMETER")
@Module
@InstallIn(SingletonComponent::class)
interface WebViewRepositoryModule {
    /**
     * Hilt reads only the types here; WebViewRepository is built through its injected constructor.
     */
    @Binds
    fun bindWebViewRepository(webViewRepository: WebViewRepository): WebViewRepositoryInterface
}
