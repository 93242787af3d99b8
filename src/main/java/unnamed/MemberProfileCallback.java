/*
 * Handles the reply to AskDoctorFragment's member profile request. A failure shows a toast and
 * logs the user out. On success the parsed profile is stored in three places, the FreePP service
 * is started, and then either profile editing opens or the header is refreshed.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class MemberProfileCallback implements ApiCallback {
    final AskDoctorFragment fragment;

    public MemberProfileCallback(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        Toast.makeText(AskDoctorFragment.getFragmentContext(this.fragment), this.fragment.getString(R.string.search_result_toast), Toast.LENGTH_SHORT).show();
        AppUtils.logout(AskDoctorFragment.getFragmentContext(this.fragment));
    }

    @Override
    public final void onSuccess(String response) {
        String tag = AskDoctorFragment.fragmentName;
        AskDoctorFragment.setProfile(this.fragment, ParserUtility.parseMemberProfile(response));
        // The chained assignment puts the same profile object in MainActivity.profile and
        // AppConfig.freeppSession; the cast throws if the host activity is not a MainActivity.
        AppConfig.freeppSession = ((MainActivity) this.fragment.getActivity()).profile = AskDoctorFragment.getProfile(this.fragment);
        AskDoctorFragment.startFreePPService(this.fragment);
        // A profile without a first name goes to editing and skips the header refresh.
        if (StringUtil.isEmpty(AskDoctorFragment.getProfile(this.fragment).firstName)) {
            AskDoctorFragment.openEditProfile(this.fragment);
            return;
        }
        AskDoctorFragment.refreshHeader(this.fragment);
    }
}
