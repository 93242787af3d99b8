/*
 * Shows the member's account screen, a column of clickable rows that share one click handler.
 * onCreateView finds the rows and registers the fragment as their listener. onActivityCreated
 * reads the stored token and builds the audio-mode dialog. onClick picks an action by view id: the
 * password, email and about rows open their activities, the logout row sends a logout request with
 * the token, and the play-mode row shows the dialog. onDestroyView dismisses the dialog if it is
 * still showing, so it does not outlive the view.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.AudioModeDialog;
import unnamed.HealthProfileCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.AboutActivity2;
import vn.elvefen.gongyi_member.activity.ChangeEmailActivity2;
import vn.elvefen.gongyi_member.activity.ChangePasswordActivity2;

public class FragmentHealthProfile extends Fragment implements View.OnClickListener {

    private LinearLayout changePassword;
    private LinearLayout changeEmail;
    private LinearLayout testAccount;
    private LinearLayout feedback;
    private LinearLayout logout;
    private LinearLayout playMode;
    private LinearLayout about;

    private AudioModeDialog dialog;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_profile_layout, container, false);

        // Change password button
        changePassword = (LinearLayout) view.findViewById(R.id.health_profile_password);
        changePassword.setOnClickListener(this);

        // Change email button
        changeEmail = (LinearLayout) view.findViewById(R.id.health_profile_email);
        changeEmail.setOnClickListener(this);

        // The field is named testAccount, but it holds the row with id health_profile_feedback,
        // while the feedback field holds health_profile_feedback_button.
        testAccount = (LinearLayout) view.findViewById(R.id.health_profile_feedback);
        testAccount.setOnClickListener(this);

        feedback = (LinearLayout) view.findViewById(R.id.health_profile_feedback_button);
        feedback.setOnClickListener(this);

        // About button
        about = (LinearLayout) view.findViewById(R.id.health_profile_about);
        about.setOnClickListener(this);

        // Logout button
        logout = (LinearLayout) view.findViewById(R.id.health_profile_logout);
        logout.setOnClickListener(this);

        // PlayMode button
        playMode = (LinearLayout) view.findViewById(R.id.play_mode);
        playMode.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than when the view is created. It is an empty string when no token is
        // stored, and the logout request sends it as is.
        token = MemberPrefs.getMemberString(getContext(), MemberPrefs.tokenKey, "");
        // A new dialog is built each time the activity is created; it needs the context, so it
        // cannot be created before the fragment is attached.
        dialog = new AudioModeDialog(getContext());
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away, because a dialog left showing after its host window
        // is destroyed leaks that window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // A single Intent variable is reused, and each branch that navigates sets it and starts it
        // right away.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.health_profile_password:
                // Change Password
                intent = new Intent(getActivity(), ChangePasswordActivity2.class);
                startActivity(intent);
                break;
            case R.id.health_profile_email:
                // Change email
                intent = new Intent(getActivity(), ChangeEmailActivity2.class);
                startActivity(intent);
                break;
            case R.id.health_profile_about:
                // About
                intent = new Intent(getActivity(), AboutActivity2.class);
                startActivity(intent);
                break;
            case R.id.health_profile_logout:
                // The logout call gets the hosting activity, the token and a HealthProfileCallback
                // built with this fragment.
                ApiRequests.logout(getActivity(), token, new HealthProfileCallback(this));
                break;
            case R.id.play_mode:
                // The null check covers a click that arrives before onActivityCreated has built
                // the dialog. The isShowing check skips show when the dialog is already up.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
}
