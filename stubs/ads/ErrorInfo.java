package ads;

/**
 * Stand-in for the ads SDK's error info, the form in which a load error crosses to a listener.
 */
public final class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public ErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
