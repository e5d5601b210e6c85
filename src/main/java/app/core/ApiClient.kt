package app.core

import com.belronex.core.data.model.BelroNexApiErrorResponse
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.Response
import retrofit2.Retrofit

class ApiClient<T : Any>(
    serviceClass: Class<T>,
    retrofitBuilder: Retrofit.Builder,

) {
    private val retrofit: Retrofit
    val service: T
    val api: T get() = service

    init {
        // The backend's address is a setting (the start command and the tests point it at this
        // machine); the address below is only its default.
        val baseUrl = System.getProperty("passengerapp.api.baseUrl") ?: "https://api.taxi-booking.example/"
        retrofit = retrofitBuilder.baseUrl(baseUrl).build()
        this.service = retrofit.create(serviceClass)
    }

    /**
     * Maps a call to Success, HttpError or ExceptionError; only IOException and RuntimeException
     * are caught, so other exceptions propagate, and so does the cancellation of the calling
     * coroutine.
     */
    suspend fun <R> execute(apiCall: suspend () -> Response<R>): NetworkResult<R?> = safeExecute(apiCall)

    suspend fun <R> call(apiCall: suspend () -> Response<R>): NetworkResult<R?> = safeExecute(apiCall)

    suspend fun <R> safeExecute(apiCall: suspend () -> Response<R>): NetworkResult<R?> {
        try {
            val result = apiCall()
            // Success is judged on the raw response status, so a successful response with a null
            // body still yields Success.
            val isSuccess = result.raw().isSuccessful
            if (isSuccess) {
                return NetworkResult.Success(result.body(), result.raw().headers)
            }

            val errorBody = result.errorBody()
            // A non-success response whose error body is missing or converts to null falls through
            // to ExceptionError with the HTTP code.
            if (errorBody != null) {
                // Manually convert
                val converter = retrofit.responseBodyConverter<BelroNexApiErrorResponse>(
                    BelroNexApiErrorResponse::class.java,
                    arrayOf<Annotation>(),
                )
                val errorData: BelroNexApiErrorResponse? = converter.convert(errorBody)
                if (errorData != null) {
                    return NetworkResult.HttpError(errorData)
                }
            }
            return NetworkResult.ExceptionError(Exception("network error"), code = result.raw().code)
        } catch (exception: IOException) {
            // Transport failures carry no HTTP code.
            return NetworkResult.ExceptionError(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: RuntimeException) {
            return NetworkResult.ExceptionError(exception)
        }
    }
}
