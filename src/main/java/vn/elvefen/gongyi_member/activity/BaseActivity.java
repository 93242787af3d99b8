package vn.elvefen.gongyi_member.activity;

import android.app.Activity;

/**
 * Base of the screens that draw their own top bar (profile, call, splash, about ... screens).
 */
public abstract class BaseActivity extends Activity {
}
