package ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's request configuration: it keeps the test device ids it is made with.
 */
public final class RequestSettings {
    public final List<String> testDeviceIds;

    public RequestSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
