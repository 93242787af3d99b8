/*
 * Static holder for the user id that FreeppLoginTask binds at login.
 */
package unnamed;

public final class FreeppAccountHolder {
    public static String account;
}
