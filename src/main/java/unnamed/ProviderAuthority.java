/*
 * Builds the content provider authority as the app's package name followed by ".provider".
 */
package unnamed;

import android.content.Context;

public final class ProviderAuthority {
	public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
	}
}
