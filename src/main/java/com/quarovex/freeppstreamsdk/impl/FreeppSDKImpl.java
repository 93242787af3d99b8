/*
 * Implements the messaging SDK on top of a native FreePPJNI object held in m_sdk. Most methods
 * turn Java arguments into JSON arrays or comma-joined strings, call the native method, and map an
 * empty native string result to null. Argument and parse failures are recorded in a per-thread
 * error code that callers read back with getLastErrorCode. m_sdk and m_context must be assigned
 * before use. When bindAppAccount gets a non-empty result, it creates a main-looper handler and
 * then posts the creation of the video renderers, so createUiHandler must run before
 * createVideoView.
 */
package com.quarovex.freeppstreamsdk.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.quarovex.freeppmobile.jni.FreePPJNI;
import com.quarovex.freeppmobile.jni.ViERenderer;
import com.quarovex.freeppsdk.EventListener;
import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.Group;
import com.quarovex.freeppsdk.MimeType;
import com.quarovex.freeppsdk.UserProfile;
import com.quarovex.freeppsdk.receiver.NetworkReceiver;
import com.quarovex.freeppsdk.util.Print;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FreeppSDKImpl extends FreeppSDK {
  /**
   * Each thread starts at 0 and sees only the codes set on that thread, so an error recorded on a
   * worker thread is not visible from the UI thread.
   */
  private static final ThreadLocal<Integer> LAST_ERROR_CODE = new ThreadLocal() {
    protected Integer initialValue() {
      return Integer.valueOf(0);
    }
  };
  private final int DEFAULT_MAX_GROUP_MEMBER = 150;
  protected EventListener m_freeppSdkEventListener = null;
  protected NetworkReceiver.NetWorkListener m_freeppSdkNetWorkListener = null;
  private Map<String, String> m_parameters = new ConcurrentHashMap();
  private String m_appKey;
  public Context m_context;
  private long m_serialNumber = 0L;

  /**
   * Stays null until createUiHandler runs; createVideoView posts to it.
   */
  private Handler m_uiHandler;

  public FreePPJNI m_sdk;
  private String TAG = getClass().getSimpleName();

  protected FreeppSDKImpl() {
  }

  /**
   * Always decodes once. A null option or "1" then decodes a second time, and "2" only turns "%25"
   * back into "%". For example, "a%2520b" decodes to "a%20b", then option "1" gives "a b" while
   * option "2" leaves "a%20b".
   */
  private String tempDecode(String url, String option) {
    String temp = urlDecode(url);
    if ((option == null) || ("1".equals(option))) {
      temp = urlDecode(temp);
    } else if ("2".equals(option)) {
      temp = temp.replaceAll("%25", "%");
    }
    // any other option keeps the single-decoded value

    return temp;
  }

  /**
   * Null or empty input is returned unchanged. URLDecoder also turns '+' into a space, and a
   * malformed escape such as a trailing "%" throws IllegalArgumentException, which is not caught
   * here.
   */
  private String urlDecode(String url) {
    try {
      if (!TextUtils.isEmpty(url)) {
        url = URLDecoder.decode(url, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return url;
  }
  /**
   * Returns null for a null or empty account. Otherwise the account is sent as a one-element JSON
   * array, for example "abc" becomes ["abc"], and only the first returned object is read. A
   * missing "pv" becomes "0" through optInt. A missing "av" makes getInt throw, which is caught
   * after the other fields are set, so the profile comes back with the avatar version unset.
   */
  public UserProfile GetUserProfile(String account)
  {
    UserProfile userProfile = new UserProfile();

    if ((account == null) || (account.length() <= 0)) {
      return null;
    }
    JSONArray account_jsonarray = new JSONArray();
    account_jsonarray.put(account);
    String json_result = account_jsonarray.toString();
    String result = null;
    byte[] nsdata = this.m_sdk.getUserProfiles(json_result);
    try
    {
      result = new String(nsdata, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    if (result != null) {
      try {
        JSONArray jsonObject = new JSONArray(result);

        if (jsonObject.length() > 0) {
          JSONObject json = jsonObject.getJSONObject(0);
          userProfile.setFreepp(json.optString("frp"));
          userProfile.setNickname(json.optString("nkn"));
          userProfile.setUserName(json.optString("urn"));
          userProfile.setProfile_version(String.valueOf(json.optInt("pv")));
          userProfile.setAvatar_version(String.valueOf(json.getInt("av")));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return userProfile;
  }
  /**
   * Empty account strings are dropped before the native call. If one returned element fails to
   * parse, the loop stops and the profiles read so far are kept.
   */
  public List<UserProfile> GetUserProfiles(Set<String> accounts) {
    if ((accounts == null) || (accounts.size() <= 0)) {
      return null;
    }
    JSONArray account_jsonarray = new JSONArray();
    for (String account : accounts) {
      if (account.length() != 0)
      {
        account_jsonarray.put(account);
      }
    }

    String result = null;
    String json_result = account_jsonarray.toString();
    byte[] nsdata = this.m_sdk.getUserProfiles(json_result);
    UserProfile userProfile = null;
    try
    {
      result = new String(nsdata, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Profiles are collected in a HashSet, so the returned list does not follow the order of the
    // native response.
    Set profiles = new HashSet();
    if (result == null) {
      return new ArrayList(profiles);
    }
    try {
      JSONArray jsonArray = new JSONArray(result);
      int size = jsonArray.length();
      for (int i = 0; i < size; ++i) {
        JSONObject json = jsonArray.getJSONObject(i);
        userProfile = new UserProfile();
        userProfile.setFreepp(json.optString("frp"));
        userProfile.setNickname(json.optString("nkn"));
        userProfile.setUserName(json.optString("urn"));
        userProfile.setProfile_version(String.valueOf(json.optInt("pv")));
        userProfile.setAvatar_version(String.valueOf(json.getInt("av")));
        profiles.add(userProfile);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return new ArrayList(profiles);
  }

  /**
   * Synchronized, so two binds cannot run at once. overwrite maps to native option 1 and false
   * maps to 0.
   */
  public synchronized String bindAppAccount(String appKey, boolean overwrite, String userName, String appUserName) {
    int option = 1;
    if (!overwrite) {
      option = 0;
    }
    String result = this.m_sdk.bindAppAccount(appKey, option, userName, appUserName);
    if ((result == null) || (result.length() <= 0)) {
      result = null;
    } else {
      // The handler must exist before createVideoView posts to it, and m_context must already be
      // set.
      createUiHandler(this.m_context);
      createVideoView();
    }
    return result;
  }

  public void checkNewMessage() {
    this.m_sdk.checkNewMessage();
  }

  /**
   * An empty array is sent as an empty string rather than as "[]".
   */
  public void clearMessage(String[] msgIds) {
    if (msgIds.length != 0) {
      JSONArray array = new JSONArray();
      for (String msgId : msgIds) {
        array.put(msgId);
      }
      this.m_sdk.clearMessage(array.toString());
    } else {
      this.m_sdk.clearMessage("");
    }
  }

  public String createGroupChat(final String groupName, String[] groupMembers) {
    String memberList = "";
    // Joins members with commas and no trailing comma, for example {"a","b","c"} becomes "a,b,c".
    // An empty array sends "".
    for (int index = 0; index < groupMembers.length; ++index) {
      memberList = memberList + groupMembers[index];
      if (index + 1 < groupMembers.length) {
        memberList = memberList + ",";
      }
    }
    String groupId = this.m_sdk.createGroupChat(groupName, memberList);
    if ((groupId == null) || (groupId.length() <= 0)) {
      groupId = null;
    }
    return groupId;
  }

  public void createUiHandler(Context context) {
    // Uses the application context's main looper, so posted work runs on the UI thread whichever
    // thread calls this.
    this.m_uiHandler = new Handler(context.getApplicationContext().getMainLooper());
  }
  /**
   * Runs asynchronously: the renderers and setVideoDisplay are applied some time after this method
   * returns.
   */
  public void createVideoView() {
    this.m_uiHandler.post(new Runnable()
    {
      public void run() {
        ViERenderer.CreateLocalRenderer(m_context);
        ViERenderer.CreateRemoteRenderer(m_context, false);
        SurfaceView sfLocalView = null;
        SurfaceView sfRemoteView = null;
        sfLocalView = ViERenderer.GetLocalView();
        sfRemoteView = ViERenderer.GetRemoteView();
        
        m_sdk.setVideoDisplay(sfLocalView, sfRemoteView);
      }
    });
  }

  /**
   * Creates any missing parent directories before the native download. The result of mkdirs is not
   * checked, so the native return code is the only outcome reported.
   */
  public int downloadMessageAttachment(String msgId, int index, String fullFilePath) {
    File file = new File(fullFilePath);
    String dir = file.getParent();
    File file_dir = new File(dir);
    if (!file_dir.exists())
    {
      file_dir.mkdirs();
    }
    int ret = this.m_sdk.downloadMessageAttachment(msgId, index, fullFilePath);
    return ret;
  }

  public Group getGroupChatInfo(String groupId) {
    Group group = new Group();
    // The native call fills in group and returns the members as a comma-separated string. A null
    // list or an empty group id yields null.
    String groupMemberList = this.m_sdk.getGroupChatInfo(groupId, group);
    Group group_null = null;
    if ((groupMemberList == null) || (group.getGroupId() == null) || (group.getGroupId().length() <= 0))
    {
      return group_null;
    }
    Set groupMember = new HashSet();
    // "a,b" gives the members {a, b}, while an empty list string splits into one empty member.
    String[] splitPerson = groupMemberList.split(",");
    for (String person : splitPerson) {
      Print.i(this.TAG, person);
      if (splitPerson.length > 0) {
        groupMember.add(person);
      }
    }
    group.setMemberList(groupMember);
    return group;
  }

  /**
   * Nothing resets this value, so it still holds the last error set on this thread even after
   * later calls succeed.
   */
  public int getLastErrorCode()
  {
    return LAST_ERROR_CODE.get().intValue();
  }

  /**
   * An empty native value is reported as null.
   */
  public String getParameter(String name) {
    String value = this.m_sdk.getParameter(name);
    if ((value == null) || (value.length() <= 0)) {
      value = null;
    }
    return value;
  }
  /**
   * Unlike getParameter, an empty value is returned as it is, not mapped to null.
   */
  protected String getRootCsAddress() {
    String rootAddress = this.m_sdk.getParameter("rootcs");
    Print.i(this.TAG, "rootAddress = " + rootAddress);
    return rootAddress;
  }
  public int joinGroupChat(String groupId, String[] groupMember) {
    String groupMemberList = "";
    // Builds the same comma-joined list as createGroupChat.
    for (int index = 0; index < groupMember.length; ++index) {
      groupMemberList = groupMemberList + groupMember[index];
      if (index + 1 < groupMember.length) {
        groupMemberList = groupMemberList + ",";
      }
    }
    return this.m_sdk.joinGroupChat(groupId, groupMemberList);
  }
  public int leaveGroupChat(String groupId) {
    return this.m_sdk.leaveGroupChat(groupId);
  }
  public int logoutAppAccount() {
    return this.m_sdk.logoutAppAccount();
  }

  /**
   * Returns false and sets -11 when there are no arguments or when any argument is null or empty,
   * stopping at the first one found. For example, ("a", "") fails on the second argument. Success
   * leaves the existing error code unchanged.
   */
  protected boolean notEmptyOrSetLastErrorCode(String... params) {
    boolean result = true;
    if ((params == null) || (params.length == 0)) {
      result = false;
    } else {
      for (String param : params) {
        if (!TextUtils.isEmpty(param))
          continue;
        result = false;
        break;
      }

    }

    if (!result) {
      LAST_ERROR_CODE.set(Integer.valueOf(-11));
    }
    return result;
  }

  /**
   * Splits on commas, trims each part and removes duplicates, so " a, b,a" gives {"a", "b"}.
   * "a,,b" also yields an empty entry, while trailing commas are dropped by split.
   */
  public Set<String> parseNumbers(String numbers)
  {
    Set listNumbers;
    if (TextUtils.isEmpty(numbers)) {
      listNumbers = new HashSet();
    } else {
      String[] fries = numbers.split(",");
      listNumbers = new HashSet(fries.length);
      for (String number : fries)
        listNumbers.add(number.trim());
    }
    return listNumbers;
  }

  /**
   * The IDs are sent as a JSON array, and the reply is expected to be a JSON object whose keys map
   * to string values. On a parse error the code is set to -11 and any entries copied before the
   * failure are returned.
   */
  public Map<String, String> queryAppAccountByFreePPID(String[] freePPIDs) {
    Map result = new HashMap();
    JSONArray array = new JSONArray();
    for (String freePPID : freePPIDs) {
      array.put(freePPID);
    }
    String jString = this.m_sdk.QueryAccountByFreeppID(array.toString());
    try {
      JSONObject jsonObject = new JSONObject(jString);
      for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
        String key = (String)iterator.next();
        result.put(key, jsonObject.getString(key));
      }
    } catch (JSONException e) {
      LAST_ERROR_CODE.set(Integer.valueOf(-11));
    }
    return result;
  }

  /**
   * Mirrors queryAppAccountByFreePPID in the opposite direction and handles errors the same way.
   */
  public Map<String, String> queryFreePPIDByAppAccount(String[] appAccounts) {
    Map result = new HashMap();
    JSONArray array = new JSONArray();
    for (String accountId : appAccounts) {
      array.put(accountId);
    }
    String params = array.toString();
    String jString = this.m_sdk.QueryFreePPIDByAccount(params);
    try {
      JSONObject jsonObject = new JSONObject(jString);
      for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
        String key = (String)iterator.next();
        result.put(key, jsonObject.getString(key));
      }
    } catch (JSONException e) {
      LAST_ERROR_CODE.set(Integer.valueOf(-11));
    }
    return result;
  }
  public int reportMessageStatus(String messageId, String peerFreePPID, int mappingWithDatabaseId) {
    return this.m_sdk.reportMessageStatus(messageId, peerFreePPID, mappingWithDatabaseId);
  }

  /**
   * For file content types, body is a path that must name an existing, readable regular file.
   * Otherwise the code is set to -22 and null is returned before any native call.
   */
  public String sendGroupMessage(String groupId, String contentType, String subContentType, String body, String extDatas)
  {
    if (MimeType.buildMimeType(contentType).isFile()) {
      File file = new File(body);
      if ((!file.exists()) || (!file.isFile()) || (!file.canRead())) {
        LAST_ERROR_CODE.set(Integer.valueOf(-22));
        return null;
      }
    }
    String path = body;
    // A null body, subtype or extra-data value is passed to native as an empty string.
    if (body == null) {
      path = "";
    }
    String dataJson = extDatas;
    if (extDatas == null) {
      dataJson = "";
    }
    String groupMessage = subContentType;
    if (groupMessage == null) {
      groupMessage = "";
    }
    String messageId = this.m_sdk.sendGroupMessage(groupId, contentType, groupMessage, path, dataJson);
    if ((messageId == null) || (messageId.length() <= 0)) {
      messageId = null;
    }
    return messageId;
  }

  /**
   * Validates and normalises its arguments the same way as sendGroupMessage, but addresses a
   * single peer.
   */
  public String sendMessage(String toFreePPID, String contentType, String subContentType, String body, String extDatas) {
    if (MimeType.buildMimeType(contentType).isFile()) {
      File file = new File(body);
      if ((!file.exists()) || (!file.isFile()) || (!file.canRead())) {
        LAST_ERROR_CODE.set(Integer.valueOf(-22));
        return null;
      }
    }
    String path = body;
    if (body == null) {
      path = "";
    }
    String dataJson = extDatas;
    if (extDatas == null) {
      dataJson = "";
    }
    String message = subContentType;
    if (message == null) {
      message = "";
    }
    String messageId = this.m_sdk.sendMessage(toFreePPID, contentType, message, path, dataJson);
    if ((messageId == null) || (messageId.length() <= 0)) {
      messageId = null;
    }
    return messageId;
  }

  /**
   * Sets the code for the calling thread only.
   */
  public void setLastErrorCode(int ret)
  {
    LAST_ERROR_CODE.set(Integer.valueOf(ret));
  }

  public void setNickName(String nickName) {
    this.m_sdk.setNickName(nickName);
  }

  public int setParameter(String name, String value) {
    return this.m_sdk.setParameter(name, value);
  }
}
