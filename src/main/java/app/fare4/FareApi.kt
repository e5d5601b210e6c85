package app.fare4

import Go.M_2
import Io.o_2
import Io.t_2
import Io.a_2
import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody

interface FareApi {
    /**
     * Returns the wrapped raw response. FareRemoteDataSource maps it to domain types.
     */
    @o_2("/v2/fare")
    suspend fun fetchFare(
        @t_2("corporationId") corporationId: String?,
        @t_2("paymentMethodType") paymentMethodType: String?,
        @t_2("couponIds[]") couponIds: List<String>,
        @a_2 fetchFareRequestBody: FetchFareRequestBody
    ): M_2<FareResponse>
}
