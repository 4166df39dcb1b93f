// Stand-in for the app's backend: app config (update info, feature flags).
// The app's AppConfig service interface is missing; the paths chosen for it (no token needed):
//   GET config/update-info   -> {updateRequired}: true when header X-Client-Version (or ?version=) is below the seed's minimumVersion
//   GET config/features      -> {features:[{name,enabled}]}, the flag names AppConfig.isFeatureEnabled(name) is asked for
// Static images named in the seed data: GET static/img/{name} (a tiny PNG).
package server;

import static server.Server.*;
import java.util.*;

final class Config {
    private Config() {}
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void routes(Server s) {
        s.on("GET", "config/update-info", false, r -> {
            String v = Optional.ofNullable(r.header("X-Client-Version")).orElse(r.q("version"));
            return obj("updateRequired", v != null && compare(v, s.seed.get("minimumVersion").getAsString()) < 0);
        });
        s.on("GET", "config/features", false, r -> obj("features", s.seed.get("features")));
        s.on("GET", "static/img/{name}", false, r -> new Raw("image/png", PNG));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
