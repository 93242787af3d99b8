package vn.elvefen.gongyi_member.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ChatListView;
import unnamed.DoctorRegistry;
import unnamed.ChatContact;
import unnamed.AppConfig;
import unnamed.MessageDialog;
import unnamed.AskDoctorDialogListener;
import unnamed.StartChatCallback;
import unnamed.CancelDialogListener;
import unnamed.ConfirmDialogListener;
import unnamed.AvatarLoadCallback;
import unnamed.MessageTimerTask;
import unnamed.DoctorListCallback;
import unnamed.AskDoctorImageTarget;
import unnamed.MemberProfileCallback;
import unnamed.DoctorSyncCallback;
import unnamed.DoctorLoadTask;
import unnamed.DoctorMergeTask;
import unnamed.MemberAvatarTarget;
import unnamed.ApiRequests;
import unnamed.MemberInfo;
import unnamed.FreePPErrorHelper;
import unnamed.LocaleUtil;
import unnamed.MemberPrefs;
import unnamed.StringUtil;
import unnamed.AppUtils;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.AccountInfoActivity;
import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;
import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.SearchDoctorActivity;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.chat.service.FreePPService;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.DoctorLicense;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.CircularImageView;

/**
 * Home tab card for the first contacted doctor, with the member's own header and avatar. It
 * observes FreePPReceiver intents only between onResume and onPause. Handler messages: what 0
 * redraws the card from DoctorRegistry, and what 1 fetches contacted doctors again.
 */
public class AskDoctorFragment extends Fragment implements Handler.Callback, View.OnClickListener, ChatListView, Observer {
    public static final String fragmentName = AskDoctorFragment.class.getName();

    private Timer refreshTimer;
    /**
     * Static so other classes can reach it through getHandler(). Each onActivityCreated replaces
     * it, so it always calls back into the most recently created instance.
     */
    private static Handler handler;
    private int storedId;
    @BindView(R.id.ll_main_doctor_profile)
    LinearLayout mLlMainDoctorProfile;
    @BindView(R.id.tv_doctor_address)
    TextView mTvDoctorAddress;
    @BindView(R.id.tv_doctor_phone)
    TextView mTvDoctorPhone;

    private int healthyId;
    private Context context;


    private CircularImageView avatarView;
    private RequestManager requestManager;
    private CircularImageView doctorAvatarView;
    private LinearLayout infoLayout;

    private ImageView typeIcon;

    private TextView accountInfoText;
    private ImageView optionsIcon;
    private TextView headerText;
    private Button menuButton;

    private LinearLayout searchDoctorLayout;

    private ImageView statusIcon;
    private TextView countText;
    private TextView typeText;
    private TextView nameText;
    public LinearLayout chatButton;

    private String token;
    private String firstTypeLabel;
    private String secondTypeLabel;
    private String defaultTypeLabel;

    private MemberInfo profile;
    /**
     * The card only ever shows entry 0 of DoctorRegistry.getList(0). Both indexes point into that
     * list.
     */
    private final int primaryIndex = 0;
    private final int secondaryIndex = 1;
    private TextView labelText;

    public AskDoctorFragment() {
    }

    /**
     * Stores content under the class name as the argument key. This class never reads the argument
     * back.
     */
    public static AskDoctorFragment newInstance(String content) {
        AskDoctorFragment fragment = new AskDoctorFragment();

        Bundle args = new Bundle();
        args.putString(AskDoctorFragment.fragmentName, content);
        fragment.setArguments(args);

        return fragment;
    }

    private void uploadAvatar(Bitmap bitmap, String fileName) {
        // The token is concatenated in without escaping, so it must hold no quote or backslash for
        // the body to stay valid JSON.
        String body = "{\"token\":\"" + token + "\"}";

        ApiRequests.uploadAvatar(getActivity(), body, bitmap, fileName,
                new AvatarLoadCallback(this, bitmap));
    }

    /**
     * Copies chat state onto each registered doctor from the first contact whose account matches,
     * ignoring case. Doctors with no match keep their old values. A null or empty list changes
     * nothing. contact.freeppId must not be null.
     */
    public static void updateDoctorsFromContacts(List<ChatContact> contacts) {
        if (contacts != null && contacts.size() > 0) {
            for (Doctor doctor : DoctorRegistry.getList(0)) {
                for (ChatContact contact : contacts) {
                    if (contact.freeppId.equalsIgnoreCase(doctor.freeppId)) {
                        doctor.unreadMsg = contact.unreadCount;
                        doctor.lastMsgTime = contact.lastMsgTime;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the search doctor layout
     *
     * @param visible whether the layout is shown
     */
    private void setSearchDoctorVisible(boolean visible) {
        if (visible) {
            searchDoctorLayout.setVisibility(View.VISIBLE);
        } else {
            searchDoctorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, so every message counts as handled, including unknown what values.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                new StringBuilder("getListContactedDoctor size: ").append(DoctorRegistry.getList(0).size());

                // With no doctors only the search control is shown. Card fields are filled only
                // when entry 0 exists.
                if (DoctorRegistry.getDoctorCount() > 0) {
                    setSearchDoctorVisible(false);     // Hide the search doctor control
                    updateDoctorInfo();
                    updateUnreadCount();
                } else {
                    setSearchDoctorVisible(true);
                }

                // Start refresh timer
                refreshTimer = new Timer();
                MessageTimerTask task = new MessageTimerTask(this);

                // First refresh comes after 20 s, then every 45 s, timed from scheduled start.
                // With no doctors the timer is created but never scheduled.
                if (DoctorRegistry.getDoctorCount() > 0) {
                    refreshTimer.scheduleAtFixedRate(task,
                            20000L,
                            45000L);
                }
                break;
            }
            // Reads the token fresh from prefs rather than using the field.
            case 1: {
                String token = MemberPrefs.getMemberString(getActivity(), MemberPrefs.tokenKey, "");
                ApiRequests.getListContactedDoctor(getActivity(), token, new DoctorListCallback(this), false);
                break;
            }
            default:
                break;
        }

        return true;
    }

    @Override
    public void refresh() {
        updateUnreadCount();
    }

    /**
     * Precondition: DoctorRegistry.getList(0) is not empty, or get(0) throws. handleMessage calls
     * this only when getDoctorCount() > 0.
     */
    private void updateDoctorInfo() {
        Doctor doctor = DoctorRegistry.getList(0).get(0);

        if (doctor != null) {
            if (!StringUtil.isEmpty(doctor.avatar)) {
                new StringBuilder("avatar: ").append(doctor.avatar);
                // Loads asynchronously. AskDoctorImageTarget gets this fragment to apply the
                // result.
                Glide.with(context)
                        .load(doctor.avatar).asBitmap()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new AskDoctorImageTarget(this));
            } else {
                Glide.clear(avatarView);
                avatarView.setImageResource(R.drawable.default_avatar_doc);
            }

            // Full name
            nameText.setText(doctor.getFullName());
            mTvDoctorAddress.setText(doctor.address);
            mTvDoctorPhone.setText(doctor.phone);

            // Doctor type
            ArrayList<SettingObject> settings = (ArrayList<SettingObject>) AppUtils.loadSettings(context, 10);
            // Maps setting id 1 to the first label and id 2 to the second. Any other id sets the
            // default label; when several others exist, the last one wins.
            for (SettingObject setting : settings) {
                if (setting.getId() == 1) {
                    firstTypeLabel = setting.getName();
                } else if (setting.getId() == 2) {
                    secondTypeLabel = setting.getName();
                } else {
                    defaultTypeLabel = setting.getName();
                }
            }
            // "-1" when no id is stored. A non-numeric stored value makes parseInt throw
            // NumberFormatException.
            storedId = Integer.parseInt(MemberPrefs.getMemberString(context, MemberPrefs.idKey, "-1"));

            // Doctor fulll name text color
            nameText.setTextColor(AppUtils.getColorCompat(context, R.color.gy_other_text_color));

            // status 1 gets the star icon and first label, 0 gets the group icon and default
            // label, any other value the second label.
            if (doctor.status == 1) {
                typeIcon.setImageResource(R.drawable.app_doctor_star);
                typeText.setText(firstTypeLabel);
            } else if (doctor.status == 0) {
                typeIcon.setImageResource(R.drawable.app_doctor_group);
                typeText.setText(defaultTypeLabel);
            } else {
                typeIcon.setImageResource(R.drawable.ic_chat_doctor_status_text);
                typeText.setText(secondTypeLabel);
            }

            // Shown only after every field above is filled.
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CircularImageView getDoctorAvatarView(AskDoctorFragment mInstance) {
        return mInstance.doctorAvatarView;
    }

    public static Context getFragmentContext(AskDoctorFragment mInstance) {
        return mInstance.context;
    }

    /**
     * Also assumes a non-empty list. The dot is green only when there are unread messages and the
     * doctor is online. With zero unread it is grey either way. INVISIBLE keeps the count's layout
     * space.
     */
    private void updateUnreadCount() {
        Doctor doctor = DoctorRegistry.getList(0).get(0);
        if (doctor != null) {
            if (doctor.unreadMsg > 0) {
                countText.setVisibility(View.VISIBLE);
                if (doctor.status == 1) {
                    statusIcon.setImageResource(R.drawable.circle_green);
                } else {
                    statusIcon.setImageResource(R.drawable.circle_grey);
                }
                countText.setText(String.valueOf(doctor.unreadMsg));
            } else {
                countText.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.circle_grey);
            }
        }
    }

    public static MemberInfo getProfile(AskDoctorFragment mInstance) {
        return mInstance.profile;
    }

    /**
     * Returns the stored value so callbacks can assign and use it in one expression.
     */
    public static MemberInfo setProfile(AskDoctorFragment mInstance, MemberInfo profile) {
        mInstance.profile = profile;

        return mInstance.profile;
    }

    private void requestProfile() {
        ApiRequests.getMemberProfile(context, token, new MemberProfileCallback(this), false);
    }

    public static int getHealthyId(AskDoctorFragment mInstance) {
        return mInstance.healthyId;
    }

    /**
     * Ignores any payload that is not an Intent. Only the error action does anything. A missing
     * error code reads as 0.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof Intent) {
            Intent intent = (Intent) data;
            String action = intent.getAction();

            if ("vn.elvefen.gongyi_member.service.ready".equals(action)) {
            } else if ("vn.elvefen.gongyi_member.action.error".equals(action)) {
                int errorCode = intent.getIntExtra("extra_error_code", 0);

                FreePPErrorHelper.logError(errorCode);

                // Show the alert dialog
                AlertDialog errorDialog = FreePPErrorHelper.createErrorDialog(context,
                        "FreePP initialize", errorCode, new AskDoctorDialogListener(this));

                // Any exception from show() is swallowed, leaving no dialog and no log.
                try {
                    errorDialog.show();
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if ("vn.elvefen.gongyi_member.action.received.msg".equals(action)) {
            } else if ("vn.elvefen.gongyi_member.action.msg.update".equals(action)) {
            }
        }
    }

    /**
     * Order matters: context and token must be set before requestProfile or loadHeaderInfo, which
     * both read them. Messages can reach this fragment only after the handler is created here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // -1 when no id is stored.
        healthyId = Integer.parseInt(MemberPrefs.getMemberString(getActivity(), MemberPrefs.idKey, "-1"));
        requestManager = Glide.with(this);
        context = getContext();
        handler = new Handler(this);
        token = MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "");

        accountInfoText.setOnClickListener(this);
        searchDoctorLayout.setOnClickListener(this);
        optionsIcon.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // A cached session profile avoids a network request.
        if (AppConfig.freeppSession == null) {
            requestProfile();
        } else {
            profile = AppConfig.freeppSession;
            loadHeaderInfo();
        }
    }

    /**
     * Requires the host to be MainActivity and profile to be non-null. If no account is stored,
     * the account extra is null.
     */
    public static void startFreePPService(AskDoctorFragment mInstance) {
        new StringBuilder().append(fragmentName).append("Start service");
        Intent intent = new Intent(mInstance.context, FreePPService.class);

        String account = MemberPrefs.getMemberString(mInstance.context,
                MemberPrefs.freeppAccountKey, null);

        // The connecting toast appears only while connectionState is 0. The service is started
        // either way.
        if (((MainActivity) mInstance.getActivity()).connectionState == 0) {
            Toast.makeText(mInstance.context, mInstance.getString(R.string.notify_trying_connect_pp,
                    LocaleUtil.formatName(mInstance.profile.firstName, mInstance.profile.lastName)),
                    Toast.LENGTH_SHORT).show();
        }

        intent.putExtra("extra_account", account);
        intent.putExtra("extra_name", mInstance.profile.firstName);
        intent.putExtra("extra_heathy_id", mInstance.healthyId);

        mInstance.getActivity().startService(intent);
    }

    /**
     * The name is read from AppConfig.freeppSession, not profile, so that session must be non-null
     * whenever profile is.
     */
    private void loadHeaderInfo() {
        if (profile == null) {
            requestProfile();
        } else {
            String name = LocaleUtil.formatName(AppConfig.freeppSession.firstName, AppConfig.freeppSession.lastName);
            headerText.setText(" " + name);
            // A bitmap cached on the application wins over the profile URL.
            if (HealthyApplication.avatarBitmap == null) {
                String url = profile.avatar.toString();
                // URLs of 5 characters or fewer count as absent. profile.gender must be non-null.
                // Only the exact string "false" selects the non-male default.
                if (url.length() > 5) {
                    requestManager.load(url).asBitmap()
                            .centerCrop()
                            .into(new MemberAvatarTarget(this));
                } else {
                    if (profile.gender.equals("false")) {
                        avatarView.setImageResource(R.drawable.app_default_avatar);
                    } else {
                        avatarView.setImageResource(R.drawable.app_default_avatar_male);
                    }
                }
            } else {
                avatarView.setImageBitmap(HealthyApplication.avatarBitmap);
            }
        }
    }

    /**
     * Request 9 returns a picked image URI. Request 8 means the camera wrote to
     * AppUtils.beautyPhotoPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picked through a content URI
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri photoUri = data.getData();
                    if (photoUri == null) {
                        return;
                    }
                    try {
                        int requiredSize = getResources().getDimensionPixelSize(R.dimen.profile_avatar_size);
                        // Sampled down toward requiredSize, as the camera path's decode is.
                        Bitmap bitmap = AppUtils.decodeSampledBitmap(getActivity().getContentResolver(), photoUri,
                                requiredSize, requiredSize);

                        // "doctor-" plus current epoch milliseconds, e.g.
                        // "doctor-1234567890123.jpg".
                        String fileName = "doctor-" + System.currentTimeMillis() + ".jpg";
                        uploadAvatar(bitmap, fileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_general),
                            Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_general),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Photo saved to the capture path
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = AppUtils.beautyPhotoPath;
                File photoFile = new File(imagePath);

                // Decoded sampled to the avatar dimension on both sides before upload.
                int requiredSize = getResources().getDimensionPixelSize(R.dimen.profile_avatar_size);
                Bitmap bitmap = AppUtils.decodeSampledBitmap(photoFile.getAbsolutePath(), requiredSize,
                        requiredSize);

                uploadAvatar(bitmap, photoFile.getName());
            }
        }
        //CANCELED
        if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_general),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_doctor_layout:
                startActivity(new Intent(context, SearchDoctorActivity.class));
                break;
            case R.id.textView_account_info:
                startActivity(new Intent(context, AccountInfoActivity.class));
                break;

            case R.id.imageView_options:
                // Cancel means pick from the library and confirm means use the camera. Both
                // listeners also receive the dialog.
                MessageDialog dialog = new MessageDialog(getActivity(), 0);
                dialog.setTitle(R.string.title_select_avatar_intent);
                dialog.setMessage(getString(R.string.choose_avatar_where));
                dialog.setCancelable(true);
                dialog.setTitleVisibility(View.GONE);
                dialog.setCancelText(getString(R.string.from_lib));
                dialog.setConfirmText(getString(R.string.from_camera));
                dialog.cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));
                dialog.confirmButton.setOnClickListener(new ConfirmDialogListener(this, dialog));
                dialog.show();
                break;
            case R.id.button_menu:
                ((MainActivity) getActivity()).openDrawer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must follow inflate. It sets the address, phone and profile-container
     * fields and the click handlers. The other views are looked up by hand.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ask_doctor_layout, container, false);
        ButterKnife.bind(this, view);
        searchDoctorLayout = (LinearLayout) view.findViewById(R.id.search_doctor_layout);
        menuButton = (Button) view.findViewById(R.id.button_menu);
        accountInfoText = (TextView) view.findViewById(R.id.textView_account_info);
        optionsIcon = (ImageView) view.findViewById(R.id.imageView_options);
        headerText = (TextView) view.findViewById(R.id.textView_welcome);

        avatarView = (CircularImageView) view.findViewById(R.id.avatar_imageView);
        avatarView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        avatarView.setBorderWidth(6);

        infoLayout = (LinearLayout) view.findViewById(R.id.doctor_info_layout);
        doctorAvatarView = (CircularImageView) view.findViewById(R.id.doctor_avatar_imageView);
        doctorAvatarView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        doctorAvatarView.setBorderWidth(6);
        typeIcon = (ImageView) view.findViewById(R.id.category_icon_imageView);
        typeText = (TextView) view.findViewById(R.id.category_textView);
        labelText = (TextView) view.findViewById(R.id.doctor_label_textview);
        countText = (TextView) view.findViewById(R.id.doctor_label_textview);
        nameText = (TextView) view.findViewById(R.id.name_textView);

        chatButton = (LinearLayout) view.findViewById(R.id.button_chat);

        statusIcon = (ImageView) view.findViewById(R.id.doctor_status_imageview);

        return view;
    }

    /**
     * Needs a non-empty doctor list. Does nothing when the first doctor has no id.
     */
    @OnClick(R.id.button_chat)
    public void onClickChatButton() {
        if (DoctorRegistry.getList(0).get(primaryIndex).id != null) {
            String chatId = DoctorRegistry.getList(0).get(primaryIndex).id;
            String token = MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "");
            ApiRequests.applyDoctor(getActivity(), token, chatId, new StartChatCallback(this));
        }
    }

    /**
     * intent_from 0 tells the profile screen where it was opened from.
     */
    @OnClick(R.id.ll_main_doctor_profile)
    public void onClickDoctorProfileButton() {

        if (DoctorRegistry.getList(0).get(primaryIndex) != null) {
            Doctor doctor = DoctorRegistry.getList(0).get(primaryIndex);
            Intent doctorProfileIntent = new Intent(context, DoctorGongYiProfileActivity2.class);
            doctorProfileIntent.putExtra("doctor", doctor);

            List<DoctorLicense> doctorList = doctor.licenseList;
            for (DoctorLicense doc : doctorList) {
                doc.toString();
            }

            doctorProfileIntent.putExtra("intent_from", 0);
            context.startActivity(doctorProfileIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters both observers before the base pause. Cancelling the timer stops refresh ticks
     * while paused; onResume re-registers, and the next what 0 message starts a new timer.
     */
    @Override
    public void onPause() {
        ((HealthyApplication) getActivity().getApplicationContext()).chatListView = null;
        FreePPReceiver.removeObserver(this);

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        super.onPause();
    }

    /**
     * An empty registry is fetched from the server. Otherwise the existing list is reloaded on a
     * background thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder("onResume ======= Token: ").append(token);
        FreePPReceiver.addObserver(this);

        ((HealthyApplication) getActivity().getApplicationContext()).chatListView = this;

        if (DoctorRegistry.getDoctorCount() == 0) {
            ApiRequests.getListContactedDoctor(getActivity(),
                    MemberPrefs.getMemberString(getActivity(), MemberPrefs.tokenKey, ""),
                    new DoctorSyncCallback(this), true);
        } else {
            new Thread(new DoctorLoadTask(this)).start();
        }
    }

    public static void refreshHeader(AskDoctorFragment mInstance) {
        mInstance.loadHeaderInfo();
    }

    /**
     * Does nothing until the profile has loaded. Request code 1.
     */
    public static void openEditProfile(AskDoctorFragment mInstance) {
        if (mInstance.profile != null) {
            Intent intent = new Intent(mInstance.context, EditProfileActivity2.class);
            intent.putExtra("profile", mInstance.profile);
            new StringBuilder().append(fragmentName).append("====================> profile: ").append(mInstance.profile.toString());
            mInstance.startActivityForResult(intent, 1);
        }
    }

    /**
     * DoctorMergeTask runs off the main thread.
     */
    public static void startLoadThread(AskDoctorFragment mInstance) {
        new Thread(new DoctorMergeTask(mInstance)).start();
    }

    public static CircularImageView getAvatarView(AskDoctorFragment mInstance) {
        return mInstance.avatarView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
