package codec;

import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.util.JSONObjectUtils;

import java.util.Map;

/**
 * Stand-in: the short name under which the copied claims set (auth/jwt) calls the JWT library's
 * JSON codec; it hands on to Nimbus JOSE's own Gson and JSONObjectUtils.
 */
public final class ClaimsJsonCodec {
    public static final Gson gson = new Gson();

    private ClaimsJsonCodec() {
    }

    public static String toJson(Map<String, ?> map) {
        return JSONObjectUtils.toJSONString(map);
    }
}
