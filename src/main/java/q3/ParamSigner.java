package q3;

import com.sy277.app.config.URL;
import com.sy277.app.network.utils.ChannelUtils;

/**
 * Request settings of the app.* network classes: the hosts HostSelector probes, the API base it
 * picks, the domain sent with each request and the signing key.
 */
public final class ParamSigner {
    /**
     * Hosts probed over https, then over http, for a reachable API; the code names none, so
     * nothing is probed unless they are filled in.
     */
    public static String[] httpsHosts = new String[0];
    /**
     * Probed only after every https host; both arrays start empty.
     */
    public static String[] httpHosts = new String[0];

    /** API base of the first reachable host, set by HostSelector. */
    public static volatile String apiBase;
    /** First label of that host, set by HostSelector. */
    public static volatile String appName;

    /** The server domain sent as the "domain" parameter; the app's server setting. */
    public static String domain = URL.REQUEST_DOMAIN;

    /**
     * Not instantiated: every setting is a static field.
     */
    private ParamSigner() {
    }

    /**
     * The key requests are signed with.
     */
    public static String getSign() {
        // An empty sorted map is passed, so no request parameter enters this call and every call
        // asks for the same key.
        return ChannelUtils.getSignKey(new java.util.TreeMap<>());
    }
}
