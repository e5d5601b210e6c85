/*
 * Holds JWT claims in an insertion-ordered map and renders them as JSON. The constructor copies
 * the given map's entries into its own map, so later puts or removes on the caller's map do not
 * show here. getAudience reads the aud claim as a list of strings. toString prepares each claim
 * for output before handing the map to ClaimsJsonCodec: dates become epoch seconds, aud is
 * normalised, and null values are dropped.
 */
package auth.jwt;

import codec.ClaimsJsonCodec;

import com.nimbusds.jose.shaded.gson.Gson;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class JWTClaimsSet implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * The seven registered claim names, wrapped unmodifiable so the shared set cannot be changed
     * through this field.
     */
    public static final Set<String> REGISTERED_CLAIMS;
    public final LinkedHashMap<String, Object> claims;

    static {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("iss");
        hashSet.add("sub");
        hashSet.add("aud");
        hashSet.add("exp");
        hashSet.add("nbf");
        hashSet.add("iat");
        hashSet.add("jti");
        REGISTERED_CLAIMS = Collections.unmodifiableSet(hashSet);
    }

    public JWTClaimsSet(LinkedHashMap<String, Object> claims) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        this.claims = linkedHashMap;
        linkedHashMap.putAll(claims);
    }

    // Not supported; always throws.
    public JWTClaimsSet() {
        throw null;
    }

    /**
     * Returns null when aud is absent. A non-list aud or a non-string element raises
     * ParseException at offset 0. Otherwise it returns an unmodifiable list of the same strings in
     * the same order.
     */
    public final List getAudience() throws ParseException {
        LinkedHashMap<String, Object> linkedHashMap = this.claims;
        Object objClaim = linkedHashMap.get("aud");
        List arrayList = null;
        if (objClaim != null) {
            try {
                // A plain string aud fails this cast and ends in the ParseException, which is why
                // toString checks for a string aud before calling here.
                arrayList = (List) linkedHashMap.get("aud");
            } catch (ClassCastException unused) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
        }
        String[] strArr = null;
        if (arrayList != null) {
            int size = arrayList.size();
            strArr = new String[size];
            for (int index = 0; index < size; index++) {
                try {
                    strArr[index] = (String) arrayList.get(index);
                } catch (ClassCastException unused) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (strArr == null) {
            return null;
        }
        return Collections.unmodifiableList(Arrays.asList(strArr));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode both depend only on the claims map, so equal sets always hash
        // alike.
        return (obj instanceof JWTClaimsSet) && Objects.equals(this.claims, ((JWTClaimsSet) obj).claims);
    }

    public final int hashCode() {
        return Objects.hash(this.claims);
    }

    public final String toString() {
        Gson gson = ClaimsJsonCodec.gson;
        // Output goes into a HashMap, which does not keep the claims' insertion order.
        HashMap<String, Object> map = new HashMap<>();
        LinkedHashMap<String, Object> claims = this.claims;
        for (Map.Entry<String, Object> entry : claims.entrySet()) {
            // Dates are written as seconds since the epoch
            if (entry.getValue() instanceof Date) {
                Date value = (Date) entry.getValue();
                // Integer division truncates the milliseconds, e.g. 1500 ms becomes 1.
                map.put(entry.getKey(), value.getTime() / 1000L);
                continue;
            }
            if ("aud".equals(entry.getKey())) {
                Object audience = claims.get("aud");
                List audienceList;
                if (audience instanceof String) {
                    audienceList = Collections.singletonList((String) audience);
                } else {
                    try {
                        audienceList = getAudience();
                    } catch (ParseException e) {
                        audienceList = null;
                    }
                    if (audienceList == null) {
                        audienceList = Collections.emptyList();
                    }
                }
                // A single audience is written as a plain value, several as an array, none is left out
                if (audienceList != null && !audienceList.isEmpty()) {
                    if (audienceList.size() == 1) {
                        map.put("aud", audienceList.get(0));
                        continue;
                    }
                    // Several audiences are written as a fresh ArrayList holding the same strings.
                    ArrayList audienceCopy = new ArrayList<>();
                    audienceCopy.addAll(audienceList);
                    map.put("aud", audienceCopy);
                }
                continue;
            }
            // Claims whose value is null do not appear in the JSON.
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return ClaimsJsonCodec.toJson(map);
    }
}
