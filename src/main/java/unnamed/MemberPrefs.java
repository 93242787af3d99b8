/*
 * Static wrappers over the "gongyi_member" preferences file, which holds the member's login data.
 * Every write uses commit, so the value is stored when the call returns. The public key names are
 * shared with AppUtils, which reads the id to build settings keys and blanks the tokens on logout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class MemberPrefs
{
  /**
   * Removes every entry in the file, the login token and member id included.
   */
  public static void clearMember(Context context)
  {
    context.getSharedPreferences("gongyi_member", 0).edit().clear().commit();
  }

  public static Boolean getMemberBoolean(Context context, String key, boolean defaultValue)
  {
    return Boolean.valueOf(context.getSharedPreferences("gongyi_member", 0).getBoolean(key, defaultValue));
  }

  /**
   * Returns -1 when the key is absent.
   */
  public static int getMemberInt(Context context, String key)
  {
    return context.getSharedPreferences("gongyi_member", 0).getInt(key, -1);
  }

  public static String getMemberString(Context context, String key, String defaultValue)
  {
    return context.getSharedPreferences("gongyi_member", 0).getString(key, defaultValue);
  }

  public static void putMemberBoolean(Context context, String key, boolean value)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("gongyi_member", 0).edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public static void putMemberInt(Context context, String key, int value)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("gongyi_member", 0).edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static void putMemberString(Context context, String key, String value)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("gongyi_member", 0).edit();
    editor.putString(key, value);
    editor.commit();
  }

  public static String tokenKey = "token";
    public static String facebookTokenKey = "token_facebook";
    public static String freeppAccountKey = "freepp_account";
    public static String idKey = "id";
    public static String doctorIdKey = "doctor_id";
    public static String changeKey = "change";

}
