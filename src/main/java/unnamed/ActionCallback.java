package unnamed;

/**
 * Action run by a header button of a BaseActivityAbs screen.
 */
public interface ActionCallback {
    void perform();
}
