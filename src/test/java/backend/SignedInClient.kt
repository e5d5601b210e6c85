package backend

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit builder whose calls carry the token of a passenger just signed in on this backend. */
fun Backend.signedInRetrofit(phone: String): Retrofit.Builder {
    val token = area<AuthArea>().signIn(phone)["access_token"].asString
    val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .build()
    return Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create())
}

/** Runs the main looper until [done] holds, for at most twenty seconds of background work on a loaded machine; fails if it never does. */
fun untilIdle(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached in time")
}
