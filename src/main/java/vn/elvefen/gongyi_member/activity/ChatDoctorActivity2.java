/*
 * Runs the chat screen between the member and one doctor: it shows the message history, sends
 * text, photos and voice recordings, plays received voice clips and starts voice or video calls
 * through FreeppSDK. onCreate wires the views and hands listener objects a reference to the
 * activity, and those helpers and the background query thread read and change its private state
 * through the static accessor methods near the end. onResume either resolves a notification's
 * sender to a stored contact and loads the member profile, or fetches the active doctor;
 * updateDoctorView then fills the header. History arrives in pages through sendQueryMessage and
 * appendMessages, while FreePPReceiver broadcasts reach update, which merges new, downloaded or
 * changed messages into messageList. Outgoing content goes through SendMessageTask, and onPause
 * writes the unread count, timestamps and the doctor's authorization state back to UserDao and
 * DoctorRegistry.
 */
package vn.elvefen.gongyi_member.activity;

import vn.elvefen.gongyi_member.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarovex.freeppsdk.FreeppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import unnamed.ChatDoctorKeyListener;
import unnamed.ChatDoctorImageTarget;
import unnamed.MessageIdsCallback;
import unnamed.RecordTouchListener;
import unnamed.RecordFinishCallback;
import unnamed.HealthInfoClickListener;
import unnamed.RetryClickListener;
import unnamed.ReconnectClickListener;
import unnamed.DismissTouchListener;
import unnamed.PopupDismissListener;
import unnamed.ProfileLoadCallback;
import unnamed.PlaybackProgressRunnable;
import unnamed.FinishOnErrorCallback;
import unnamed.DoctorInfoCallback;
import unnamed.DialogDismissClickListener;
import unnamed.ResendMessageRunnable;
import unnamed.SendRecordClickListener;
import unnamed.CancelSendClickListener;
import unnamed.ConfirmSendCheckListener;
import unnamed.OpenHealthFileCallback;
import unnamed.SubmitTextClickListener;
import unnamed.CloseDialogClickListener;
import unnamed.ChatDoctorToggleListener;
import unnamed.ChatDoctorSendCallback;
import unnamed.ChatDoctorEditorActionListener;
import unnamed.ChatDoctorTouchListener;
import unnamed.ChatDoctorVisibilityCallback;
import unnamed.ChatDoctorItemClickListener;
import unnamed.ChatDoctorActionCallback;
import unnamed.ChatDoctorScrollListener;
import unnamed.ChatDoctorMessageThread;
import unnamed.SendMessageTask;
import unnamed.ChatDoctorMessageHandler;
import unnamed.DoctorRegistry;
import unnamed.MessageDao;
import unnamed.UserDao;
import unnamed.SyncRecord;
import unnamed.ChatContact;
import unnamed.ChatMessageAdapter;
import unnamed.Identifiable;
import unnamed.MessageList;
import unnamed.AppConfig;
import unnamed.MessageDialog;
import unnamed.RetryAction;
import unnamed.ApiRequests;
import unnamed.VoiceMessagePlayer;
import unnamed.RecordPopupWindow;
import unnamed.BitmapLoader;
import unnamed.DateFormatter;
import unnamed.CacheDirUtil;
import unnamed.ChatThumbnailCache;
import unnamed.ChatEventListener;
import unnamed.FullscreenDialog;
import unnamed.MemberPrefs;
import unnamed.AppUtils;
import unnamed.CheckDialog;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.android.GestureImageView;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.fragments.GalleryFragment;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.PullToRefreshListView;
import vn.elvefen.gongyi_member.view.ResizeLayout;
import vn.elvefen.gongyi_member.view.RoundedImageView;
import vn.elvefen.gongyi_member.view.TabGroup;

public class ChatDoctorActivity2
  extends FragmentActivity
  implements View.OnClickListener, ChatEventListener, Observer, TextWatcher
{
  private static final String TAG = ChatDoctorActivity2.class.getSimpleName();
  private ChatMessageAdapter adapter;
  /**
   * Copied from doctor.authorize in updateDoctorView. It selects the authorization icon and the
   * options dialog text, and initContactedChatList receives 0 when it is true and 1 when it is
   * false.
   */
  private boolean authorized;
  /**
   * Read from the "callFrom" intent extra, default 1. The value 0 changes the list background and
   * makes back navigation and a missing session call finish() instead of opening the main
   * activity. It also stops header taps from opening the doctor profile.
   */
  private int callFrom;
  /**
   * Set while FreeppSDK.makeCall runs in onClick, so a repeated tap on a call button cannot place
   * a second call. It is cleared on success and on failure.
   */
  private boolean callInProgress;
  private ResizeLayout resizeLayout;
  private ImageView authIcon;
  private TextView authText;
  private ImageView playingIcon;
  /**
   * Popup bound to resizeLayout in onCreate; its dismissListener is a RecordFinishCallback.
   */
  private RecordPopupWindow layoutHelper;
  /**
   * Parsed from the MemberPrefs idKey entry, -1 when absent, and passed as the owner id to UserDao
   * and MessageDao lookups. getCurrentUserId returns this value rather than currentUserId.
   */
  private int activeSettingId;
  private TextView recordText;
  private TextView titleText;
  private ImageView backButton;
  private MessageDialog optionsDialog;
  private RoundedImageView avatarImage;
  private TextView statusText;
  private ImageView sendButton;
  private ImageView emojiButton;
  private ImageView captureButton;
  private ImageView galleryButton;
  private ImageView videoCallButton;
  private ImageView voiceCallButton;
  private ImageView toggleButton;
  private String doctorName;
  private Doctor doctor;
  private FullscreenDialog loadingDialog;
  private Dialog previewDialog;
  private PullToRefreshListView messageListView;
  private TextView voiceText;
  private EditText messageInput;
  private RelativeLayout headerPanel;
  private RelativeLayout bottomPanel;
  private GalleryFragment galleryFragment;
  private View.OnKeyListener keyListener;
  private Handler mainHandler;
  private TabGroup tabGroup;
  /**
   * Starts at 1000000 and is replaced through setCharLimit. Zero or less makes sendTextMessage
   * show a dialog instead of sending. afterTextChanged passes it to updateWordCount when the input
   * empties.
   */
  private int charLimit;
  /**
   * Id of the first record of the latest older page loaded by appendMessages. The value -1 means
   * no older page has been loaded since the last onPause, which resets it.
   */
  private int oldestMessageId;
  /**
   * When true, onPause sets chatSession.lastMsgTime to the current time; when false the stored
   * time is kept.
   */
  private boolean shouldStampTime;
  private boolean tabsShown;
  /**
   * Background thread that receives query codes from sendQueryMessage. It is created on first use,
   * and its looper is quit in onDestroy.
   */
  private ChatDoctorMessageThread queryThread;
  private final int listPadding;
  private RequestManager imageLoader;
  private PopupWindow mPopUp;
  public boolean inputActive;
  private ChatContact chatSession;
  private ChatDoctorMessageHandler messageHelper;
  /**
   * Id of the doctor's side of the chat. Records whose destId equals it were addressed to the
   * doctor, and update appends a received record only when its sourceId equals it.
   */
  private String peerId;
  private Context hostContext;
  private FrameLayout galleryLayout;
  private final int pageSize;
  /**
   * Rows shown by adapter, oldest first. It is assigned from outside through setMessageList and is
   * null until then.
   */
  private MessageList messageList;
  /**
   * Recording length text such as "00:08", built by sendVoiceMessage. It is cleared after an
   * immediate send or through clearVoiceDuration.
   */
  private String voiceDuration;
  /**
   * True from the start of playback until a stop path clears it. playVoice and playVoiceMessage
   * treat a call made while it is true as a request to stop.
   */
  private boolean isPlayingVoice;
  /**
   * True while the gallery fragment is visible. The first back press then closes the gallery
   * instead of leaving the screen.
   */
  private boolean isGalleryShown;
  /**
   * Set by appendMessages when a page is null, empty or shorter than 15 records, and read through
   * isNoMoreMessages.
   */
  private boolean reachedEnd;
  private boolean isConnected;
  /**
   * MediaStore image ids waiting to be sent. A LinkedHashSet keeps insertion order and drops
   * duplicates, so sendNextImage sends them in the order they were added.
   */
  private Set<Long> selectedImageIds;
  private TextView limitText;
  private boolean isSending;
  /**
   * PlaybackProgressRunnable, posted to mainHandler when playback starts and removed when it
   * stops.
   */
  private Runnable voiceProgressTask;
  private SyncRecord playingMessage;
  /**
   * Set through setPendingMediaPath and cleared by sendVoiceMessage after an immediate send.
   */
  private String pendingMediaPath;
  private CheckDialog confirmSendDialog;
  private VoiceMessagePlayer voicePlayer;
  private String currentUserId;
  /**
   * True while an open preview dialog waits for a photo that was not on disk yet. Progress
   * broadcasts write the percentage only while it is set, and the download-complete path swaps in
   * the image.
   */
  private boolean isDownloadingPhoto;
  
  /**
   * Sets defaults before onCreate. mainHandler is created here, so it is bound to the looper of
   * the thread constructing the activity. The key listener and the progress runnable both receive
   * this instance.
   */
  public ChatDoctorActivity2()
  {
    listPadding = 8;
    pageSize = 15;
    loadingDialog = null;
    previewDialog = null;
    reachedEnd = false;
    oldestMessageId = -1;
    doctorName = "";
    peerId = null;
    pendingMediaPath = null;
    isDownloadingPhoto = false;
    activeSettingId = -1;
    tabsShown = false;
    // A large starting limit keeps the text counter in the over-100 branch of updateWordCount
    // until setCharLimit replaces it.
    charLimit = 1000000;
    mainHandler = new Handler();
    isPlayingVoice = false;
    isGalleryShown = false;
    isConnected = false;
    // Default 1 matches the intent-extra default read in onCreate.
    callFrom = 1;
    keyListener = new ChatDoctorKeyListener(this);
    voiceProgressTask = new PlaybackProgressRunnable(this);
    isSending = false;
  }
  
  /**
   * Builds, shows and returns a preview dialog for the image at path. An existing file is decoded
   * into a GestureImageView. Otherwise the progress views are shown, which update later fills with
   * a percentage and replaces once the download succeeds.
   */
  private static Dialog createImagePreview(Context context, String path)
  {
    File file = new File(path);
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int widthPixels = displayMetrics.widthPixels;
    int heightPixels = displayMetrics.heightPixels;
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_image_preview, null);
    Dialog dialog;
    if (file.exists())
    {
      dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
      view.findViewById(R.id.chat_doctor_view_0414).setVisibility(View.GONE);
      GestureImageView imageView = (GestureImageView)view.findViewById(R.id.image_view);
      // The screen's pixel width and height are passed as the decode bounds.
      Bitmap bitmap = BitmapLoader.decodeScaled(path, widthPixels, heightPixels);
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageBitmap(bitmap);
    }
    else
    {
      // The file is still downloading: show the progress views instead
      dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
      view.findViewById(R.id.chat_doctor_view_0413).setVisibility(View.VISIBLE);
      view.findViewById(R.id.image_view).setVisibility(View.GONE);
    }
    dialog.setContentView(view);
    dialog.show();
    return dialog;
  }
  
  /**
   * Asks the server for the member's active doctor using currentUserId. DoctorInfoCallback handles
   * the reply, so nothing here changes state directly.
   */
  private void fetchDoctorInfo()
  {
    ApiRequests.getActiveDoctor(hostContext, currentUserId, new DoctorInfoCallback(this));
  }
  
  /**
   * Starts a fresh thread for ResendMessageRunnable on each call, so the work stays off the
   * calling thread. Calls made close together run in no guaranteed order.
   */
  public final void saveMessageInBackground(SyncRecord message)
  {
    new Thread(new ResendMessageRunnable(this, message)).start();
  }
  
  /**
   * Acts only when the argument is false. It restores the label and idle icon of the row last
   * played, then stops the player and the progress updates if the player reports a playing id.
   * Callers in onClick clear isPlayingVoice first and pass it in, so the reset runs on those taps.
   */
  private void stopVoicePlayback(Boolean playing)
  {
    if (!playing)
    {
      if (voiceText != null) {
        voiceText.setText(playingMessage.label);
      }
      if (playingIcon != null) {
        playingIcon.setImageResource(R.drawable.ic_chat_doctor_playing_icon_2);
      }
      if (voicePlayer.playingId != null)
      {
        mainHandler.removeCallbacks(voiceProgressTask);
        voicePlayer.stopIfPlaying();
        isPlayingVoice = false;
      }
    }
  }
  
  /**
   * Maps the connection and authorization pair to one of four emoji-button images. For example,
   * connected and not authorized picks ic_chat_doctor_emoji_button, while not connected and
   * authorized picks the _4 variant.
   */
  public final void updateStatusIcon(boolean connected, boolean authorizedState)
  {
    if (connected && !authorizedState) {
      emojiButton.setImageResource(R.drawable.ic_chat_doctor_emoji_button);
    } else if (!connected && !authorizedState) {
      emojiButton.setImageResource(R.drawable.ic_chat_doctor_emoji_button_2);
    } else if (connected && authorizedState) {
      emojiButton.setImageResource(R.drawable.ic_chat_doctor_emoji_button_3);
    } else if (!connected && authorizedState) {
      emojiButton.setImageResource(R.drawable.ic_chat_doctor_emoji_button_4);
    }
  }
  
  /**
   * Renders the remaining character count. A count from 1 to 100 shows the highlight color and
   * send image 4. A count of 0 or below shows 0, makes the toggle unclickable and hides the tab
   * group. Above 100, the default color and send image 3 are used. For example, a count of 50 is
   * highlighted, and the constructor's 1000000 takes the last branch.
   */
  private void updateWordCount(int count)
  {
    // Clickability is restored first so that a previous zero-count call does not leave the toggle
    // disabled once the count rises.
    sendButton.setClickable(true);
    toggleButton.setClickable(true);
    limitText.setTextColor(AppUtils.getColorCompat(this, R.color.chat_doctor_limit_text));
    if (count > 0 && count <= 100)
    {
      limitText.setTextColor(AppUtils.getColorCompat(this, R.color.chat_doctor_limit_text_2));
      limitText.setText(getResources().getString(R.string.chat_doctor_limit_text_fmt, Integer.valueOf(count)));
      sendButton.setImageResource(R.drawable.ic_chat_doctor_send_button_4);
    }
    else if (count <= 0)
    {
      limitText.setTextColor(AppUtils.getColorCompat(this, R.color.chat_doctor_limit_text_2));
      limitText.setText(getResources().getString(R.string.chat_doctor_limit_text_fmt, Integer.valueOf(0)));
      sendButton.setImageResource(R.drawable.ic_chat_doctor_send_button);
      toggleButton.setClickable(false);
      tabGroup.setVisibility(View.GONE);
    }
    else
    {
      limitText.setText(getResources().getString(R.string.chat_doctor_limit_text_fmt, Integer.valueOf(count)));
      sendButton.setImageResource(R.drawable.ic_chat_doctor_send_button_3);
    }
  }
  
  /**
   * Queues a query code on the background thread, creating and starting the thread on first use
   * and creating its Handler when missing. The Handler uses the thread's looper with the thread as
   * its callback, so the thread handles the message off the main thread. Codes queued here are 501
   * from showLoadingDialog and 504 from loadMoreMessages.
   */
  private void sendQueryMessage(int what)
  {
    if (this.queryThread == null)
    {
      this.queryThread = new ChatDoctorMessageThread(this, "Query in MsgListActivity");
      this.queryThread.start();
    }
    ChatDoctorMessageThread thread = this.queryThread;
    if (thread.handler == null) {
      thread.handler = new Handler(thread.getLooper(), thread);
    }
    // Skip the query if the same one is already queued
    if (!thread.handler.hasMessages(what))
    {
      Message message = thread.handler.obtainMessage();
      message.what = what;
      message.sendToTarget();
    }
  }
  
  /**
   * getCurrentFocus returns null when no view has focus, so a new unattached View supplies the
   * window token in that case.
   */
  private void hideKeyboard()
  {
    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocus = getCurrentFocus();
    inputManager.hideSoftInputFromWindow((currentFocus == null ? new View(this) : currentFocus).getWindowToken(), 0);
  }
  
  /**
   * Sends the typed text. With charLimit at zero or below, a one-button dialog is shown and the
   * input is left untouched. Otherwise the text is trimmed, and empty or whitespace-only input
   * does nothing. Anything else clears the field before SendMessageTask starts; for example "  hi
   * " is sent as "hi".
   */
  private void sendTextMessage()
  {
    if (charLimit <= 0)
    {
      MessageDialog dialog = new MessageDialog(this, 1);
      dialog.setTitle("");
      dialog.setMessage(getResources().getString(R.string.chat_doctor_dialog_message_3));
      dialog.cancelButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
      dialog.show();
    }
    else
    {
      String text = messageInput.getText().toString().trim();
      if (text.length() > 0)
      {
        messageInput.setText("");
        new SendMessageTask(this, (byte)0).execute(new String[] { text });
      }
    }
  }
  
  /**
   * Refreshes the list for event 500 once an adapter exists. The user id is not checked, and other
   * events are ignored.
   */
  @Override
  public final void onStatusChanged(String userId, int event)
  {
    if (event == 500 && adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onMessage(String from, int mediaType) {}

  @Override
  public final void onMessageWithExtra(String from, int mediaType, int format) {}
  
  /**
   * Appends a new record and scrolls to it. First, the current last row's time is set to 0 when
   * that row is not a TIME row, is on the same side as the new record (both addressed to peerId,
   * or neither) and shows the same HH:mm. For example, two outgoing records at 10:15 leave the
   * time on the newer one, while 10:15 then 10:16 keep both.
   */
  public final void addMessage(SyncRecord message)
  {
    if (messageList != null && messageList.size() > 0)
    {
      SyncRecord last = (SyncRecord)messageList.getItem(messageList.size() - 1);
      if (!"TIME".equalsIgnoreCase(last.kind))
      {
        // Hide the time of the previous message when both were sent in the same minute by the same side
        if (message.destId.equals(peerId) && last.destId.equals(peerId))
        {
          if (DateFormatter.format(message.time, "HH:mm").equalsIgnoreCase(DateFormatter.format(last.time, "HH:mm"))) {
            ((SyncRecord)messageList.getItem(messageList.size() - 1)).time = 0L;
          }
        }
        else if (!message.destId.equals(peerId) && !last.destId.equals(peerId)
            && DateFormatter.format(message.time, "HH:mm").equalsIgnoreCase(DateFormatter.format(last.time, "HH:mm")))
        {
          ((SyncRecord)messageList.getItem(messageList.size() - 1)).time = 0L;
        }
      }
    }
    // Callers must have set messageList and adapter; the add and notify calls here use both.
    messageList.addItem(message);
    new StringBuilder("MSG SIZE: ").append(messageList.size());
    adapter.notifyDataSetChanged();
    // Selecting position size moves the list to its end so that the new record is visible.
    messageListView.setSelection(messageList.size());
  }
  
  /**
   * An emptied input restores the counter view through updateWordCount(charLimit). Non-empty input
   * with a positive limit switches to the active send image. Non-empty input with charLimit at
   * zero or below leaves the send button as it is.
   */
  @Override
  public void afterTextChanged(Editable editable)
  {
    if (editable.length() == 0)
    {
      updateWordCount(charLimit);
    }
    else if (charLimit > 0)
    {
      editable.length();
      sendButton.setClickable(true);
      sendButton.setImageResource(R.drawable.ic_chat_doctor_send_button_2);
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  /**
   * Applies the addMessage time rule to the whole list, comparing each row with the one before it
   * and zeroing the earlier row's time. Within one pass, row i-1 is zeroed only at step i, so
   * three same-side records at 09:00 keep a time only on the third. appendMessages calls this
   * after prepending a page.
   */
  public final void hideDuplicateTimes()
  {
    for (int i = 0; i < messageList.size(); i++)
    {
      if (i > 0)
      {
        SyncRecord current = (SyncRecord)messageList.getItem(i);
        SyncRecord previous = (SyncRecord)messageList.getItem(i - 1);
        if (current.destId.equals(peerId) && previous.destId.equals(peerId))
        {
          if (DateFormatter.format(current.time, "HH:mm").equalsIgnoreCase(DateFormatter.format(previous.time, "HH:mm"))
              && !((SyncRecord)messageList.getItem(i - 1)).kind.equalsIgnoreCase("TIME")) {
            ((SyncRecord)messageList.getItem(i - 1)).time = 0L;
          }
        }
        else if (!current.destId.equals(peerId) && !previous.destId.equals(peerId)
            && DateFormatter.format(current.time, "HH:mm").equalsIgnoreCase(DateFormatter.format(previous.time, "HH:mm"))
            && !((SyncRecord)messageList.getItem(i - 1)).kind.equalsIgnoreCase("TIME"))
        {
          ((SyncRecord)messageList.getItem(i - 1)).time = 0L;
        }
      }
    }
  }
  
  /**
   * Toggles playback for the given record using the views the caller supplies. A call made while
   * playing stops the current clip, whatever record was passed. Otherwise the record becomes
   * playingMessage and plays from the voice cache directory plus its extra path; if that file is
   * missing, nothing else happens. The progress runnable is posted to update the row.
   */
  public final void playVoiceMessage(SyncRecord message, Context context, ImageView iconView, TextView textView)
  {
    if (isPlayingVoice)
    {
      if (voiceText != null) {
        voiceText.setText(playingMessage.label);
      }
      if (playingIcon != null) {
        playingIcon.setImageResource(R.drawable.ic_chat_doctor_playing_icon_2);
      }
      if (voicePlayer.playingId != null)
      {
        mainHandler.removeCallbacks(voiceProgressTask);
        voicePlayer.stopIfPlaying();
        isPlayingVoice = false;
      }
    }
    else
    {
      playingMessage = message;
      String dir = CacheDirUtil.getVoiceDir(context);
      if (new File(dir + playingMessage.extra).exists())
      {
        playingMessage.destId.equals(peerId);
        voiceText = textView;
        playingIcon = iconView;
        if (!TextUtils.isEmpty(voicePlayer.playingId))
        {
          // voicePlayer came from the same getInstance() call in onCreate, so this stops the
          // shared player before the new clip starts.
          VoiceMessagePlayer.getInstance().stop();
          isPlayingVoice = false;
        }
        playingIcon.setImageResource(R.drawable.ic_chat_doctor_playing_icon);
        voicePlayer.play(playingMessage, dir + playingMessage.extra);
        isPlayingVoice = true;
        mainHandler.post(voiceProgressTask);
      }
    }
  }
  
  /**
   * Opens a preview for the record's extra path unless one is already showing. isDownloadingPhoto
   * is set when that file is absent, which lets the progress and download broadcasts in update
   * find and replace the dialog.
   */
  public final void showImagePreview(SyncRecord message)
  {
    if (message != null && (previewDialog == null || !previewDialog.isShowing())) {
      previewDialog = createImagePreview(this, message.extra);
      isDownloadingPhoto = !new File(message.extra).exists();
    }
  }
  
  /**
   * Handles two request codes. Code 1 reads the returned content Uri's "_data" column to get a
   * file path and sends that file as an image message. Code 0 is the camera capture started from
   * capture_button, whose output was written to AppUtils.beautyPhotoPath. The result codes -1 and
   * 0 are Activity.RESULT_OK and RESULT_CANCELED. A cancel, or an OK without data for code 1,
   * shows a toast.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1)
    {
      if (resultCode == -1)
      {
        if (data != null)
        {
          Uri uri = data.getData();
          String[] projection = { "_data" };
          Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
          cursor.moveToFirst();
          String path = cursor.getString(cursor.getColumnIndex(projection[0]));
          cursor.close();
          if (!TextUtils.isEmpty(path))
          {
            getClass().getSimpleName();
            // The message is sent as a label string plus the file path, the same two-argument form
            // used for camera and gallery images.
            new SendMessageTask(this, (byte)0).execute(new String[] { getResources().getString(R.string.chat_doctor_item), path });
          }
        }
        else
        {
          Toast.makeText(getApplicationContext(), R.string.chat_doctor_toast, Toast.LENGTH_SHORT).show();
        }
      }
      else if (resultCode == 0)
      {
        Toast.makeText(getApplicationContext(), R.string.chat_doctor_toast, Toast.LENGTH_SHORT).show();
      }
    }
    else if (requestCode == 0)
    {
      if (resultCode == -1)
      {
        // Without the captured file nothing is sent, and returning here also skips the tab reset
        // at the end of this branch.
        if (!new File(AppUtils.beautyPhotoPath).exists()) {
          return;
        }
        new SendMessageTask(this, (byte)0).execute(new String[] { getResources().getString(R.string.chat_doctor_item), AppUtils.beautyPhotoPath });
      }
      else if (resultCode == 0)
      {
        Toast.makeText(getApplicationContext(), R.string.chat_doctor_toast, Toast.LENGTH_SHORT).show();
      }
      // Clears the tab selection that capture_button set to 0 before the camera opened.
      tabGroup.selectChild(-1);
    }
  }
  
  /**
   * A back press first closes an open gallery and clears its selection. Otherwise it clears the
   * current chat id and leaves, by finish() when callFrom is 0 or by opening the main activity
   * otherwise.
   */
  @Override
  public void onBackPressed()
  {
    if (isGalleryShown)
    {
      galleryFragment.hideFragment();
      galleryFragment.clearSelection();
      galleryLayout.setVisibility(View.GONE);
      bottomPanel.setVisibility(View.GONE);
      isGalleryShown = false;
    }
    else
    {
      AppConfig.currentChatId = null;
      if (callFrom == 0) {
        finish();
      } else {
        AppUtils.openMainActivity(this);
      }
    }
  }
  
  /**
   * Every click first hides bottomPanel; the gallery and chat_doctor_button_00d5 cases show it
   * again. Cases ending in return keep the tab they selected. Cases that break (hiding the tab
   * group, and the voice call) fall through to clearing the tab selection.
   */
  @Override
  public void onClick(View view)
  {
    bottomPanel.setVisibility(View.GONE);
    switch (view.getId())
    {
    case R.id.back_button: 
      // isPlayingVoice is cleared before stopVoicePlayback so that its stop branch runs and the
      // playing row is reset.
      isPlayingVoice = false;
      AppUtils.hideKeyboard(this);
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      onBackPressed();
      return;
    case R.id.send_button: 
      sendTextMessage();
      return;
    case R.id.title_text: 
    case R.id.chat_doctor_avatar_image: 
      isPlayingVoice = false;
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      // With callFrom 0, the header tap only stops playback. Otherwise the current authorized flag
      // is written into doctor before it is passed to the profile screen as the "doctor" extra.
      if (callFrom != 0)
      {
        Intent intent = new Intent(this, DoctorProfileActivity2.class);
        doctor.authorize = authorized;
        intent.putExtra("doctor", doctor);
        startActivity(intent);
      }
      return;
    case R.id.toggle_button: 
      // The first tap shows the tab group and hides the keyboard, returning so the selection is
      // kept. A second tap hides the group and breaks to clear the selection.
      if (!tabsShown)
      {
        tabsShown = true;
        tabGroup.setVisibility(View.VISIBLE);
        hideKeyboard();
        return;
      }
      tabsShown = false;
      tabGroup.setVisibility(View.GONE);
      break;
    case R.id.capture_button: 
    {
      // Typed text is discarded before leaving for the camera; the gallery and call cases do the
      // same.
      messageInput.getText().clear();
      isPlayingVoice = false;
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      // The "output" extra is MediaStore.EXTRA_OUTPUT, so the camera writes the photo to
      // beautyPhotoPath, which onActivityResult checks for request code 0.
      intent.putExtra("output", Uri.fromFile(new File(AppUtils.beautyPhotoPath)));
      startActivityForResult(intent, 0);
      tabGroup.selectChild(0);
      return;
    }
    case R.id.gallery_button: 
    {
      messageInput.getText().clear();
      isPlayingVoice = false;
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      isGalleryShown = true;
      galleryLayout.setVisibility(View.VISIBLE);
      bottomPanel.setVisibility(View.VISIBLE);
      // selectedCount is reset before the fragment is shown, so the new selection starts at zero.
      // The fragment was added hidden in onCreate and is shown here through its own context's
      // fragment manager.
      galleryFragment.selectedCount = 0;
      GalleryFragment fragment = galleryFragment;
      FragmentTransaction transaction = ((FragmentActivity)fragment.context).getSupportFragmentManager().beginTransaction();
      transaction.setTransition(4097);
      transaction.show(fragment);
      transaction.commit();
      tabGroup.selectChild(1);
      return;
    }
    case R.id.chat_doctor_button_00d5: 
      messageInput.getText().clear();
      bottomPanel.setVisibility(View.VISIBLE);
      tabGroup.selectChild(2);
      return;
    case R.id.video_call_button: 
      messageInput.getText().clear();
      isPlayingVoice = false;
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      // callInProgress blocks a second tap while makeCall runs and is cleared on both outcomes.
      // The second makeCall argument differs between the video (2) and voice (1) branches. A null
      // or empty call id counts as failure and resets HealthyApplication.inCall.
      if (!callInProgress && AppUtils.checkNetwork(this, (RetryAction)null))
      {
        callInProgress = true;
        // Call type 2 is passed for video here, and 1 for voice below. The returned id is
        // forwarded to the call screen as "call_id".
        String callId = FreeppSDK.getInstance().makeCall(peerId, 2);
        if (callId != null && !callId.equals(""))
        {
          Intent intent = new Intent(this, CallVideoActivity2.class);
          intent.putExtra("call_id", callId);
          intent.putExtra("caller_name", doctorName);
          intent.putExtra("caller_id", peerId);
          intent.putExtra("avatar", doctor.avatar);
          startActivity(intent);
          callInProgress = false;
        }
        else
        {
          HealthyApplication.inCall = false;
          Toast.makeText(this, "呼叫失败", Toast.LENGTH_LONG).show();
          callInProgress = false;
        }
      }
      // Tab 3 is selected whether or not the call started.
      tabGroup.selectChild(3);
      return;
    case R.id.voice_call_button: 
      messageInput.getText().clear();
      isPlayingVoice = false;
      stopVoicePlayback(Boolean.valueOf(isPlayingVoice));
      // Same flow as the video call, using call type 1 and CallVoiceActivity2. Both outcomes
      // break, so the tab selection is cleared afterwards.
      if (!callInProgress && AppUtils.checkNetwork(this, (RetryAction)null))
      {
        callInProgress = true;
        String callId = FreeppSDK.getInstance().makeCall(peerId, 1);
        if (callId != null && !callId.equals(""))
        {
          Intent intent = new Intent(this, CallVoiceActivity2.class);
          intent.putExtra("call_id", callId);
          intent.putExtra("caller_name", doctorName);
          intent.putExtra("avatar", doctor.avatar);
          intent.putExtra("caller_id", peerId);
          new StringBuilder("mCallerName: ").append(doctorName).append(", callId ").append(callId).append(", desID: ").append(peerId);
          startActivity(intent);
          callInProgress = false;
          break;
        }
        HealthyApplication.inCall = false;
        Toast.makeText(this, "呼叫失败", Toast.LENGTH_LONG).show();
        callInProgress = false;
      }
      break;
    default: 
      return;
    }
    tabGroup.selectChild(-1);
  }
  
  /**
   * Builds the screen and wires its listeners. The later lifecycle methods and the static
   * accessors expect the view fields found here to be set.
   */
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    if (Build.VERSION.SDK_INT >= 21)
    {
      getWindow().addFlags(Integer.MIN_VALUE);
      getWindow().setStatusBarColor(AppUtils.getColorCompat(this, R.color.boy_green_050));
    }
    // Window features must be requested before setContentView, or the platform throws.
    requestWindowFeature(1);
    setContentView(R.layout.activity_chat_doctor);
    SplashActivity2.disableStrictMode();
    hostContext = this;
    voicePlayer = VoiceMessagePlayer.getInstance();
    MemberPrefs.putMemberString(this, MemberPrefs.changeKey, "yes");
    imageLoader = Glide.with(this);
    // activeSettingId must be set here before onResume and update use it in UserDao and MessageDao
    // lookups.
    activeSettingId = Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1"));
    messageHelper = new ChatDoctorMessageHandler(this);
    captureButton = ((ImageView)findViewById(R.id.capture_button));
    galleryButton = ((ImageView)findViewById(R.id.gallery_button));
    videoCallButton = ((ImageView)findViewById(R.id.video_call_button));
    voiceCallButton = ((ImageView)findViewById(R.id.voice_call_button));
    backButton = ((ImageView)findViewById(R.id.back_button));
    backButton.setOnClickListener(this);
    titleText = ((TextView)findViewById(R.id.title_text));
    titleText.setOnClickListener(this);
    toggleButton = ((ImageView)findViewById(R.id.toggle_button));
    avatarImage = ((RoundedImageView)findViewById(R.id.chat_doctor_avatar_image));
    statusText = ((TextView)findViewById(R.id.chat_doctor_status_text));
    sendButton = ((ImageView)findViewById(R.id.send_button));
    recordText = ((TextView)findViewById(R.id.record_text));
    limitText = ((TextView)findViewById(R.id.chat_doctor_limit_text));
    tabGroup = ((TabGroup)findViewById(R.id.tab_group));
    bottomPanel = ((RelativeLayout)findViewById(R.id.bottom_panel));
    headerPanel = ((RelativeLayout)findViewById(R.id.header_panel));
    resizeLayout = ((ResizeLayout)findViewById(R.id.resize_layout));
    // RecordPopupWindow needs resizeLayout, so it is built after that view is found.
    layoutHelper = new RecordPopupWindow(this, resizeLayout);
    galleryLayout = ((FrameLayout)findViewById(R.id.gallery_layout));
    tabGroup.setOnClickListener(this);
    avatarImage.setOnClickListener(this);
    tabGroup.setVisibility(View.GONE);
    bottomPanel.setVisibility(View.GONE);
    galleryLayout.setVisibility(View.GONE);
    sendButton.setOnClickListener(this);
    toggleButton.setOnClickListener(this);
    // Shows the starting limit (1000000 from the constructor) until setCharLimit and
    // updateWordCount change it.
    limitText.setText(getResources().getString(R.string.chat_doctor_limit_text_fmt, Integer.valueOf(charLimit)));
    resizeLayout.setOnResizeLayoutListener(new ChatDoctorVisibilityCallback(this));
    recordText.setOnTouchListener(new RecordTouchListener(this));
    layoutHelper.dismissListener = new RecordFinishCallback(this);
    confirmSendDialog = new CheckDialog(this);
    selectedImageIds = new LinkedHashSet<>();
    messageListView = ((PullToRefreshListView)findViewById(R.id.message_list_view));
    messageListView.setEnableScroll(true);
    messageListView.setOnItemClickListener(new ChatDoctorItemClickListener(this));
    messageListView.setonRefreshListener(new ChatDoctorActionCallback(this));
    messageListView.setOnScrollListener(new ChatDoctorScrollListener(this));
    galleryFragment = new GalleryFragment();
    galleryFragment.listener = new MessageIdsCallback(this);
    // The gallery fragment is added hidden under the "gallery" tag. onClick shows it, and
    // onBackPressed or hideGallery hide its container.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.gallery_layout, galleryFragment, "gallery");
    transaction.hide(galleryFragment);
    transaction.commit();
    View popupView = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_chat_doctor, null);
    // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout sizes, so the popup spans the width
    // and wraps its content height.
    mPopUp = new PopupWindow(popupView, -1, -2);
    mPopUp.setWidth(-1);
    mPopUp.setHeight(-2);
    mPopUp.setBackgroundDrawable(new ColorDrawable(0));
    LinearLayout healthInfoLayout = (LinearLayout)popupView.findViewById(R.id.health_info_layout);
    LinearLayout retryLayout = (LinearLayout)popupView.findViewById(R.id.retry_layout);
    LinearLayout reconnectLayout = (LinearLayout)popupView.findViewById(R.id.reconnect_layout);
    authIcon = ((ImageView)popupView.findViewById(R.id.auth_icon));
    authText = ((TextView)popupView.findViewById(R.id.auth_text));
    healthInfoLayout.setOnClickListener(new HealthInfoClickListener(this));
    retryLayout.setOnClickListener(new RetryClickListener(this));
    reconnectLayout.setOnClickListener(new ReconnectClickListener(this));
    // Registers for FreePPReceiver broadcasts, which are delivered to update; onDestroy removes
    // the registration.
    FreePPReceiver.addObserver((Observer)this);
    messageInput = ((EditText)findViewById(R.id.message_input));
    messageInput.addTextChangedListener(this);
    emojiButton = ((ImageView)findViewById(R.id.emoji_button));
    emojiButton.setOnClickListener(new ChatDoctorToggleListener(this));
    messageInput.setOnEditorActionListener(new ChatDoctorEditorActionListener(this));
    messageInput.setOnKeyListener(keyListener);
    messageInput.setOnTouchListener(new ChatDoctorTouchListener(this));
    // The member token from MemberPrefs is the id passed to the ApiRequests calls.
    currentUserId = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
    callFrom = getIntent().getIntExtra("callFrom", 1);
    // Both branches hide the counter and make the emoji button invisible. They differ in the list
    // background and in whether the doctor status text shows.
    if (callFrom == 0)
    {
      messageListView.setBackgroundColor(AppUtils.getColorCompat(this, R.color.chat_doctor_message_list_view_2));
      limitText.setVisibility(View.GONE);
      emojiButton.setVisibility(View.INVISIBLE);
      statusText.setVisibility(View.GONE);
    }
    else
    {
      messageListView.setBackgroundColor(AppUtils.getColorCompat(this, R.color.chat_doctor_message_list_view));
      emojiButton.setVisibility(View.INVISIBLE);
      statusText.setVisibility(View.VISIBLE);
      limitText.setVisibility(View.GONE);
    }
  }
  
  /**
   * Unregisters from FreePPReceiver before the views are released, so later broadcasts no longer
   * reach update. It also quits the query thread's looper.
   */
  @Override
  protected void onDestroy()
  {
    FreePPReceiver.removeObserver(this);
    if (queryThread != null) {
      queryThread.getLooper().quit();
    }
    AppUtils.releaseViewTree(findViewById(R.id.resize_layout));
    AppUtils.forceGarbageCollect();
    super.onDestroy();
  }
  
  /**
   * Copies the new intent's action and sender id into the current intent, because onResume, which
   * follows onNewIntent, reads them through getIntent(). Other extras of the new intent are not
   * copied.
   */
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    getIntent().setAction(intent.getAction());
    getIntent().putExtra("extra_senderid", intent.getStringExtra("extra_senderid"));
  }
  
  /**
   * Resetting oldestMessageId makes the next history load start from the newest page. The cached
   * doctor lists are updated only once this.doctor has been loaded.
   */
  @Override
  protected void onPause()
  {
    this.oldestMessageId = -1;
    // The current chat id and the stored current FreePP id are emptied on pause; onStop and
    // onBackPressed set the chat id to null.
    AppConfig.currentChatId = "";
    MemberPrefs.putMemberString(this.hostContext, "key.current.freepp.id", "");
    if (this.chatSession != null && this.chatSession.freeppId != null)
    {
      // The session's unread count and inChat flag are cleared, and the contact is saved through
      // UserDao.update.
      this.chatSession.unreadCount = 0;
      // lastMsgTime is stamped only when shouldStampTime is set. Otherwise the session keeps its
      // previous time.
      if (this.shouldStampTime) {
        this.chatSession.lastMsgTime = System.currentTimeMillis();
      }
      this.chatSession.inChat = false;
      UserDao.update(getApplicationContext(), this.chatSession);
    }
    // Copy the doctor's state into the cached doctor lists
    if (this.doctor != null)
    {
      boolean found = false;
      // Both cached lists are searched. A doctor present in both is updated in both, and found
      // stops the insertion below.
      Iterator<Doctor> firstIterator = DoctorRegistry.getList(0).iterator();
      while (firstIterator.hasNext())
      {
        Doctor item = firstIterator.next();
        if (item.id.equalsIgnoreCase(this.doctor.id))
        {
          item.requestAuthorize = this.doctor.requestAuthorize;
          item.authorize = this.doctor.authorize;
          item.stopMessage = this.doctor.stopMessage;
          item.lastMsgTime = System.currentTimeMillis();
          found = true;
          break;
        }
      }
      Iterator<Doctor> secondIterator = DoctorRegistry.getList(1).iterator();
      while (secondIterator.hasNext())
      {
        Doctor item = secondIterator.next();
        if (item.id.equalsIgnoreCase(this.doctor.id))
        {
          item.requestAuthorize = this.doctor.requestAuthorize;
          item.authorize = this.doctor.authorize;
          item.stopMessage = this.doctor.stopMessage;
          item.lastMsgTime = System.currentTimeMillis();
          found = true;
          break;
        }
      }
      // A doctor missing from both lists is inserted: favourites at position 0, others at the
      // index findInsertIndex derives from the doctor's lastMsgTime.
      if (!found)
      {
        if (this.doctor.favourite) {
          DoctorRegistry.addDoctor(0, this.doctor);
        } else {
          DoctorRegistry.addDoctor(DoctorRegistry.findInsertIndex(this.doctor.lastMsgTime), this.doctor);
        }
      }
    }
    super.onPause();
  }
  
  /**
   * Chooses one of three paths. A notification-click action looks up the sender's stored contact
   * and loads the member profile, and a missing contact or any other action opens the main
   * activity. With no action, the doctor is fetched if a FreePP session exists; otherwise the
   * screen finishes or returns to the main activity, depending on callFrom. This method does not
   * clear the action, so a later resume sees it again.
   */
  @Override
  protected void onResume()
  {
    super.onResume();
    ChatThumbnailCache.ensureCache(this);
    // Keeps the soft keyboard hidden when the screen comes back.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // Clears any tab selection left from before the pause, such as tab 3 after a video call.
    if (this.tabGroup != null) {
      this.tabGroup.selectChild(-1);
    }
    Intent intent = getIntent();
    String action = intent.getAction();
    if (action != null && !TextUtils.isEmpty(action))
    {
      if (action.equalsIgnoreCase("action.healthy.click.message.notification"))
      {
        String senderId = intent.getStringExtra("extra_senderid");
        // The contact is looked up by the notification's sender id under the active setting id.
        // ProfileLoadCallback receives it for use after the profile loads.
        ChatContact contact = UserDao.findByFreeppId(this.hostContext, senderId, this.activeSettingId);
        if (contact == null)
        {
          AppUtils.openMainActivity(this.hostContext);
          return;
        }
        new StringBuilder("DOCTOR ID: ").append(contact.doctorId);
        ApiRequests.getMemberProfile(this.hostContext, this.currentUserId, new ProfileLoadCallback(this, contact), true);
      }
      else
      {
        AppUtils.openMainActivity(this.hostContext);
      }
    }
    else if (AppConfig.freeppSession == null)
    {
      if (this.callFrom == 0) {
        finish();
      } else {
        AppUtils.openMainActivity(this.hostContext);
      }
    }
    else
    {
      fetchDoctorInfo();
    }
  }
  
  /**
   * Dismisses and drops the loading dialog so it is not left attached to a stopped screen;
   * showLoadingDialog makes a new one next time. The current chat id is also cleared.
   */
  @Override
  protected void onStop()
  {
    AppConfig.currentChatId = null;
    if (loadingDialog != null)
    {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    super.onStop();
  }
  
  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
  
  /**
   * Toggles playback for the tapped row view, reading its record from the tag
   * R.id.tag_chat_doctor. The flow matches playVoiceMessage, except that the label and icon views
   * are found inside the row. Records addressed to peerId use different view ids from the others.
   */
  public void playVoice(View view)
  {
    if (isPlayingVoice)
    {
      if (this.voiceText != null) {
        voiceText.setText(playingMessage.label);
      }
      if (this.playingIcon != null) {
        playingIcon.setImageResource(R.drawable.ic_chat_doctor_playing_icon_2);
      }
      if (voicePlayer.playingId != null)
      {
        mainHandler.removeCallbacks(voiceProgressTask);
        voicePlayer.stopIfPlaying();
        isPlayingVoice = false;
      }
      return;
    }
    // playingMessage is replaced before the file check, so a missing file leaves it pointing at
    // this record with no playback started.
    playingMessage = ((SyncRecord)view.getTag(R.id.tag_chat_doctor));
    String dir = CacheDirUtil.getVoiceDir(view.getContext());
    if (new File(dir + playingMessage.extra).exists())
    {
      // Own messages and the doctor's messages use different row layouts
      boolean fromPeer = playingMessage.destId.equals(peerId);
      voiceText = fromPeer ? (TextView)view.findViewById(R.id.chat_doctor_view_02d4) : (TextView)view.findViewById(R.id.chat_doctor_view_02d0);
      playingIcon = fromPeer ? (ImageView)view.findViewById(R.id.chat_doctor_view_043a) : (ImageView)view.findViewById(R.id.chat_doctor_view_0438);
      // A player still holding a playing id is stopped so that the previous clip ends before the
      // new one starts.
      if (!TextUtils.isEmpty(voicePlayer.playingId))
      {
        VoiceMessagePlayer.getInstance().stop();
        isPlayingVoice = false;
      }
      playingIcon.setImageResource(R.drawable.ic_chat_doctor_playing_icon);
      voicePlayer.play(playingMessage, dir + playingMessage.extra);
      isPlayingVoice = true;
      mainHandler.post(voiceProgressTask);
    }
  }
  
  /**
   * Handles three broadcast actions: a received or downloaded message, download progress, and a
   * message update. Only messages whose sourceId equals peerId belong to this chat.
   */
  @Override
  public void update(Observable observable, Object data)
  {
    if (data instanceof Intent)
    {
      Intent intent = (Intent)data;
      String action = intent.getAction();
      if ("vn.elvefen.gongyi_member.action.received.msg".equals(action))
      {
        intent.getStringExtra("extra_senderid");
        boolean requestAuthorize = intent.getBooleanExtra("extra_request_authorize", false);
        String msgId = intent.getStringExtra("extra_msgid");
        boolean downloadSuccess = intent.getBooleanExtra("extra_download_file_success", false);
        // Records without a message id are ignored. The download flag selects between refreshing a
        // record whose attachment just arrived and appending a newly received record.
        if (msgId != null && !TextUtils.isEmpty(msgId))
        {
          if (downloadSuccess)
          {
            if (adapter != null && messageList != null && messageList.size() > 0)
            {
              SyncRecord updated = MessageDao.getMessageByMsgId(this, msgId);
              if (updated != null)
              {
                new StringBuilder("updateMessage getId: ").append(updated.id);
                if (messageList != null && messageList.size() > 0)
                {
                  // Matches by the local numeric id and copies the attachment path, kind and
                  // label, so the row picks up the downloaded file in place.
                  for (Iterator iterator = messageList.iterator(); iterator.hasNext();)
                  {
                    Identifiable item = (Identifiable)iterator.next();
                    if (((SyncRecord)item).id == updated.id)
                    {
                      ((SyncRecord)item).extra = updated.extra;
                      ((SyncRecord)item).kind = updated.kind;
                      ((SyncRecord)item).label = updated.label;
                      break;
                    }
                  }
                  // The list is refreshed and scrolled to the end even when no row matched the id.
                  adapter.notifyDataSetChanged();
                  messageListView.setSelection(messageList.size());
                }
              }
              // Replace the download progress dialog with the downloaded photo
              if (isDownloadingPhoto && previewDialog != null && previewDialog.isShowing())
              {
                isDownloadingPhoto = false;
                ((TextView)previewDialog.findViewById(R.id.chat_doctor_view_0415)).setText("");
                previewDialog.findViewById(R.id.chat_doctor_view_0414).setVisibility(View.GONE);
                previewDialog.dismiss();
                String attachment = updated.extra;
                createImagePreview(this, attachment);
              }
            }
          }
          else
          {
            // On an authorization request, the contact is reloaded and its stored requestAuthorize
            // wins over the broadcast flag. Without a stored contact, the broadcast value is used.
            if (requestAuthorize && doctor != null)
            {
              this.chatSession = UserDao.findByFreeppId(getApplicationContext(), peerId, activeSettingId);
              doctor.requestAuthorize = chatSession != null ? chatSession.requestAuthorize : requestAuthorize;
            }
            // A TIME record returned as the previous message is added ahead of the new record, so
            // the time separator appears above it.
            SyncRecord previous = MessageDao.getPreviousMessage(this, peerId, activeSettingId);
            SyncRecord received = MessageDao.getMessageByMsgId(this, msgId);
            if (received != null && received.sourceId.equals(peerId))
            {
              if (previous != null && messageList != null && previous.kind.equalsIgnoreCase("TIME")) {
                messageList.addItem(previous);
              }
              if (adapter != null)
              {
                new StringBuilder("mIsDownloadPhoto false msg.getAttachment()").append(received.extra);
                addMessage(received);
              }
            }
          }
        }
      }
      else if ("vn.elvefen.gongyi_member.action.msg.progress".equals(action))
      {
        // Progress is written only while the preview waits for a download. The extra defaults to
        // 0, which is shown as "0%".
        if (isDownloadingPhoto && previewDialog != null)
        {
          int progress = intent.getIntExtra("extra_progress", 0);
          ((TextView)previewDialog.findViewById(R.id.chat_doctor_view_0415)).setText(progress + "%");
        }
      }
      else if ("vn.elvefen.gongyi_member.action.msg.update".equals(action))
      {
        String msgId = intent.getStringExtra("extra_msgid");
        SyncRecord message = MessageDao.getMessageByMsgId(this, msgId);
        // Changed records belonging to this chat are replaced in the adapter by message id.
        if (message != null && message.sourceId.equals(peerId) && adapter != null) {
          adapter.replaceMessage(msgId);
        }
      }
    }
  }
  
  /**
   * Requests the member's health file with the stored token; OpenHealthFileCallback handles the
   * reply.
   */
  public static void fetchDoctorProfile(ChatDoctorActivity2 activity)
  {
    ApiRequests.getHealthFile(activity, activity.currentUserId, new OpenHealthFileCallback(activity));
  }
  
  public static void openHealthExam(ChatDoctorActivity2 activity)
  {
    Intent intent = new Intent(activity, HealthExamActivity2.class);
    intent.putExtra("key_back", 7);
    activity.startActivity(intent);
  }
  
  public static Context getHostContext(ChatDoctorActivity2 activity)
  {
    return activity.hostContext;
  }
  
  public static int getCallFrom(ChatDoctorActivity2 activity)
  {
    return activity.callFrom;
  }
  
  public static void refreshDoctorInfo(ChatDoctorActivity2 activity)
  {
    activity.fetchDoctorInfo();
  }
  
  public static Doctor getDoctor(ChatDoctorActivity2 activity)
  {
    return activity.doctor;
  }
  
  public static String getPeerId(ChatDoctorActivity2 activity)
  {
    return activity.peerId;
  }
  
  /**
   * Fills the header from doctor and does nothing while doctor is null. With callFrom 0, it shows
   * a fixed title, a bundled image and fixed status text. Otherwise it shows the doctor's full
   * name, with a placeholder image when no avatar is set. The status text then comes from the
   * status code and the setting labels, the auth icon from doctor.authorize, and the emoji-button
   * image from updateStatusIcon.
   */
  public static void updateDoctorView(ChatDoctorActivity2 activity)
  {
    if (activity.doctor != null)
    {
      new StringBuilder("STOP MSG STATUS: ").append(activity.doctor.stopMessage);
      activity.headerPanel.setVisibility(View.VISIBLE);
      if (activity.callFrom == 0)
      {
        activity.titleText.setText(R.string.chat_doctor_title_text);
        activity.imageLoader.load(Integer.valueOf(R.drawable.img_chat_doctor_image_loader)).asBitmap().into(activity.avatarImage);
        activity.statusText.setText(activity.getString(R.string.chat_doctor_status_text));
      }
      else
      {
        // doctorName is stored here because the call buttons pass it as the caller name.
        activity.doctorName = activity.doctor.getFullName();
        activity.titleText.setText(activity.doctorName);
        if (activity.doctor.avatar == null || TextUtils.isEmpty(activity.doctor.avatar.trim())) {
          activity.avatarImage.setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
        }
      }
      List settings = AppUtils.loadSettings(activity.hostContext, 10);
      String onlineText = activity.getString(R.string.chat_doctor_online_text);
      String busyText = activity.hostContext.getString(R.string.chat_doctor_busy_text);
      String offlineText = activity.hostContext.getString(R.string.chat_doctor_offline_text);
      // Setting labels replace the string resources: id 1 is the online label, id 2 the busy
      // label, and any other id the offline label, so the last such entry wins. An empty list
      // keeps the resource strings.
      for (SettingObject setting : (List<SettingObject>)settings)
      {
        if (setting.getId() == 1)
        {
          onlineText = setting.getName();
          continue;
        }
        if (setting.getId() == 2)
        {
          busyText = setting.getName();
          continue;
        }
        offlineText = setting.getName();
      }
      new StringBuilder("Doctor status: ").append(activity.doctor.status);
      // status values other than 0, 1 and 2 leave the status text unchanged.
      if (activity.doctor.status == 1)
      {
        activity.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_doctor_status_text_3, 0, 0, 0);
        activity.statusText.setText(onlineText);
      }
      else if (activity.doctor.status == 0)
      {
        activity.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_doctor_status_text_2, 0, 0, 0);
        activity.statusText.setText(offlineText);
      }
      else if (activity.doctor.status == 2)
      {
        activity.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_doctor_status_text, 0, 0, 0);
        activity.statusText.setText(busyText);
      }
      // A non-blank avatar URL is loaded through Glide into ChatDoctorImageTarget. This also
      // happens when callFrom is 0, after the bundled image was requested.
      String avatar = activity.doctor.avatar;
      if (avatar != null && !TextUtils.isEmpty(avatar.trim())) {
        activity.imageLoader.load(avatar).asBitmap().into(new ChatDoctorImageTarget(activity));
      }
      // Both branches below set the same text and differ only in the icon.
      activity.authorized = activity.doctor.authorize;
      new StringBuilder("mStateChangedAuth: ").append(activity.authorized);
      if (activity.authorized)
      {
        activity.authIcon.setImageResource(R.drawable.ic_chat_doctor_send_auth_icon_2);
        activity.authText.setText(R.string.chat_doctor_send_auth_text);
      }
      else
      {
        activity.authIcon.setImageResource(R.drawable.ic_chat_doctor_send_auth_icon);
        activity.authText.setText(R.string.chat_doctor_send_auth_text);
      }
      activity.updateStatusIcon(activity.isConnected, activity.authorized);
    }
  }
  
  /**
   * Shows a non-cancelable loading dialog and queues query code 501. Exceptions from show are
   * swallowed, so the query is still queued. getLoadingDialog and clearLoadingDialog let other
   * code close the dialog later.
   */
  public static void showLoadingDialog(ChatDoctorActivity2 activity)
  {
    activity.loadingDialog = new FullscreenDialog(activity.hostContext);
    activity.loadingDialog.setCancelable(false);
    try
    {
      activity.loadingDialog.show();
    }
    catch (Exception e) {}
    activity.sendQueryMessage(501);
  }
  
  public static MessageList getMessageList(ChatDoctorActivity2 activity)
  {
    return activity.messageList;
  }
  
  public static boolean isSending(ChatDoctorActivity2 activity)
  {
    return activity.isSending;
  }
  
  public static String getVoiceDuration(ChatDoctorActivity2 activity)
  {
    return activity.voiceDuration;
  }
  
  /**
   * Returns null after clearing, so callers can clear the field and use the new value in one
   * expression; clearLoadingDialog follows the same pattern.
   */
  public static String clearVoiceDuration(ChatDoctorActivity2 activity)
  {
    activity.voiceDuration = null;
    return null;
  }
  
  public static CheckDialog getConfirmDialog(ChatDoctorActivity2 activity)
  {
    return activity.confirmSendDialog;
  }
  
  public static MessageDialog getOptionsDialog(ChatDoctorActivity2 activity)
  {
    return activity.optionsDialog;
  }
  
  public static ImageView getAuthIcon(ChatDoctorActivity2 activity)
  {
    return activity.authIcon;
  }
  
  public static TextView getAuthText(ChatDoctorActivity2 activity)
  {
    return activity.authText;
  }
  
  /**
   * Returns activeSettingId, the setting id, not the token held in currentUserId; getUserId
   * returns the token.
   */
  public static int getCurrentUserId(ChatDoctorActivity2 activity)
  {
    return activity.activeSettingId;
  }
  
  public static int getOldestMessageId(ChatDoctorActivity2 activity)
  {
    return activity.oldestMessageId;
  }
  
  public static ChatMessageAdapter getAdapter(ChatDoctorActivity2 activity)
  {
    return activity.adapter;
  }
  
  public static FullscreenDialog getLoadingDialog(ChatDoctorActivity2 activity)
  {
    return activity.loadingDialog;
  }
  
  public static FullscreenDialog clearLoadingDialog(ChatDoctorActivity2 activity)
  {
    activity.loadingDialog = null;
    return null;
  }
  
  public static String getUserId(ChatDoctorActivity2 activity)
  {
    return activity.currentUserId;
  }
  
  public static ChatDoctorMessageHandler getMessageHelper(ChatDoctorActivity2 activity)
  {
    return activity.messageHelper;
  }
  
  public static ChatContact getChatSession(ChatDoctorActivity2 activity)
  {
    return activity.chatSession;
  }
  
  public static String getDoctorName(ChatDoctorActivity2 activity)
  {
    return activity.doctorName;
  }
  
  public static SyncRecord getPlayingMessage(ChatDoctorActivity2 activity)
  {
    return activity.playingMessage;
  }
  
  /**
   * Setters here return the value they store, so callers can assign it and use it in one
   * expression.
   */
  public static ChatContact setChatSession(ChatDoctorActivity2 activity, ChatContact session)
  {
    activity.chatSession = session;
    return session;
  }
  
  public static ChatMessageAdapter setAdapter(ChatDoctorActivity2 activity, ChatMessageAdapter messageAdapter)
  {
    activity.adapter = messageAdapter;
    return messageAdapter;
  }
  
  public static MessageList setMessageList(ChatDoctorActivity2 activity, MessageList messages)
  {
    activity.messageList = messages;
    return messages;
  }
  
  public static String setPendingMediaPath(ChatDoctorActivity2 activity, String path)
  {
    activity.pendingMediaPath = path;
    return path;
  }
  
  public static Doctor setDoctor(ChatDoctorActivity2 activity, Doctor doctor)
  {
    activity.doctor = doctor;
    return doctor;
  }
  
  /**
   * Clears any pending authorization request on the doctor and on its stored contact for this
   * setting id. If no contact exists for that id, one is created. Either way lastMsgTime is set to
   * now.
   */
  public static void updateChatSession(Context context, int settingId, Doctor doctor)
  {
    // The flag is cleared on the in-memory doctor before the stored contact is touched.
    doctor.requestAuthorize = false;
    ChatContact contact = UserDao.findByFreeppId(context, doctor.freeppId, settingId);
    if (contact == null)
    {
      ChatContact newContact = new ChatContact();
      newContact.freeppId = doctor.freeppId;
      newContact.ownerId = settingId;
      newContact.doctorId = doctor.id;
      newContact.requestAuthorize = false;
      newContact.lastMsgTime = System.currentTimeMillis();
      UserDao.insert(context, newContact);
    }
    else
    {
      contact.requestAuthorize = false;
      contact.lastMsgTime = System.currentTimeMillis();
      UserDao.update(context, contact);
    }
  }
  
  /**
   * State 0 disables the header, input, list and tab controls and hides the keyboard. State 1
   * enables them again. Other values change nothing.
   */
  public static void setInputEnabled(ChatDoctorActivity2 activity, int state)
  {
    if (state == 0)
    {
      activity.toggleButton.setEnabled(false);
      activity.sendButton.setEnabled(false);
      activity.captureButton.setEnabled(false);
      activity.galleryButton.setEnabled(false);
      activity.videoCallButton.setEnabled(false);
      activity.voiceCallButton.setEnabled(false);
      activity.backButton.setEnabled(false);
      activity.avatarImage.setEnabled(false);
      activity.titleText.setEnabled(false);
      activity.emojiButton.setEnabled(false);
      activity.messageInput.setEnabled(false);
      activity.messageListView.setEnabled(false);
      activity.hideKeyboard();
    }
    else if (state == 1)
    {
      activity.messageInput.setEnabled(true);
      activity.messageListView.setEnabled(true);
      activity.toggleButton.setEnabled(true);
      activity.sendButton.setEnabled(true);
      activity.captureButton.setEnabled(true);
      activity.galleryButton.setEnabled(true);
      activity.videoCallButton.setEnabled(true);
      activity.voiceCallButton.setEnabled(true);
      activity.backButton.setEnabled(true);
      activity.avatarImage.setEnabled(true);
      activity.titleText.setEnabled(true);
      activity.emojiButton.setEnabled(true);
    }
  }
  
  /**
   * Dismisses the popup when it is open. Otherwise it makes the popup focusable and
   * outside-touchable, attaches new touch and dismiss listeners, and shows it below the anchor
   * with no offset.
   */
  public static void togglePopup(ChatDoctorActivity2 activity, View anchor)
  {
    if (activity.mPopUp.isShowing())
    {
      activity.mPopUp.dismiss();
      return;
    }
    activity.mPopUp.setFocusable(true);
    activity.mPopUp.setOutsideTouchable(true);
    activity.mPopUp.setTouchInterceptor(new DismissTouchListener(activity));
    activity.mPopUp.setOnDismissListener(new PopupDismissListener(activity));
    activity.mPopUp.showAsDropDown(anchor, 0, 0);
  }
  
  /**
   * Prepares a recorded clip for sending. When the "key.confirm.send.record" preference (default
   * false) is set, the clip is sent at once; otherwise the confirm dialog opens with listeners
   * bound to this path. A non-empty path with a positive duration sets voiceDuration as 00:SS,
   * with seconds capped at 60.
   */
  public static void sendVoiceMessage(ChatDoctorActivity2 activity, String path, long duration)
  {
    boolean sendWithoutConfirm = MemberPrefs.getMemberBoolean(activity, "key.confirm.send.record", false);
    if (!TextUtils.isEmpty(path) && duration > 0L)
    {
      // Recordings are capped at one minute
      long seconds = (duration >= 60000L ? 60000L : duration) / 1000L;
      activity.voiceDuration = seconds < 10L ? "00:0" + seconds : "00:" + seconds;
    }
    if (sendWithoutConfirm)
    {
      if (!TextUtils.isEmpty(path) && duration > 0L) {
        new SendMessageTask(activity, (byte)0).execute(new String[] { activity.voiceDuration, path });
      }
      // After an immediate send, the pending path and duration are cleared. The dialog path keeps
      // voiceDuration set while the dialog is open.
      activity.pendingMediaPath = null;
      activity.voiceDuration = null;
    }
    else
    {
      activity.confirmSendDialog.titleView.setOnClickListener(new SendRecordClickListener(activity, path));
      activity.confirmSendDialog.contentView.setOnClickListener(new CancelSendClickListener(activity));
      activity.confirmSendDialog.checkBox.setOnCheckedChangeListener(new ConfirmSendCheckListener(activity));
      activity.confirmSendDialog.show();
    }
  }
  
  /**
   * Receives an older page, oldest first. A page shorter than 15 also sets reachedEnd. The page is
   * placed before the current rows, timestamps are collapsed again, and the caller's list is
   * emptied.
   */
  public static void appendMessages(ChatDoctorActivity2 activity, ArrayList olderMessages)
  {
    int index = 0;
    // The pull-to-refresh indicator is stopped on every path, including null or empty pages.
    activity.messageListView.onRefreshComplete();
    if (olderMessages != null && olderMessages.size() != 0)
    {
      if (olderMessages.size() < 15)
      {
        activity.reachedEnd = true;
      }
      if (olderMessages.size() > 0)
      {
        // Pages arrive oldest first, so element 0 holds the new oldest id for the next query.
        activity.oldestMessageId = ((SyncRecord)olderMessages.get(0)).id;
        ArrayList merged = new ArrayList<>();
        for (int i = 0; i < olderMessages.size(); i++) {
          merged.add(olderMessages.get(i));
        }
        // Keep the rows that were visible in place after prepending
        int selection = activity.messageListView.getFirstVisiblePosition() + merged.size() + 2;
        for (; index < activity.messageList.size(); index++) {
          merged.add((SyncRecord)activity.messageList.getItem(index));
        }
        // The same MessageList object is cleared and refilled, with the older page first.
        activity.messageList.clear();
        activity.messageList.addAll(merged);
        activity.hideDuplicateTimes();
        activity.adapter.notifyDataSetChanged();
        // Example: with first visible position 3 and a 15-record page, selection is 3 + 15 + 2 =
        // 20.
        activity.messageListView.setSelection(selection);
        merged.clear();
        olderMessages.clear();
      }
    }
    else
    {
      activity.reachedEnd = true;
    }
  }
  
  public static boolean setConnected(ChatDoctorActivity2 activity, boolean connected)
  {
    activity.isConnected = connected;
    return connected;
  }
  
  public static int setOldestMessageId(ChatDoctorActivity2 activity, int messageId)
  {
    activity.oldestMessageId = messageId;
    return messageId;
  }
  
  public static VoiceMessagePlayer getVoicePlayer(ChatDoctorActivity2 activity)
  {
    return activity.voicePlayer;
  }
  
  /**
   * Submits the content through applyDoctor, with the host context cast to Activity;
   * FinishOnErrorCallback handles the reply.
   */
  public static void sendServiceRequest(ChatDoctorActivity2 activity, String content)
  {
    ApiRequests.applyDoctor((Activity)activity.hostContext, activity.currentUserId, content, new FinishOnErrorCallback(activity));
  }
  
  public static boolean setInputActive(ChatDoctorActivity2 activity, boolean active)
  {
    activity.inputActive = active;
    return active;
  }
  
  public static int setCharLimit(ChatDoctorActivity2 activity, int limit)
  {
    activity.charLimit = limit;
    return limit;
  }
  
  public static TextView getVoiceText(ChatDoctorActivity2 activity)
  {
    return activity.voiceText;
  }
  
  public static String getTag()
  {
    return TAG;
  }
  
  public static String setPeerId(ChatDoctorActivity2 activity, String id)
  {
    activity.peerId = id;
    return id;
  }
  
  public static boolean setSending(ChatDoctorActivity2 activity, boolean sending)
  {
    activity.isSending = sending;
    return sending;
  }
  
  public static Runnable getVoiceProgressTask(ChatDoctorActivity2 activity)
  {
    return activity.voiceProgressTask;
  }
  
  public static void refreshWordCount(ChatDoctorActivity2 activity, int count)
  {
    activity.updateWordCount(count);
  }
  
  /**
   * Hides the keyboard and sends the content for the doctor's chat. The request flag is 0 when
   * already authorized and 1 otherwise, and ChatDoctorSendCallback handles the reply. doctor must
   * be loaded first.
   */
  public static void requestDoctorAuthorization(ChatDoctorActivity2 activity, String content)
  {
    AppUtils.hideKeyboard(activity);
    ApiRequests.initContactedChatList(activity, activity.currentUserId, activity.doctor.id, -1, activity.authorized ? 0 : 1, -1, content, new ChatDoctorSendCallback(activity), true);
  }
  
  public static boolean setAuthorized(ChatDoctorActivity2 activity, boolean authorizedState)
  {
    activity.authorized = authorizedState;
    return authorizedState;
  }
  
  public static Handler getHandler(ChatDoctorActivity2 activity)
  {
    return activity.mainHandler;
  }
  
  public static boolean setShouldStampTime(ChatDoctorActivity2 activity, boolean stamp)
  {
    activity.shouldStampTime = stamp;
    return stamp;
  }
  
  public static boolean clearVoicePlaying(ChatDoctorActivity2 activity)
  {
    activity.isPlayingVoice = false;
    return false;
  }
  
  public static ImageView getPlayingIcon(ChatDoctorActivity2 activity)
  {
    return activity.playingIcon;
  }
  
  public static boolean isConnectedState(ChatDoctorActivity2 activity)
  {
    return activity.isConnected;
  }
  
  public static boolean isAuthorized(ChatDoctorActivity2 activity)
  {
    return activity.authorized;
  }
  
  public static ImageView getEmojiButton(ChatDoctorActivity2 activity)
  {
    return activity.emojiButton;
  }
  
  public static void triggerSendText(ChatDoctorActivity2 activity)
  {
    activity.sendTextMessage();
  }
  
  public static TabGroup getTabGroup(ChatDoctorActivity2 activity)
  {
    return activity.tabGroup;
  }
  
  public static RelativeLayout getBottomPanel(ChatDoctorActivity2 activity)
  {
    return activity.bottomPanel;
  }
  
  public static ResizeLayout getResizeLayout(ChatDoctorActivity2 activity)
  {
    return activity.resizeLayout;
  }
  
  public static boolean isNoMoreMessages(ChatDoctorActivity2 activity)
  {
    return activity.reachedEnd;
  }
  
  /**
   * Queues query code 504; a request already waiting in the queue is not added twice.
   */
  public static void loadMoreMessages(ChatDoctorActivity2 activity)
  {
    activity.sendQueryMessage(504);
  }
  
  public static PullToRefreshListView getMessageListView(ChatDoctorActivity2 activity)
  {
    return activity.messageListView;
  }
  
  public static RoundedImageView getAvatarImage(ChatDoctorActivity2 activity)
  {
    return activity.avatarImage;
  }
  
  /**
   * Closes the gallery container and bottom panel and clears the tab selection, without hiding the
   * fragment or clearing its selection as onBackPressed does.
   */
  public static void hideGallery(ChatDoctorActivity2 activity)
  {
    activity.galleryLayout.setVisibility(View.GONE);
    activity.bottomPanel.setVisibility(View.GONE);
    activity.tabGroup.selectChild(-1);
    activity.isGalleryShown = false;
  }
  
  public static Set getSelectedImageIds(ChatDoctorActivity2 activity)
  {
    return activity.selectedImageIds;
  }
  
  public static int getCharLimit(ChatDoctorActivity2 activity)
  {
    return activity.charLimit;
  }
  
  public static RecordPopupWindow getLayoutHelper(ChatDoctorActivity2 activity)
  {
    return activity.layoutHelper;
  }
  
  public static TextView getRecordText(ChatDoctorActivity2 activity)
  {
    return activity.recordText;
  }
  
  public static String getPendingMediaPath(ChatDoctorActivity2 activity)
  {
    return activity.pendingMediaPath;
  }
  
  /**
   * Builds a new options dialog on each call. When authorized, the second message is shown with
   * the input hidden; otherwise the first message is shown with the input visible. The cancel
   * button gets SubmitTextClickListener and the confirm button gets CloseDialogClickListener.
   */
  public static void showOptionsDialog(ChatDoctorActivity2 activity)
  {
    activity.optionsDialog = new MessageDialog(activity, 0);
    activity.optionsDialog.setTitleVisibility(8);
    activity.optionsDialog.setInputVisibility(0);
    if (activity.authorized)
    {
      activity.optionsDialog.setMessage(activity.getString(R.string.chat_doctor_dialog_message_2));
      activity.optionsDialog.setInputVisibility(8);
    }
    else
    {
      activity.optionsDialog.setMessage(activity.getString(R.string.chat_doctor_dialog_message));
      activity.optionsDialog.setInputVisibility(0);
    }
    activity.optionsDialog.cancelButton.setOnClickListener(new SubmitTextClickListener(activity));
    activity.optionsDialog.confirmButton.setOnClickListener(new CloseDialogClickListener(activity));
    activity.optionsDialog.show();
  }
  
  public static PopupWindow getPopupMenu(ChatDoctorActivity2 activity)
  {
    return activity.mPopUp;
  }
  
  /**
   * Sends one image per call. The first id in insertion order is removed, resolved to a file path
   * through its MediaStore content Uri, and passed to SendMessageTask. An empty set does nothing,
   * so repeated calls drain the set in order.
   */
  public final void sendNextImage()
  {
    if (this.selectedImageIds.size() > 0)
    {
      long imageId = this.selectedImageIds.iterator().next();
      this.selectedImageIds.remove(imageId);
      String path = AppUtils.getRealPathFromUri(this, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId)));
      new SendMessageTask(this, (byte)0).execute(new String[] { getResources().getString(R.string.chat_doctor_item), path });
    }
  }
}
