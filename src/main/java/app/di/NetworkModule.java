package app.di;

import app.di.modules.AppVersionModule;
import app.di.modules.DeviceLocaleModule;
import app.network.interceptors.AppVersionHeaderInterceptor;
import app.network.interceptors.LanguageHeaderInterceptor;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings for the network area; BaseApplication builds one and hands it to
 * AppComponent. Every API client is made from the Retrofit builder given here: one OkHttp client
 * carrying the app's language and version headers, and Gson for the bodies.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {

    @Provides
    @Singleton
    public final Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public final OkHttpClient provideOkHttpClient(DeviceLocaleModule deviceLocaleModule, AppVersionModule appVersionModule) {
        return new OkHttpClient.Builder()
                .addInterceptor(new LanguageHeaderInterceptor(deviceLocaleModule))
                .addInterceptor(new AppVersionHeaderInterceptor(appVersionModule))
                .build();
    }

    @Provides
    public final Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }
}
