/*
 * Fills a doctor profile screen from a Doctor object and from numbered setting lists, wires the
 * audio, video, score and edit buttons, and turns favourite, authorize and stop-message actions
 * into ApiRequests calls. onCreate must find the doctor before anything else runs, because
 * populateViews, bindLicenses, bindInfoRows and the click handlers read it without checking it
 * again. Listener and callback helpers are built with the activity itself, and the static
 * accessors at the end give code outside the class access to its private views, dialog and flags.
 * Leaving through back or edit always goes through saveAndClose.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import com.bumptech.glide.Glide;
import unnamed.ParentTouchListener;
import unnamed.ProfileStopCallback;
import unnamed.AvatarLoadTarget;
import unnamed.SecondAvatarLoadTarget;
import unnamed.LicenseClickListener;
import unnamed.LicenseClickListenerAlt;
import unnamed.ProfileEnableCallback;
import unnamed.VideoOpenCallback;
import unnamed.ProfileAuthCallback;
import unnamed.GongYiChatCallback;
import unnamed.ScrollTouchListener;
import unnamed.WorkplaceScrollTouchListener;
import unnamed.EducationScrollTouchListener;
import unnamed.TopContentLayoutListener;
import unnamed.ScrollAlphaListener;
import unnamed.PasswordClickListener;
import unnamed.DismissClickListener;
import unnamed.AuthorizeCallback;
import unnamed.LicenseAdapter;
import unnamed.DoctorRegistry;
import unnamed.UserDao;
import unnamed.ChatContact;
import unnamed.AudioPlayerDialog;
import unnamed.MessageDialog;
import unnamed.ApiRequests;
import unnamed.VoiceMessagePlayer;
import unnamed.VideoUrlTask;
import unnamed.MemberPrefs;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.MediaUtils;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.DoctorLicense;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.NonScrollListView;
import vn.elvefen.gongyi_member.view.ProfileScrollView;
import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Shows one doctor passed as the "doctor" extra and observes FreePPReceiver for incoming messages.
 * Authorize, favourite and stop-message are edited as local flags and written back to the doctor
 * and DoctorRegistry list 0 on pause once profileChanged is set.
 */
public class DoctorProfileActivity2 extends BaseActivity implements View.OnClickListener, Observer {

    /**
     * Last dialog built by showActionDialog, kept so the button listeners can reach it through
     * getDialog.
     */
    private MessageDialog dialog;
    /**
     * Set only through markProfileChanged; onPause writes the local flags back only when it is
     * true.
     */
    private boolean profileChanged;

    /**
     * The three flags are seeded from the doctor at the end of onCreate and edited here while the
     * screen is open.
     */
    private boolean isMsgStopped;
    private boolean isFavorite;
    private boolean isAuthorized;

    private Doctor doctor;
    public int pendingAction;
    public int pendingArg;

    /**
     * Always this activity, stored so getContext can return it and sendApplyRequest can cast it to
     * Activity.
     */
    private Context context;

    private TextView tvStatus;
    private ImageView ivStatus;

    private TextView tvDescription;
    private TextView tvSpecialties;
    private TextView tvQualifications;
    private TextView tvExpertise;
    private TextView tvPractice;
    private TextView tvScore;
    private TextView tvOther;
    private TextView tvScoreHalf;
    private TextView tvExtra;
    private TextView tvScoreFifty;
    private TextView tvScoreOne;
    private TextView tvScoreTwo;
    private TextView tvAddress;
    private TextView tvWorkplace;
    private TextView tvEducation;
    private NonScrollListView listLicenses;
    private NonScrollListView listOtherLicenses;
    private LinearLayout layoutInfo;

    private RoundedImageView ivAvatar;
    private TextView tvName;
    private TextView tvNameTitle;
    private TextView tvNameCollapsed;
    private TextView tvSubtitle;
    private TextView btnAudio;
    private ImageView btnVideo;
    private ImageView ivCover;
    private LinearLayout layoutEducation;

    /**
     * One player shared with every AudioPlayerDialog opened here, so onPause can stop whatever is
     * playing.
     */
    private VoiceMessagePlayer audioController;

    private RelativeLayout rlHeader;
    private ProfileScrollView scrollView;
    private RelativeLayout rlActions;
    /**
     * Filled by ButterKnife.bind in onCreate; every other view field is looked up with
     * findViewById.
     */
    @BindView(R.id.rl_top_content)
    public RelativeLayout mRlTopContent;

    /**
     * Both arrays are allocated in onCreate before the layout and scroll listeners are attached,
     * and they are handed out through static getters, so those listeners share the same two
     * arrays.
     */
    private int[] locationHeader;
    private int[] locationBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);
        SplashActivity2.disableStrictMode();
        // Must follow setContentView, because binding looks up rl_top_content in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;

        tvStatus = findViewById(R.id.status);
        ivStatus = findViewById(R.id.icon_status);

        tvDescription = findViewById(R.id.txt_content_short);
        // ScrollingMovementMethod lets this text scroll inside its own bounds; the same pairing is
        // applied to the address, workplace and education texts below, each with its own touch
        // listener.
        tvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDescription.setOnTouchListener(new ParentTouchListener(this));

        tvSpecialties = findViewById(R.id.txt_content_specialty);
        tvQualifications = findViewById(R.id.txt_content_qualifications);
        tvExpertise = findViewById(R.id.txt_content_practice_areas);

        tvPractice = findViewById(R.id.txt_content_license);
        tvScore = findViewById(R.id.score);
        tvOther = findViewById(R.id.txt_content_other);
        tvScoreHalf = findViewById(R.id.score_half);
        tvExtra = findViewById(R.id.txt_content_extra);
        tvScoreFifty = findViewById(R.id.score_fifty);

        tvScoreOne = findViewById(R.id.score_one);
        tvScoreTwo = findViewById(R.id.score_two);

        tvAddress = findViewById(R.id.txt_content_address);
        layoutEducation = findViewById(R.id.lo_content_education);
        tvAddress.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvAddress.setOnTouchListener(new ScrollTouchListener(this));
        tvWorkplace = findViewById(R.id.txt_content_workplace);
        tvWorkplace.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvWorkplace.setOnTouchListener(new WorkplaceScrollTouchListener(this));
        tvEducation = findViewById(R.id.txt_content_education);
        tvEducation.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvEducation.setOnTouchListener(new EducationScrollTouchListener(this));
        listLicenses = findViewById(R.id.list_licenses);

        listOtherLicenses = findViewById(R.id.list_other_licenses);

        scrollView = findViewById(R.id.scroll_view);
        rlHeader = findViewById(R.id.header_profile);
        rlActions = findViewById(R.id.panel_command);
        layoutInfo = findViewById(R.id.panelInfoDoctor);

        ivAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.txt_title);
        tvNameTitle = findViewById(R.id.txt_sub_title);
        tvNameCollapsed = findViewById(R.id.txt_header_title);
        tvSubtitle = findViewById(R.id.txt_sub_header_title);
        btnAudio = findViewById(R.id.btn_play_audio);
        btnVideo = findViewById(R.id.btn_play_video);
        ivCover = findViewById(R.id.profile_thumb);

        // Without the extra the screen shows a generic error toast, finishes and returns, so no
        // views are filled and no observer is registered.
        doctor = getIntent().getParcelableExtra("doctor");
        if (doctor == null) {
            Toast.makeText(context, getString(R.string.common_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        new StringBuilder("Doctor profile: ").append(doctor.toString());

        populateViews();

        // Paired with removeObserver in onDestroy.
        FreePPReceiver.addObserver(this);

        // Counts which of video, audio and description are missing. For example, with no video and
        // no audio but an aboutMe text, flags ends at 2 and the info panel stays visible; only
        // when all three are missing does it reach 3 and hide the panel.
        int flags = 0;
        // A URL of only spaces counts as missing, because the value is trimmed before the empty
        // check.
        if(doctor.urlVideo == null || TextUtils.isEmpty(doctor.urlVideo.trim())) {
            flags += 1;
            btnVideo.setVisibility(View.GONE);
        }

        new StringBuilder("-----url video: ").append(doctor.urlVideo);
        new StringBuilder("-----url audio: ").append(doctor.urlAudio);
        if(doctor.urlAudio == null || TextUtils.isEmpty(doctor.urlAudio.trim())) {
            flags += 1;
            btnAudio.setVisibility(View.GONE);
        } else {
            btnAudio.setVisibility(View.VISIBLE);
            new MediaUtils();
            MediaUtils.loadDurationInto(doctor.urlAudio, btnAudio);
        }

        if(doctor.aboutMe == null || TextUtils.isEmpty(doctor.aboutMe.trim())) {
            flags += 1;
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setText(doctor.aboutMe);
        }

        if(flags == 3) layoutInfo.setVisibility(View.GONE);
        else layoutInfo.setVisibility(View.VISIBLE);

        // Created after the buttons are set up but before any click can open the audio dialog that
        // uses it.
        audioController = new VoiceMessagePlayer();

        btnAudio.setOnClickListener(this);
        btnVideo.setOnClickListener(this);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);

        locationHeader = new int[2];
        locationBottom = new int[2];

        rlHeader.getViewTreeObserver().addOnGlobalLayoutListener(new TopContentLayoutListener(this));

        scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));

        // Status labels start from string resources and are overridden by setting list 10. Id 1
        // replaces the first label, id 2 the second, and every other id replaces the third, so
        // with ids 1, 3 and 4 the third label ends up as the name of id 4.
        List<SettingObject> tmp = AppUtils.loadSettings(context, 10);
        String str1 = getString(R.string.status_update_0_text);
        String str2 = context.getString(R.string.status_update_1_text);
        String str3 = context.getString(R.string.status_update_2_text);
        // assign data
        for(SettingObject setting : tmp) {
            if (setting.getId() == 1) {
                str1 = setting.getName();
            } else if (setting.getId() == 2) {
                str2 = setting.getName();
            } else {
                str3 = setting.getName();
            }
        }

        // Status 1 shows the green icon with the first label, 0 the red icon with the third label,
        // and any other value the plain icon with the second label.
        if (doctor.status == 1) {
            ivStatus.setImageResource(R.mipmap.ic_left_green);
            tvStatus.setText(str1);
        } else if (doctor.status == 0) {
            ivStatus.setImageResource(R.mipmap.ic_left_red);
            tvStatus.setText(str3);
        } else {
            ivStatus.setImageResource(R.mipmap.ic_left);
            tvStatus.setText(str2);
        }

        // Seeded last, so the clicks below edit these copies and the doctor is only updated in
        // saveAndClose or onPause.
        isAuthorized = doctor.authorize;
        isFavorite = doctor.favourite;
        isMsgStopped = doctor.stopMessage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the receiver's observers so it stops getting message updates
        // after destruction.
        FreePPReceiver.removeObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only Intent payloads are handled, and the service-ready action does nothing here.
        if (data instanceof Intent) {
            Intent intent = (Intent) data;

            String action = intent.getAction();
            if ("vn.elvefen.gongyi_member.service.ready".equals(action)) {
            } else if ("vn.elvefen.gongyi_member.action.received.msg".equals(action)) {
                // For a received message that asks for authorization while the doctor is not yet
                // authorized, the sender's contact is looked up by its id and the member id. The
                // member id defaults to "-1" and is parsed with Integer.parseInt, so a non-numeric
                // stored value throws.
                String senderId = intent.getStringExtra("extra_senderid");

                boolean isRequest = intent.getBooleanExtra("extra_request_authorize", false);
                if(isRequest) {
                    if(!doctor.authorize) {
                        ChatContact doctorLink = UserDao.findByFreeppId(this, senderId, Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1")));
                        if(doctorLink != null) {
                            // The request is recorded only when the sender matches this doctor's
                            // freeppId, ignoring case, and the local flag is still unauthorized;
                            // showActionDialog later reads requestAuthorize to offer accept and
                            // reject.
                            if(doctor.freeppId.equalsIgnoreCase(doctorLink.freeppId) && !isAuthorized) {
                                doctor.requestAuthorize = true;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so audio never keeps playing after the screen leaves the
        // foreground.
        audioController.stop();

        // When nothing was marked changed, neither the doctor nor registry list 0 is touched.
        if(profileChanged) {
            doctor.authorize = isAuthorized;
            doctor.favourite = isFavorite;
            doctor.stopMessage = isMsgStopped;
            boolean exist = false;
            List<Doctor> doctors = DoctorRegistry.getList(0);
            // Matches by id, ignoring case, and updates only the first match, including the
            // requestAuthorize flag taken from the doctor.
            for (Doctor element : doctors) {
                if (element.id.equalsIgnoreCase(doctor.id)) {
                    exist = true;
                    element.authorize = isAuthorized;
                    element.favourite = isFavorite;
                    element.stopMessage = isMsgStopped;
                    element.requestAuthorize = doctor.requestAuthorize;
                    break;
                }
            }
            // A doctor missing from the list is inserted: favourites go to index 0, others at the
            // index findInsertIndex returns for the doctor's lastMsgTime.
            if(!exist) {
                if (doctor.favourite)
                    DoctorRegistry.addDoctor(0, doctor);
                else
                    DoctorRegistry.addDoctor(DoctorRegistry.findInsertIndex(doctor.lastMsgTime), doctor);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; on first start populateViews has already called it once, so the
        // rows are bound twice.
        bindInfoRows();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the screen closes only when saveAndClose finishes it
        // directly or leaves that to its callback.
        saveAndClose(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_play_audio:
                // The button is disabled before the dialog opens and is reachable by the dialog's
                // callback through getBtnAudio.
                btnAudio.setEnabled(false);
                new StringBuilder("mDoctorProfile.getUrlAudio() = ").append(doctor.urlAudio);
                new AudioPlayerDialog(this, doctor.urlAudio, audioController, new ProfileEnableCallback(this)).show();
                break;
            case R.id.btn_play_video:
                VideoOpenCallback callback = new VideoOpenCallback(this);
                new StringBuilder("mDoctorProfile.getUrlVideo() = ").append(doctor.urlVideo);
                // The video URL goes through VideoUrlTask, whose result is handed to
                // VideoOpenCallback.
                new VideoUrlTask(this, callback).execute(doctor.urlVideo);
                break;
            case R.id.btn_edit:
                // Like back, but once any favourite change is handled the apply request is sent
                // instead of finishing.
                saveAndClose(true);
                break;
            case R.id.btn_favorite:
                // Only the local flag flips; the change reaches the server when saveAndClose runs
                // on back or edit.
                isFavorite = !isFavorite;
                break;
            case R.id.btn_request_authorize:
                String ms2 = getResources().getString(R.string.common_notice);
                // For action 1 showActionDialog picks its own message, so the text passed here is
                // not shown.
                showActionDialog(1, getResources().getString(R.string.authorize_dialog_enter_password_text));
                break;
            case R.id.btn_stop_message:
                // Resuming messages runs refreshProfile at once, while stopping them first asks
                // for confirmation through action 2.
                if (isMsgStopped) {
                    refreshProfile();
                } else {
                    String ms3 = getResources().getString(R.string.common_notice);
                    showActionDialog(2, getResources().getString(R.string.stop_message_confirm_text));
                }
                break;
            case R.id.btn_score:
                Intent scoreIntent = new Intent(this, ScoringActivity.class);
                // The doctor object itself is passed on to ScoringActivity under the same "doctor"
                // key.
                scoreIntent.putExtra("doctor", doctor);
                startActivity(scoreIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the opposite of the current stop state: 1 when messages are not stopped and 0 when
     * they are. Every other value slot is -1, the pattern used by the other single-value calls
     * here, and the result goes to ProfileStopCallback.
     */
    private void refreshProfile() {
        AppUtils.hideKeyboard(this);
        if(!isMsgStopped) {
            ApiRequests.initContactedChatList(
                    this,
                    MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                    doctor.id,
                    -1, -1,
                    1, null,
                    new ProfileStopCallback(this),
                    true);
        } else {
            ApiRequests.initContactedChatList(
                    this,
                    MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                    doctor.id,
                    -1, -1,
                    0, null,
                    new ProfileStopCallback(this),
                    true);
        }
    }

    private void showActionDialog(int action, String msg) {
        // Stored in the field before the listeners are attached, so they can reach it through
        // getDialog.
        dialog = new MessageDialog(this, 0);
        dialog.setTitleVisibility(View.GONE);

        // Authorization has three cases. Already authorized shows an information message; a
        // pending request from the doctor puts the accept label on the cancel button and the
        // reject label on the confirm button; otherwise a password prompt with the input field is
        // shown.
        if(action == 1) {
            dialog.setInputVisibility(View.GONE);
            if(isAuthorized) dialog.setMessage(getString(R.string.authorize_enable_text));
            else if(doctor.requestAuthorize) {
                dialog.setMessage(getString(R.string.authorize_dialog_text));
                dialog.setCancelText(getString(R.string.authorize_dialog_accept));
                dialog.setConfirmText(getString(R.string.authorize_dialog_reject));
            } else {
                dialog.setMessage(getString(R.string.authorize_dialog_enter_password_text));
                dialog.setInputVisibility(View.VISIBLE);
            }
        } else {
            dialog.setMessage(msg);
        }

        // The cancel button always runs PasswordClickListener with the action, so in the request
        // case the accept label triggers it, while the confirm button only gets
        // DismissClickListener.
        dialog.cancelButton.setOnClickListener(new PasswordClickListener(this, action));
        dialog.confirmButton.setOnClickListener(new DismissClickListener(this));
        dialog.show();
    }

    /**
     * Static, so helpers holding the activity can start an authorize request. The stop-message
     * slot is 0 when flag is true or the doctor is already authorized, otherwise 1; for example,
     * flag false and not authorized sends 1. The str argument goes in the text slot, and flag is
     * passed on to AuthorizeCallback.
     */
    public static void submitRequest(DoctorProfileActivity2 activity, String str, boolean flag) {
        AppUtils.hideKeyboard(activity);
        int stopMsg = 1;
        if(flag || activity.isAuthorized) stopMsg = 0;
        ApiRequests.initContactedChatList(
                activity,
                MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, ""),
                activity.doctor.id,
                -1, stopMsg, -1, str,
                new AuthorizeCallback(activity, flag),
                true);
    }

    /**
     * Only a changed favourite goes to the server. A local ChatContact row is created first if none
     * exists for this doctor and member. Finishing, or the apply request, is then left to
     * ProfileAuthCallback; with no change it happens here directly.
     */
    private void saveAndClose(boolean startApplyActivity) {
        if(isFavorite != doctor.favourite){
            // Parses the stored member id with a default of "-1"; a non-numeric stored value
            // throws NumberFormatException.
            int myId = Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1"));
            ChatContact doctor2 = UserDao.findByFreeppId(this, doctor.freeppId, myId);
            // The contact row uses the doctor's freeppId as both freeppId and uid, owned by the
            // current member.
            if(doctor2 == null) {
                doctor2 = new ChatContact();
                doctor2.freeppId = doctor.freeppId;
                doctor2.ownerId = myId;
                doctor2.uid = doctor.freeppId;
                UserDao.insert(this,doctor2);
            }

            // All three flags are copied onto the doctor before the request, so the callback sees
            // the edited values.
            doctor.authorize = isAuthorized;
            doctor.favourite = isFavorite;
            doctor.stopMessage = isMsgStopped;

            // Only the favourite slot carries a value (1 or 0); the rest are -1 or null.
            ApiRequests.initContactedChatList(
                    this,
                    MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                    doctor.id,
                    isFavorite ? 1 : 0, -1, -1, null,
                    new ProfileAuthCallback(this, startApplyActivity),
                    true);
        } else {
            if(startApplyActivity) sendApplyRequest();
            else finish();
        }
    }

    private void sendApplyRequest() {
        String doctorId;
        // Falls back to the application-wide current doctor id when no doctor is set.
        if(doctor == null) {
            doctorId = HealthyApplication.currentDoctorId;
        } else {
            doctorId = doctor.id;
        }

        new StringBuilder("applydoctor id :").append(doctorId).append(" , mDoctorProfile: ").append(doctor.toString());
        new StringBuilder("mDoctorProfile stop msg status ").append(doctor.stopMessage);

        // Uses the stored token; the result is handled by GongYiChatCallback built on this
        // activity.
        ApiRequests.applyDoctor(
                (Activity) context,
                MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                doctorId,
                new GongYiChatCallback(this));
    }

    private void populateViews() {
        if (doctor != null) {
            String stringBuilder = "mDoctorProfile.getDoctername(): " +
                    doctor.getFullName();
            String doctername = doctor.getFullName();
            tvName.setText(doctername);
            tvNameCollapsed.setText(doctername);
            tvSubtitle.setText(doctor.currentTitle);
            tvNameTitle.setText(doctor.currentTitle);

            String avatarUrl = doctor.avatar;
            // Only null selects the default avatar, so an empty string is still passed to Glide;
            // the cover below is checked for both null and empty.
            if (avatarUrl != null) {
                Glide
                        .with(DoctorProfileActivity2.this)
                        .load(avatarUrl)
                        .asBitmap()
                        .into(new AvatarLoadTarget(DoctorProfileActivity2.this));
            } else {
                ivAvatar.setImageResource(R.mipmap.ic_default_doctor_avatar);
            }

            String coverUrl = doctor.urlBackgroundCover;
            if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
                Glide
                        .with(DoctorProfileActivity2.this)
                        .load(coverUrl)
                        .asBitmap()
                        .into(new SecondAvatarLoadTarget(DoctorProfileActivity2.this));
            } else {
                ivCover.setImageResource(R.mipmap.default_backgroud);
            }

            String codesString;
            String arr[];
            List<SettingObject> settings;
            String codesString2;
            String arr2[];
            List<SettingObject> settings2;
            String codesString3;
            String arr3[];
            List<SettingObject> settings3;

            // language is a comma list of numeric ids, each trimmed and parsed with
            // Integer.valueOf, so a non-numeric entry throws. Names appear in the setting list's
            // order, not the doctor's, and a repeated id adds its name twice. The trailing ", " is
            // removed by trimming and cutting one more character: "A, B, " trims to "A, B," (5
            // chars) and substring(0, 4) gives "A, B".
            if(doctor.language != null && !TextUtils.isEmpty(doctor.language)) {
                codesString = doctor.language;
                arr = codesString.split(",");
                settings = AppUtils.loadSettings(context, 0);
                codesString2 = new StringBuilder().toString();
                for (SettingObject setting : settings) {
                    for (int i = 0; i < arr.length; i++) {
                        if (setting.getId() == Integer.valueOf(arr[i].trim())) {
                            codesString2 += setting.getName() + ", ";
                        }
                    }
                }
                if(codesString2.length() > 0) tvQualifications.setText(codesString2.substring(0, codesString2.trim().length() - 1));
                if(codesString2.length() > 0) stringBuilder = new StringBuilder() + codesString2.substring(0, codesString2.trim().length() - 1);
            }

            // Same id-to-name join as above, using division with setting list 2 for the
            // specialties text.
            if(doctor.division != null && !TextUtils.isEmpty(doctor.division)) {
                codesString2 = doctor.division;
                arr2 = codesString2.split(",");
                settings2 = AppUtils.loadSettings(context, 2);
                codesString3 = new StringBuilder().toString();
                for (SettingObject setting : settings2) {
                    for (int i = 0; i < arr2.length; i++) {
                        if (setting.getId() == Integer.valueOf(arr2[i].trim())) {
                            codesString3 += setting.getName() + ", ";
                        }
                    }
                }
                if(codesString3.length() > 0) tvSpecialties.setText(codesString3.substring(0, codesString3.trim().length() - 1));
            }

            // Same join again, using zone with setting list 1 for the expertise text.
            if(doctor.zone != null && !TextUtils.isEmpty(doctor.zone)) {
                codesString3 = doctor.zone;
                arr3 = codesString3.split(",");
                settings3 = AppUtils.loadSettings(context, 1);
                String codesString31= new StringBuilder().toString();
                for (SettingObject setting : settings3) {
                    for (int i = 0; i < arr3.length; i++) {
                        if (setting.getId() == Integer.valueOf(arr3[i].trim())) {
                            codesString31 += setting.getName() + ", ";
                        }
                    }
                }
                if(codesString31.length() > 0) tvExpertise.setText( codesString31.substring( 0, codesString31.trim().length()-1));
            }

            // experience fills the address text, education the workplace text, and professional
            // the education text with its layout; empty values hide the view.
            if(doctor.experience != null && !TextUtils.isEmpty(doctor.experience)) tvAddress.setText(doctor.experience);
            else tvAddress.setVisibility(View.GONE);

            if(doctor.education != null && !TextUtils.isEmpty(doctor.education))
                tvWorkplace.setText(doctor.education);
            else tvWorkplace.setVisibility(View.GONE);

            if(doctor.professional != null && !TextUtils.isEmpty(doctor.professional)){
                layoutEducation.setVisibility(View.VISIBLE);
                tvEducation.setText(doctor.professional);
            } else {
                layoutEducation.setVisibility(View.GONE);
            }

            bindLicenses();

            bindInfoRows();

            // Each score is point times a factor, rounded to one decimal. For point 37: 3.7 rounds
            // via Math.round(37.0)=37 to 3.7; the half factor gives 18.5 via 185; the factor 1
            // gives 37.0. The two half-factor texts always match, and so do the two factor-1
            // texts.
            int point = doctor.point;

            tvScore.setText(String.valueOf( (float) Math.round((point* 0.1 ) * 10) / 10));
            tvScoreHalf.setText(String.valueOf(( (float) Math.round((point * 0.5) * 10)) / 10));
            tvScoreFifty.setText(String.valueOf(( (float) Math.round((point * 0.5) * 10)) / 10));
            tvScoreOne.setText(String.valueOf(((float) Math.round((point * 1) * 10)) / 10));
            tvScoreTwo.setText(String.valueOf(( (float) Math.round((point * 1) * 10)) / 10));
        }
    }

    private void bindInfoRows() {
        // Each weekday with an empty value hides its arrow; otherwise its time range is formatted
        // into the row and hasData is set. When all seven days are empty the whole visit-time
        // section is hidden. Nothing here shows a hidden view again.
        boolean hasData = false;
        if(StringUtil.isEmpty(doctor.monday)) findViewById(R.id.mon_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.mon_time)).setText(AppUtils.formatTimeRange(doctor.monday, this));
        }
        if(StringUtil.isEmpty(doctor.tuesday)) findViewById(R.id.tue_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.tue_time)).setText(AppUtils.formatTimeRange(doctor.tuesday, this));
        }
        if(StringUtil.isEmpty(doctor.wednesday)) findViewById(R.id.wed_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.wed_time)).setText(AppUtils.formatTimeRange(doctor.wednesday, this));
        }
        if(StringUtil.isEmpty(doctor.thursday)) findViewById(R.id.thu_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.thu_time)).setText(AppUtils.formatTimeRange(doctor.thursday, this));
        }
        if(StringUtil.isEmpty(doctor.friday)) findViewById(R.id.fri_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.fri_time)).setText(AppUtils.formatTimeRange(doctor.friday, this));
        }
        if(StringUtil.isEmpty(doctor.saturday)) findViewById(R.id.sat_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.sat_time)).setText(AppUtils.formatTimeRange(doctor.saturday, this));
        }
        if(StringUtil.isEmpty(doctor.sunday)) findViewById(R.id.sun_arrow).setVisibility(View.GONE);
        else {
            hasData = true;
            ((TextView)findViewById(R.id.sun_time)).setText(AppUtils.formatTimeRange(doctor.sunday, this));
        }

        if(!hasData) findViewById(R.id.lo_visit_time).setVisibility(View.GONE);
    }

    private void bindLicenses() {
        List<DoctorLicense> tmpList = doctor.licenseList;
        ArrayList<DoctorLicense> licenses = new ArrayList<>();
        ArrayList<DoctorLicense> tmp = new ArrayList<>();

        // Licenses of type "1", ignoring case, go to the main list and all others to the second
        // list; each is copied through the constructor. For example, types "1", "2" and "1" give
        // two main entries and one other.
        if(tmpList != null && tmpList.size() > 0) {
            for(DoctorLicense license : tmpList) {
                new StringBuilder("license: ").append(license.toString());
                // check type
                if(license.type.equalsIgnoreCase("1")) {
                    licenses.add(new DoctorLicense(license.id, license.type, license.doctorId, license.name, license.imageUrl));
                } else {
                    tmp.add(new DoctorLicense(license.id, license.type, license.doctorId, license.name, license.imageUrl));
                }
            }
        }

        // The main list always gets an adapter, even when empty, while the other-license panel is
        // hidden when its list has no entries.
        LicenseAdapter adapter = new LicenseAdapter(this, licenses);
        listLicenses.setAdapter(adapter);
        listLicenses.setOnItemClickListener(new LicenseClickListener(this, licenses));

        if(tmp.size() == 0) {
            findViewById(R.id.panel_other_license).setVisibility(View.GONE);
        } else {
            LicenseAdapter adapter2 = new LicenseAdapter(this, tmp);
            listOtherLicenses.setAdapter(adapter2);
            listOtherLicenses.setOnItemClickListener(new LicenseClickListenerAlt(this, tmp));
        }
    }

    /**
     * The static accessors below give outside helpers built with the activity access to its
     * private views, arrays, dialog, doctor and context.
     */
    public static RelativeLayout getRlActions(DoctorProfileActivity2 activity) {
        return activity.rlActions;
    }

    public static RelativeLayout getRlHeader(DoctorProfileActivity2 activity) {
        return activity.rlHeader;
    }

    public static int[] getLocationBottom(DoctorProfileActivity2 activity) {
        return activity.locationBottom;
    }

    public static int[] getLocationHeader(DoctorProfileActivity2 activity) {
        return activity.locationHeader;
    }

    public static TextView getTvName(DoctorProfileActivity2 activity) {
        return activity.tvName;
    }

    public static TextView getTvNameTitle(DoctorProfileActivity2 activity) {
        return activity.tvNameTitle;
    }

    public static RoundedImageView getIvAvatar(DoctorProfileActivity2 activity) {
        return activity.ivAvatar;
    }

    public static ImageView getIvCover(DoctorProfileActivity2 activity) {
        return activity.ivCover;
    }

    public static TextView getBtnAudio(DoctorProfileActivity2 activity) {
        return activity.btnAudio;
    }

    public static MessageDialog getDialog(DoctorProfileActivity2 activity) {
        return activity.dialog;
    }

    public static Doctor getDoctor(DoctorProfileActivity2 activity) {
        return activity.doctor;
    }

    public static Context getContext(DoctorProfileActivity2 activity) {
        return activity.context;
    }

    /**
     * Always returns true; this is the only place profileChanged is set.
     */
    public static boolean markProfileChanged(DoctorProfileActivity2 activity) {
        activity.profileChanged = true;
        return true;
    }

    /**
     * The setters return the value they were given, so callers can chain on it.
     */
    public static boolean setIsMsgStopped(DoctorProfileActivity2 activity, boolean msgStopped) {
        activity.isMsgStopped = msgStopped;
        return msgStopped;
    }

    public static boolean isMsgStopped(DoctorProfileActivity2 activity) {
        return activity.isMsgStopped;
    }

    /**
     * The trigger methods below run the private refresh, apply and finish steps for outside
     * callbacks.
     */
    public static void triggerRefresh(DoctorProfileActivity2 activity) {
        activity.refreshProfile();
    }

    public static boolean setIsAuthorized(DoctorProfileActivity2 activity, boolean authorized) {
        activity.isAuthorized = authorized;
        return authorized;
    }

    public static boolean isAuthorized(DoctorProfileActivity2 activity) {
        return activity.isAuthorized;
    }

    public static void triggerApplyRequest(DoctorProfileActivity2 activity) {
        activity.sendApplyRequest();
    }

    public static void closeActivity(DoctorProfileActivity2 activity) {
        activity.finish();
    }

}
