/*
 * Builds the HTTP stack and the Retrofit API services. The OkHttpClient chains the logging,
 * user-agent and Chuck interceptors and keeps cookies in a persistent store through a
 * per-application CookieJar. Retrofit takes its base URL from the current host and defers creating
 * the client until the first call. The UserApiService, MessagesApiService,
 * MessagesFamilyApiService and SubscriptionAdiService interfaces are created from that Retrofit.
 * The remaining bindings alias remote data sources and the cookie store to their implementations.
 */
package com.brinenia.tocomail.di

import com.readystatesoftware.chuck.ChuckInterceptor
import com.squareup.moshi.Moshi
import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.data.remote.MessagesApiService
import com.brinenia.data.remote.MessagesFamilyApiService
import com.brinenia.data.remote.UserApiService
import com.brinenia.data.remote.api.SubscriptionAdiService
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.data.remote.client.UserAgentConfig
import com.brinenia.data.remote.client.UserAgentInterceptor
import com.brinenia.data.remote.cookie.PersistentCookieStore
import com.brinenia.data.remote.datasource.SubscriptionRemoteDataSource
import com.brinenia.data.remote.datasource.SubscriptionRemoteDataSourceImpl
import com.brinenia.data.remote.datasource.BrineniaRemoteDataSource
import com.brinenia.data.remote.datasource.UserRemoteDataSourceImpl
import com.brinenia.tocomail.data.remote.admincontacts.AdminContactsRemoteDataSourceImpl
import com.brinenia.tocomail.data.remote.cookie.PersistentCookieStoreImpl
import com.brinenia.tocomail.data.remote.messages.MessagesRemoteDataSourceImpl
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRemoteDataSource
import com.brinenia.tocomail.data.repository.messages.MessagesRemoteDataSource
import com.brinenia.tocomail.logging.LoggingInterceptor
import com.brinenia.tocomail.logging.BrineniaLoggingInterceptor
import com.brinenia.tocomail.misc.UserAgentBuilder
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy

@Module(
    includes = [
        DataRemoteModule.ProvidesModule::class
    ]
)
internal interface DataRemoteModule {

    @Binds
    fun bindAdminContactsRemoteDataSource(impl: AdminContactsRemoteDataSourceImpl): AdminContactsRemoteDataSource

    @Binds
    fun bindMessagesRemoteDataSource(impl: MessagesRemoteDataSourceImpl): MessagesRemoteDataSource

    @Binds
    @PerApplication
    fun bindPersistentCookieStore(impl: PersistentCookieStoreImpl): PersistentCookieStore

    @Binds
    fun bindRemoteDataSource(impl: UserRemoteDataSourceImpl): BrineniaRemoteDataSource

    @Binds
    fun bindSubscriptionRemoteDataSource(impl: SubscriptionRemoteDataSourceImpl): SubscriptionRemoteDataSource


    @Module
    class ProvidesModule {

        /**
         * Delegates entirely to UserAgentBuilder.buildConfig on every injection.
         */
        @Provides
        fun provideUserAgent(agentBuilder: UserAgentBuilder): UserAgentConfig =
            agentBuilder.buildConfig()

        @Provides
        fun provideRetrofit(app: App, client: Lazy<OkHttpClient>): Retrofit {
            return Retrofit.Builder()
                .baseUrl(
                    ApiConstants.getCurrentHost(app.applicationContext).getBaseUrl(app.applicationContext)
                )
                .callFactory(object : Call.Factory {
                    override fun newCall(request: Request): Call {
                        return client.get().newCall(request)
                    }
                })
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
        }

        @Provides
        fun provideOkHttpClient(
            app: App,
            loggingInterceptor: LoggingInterceptor,
            userAgentInterceptor: UserAgentInterceptor,
            cookieJar: CookieJar
        ): OkHttpClient {
            // OkHttp runs application interceptors in the order added. Logging sees each request
            // before the user-agent interceptor changes it, and Chuck sees the final request.
            return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(ChuckInterceptor(app.applicationContext))
                .cookieJar(cookieJar)
                .build()
        }

        @Provides
        fun provideLoggingInterceptor(): LoggingInterceptor {
            val interceptor = BrineniaLoggingInterceptor()
            // Debug builds log BODY when request-body logging is on and HEADERS otherwise; other
            // builds log BASIC, which covers only the request line and the response status line.
            interceptor.setLevel(
                if (DebugUtils.isDebug())
                    if (DebugUtils.isLoggingRequestBody())
                        HttpLoggingInterceptor.Level.BODY
                    else
                        HttpLoggingInterceptor.Level.HEADERS
                else
                    HttpLoggingInterceptor.Level.BASIC
            )
            return interceptor
        }

        @Provides
        @PerApplication
        fun provideCookieJar(cookieStore: PersistentCookieStore): CookieJar {
            val manager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)
            return JavaNetCookieJar(manager)
        }

        @Provides
        fun provideMoshi(): Moshi {
            return Moshi.Builder()
                .build()
        }

        @Provides
        fun provideApiService(retrofit: Retrofit) = retrofit.create(UserApiService::class.java)

        @Provides
        fun provideMessagesApiService(retrofit: Retrofit) =
            retrofit.create(MessagesApiService::class.java)

        @Provides
        fun provideMessagesFamilyApiService(retrofit: Retrofit) =
            retrofit.create(MessagesFamilyApiService::class.java)

        @Provides
        fun provideSubscribeApiService(retrofit: Retrofit) =
            retrofit.create(SubscriptionAdiService::class.java)

    }

}
