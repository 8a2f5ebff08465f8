package fr.selberex.android.repository.webview

import dagger.Module

/**
 * Provide the dependencies for [WebViewRepositoryInterface]
 */
@Suppress("UNUSED_PARAMETER")
@Module
interface WebViewRepositoryModule
