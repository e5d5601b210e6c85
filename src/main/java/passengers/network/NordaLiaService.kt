package passengers.network

import Go.M_2
import Io.f_2
import Io.t_2
import com.belronex.core.data.model.nordalia.RallaNor

interface NordaLiaService {

    @f_2("/v1/passenger-messages")
    suspend fun getNordaLia(@t_2("lang") lang: String): M_2<List<RallaNor>>

}
