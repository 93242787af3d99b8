/*
 * A menu screen whose rows open the change-password, change-email and about screens, log out
 * through an API call, or show an audio mode dialog. onCreateView points every row's click
 * listener at this fragment. The member token and the dialog are created later, in
 * onActivityCreated, and the dialog is dismissed when the view is destroyed.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.AudioModeDialog;
import unnamed.MoreCallback;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.AboutActivity2;
import vn.elvefen.gongyi_member.activity.ChangeEmailActivity2;
import vn.elvefen.gongyi_member.activity.ChangePasswordActivity2;

public class FragmentMore extends Fragment implements View.OnClickListener {
    /**
     * Read once in onActivityCreated, so a token saved afterwards is not seen until the view is
     * recreated.
     */
    private String token;
    /**
     * Holds an AudioModeDialog, built once per onActivityCreated with the fragment's context.
     */
    private AudioModeDialog progressDialog;

    public FragmentMore() {
    }

    /**
     * Sets an empty arguments Bundle, so getArguments() returns non-null for this fragment.
     */
    public static FragmentMore newInstance() {
        FragmentMore fragment = new FragmentMore();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = MemberPrefs.getMemberString(getContext(), MemberPrefs.tokenKey, "");
        progressDialog = new AudioModeDialog(getContext());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.llMBChangePass:
                startActivity(new Intent(getActivity(), ChangePasswordActivity2.class));
                break;
            case R.id.llMbChangeEmail:
                startActivity(new Intent(getActivity(), ChangeEmailActivity2.class));
                break;
            case R.id.llMbAbout:
                startActivity(new Intent(getActivity(), AboutActivity2.class));
                break;
            case R.id.llMbLogout:
                // The callback receives this fragment; handling of the logout response happens
                // there.
                ApiRequests.logout(getActivity(), token, new MoreCallback(this));
                break;
            case R.id.llMbAudioMode:
                // The null check covers a tap before onActivityCreated has run, and isShowing()
                // keeps a second tap from showing the dialog again.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super.onDestroyView(), so the dialog is not left showing once the view
        // it belongs to is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // Each row's click is routed to onClick, which switches on the view id.
        LinearLayout changePass = (LinearLayout) view.findViewById(R.id.llMBChangePass);
        changePass.setOnClickListener(this);

        LinearLayout changeEmail = (LinearLayout) view.findViewById(R.id.llMbChangeEmail);
        changeEmail.setOnClickListener(this);

        LinearLayout policy = (LinearLayout) view.findViewById(R.id.llMbPrivacy);
        policy.setOnClickListener(this);

        LinearLayout team = (LinearLayout) view.findViewById(R.id.llMbTeam);
        team.setOnClickListener(this);

        LinearLayout about = (LinearLayout) view.findViewById(R.id.llMbAbout);
        about.setOnClickListener(this);

        LinearLayout logout = (LinearLayout) view.findViewById(R.id.llMbLogout);
        logout.setOnClickListener(this);

        LinearLayout audioMode = (LinearLayout) view.findViewById(R.id.llMbAudioMode);
        audioMode.setOnClickListener(this);
        return view;
    }
}
