/*
 * Builds Retrofit API clients for several back ends, all sharing the bearer token kept in the
 * given Helper. Each get…Service call creates a new Retrofit and OkHttp client. That client's
 * interceptor stamps the current token on every request. On an authentication challenge, its
 * authenticator fetches a new token once through getApiService, stores it in helper.tokenInfo and
 * retries the request. Because the token is read per request rather than captured, a refresh made
 * through one client is seen by every other client.
 */
package com.dorletro.assistant.voice.common

import android.content.Context
import android.util.Log
import com.dorletro.assistant.voice.model.TokenInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper(val context: Context, val helper: Helper) {

    private val TAG = RetrofitHelper::class.java.simpleName

    private val AUTHORIATION = "Authorization"

    private fun createOkHttpClient(): OkHttpClient {

        val httpClient = OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        val requestBuilder = original.newBuilder()
                                .addHeader("Content-Type", "application/json; charset=utf-8")


                        // header replaces any Authorization already on the request; with no bearer
                        // token the header is sent with an empty value.
                        requestBuilder.header(AUTHORIATION, helper.tokenInfo?.bearerToken ?: "")

                        val request = requestBuilder.build()

                        val requestBuffer = Buffer()
                        request.body()?.writeTo(requestBuffer)

                        requestBuffer.readUtf8()

                        val response = chain.proceed(request)

                        Log.d(TAG, "status: " + response?.code())

                        return response
                    }
                })
                .authenticator(object : Authenticator {
                    // OkHttp calls this on a 401 response; returning null hands that 401 back to
                    // the caller.
                    override fun authenticate(route: Route?, response: Response): Request? {
                        // responseCount is 2 on the first challenge and 3 once the retried request
                        // is challenged again, so the refresh is tried at most once per call.
                        if (responseCount(response) > 2) {
                            return null
                        }
                        var result = refreshToken()
                        if (result != null) {
                            helper.tokenInfo = result
                            return response.request().newBuilder()
                                    .header(AUTHORIATION, result.bearerToken)
                                    .build()
                        }
                        return null
                    }
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

        return httpClient.build()
    }

    private fun refreshToken(): TokenInfo? {
        var result: TokenInfo? = null
        try {
            // Without a refresh token no call is made; any network or parsing exception also
            // yields null, which stops the retry.
            val refreshToken = helper.tokenInfo?.refreshToken
            if (refreshToken != null) {
                // execute blocks the thread handling the 401, and the client built by
                // getApiService carries its own authenticator.
                val call = getApiService().getRefreshToken(refreshToken)
                val response = call.execute()
                result = response.body()?.data
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Starts at 1 and adds one per loop pass, so a response with no prior response yields 2 and
     * each earlier response in the chain adds one; the argument must not be null.
     */
    private fun responseCount(response: Response?): Int {
        var result = 1
        var temp = response
        do {
            temp = temp!!.priorResponse()
            result++
        } while (temp != null)
        return result
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and every address passed below
     * ends that way.
     */
    private fun createRetrofit(url: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient())
                .build()
    }

    /**
     * No instance is cached; every call builds a new OkHttp client and Retrofit.
     */
    fun getApiService(): ApiServiceInterface {
        return createRetrofit("https://backend.example/").create(ApiServiceInterface::class.java)
    }

    fun getAssistantService(): ApiServiceInterface {
        return createRetrofit("https://voice.example/").create(ApiServiceInterface::class.java)
    }

    fun getMapService(): ApiServiceInterface {
        return createRetrofit("https://fleet.example/").create(ApiServiceInterface::class.java)
    }

    fun getMapCollectionService(): ApiServiceInterface {
        return createRetrofit("https://geodata.example/").create(ApiServiceInterface::class.java)
    }

    fun getActivation(): ApiServiceInterface {
        return createRetrofit("https://activate.example/").create(ApiServiceInterface::class.java)
    }

    fun getCollectDataService(): ApiServiceInterface {
        return createRetrofit("http://records.example:8081/assistant/").create(ApiServiceInterface::class.java)
    }

    fun getPhatNguoiService(): ApiServiceInterface {
        return createRetrofit("http://fines.example:8081/").create(ApiServiceInterface::class.java)
    }
}
