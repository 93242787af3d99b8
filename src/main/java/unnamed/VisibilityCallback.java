package unnamed;

/**
 * Told when Back is pressed while the soft keyboard of an EditTextBackEvent is open.
 */
public interface VisibilityCallback {
    void onImeBack();
}
