/*
 * Looks up a member by email and shares with them. Editor actions on the email box go to
 * MemberSearchActionListener, which is given this activity and can run searchMemberByEmail.
 * searchMember checks the email format and sends the search request with a MemberSearchCallback.
 * The static accessors expose the result views and the shareInfo, email and canShare fields to
 * those helper classes. The invite button sends the share request only when canShare is true;
 * otherwise it shows a one-button notice dialog.
 */
package vn.elvefen.gongyi_member.lifecare;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ApiRequests;
import unnamed.DataRecord;
import com.bumptech.glide.Glide;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import unnamed.SearchAvatarTarget;
import unnamed.SearchDeleteCallback;
import unnamed.SearchDialogConfirmListener;
import unnamed.MemberSearchActionListener;
import unnamed.MemberSearchCallback;
import unnamed.SearchShareFinishAction;
import unnamed.StringUtil;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BaseActivityAbs;
import vn.elvefen.gongyi_member.view.RoundedImageView;

public class SearchShareListActivity extends BaseActivityAbs {
    private TextView titleView;
    private TextView inviteView;
    private ImageView backButton;
    private String token;
    private EditText emailInput;
    private LinearLayout resultContainer;
    private RoundedImageView avatarView;
    private TextView nameView;
    private TextView phoneView;
    private Button inviteButton;

    /**
     * Starts as an empty record rather than null.
     */
    private DataRecord shareInfo = new DataRecord();
    private TextView emailView;
    /**
     * Set only through setEmail; shareWithEmail sends this value, not the current text of
     * emailInput.
     */
    private String email;
    /**
     * False by default, so pressing invite shows the notice dialog until setCanShare stores true.
     */
    private boolean canShare;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_add_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        titleView = (TextView) findViewById(R.id.htb_title);
        backButton = (ImageView) findViewById(R.id.img_left);
        emailView = (TextView) findViewById(R.id.fas_email);
        inviteView = (TextView) findViewById(R.id.fas_inviteTitle);
        inviteView.setVisibility(View.VISIBLE);
        phoneView = (TextView) findViewById(R.id.fas_phone);
        nameView = (TextView) findViewById(R.id.fas_name);
        emailInput = (EditText) findViewById(R.id.fas_emailInput);
        inviteButton = (Button) findViewById(R.id.fas_invite);
        inviteButton.setOnClickListener(this);
        resultContainer = (LinearLayout) findViewById(R.id.fas_resultContainer);
        // Stays hidden until a search result is shown.
        resultContainer.setVisibility(View.GONE);
        avatarView = (RoundedImageView) findViewById(R.id.fas_avatar);
        setTitle(getString(R.string.share_list_title));
        leftAction = new SearchShareFinishAction(SearchShareListActivity.this);
        emailInput.setOnEditorActionListener(new MemberSearchActionListener(SearchShareListActivity.this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fas_invite:
                // The check uses only the stored flag; pressing invite does not search again.
                if (canShare) {
                    shareWithEmail();
                } else {
                    String message =  getString(R.string.err_already_share_before);
                    MessageDialog dialog = new MessageDialog(SearchShareListActivity.this, 1);
                    dialog.setCancelText(getString(R.string.dialog_ok));
                    dialog.setMessage(message);
                    dialog.setTitle("");
                    // The cancel button serves as the only (OK) button, and its listener is given
                    // the dialog as well as this activity.
                    dialog.cancelButton.setOnClickListener(new SearchDialogConfirmListener(SearchShareListActivity.this, dialog));
                    dialog.show();
                }

                break;

            default:
                break;
        }
    }

    // Looks up a member by the entered text, or shows an error if it is not valid
    private void searchMember() {
        // The input is trimmed first; an address that fails StringUtil.isValidEmail shows a short
        // toast and sends no request.
        String input = emailInput.getText().toString().trim();
        if (!StringUtil.isValidEmail(input)) {
            Toast.makeText(this, getResources().getString(R.string.forgot_password_wrong_format), Toast.LENGTH_SHORT).show();
        } else {
            ApiRequests.searchMember(this, token, input, new MemberSearchCallback(this));
        }
    }

    // Shows the avatar at url, or one of two placeholders when there is none
    private void loadAvatar(String url, RoundedImageView view, boolean alternatePlaceholder) {
        // A non-empty url is loaded by Glide as a bitmap into a SearchAvatarTarget for view;
        // otherwise alternatePlaceholder chooses between the two built-in avatar images.
        if (!StringUtil.isEmpty(url)) {
            Glide.with(this).load(url).asBitmap().into(new SearchAvatarTarget(this, view));
        } else if (alternatePlaceholder) {
            view.setImageResource(R.drawable.ic_avatar_image_avatar_image_2);
        } else {
            view.setImageResource(R.drawable.ic_avatar_image_avatar_image);
        }
    }

    private void shareWithEmail() {
        String json = "{\"token\":\"" + token + "\","
                + "\"email\":\"" + email + "\"}";
        // The add-member response is handled by a SearchDeleteCallback built from this activity.
        ApiRequests.addMember(SearchShareListActivity.this, json,
                new SearchDeleteCallback(SearchShareListActivity.this));
    }

    // Accessors used by the callback and listener classes; setters return the value passed in.
    public static DataRecord getShareInfo(SearchShareListActivity context) {
        return context.shareInfo;
    }

    public static DataRecord setShareInfo(SearchShareListActivity context, DataRecord shareInfo) {
        context.shareInfo = shareInfo;
        return shareInfo;
    }

    public static boolean setCanShare(SearchShareListActivity context, boolean canShare) {
        context.canShare = canShare;
        return canShare;
    }

    public static String getEmail(SearchShareListActivity context) {
        return context.email;
    }

    public static String setEmail(SearchShareListActivity context, String email) {
        context.email = email;
        return email;
    }

    public static TextView getEmailView(SearchShareListActivity context) {
        return context.emailView;
    }

    public static EditText getEmailInput(SearchShareListActivity context) {
        return context.emailInput;
    }

    public static LinearLayout getResultContainer(SearchShareListActivity context) {
        return context.resultContainer;
    }

    public static TextView getInviteView(SearchShareListActivity context) {
        return context.inviteView;
    }

    public static Button getInviteButton(SearchShareListActivity context) {
        return context.inviteButton;
    }

    public static RoundedImageView getAvatarView(SearchShareListActivity context) {
        return context.avatarView;
    }

    public static TextView getNameView(SearchShareListActivity context) {
        return context.nameView;
    }

    public static TextView getPhoneView(SearchShareListActivity context) {
        return context.phoneView;
    }

    /**
     * Static bridge to the private loadAvatar, for the callback classes.
     */
    public static void loadAvatar(SearchShareListActivity context, String url, RoundedImageView view, boolean alternatePlaceholder) {
        context.loadAvatar(url, view, alternatePlaceholder);
    }

    public static void searchMemberByEmail(SearchShareListActivity context) {
        context.searchMember();
    }

    public static void performShare(SearchShareListActivity context) {
        context.shareWithEmail();
    }
}
