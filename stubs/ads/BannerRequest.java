package ads;

/**
 * Stand-in for the ads SDK's ad request and its builder; nothing is set on them here.
 */
public final class BannerRequest {
    public BannerRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
