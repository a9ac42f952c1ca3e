package unnamed;

import com.norrofen.meihua.BuildConfig;

import java.util.HashMap;

/**
 * Adds the entries every request carries to the caller's map.
 */
public class ParamsBuilder {
    public static HashMap<String, String> build(HashMap<String, String> params) {
        params.put("version", BuildConfig.VERSION_NAME);
        return params;
    }
}
