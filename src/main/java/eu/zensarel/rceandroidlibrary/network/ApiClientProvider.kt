/*
 * Gives lazy access to the single ApiClient stored in ApiClient.instance, which is created from
 * the first caller's context.
 */
package eu.zensarel.rceandroidlibrary.network

import android.content.Context

object ApiClientProvider {
    // Retourne l'instance ApiClient partagée
    fun getInstance(context: Context): ApiClient? {
      try {
          if(ApiClient.instance == null) {
              ApiClient.instance = ApiClient(context)
          }
      }catch (e: Exception){
          // ignored
      }
        return ApiClient.instance
    }
}
