package adsinit;

/**
 * Stand-in for the ads SDK's initialization listener.
 */
public interface InitCompleteListener {
    void onComplete();
}
