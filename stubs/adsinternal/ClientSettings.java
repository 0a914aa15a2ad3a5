package adsinternal;

import app.services.AdConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's client settings: its flags are off.
 */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Map<String, Boolean> flags = new HashMap<>();

    public ClientSettings() {
        this.flags.put(AdConstants.THREADED_INIT_ENABLED, Boolean.FALSE);
    }
}
