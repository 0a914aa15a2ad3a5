package ads;

/**
 * Stand-in for the ads SDK's load error: a code, a message and the domain that raised it.
 */
public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public final ErrorInfo toErrorInfo() {
        return new ErrorInfo(this.code, this.message, this.domain);
    }
}
