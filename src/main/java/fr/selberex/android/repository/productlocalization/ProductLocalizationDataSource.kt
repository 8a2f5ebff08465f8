package fr.selberex.android.repository.productlocalization

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.utils.Constants
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The ticketing referential of the communication server; emits nothing when it cannot be had, so
 * the repository keeps the stored copy.
 */
class ProductLocalizationDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : ProductLocalizationDataSourceInterface {
    private val client = OkHttpClient.Builder().callTimeout(35, TimeUnit.SECONDS).build()

    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    override fun getReferential(): Flow<GlobalReferential> = flow {
        val request = Request.Builder().url(Constants.url("${Constants.communicationServiceUrl}/android/referential.json")).build()
        val referential = runCatching {
            client.newCall(request).execute().use { response ->
                response.body?.string()?.takeIf { response.isSuccessful }
                    ?.let { moshi.adapter(GlobalReferential::class.java).fromJson(it) }
            }
        }.getOrNull()
        if (referential != null) emit(referential)
    }.flowOn(Dispatchers.IO)
}
