package unnamed;

import vn.elvefen.gongyi_member.activity.ForgotPasswordActivity2;

/**
 * Action that closes the forgot password screen.
 *
 */
public final class ForgotPasswordCloseAction implements ActionCallback {

    /**
     * Parent activity instance.
     */
    final ForgotPasswordActivity2 activity;

    /**
     * Constructs a new closing operation.
     *
     * @param act the parent activity
     */
    public ForgotPasswordCloseAction(final ForgotPasswordActivity2 act) {
        this.activity = act;
    }

    /**
     * Closes the screen with no result set and no request sent.
     */
    @Override
    public final void perform() {
        activity.finish();
    }

}
