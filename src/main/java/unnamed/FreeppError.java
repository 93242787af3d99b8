package unnamed;

/**
 * Outcome of binding the FreePP account or loading a chat (also named LoginStatus and LoadStatus
 * at its call sites). code is what the error broadcast and the "error_code" pref carry.
 */
public enum FreeppError {
    DEFAULT(0),
    MISSING_FREEPP_ACCOUNT(1),
    MISSING_FREEPP_ID(2);

    public final int code;

    FreeppError(int code) {
        this.code = code;
    }
}
