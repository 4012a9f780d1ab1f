package X.anim;

/**
 * An animation: initialize, then step with progress from 0 to 1 over its duration, then finish.
 */
public interface Animation {
    /**
     * A step progress of 0.5 means half of this duration has passed.
     */
    long getDuration();
    void initialize();
    void step(double progress);
    void finish();
}
