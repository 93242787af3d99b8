/*
 * Drives a life-care sharing screen from three values that onCreate loads out of member
 * preferences: number, pincode and the shared flag. onCreateView then shows either the number and
 * pincode with an edit icon, or a setup hint with an add icon. It also styles the share button as
 * ongoing or stopped. Taps open the settings screen with the number and pincode, the share list or
 * the care list, or send an API request that asks for the opposite sharing state. That request's
 * callback receives this fragment, and the static accessors give code outside the class the shared
 * flag and the share button.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiRequests;
import unnamed.LifecareShareCallback;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.lifecare.CareLifeCareActivity;
import vn.elvefen.gongyi_member.lifecare.ShareListActivity;
import vn.elvefen.gongyi_member.lifecare.ShareSettingLifeCare;

public class FragmentLifecare extends Fragment implements View.OnClickListener{
    /**
     * Read from the argument "secondINt", falling back to 1 when the key is absent.
     */
    private int secondValue;
    private String title;
    private TextView shareButton, shareListButton, careLifeButton;
    private ImageView shareIcon;
    private TextView numberValue;
    private TextView pincodeValue;
    private TextView numberLabel;
    private TextView pincodeLabel;
    private TextView setupHint;
    private LinearLayout infoLayout;
    private String number, pincode;
    /**
     * True once both number and pincode are present; a tap on the share icon also sets it.
     */
    private boolean hasInfo;
    /**
     * Loaded from the preference "shareKey". It decides the button's label, colour and icon, and
     * the status value that a tap sends.
     */
    private boolean shared;
    private String statusCode = "0";

    public FragmentLifecare(){
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivShare: {
                hasInfo = true;
                // Passes number and pincode under the same keys used to read them from
                // preferences, so the settings screen receives the current values.
                Intent intent = new Intent(getActivity(), ShareSettingLifeCare.class);
                intent.putExtra("numberKey", number);
                intent.putExtra("pincodeKey", pincode);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.tvShared:
                int status;
                // Asks for the opposite of the current state: shared true sends "0" and shared
                // false sends "1". The field itself is not changed here.
                if (shared) {
                    status = 0;
                } else {
                    status = 1;
                }
                // Example: token "abc" with status 1 gives {"token":"abc","shared":"1"}. A missing
                // token becomes the default empty string inside the JSON.
                final String content = "{\"token\":\"" + MemberPrefs.getMemberString(getActivity(), MemberPrefs.tokenKey, "") + "\",\"shared\":\"" + status + "\"}";
                ApiRequests.statusLifeCare(getActivity(), content, new LifecareShareCallback(this));
                break;
            case R.id.tvShareList:
                startActivity(new Intent(getActivity(), ShareListActivity.class));
                break;
            case R.id.tvCareList:
                startActivity(new Intent(getActivity(), CareLifeCareActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle or onCreate throws a NullPointerException.
        secondValue = getArguments().getInt("secondINt", 1);
        title = getArguments().getString("secondTitle");
        number = MemberPrefs.getMemberString(getActivity(), "numberKey", "");
        pincode = MemberPrefs.getMemberString(getActivity(), "pincodeKey", "");
        // The default passed is the field's current value, which is false on first creation.
        shared = MemberPrefs.getMemberBoolean(getActivity(), "shareKey", shared);
        new String(" number:" + number);
        new String(" pincode:" + pincode);
        new String(" pincode:" + shared);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_lifecare, container, false);

        infoLayout = (LinearLayout) view.findViewById(R.id.llNumber);
        shareIcon = (ImageView) view.findViewById(R.id.ivShare);
        shareIcon.setOnClickListener(this);
        shareButton = (TextView) view.findViewById(R.id.tvShared);
        shareButton.setOnClickListener(this);
        shareListButton = (TextView) view.findViewById(R.id.tvShareList);
        shareListButton.setOnClickListener(this);
        careLifeButton = (TextView) view.findViewById(R.id.tvCareList);
        careLifeButton.setOnClickListener(this);
        numberLabel = (TextView) view.findViewById(R.id.tvNumber);
        numberValue = (TextView) view.findViewById(R.id.tvNumberValue);
        pincodeLabel = (TextView) view.findViewById(R.id.tvPinCode);
        pincodeValue = (TextView) view.findViewById(R.id.tvPinCodeValue);
        setupHint = (TextView) view.findViewById(R.id.tvSetupShare);

        // Both values must be non-empty. If either one is empty, the hint is shown, the info row
        // is hidden and the share button is disabled, so no status request can be sent without
        // them.
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(pincode)) {
            setupHint.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            numberValue.setText(number);
            pincodeValue.setText(pincode);
            shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
            shareButton.setEnabled(true);
            hasInfo = true;
        } else {
            setupHint.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
            shareButton.setEnabled(false);
            hasInfo = false;
        }

        // Label, text colour and top drawable all follow the flag, with the "ongoing" set for true
        // and the "stopped" set for false.
        if (shared) {
            shareButton.setText(getString(R.string.ongoing));
            shareButton.setTextColor(getResources().getColor(R.color.boy_green_050));
            shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ongoing, 0, 0);
        } else {
            shareButton.setText(getString(R.string.stopped));
            shareButton.setTextColor(getResources().getColor(R.color.boy_orange_001));
            shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stopped, 0, 0);
        }

        return view;
    }

    /**
     * Static accessor that returns the fragment's current shared flag.
     */
    public static boolean isShared(FragmentLifecare fragmentLifecare) {return fragmentLifecare.shared;}

    /**
     * Returns the value just assigned. Only the field changes; the button is not restyled here.
     */
    public static boolean setShared(FragmentLifecare fragmentLifecare, boolean share) {return fragmentLifecare.shared = share;}

    /**
     * Gives outside code the share button, so it can be updated without a reference to the layout.
     */
    public static TextView getShareButton(FragmentLifecare fragmentLifecare) {return fragmentLifecare.shareButton;}
}
