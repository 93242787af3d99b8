/*
 * Turns server JSON responses into the app's model objects, with one static parser per response
 * shape and one AES/CBC decryption helper. Each parser walks the tree with org.json and reads most
 * values through JsonFieldReader. Most parsers catch JSONException and return whatever they built
 * before the failure, while parseDoctor, parseLifeCareProfile and parseHealthProfile can return
 * null. The exam report, comparison and exam detail parsers take display names from the settings
 * list that AppUtils.loadSettings returns for 11, matched either by position or by id. Only
 * parseDoctorInfo touches shared state: it clears DoctorRegistry and then refills it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.DoctorLicense;
import vn.elvefen.gongyi_member.object.ExamReportObject;
import vn.elvefen.gongyi_member.object.MemberHealthProfileObject;
import vn.elvefen.gongyi_member.object.SettingObject;

/**
 * Has only static methods and no fields, so calls need no set order and share nothing except the
 * DoctorRegistry that parseDoctorInfo writes.
 */
public final class ParserUtility {
    /**
     * Reads a member from a response in which the "item" value is parsed again as its own JSON
     * object, and the "Member" value inside that is parsed once more. Avatar comes from the item
     * level and every other field from the member level. A JSONException stops the reads where it
     * happens, and the partly filled MemberInfo is still returned, never null.
     */
    public static MemberInfo parseMemberProfile(String json)
    {
        MemberInfo result = new MemberInfo();
        try
        {
            JSONObject jsonObj = new JSONObject(json);
            String item = JsonFieldReader.getString(jsonObj, "item");
            JSONObject objItem = new JSONObject(item);
            String member = JsonFieldReader.getString(objItem, "Member");
            JSONObject objMember = new JSONObject(member);

            result.email = JsonFieldReader.getString(objMember, "email");
            result.birthDate = JsonFieldReader.getString(objMember, "birthdate");
            result.firstName = JsonFieldReader.getString(objMember, "first_name");
            result.lastName = JsonFieldReader.getString(objMember, "last_name");
            result.memberId = JsonFieldReader.getString(objMember, "id");
            result.gender = JsonFieldReader.getString(objMember, "gender");
            result.type = JsonFieldReader.getString(objMember, "type");
            // Some fields do not share names with their keys: memberType reads "group", country
            // reads "country_id", married reads "marital_status" and annual reads "annual_income".
            result.memberType = JsonFieldReader.getString(objMember, "group");
            result.phone = JsonFieldReader.getString(objMember, "phone");
            result.country = JsonFieldReader.getString(objMember, "country_id");
            result.mobilePhone = JsonFieldReader.getString(objMember, "mobile");
            result.education = JsonFieldReader.getString(objMember, "education");
            result.married = JsonFieldReader.getString(objMember, "marital_status");
            result.occupation = JsonFieldReader.getString(objMember, "occupation");
            result.annual = JsonFieldReader.getString(objMember, "annual_income");

            result.address = JsonFieldReader.getString(objMember, "address");
            // This is the one boolean field, read through JsonFieldReader.getBoolean instead of
            // getString.
            result.mailPromotion = JsonFieldReader.getBoolean(objMember, "mail_promotion");

            // Avatar is read from objItem and not from objMember, so it sits one level above the
            // other profile fields.
            result.avatar = JsonFieldReader.getString(objItem, "avatar");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }
    
    /**
     * Key and IV are the UTF-8 bytes of the given strings, so the key must encode to 16, 24 or 32
     * bytes and the IV to exactly 16 bytes, or init throws. Every exception, including bad Base64
     * or wrong lengths, is caught and turns into a null return.
     */
    public static String decryptAes(String key, String iv, String base64)
    {
        String result = null;
        try
        {
            IvParameterSpec ivObj = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"),"AES");
            // With NoPadding, the decoded ciphertext length must be a multiple of 16 bytes or
            // doFinal throws, and any padding bytes the sender added stay at the end of the
            // returned string.
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");//algorithm for decrypting
            c.init(Cipher.DECRYPT_MODE,secretKeySpec,ivObj);
            byte[] decodedValue = Base64.decode(base64, Base64.DEFAULT);
            byte[] decryptedVal=c.doFinal(decodedValue);
            // new String without a charset argument uses the platform default charset, which is
            // UTF-8 on Android.
            result = new String(decryptedVal);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Walks each report in "list" and each entry of its "Examination" array, and builds one
     * ExamReportObject per entry that also carries the report-level id, center, dates and x-ray
     * fields. Entries go into groups of ExamReportObject. Both currentType and the group list live
     * outside the outer loop, so grouping continues across report boundaries.
     */
    public static ArrayList<ArrayList<ExamReportObject>> parseExamReports(Context context, String json)
    {
        ArrayList<ArrayList<ExamReportObject>> list = new ArrayList<ArrayList<ExamReportObject>>();
        try
        {
            JSONObject obj = new JSONObject(json);
            JSONArray arrList = obj.getJSONArray("list");
            int currentType = -1;
            // Settings are indexed by the entry's position j inside its report, so the j-th entry
            // of every report takes the j-th setting's name. A report with more entries than there
            // are settings throws IndexOutOfBoundsException, which the JSONException handler does
            // not catch.
            List<SettingObject> settings = AppUtils.loadSettings(context, 11);

            for (int i = 0; i < arrList.length(); ++i)
            {
                JSONObject objInList = arrList.getJSONObject(i);

                String id = JsonFieldReader.getString(objInList, "id");
                String healthCenterName = JsonFieldReader.getString(objInList, "health_center_name");
                String examinationDate = JsonFieldReader.getString(objInList, "examination_date");
                String created = JsonFieldReader.getString(objInList, "created");
                String title = JsonFieldReader.getString(objInList, "xray_title");
                String description = JsonFieldReader.getString(objInList, "xray_description");
                String xrayImage = JsonFieldReader.getString(objInList, "xray_image");

                // getJSONArray is strict, so a report without an "Examination" array throws and
                // ends the whole parse, returning the groups built so far.
                JSONArray examinationArray = objInList.getJSONArray("Examination");
                for (int j = 0; j < examinationArray.length(); ++j)
                {
                    JSONObject objInExamination = examinationArray.getJSONObject(j);

                    // After this step currentType always equals this entry's parsed "type". A
                    // non-numeric type throws NumberFormatException, which leaves the method.
                    if (currentType != Integer.parseInt(JsonFieldReader.getString(objInExamination, "type")))
                    {
                        currentType = Integer.parseInt(JsonFieldReader.getString(objInExamination, "type"));
                    }

                    // An empty value stays "", so no float parsing is attempted for it.
                    String value = "";
                    if (!TextUtils.isEmpty(JsonFieldReader.getString(objInExamination, "value")))
                    {
                        // Math.round on a float returns an int, and the cast back to float makes
                        // the division by 100 fractional. The result is rounded to two decimals:
                        // "3.14159" gives round(314.159) = 314, then 314.0 / 100 = 3.14, stored as
                        // "3.14". "5" gives "5.0".
                        value += (float)Math.round(Float.parseFloat(JsonFieldReader.getString(objInExamination, "value")) * 100) / 100;
                    }

                    String name = settings.get(j).getName();
                    ExamReportObject reportObject = new ExamReportObject(
                         currentType,
                         name,
                         JsonFieldReader.getString(objInExamination, "unit_android"),
                         value,
                         JsonFieldReader.getString(objInExamination, "reference"),
                         false,
                         JsonFieldReader.getString(objInExamination, "field"),
                         JsonFieldReader.getString(objInExamination, "red"),
                         id,
                         healthCenterName,
                         examinationDate,
                         created,
                         title,
                         description,
                         xrayImage);

                    // consecutive items of the same type share one group
                    if (list.size() > 0)
                    {
                        // Only the last group's last item is checked. An entry never joins an
                        // older group, even when that group would match.
                        if (list.get(list.size() - 1).get(list.get(list.size() - 1).size() - 1).itemId == currentType)
                        {
                            list.get(list.size() - 1).add(reportObject);
                        }
                        else
                        {
                            ArrayList<ExamReportObject> sublist = new ArrayList<ExamReportObject>();
                            sublist.add(reportObject);
                            list.add(sublist);
                        }
                    }
                    else
                    {
                        // The very first entry always opens a group, because there is no earlier
                        // item to compare against.
                        ArrayList<ExamReportObject> sublist = new ArrayList<ExamReportObject>();
                        sublist.add(reportObject);
                        list.add(sublist);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // On a JSONException, the groups finished before the failure are returned as they stand.
        return list;
    }

    /**
     * Reads a top-level JSON array, not an object, into name/dosage pairs. order picks
     * "order_herb_name" over "herb_name" for the name, and the dosage always comes from "dosage".
     * A parse failure returns the pairs read before it.
     */
    public static ArrayList<TextPair> parseHerbList(String json, boolean order)
    {
        ArrayList<TextPair> list = new ArrayList<TextPair>();
        try
        {
            JSONArray jsonArr = new JSONArray(json);
            for (int i = 0; i < jsonArr.length(); ++i)
            {
                JSONObject herbsObject = jsonArr.getJSONObject(i);
                TextPair pair = new TextPair();
                
                if (order)
                {
                    pair.first = JsonFieldReader.getString(herbsObject, "order_herb_name");
                }
                else
                {
                    pair.first = JsonFieldReader.getString(herbsObject, "herb_name");
                }
                pair.second = JsonFieldReader.getString(herbsObject, "dosage");
                list.add(pair);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Replaces DoctorRegistry's contents with the first doctor of "list" and returns nothing, so
     * callers read the result from DoctorRegistry. Lists 0 and 1 are cleared before any parsing,
     * so an empty, malformed or partly invalid response leaves the registry empty. Elements after
     * index 0 are never read. contacts supplies chat state for the doctor.
     */
    public static void parseDoctorInfo(String json, List<ChatContact> contacts)
    {
        DoctorRegistry.clearList(0);
        DoctorRegistry.clearList(1);

        try
        {
            JSONObject obj = new JSONObject(json);
            JSONArray objArr = obj.getJSONArray("list");
            // An empty "list" adds nothing, so the registry stays cleared.
            if (objArr.length() > 0)
            {
                String tempStr = JsonFieldReader.getString(objArr.getJSONObject(0), "Doctor");

                JSONObject doctorObj = new JSONObject(tempStr);
                String fname = JsonFieldReader.getString(doctorObj, "first_name");
                String lname = JsonFieldReader.getString(doctorObj, "last_name");
                JSONArray tempArr = doctorObj.getJSONArray("licenses");
                List<DoctorLicense> doctorLicenses = new ArrayList<DoctorLicense>();
                // Licenses use strict getInt and getString, so a license missing any of its five
                // keys throws to the outer handler and no doctor is added.
                for (int j = 0; j < tempArr.length(); ++j)
                {
                    JSONObject objInTempArr = tempArr.getJSONObject(j);

                    doctorLicenses.add(new DoctorLicense(
                            objInTempArr.getInt("id"),
                            objInTempArr.getString("type"),
                            objInTempArr.getString("doctor_id"),
                            objInTempArr.getString("name"),
                            objInTempArr.getString("image")
                            ));
                }

                JSONObject doctorRelationship = null;
                boolean isRelationshipActive = false;
                boolean isBookmarked = false;
                boolean unallow = false;
                boolean requestMessage = false;
                // isVisible starts false, so a doctor without a parseable relationship ends up
                // with enabled set to false.
                boolean isVisible = false;

                tempStr = JsonFieldReader.getString(doctorObj, "relationship");
                // A relationship value that is not a JSON object string is swallowed here.
                // doctorRelationship stays null and every flag keeps its false default, so the
                // parse is not aborted.
                try{
                    doctorRelationship = new JSONObject(tempStr);
                } catch (JSONException e) {
                }
                if (doctorRelationship != null) {
                    // Once the relationship parses, all five keys are required, and a missing one
                    // throws to the outer handler with no doctor added. Visibility is the negation
                    // of "doctor_is_hidden", so a hidden doctor gets enabled set to false.
                    isRelationshipActive = doctorRelationship.getBoolean("authorize");
                    isBookmarked = doctorRelationship.getBoolean("favorite");
                    unallow = doctorRelationship.getBoolean("stop_message");
                    requestMessage = doctorRelationship.getBoolean("request_authorize");
                    isVisible = !doctorRelationship.getBoolean("doctor_is_hidden");
                }

                String iduser = JsonFieldReader.getString(doctorObj, "freepp_id");
                
                // Unlike parseDoctor and parseDoctorList, the display name here comes from
                // LocaleUtil.formatName.
                Doctor doctor = new Doctor(
                        LocaleUtil.formatName(fname, lname),
                        fname,
                        lname,
                        JsonFieldReader.getString(doctorObj, "birthdate"),
                        JsonFieldReader.getString(doctorObj, "address"),
                        JsonFieldReader.getString(doctorObj, "avatar"),
                        JsonFieldReader.getString(doctorObj, "phone"),
                        JsonFieldReader.getString(doctorObj, "mobile"),
                        JsonFieldReader.getString(doctorObj, "education"),
                        JsonFieldReader.getString(doctorObj, "specialty"),
                        JsonFieldReader.getString(doctorObj, "id"),
                        JsonFieldReader.getString(doctorObj, "experience"),
                        JsonFieldReader.getString(doctorObj, "clinic"),
                        JsonFieldReader.getString(doctorObj, "clinic_location"),
                        JsonFieldReader.getString(doctorObj, "current"),
                        iduser,
                        JsonFieldReader.getString(doctorObj, "license_number"),
                        JsonFieldReader.getString(doctorObj, "language"),
                        JsonFieldReader.getString(doctorObj, "zone"),
                        JsonFieldReader.getString(doctorObj, "division"),
                        doctorLicenses,
                        JsonFieldReader.getString(doctorObj, "current"),
                        isRelationshipActive,
                        isBookmarked,
                        unallow,
                        requestMessage);

                doctor.enabled = isVisible;
                // point uses strict getInt, so a missing or non-numeric point aborts the parse
                // before the doctor reaches the registry.
                doctor.point = doctorObj.getInt("point");
                doctor.professional = JsonFieldReader.getString(doctorObj, "professional_certifications");
                doctor.aboutMe = JsonFieldReader.getString(doctorObj, "about_me");
                doctor.urlAudio = JsonFieldReader.getString(doctorObj, "audio");
                doctor.urlVideo = JsonFieldReader.getString(doctorObj, "video");
                doctor.urlBackgroundCover = JsonFieldReader.getString(doctorObj, "cover");

                try {
                    // The seven comma-separated parts fill Monday through Sunday in order.
                    // String.split drops trailing empty strings, so "a,b,c,d,e,f," would give only
                    // six parts. Appending "/" produces a seventh part "/", which is then stored
                    // as an empty Sunday. An empty string throws at charAt(-1), and fewer than
                    // seven parts throws after the earlier days are set. Both are swallowed,
                    // leaving the remaining days unset.
                    String serviceTime = JsonFieldReader.getString(doctorObj, "service_time");
                    //neu co "," in cuoi chuoi thi no se map thieu 1 element
                    if(serviceTime.charAt(serviceTime.length() - 1) == ',')
                        serviceTime = serviceTime + "/";
                    String[] times = serviceTime.split(",");
                    doctor.monday = times[0];
                    doctor.tuesday = times[1];
                    doctor.wednesday = times[2];
                    doctor.thursday = times[3];
                    doctor.friday = times[4];
                    doctor.saturday = times[5];
                    if (times[6].equalsIgnoreCase("/")) {
                        doctor.sunday = "";
                    } else {
                        doctor.sunday = times[6];
                    }
                }
                catch (Exception e) {}

                // Unread count, last message time and missed-call flag come from the first contact
                // whose name equals freepp_id, ignoring case. With no match they become 0, -1 and
                // false. A null or empty contacts list skips this block, so these doctor fields
                // keep whatever the Doctor constructor gave them.
                if (contacts != null && contacts.size() > 0) {
                    int unreadMsg = 0;
                    long lastMsgTime = -1;
                    boolean missCall = false;
                    for (ChatContact contact : contacts) {
                        if (contact.name.equalsIgnoreCase(iduser)) {
                            unreadMsg = contact.unreadCount;
                            lastMsgTime = contact.lastMsgTime;
                            missCall = contact.missCallStatus;
                            break;
                        }
                    }
                    doctor.unreadMsg = unreadMsg;
                    doctor.lastMsgTime = lastMsgTime;
                    doctor.isMissCall = missCall;
                }

                int status = 0;
                try {
                    // A status that does not parse as an integer is swallowed, and the status
                    // stays at 0.
                    status = Integer.valueOf(JsonFieldReader.getString(doctorObj, "status"));
                } catch (Exception e) {}
                doctor.status = status;

                // The doctor is added only after every strict read has succeeded. Any earlier
                // JSONException jumps past this line and leaves the registry empty.
                DoctorRegistry.addDoctor(doctor);
            }
        }
        catch (JSONException e)
        {
            new StringBuilder("JSONException ===").append(e.getMessage());
            e.printStackTrace();
        }

    }
    
    /**
     * Reads "item" and then "MemberHealth" inside it, each a JSON string that is parsed again,
     * into a MemberHealthFile. On failure, the fields set so far are kept and the object is
     * returned, never null.
     */
    public static MemberHealthFile parseMemberHealth(String json)
    {
        MemberHealthFile profile = new MemberHealthFile();

        try
        {
            JSONObject tempObj = new JSONObject(json);

            JSONObject innerObj = new JSONObject(JsonFieldReader.getString(tempObj, "item"));

            innerObj = new JSONObject(JsonFieldReader.getString(innerObj, "MemberHealth"));

            profile.id = JsonFieldReader.getString(innerObj, "id");
            profile.memberId = JsonFieldReader.getString(innerObj, "member_id");
            profile.weight = JsonFieldReader.getString(innerObj, "weight");
            profile.height = JsonFieldReader.getString(innerObj, "height");
            profile.chiefComplaints = JsonFieldReader.getString(innerObj, "chief_complaints");
            profile.medicalHistory = JsonFieldReader.getString(innerObj, "medical_history");
            profile.familyHistory = JsonFieldReader.getString(innerObj, "family_history");
            profile.allergies = JsonFieldReader.getString(innerObj, "allergies");
            profile.smokingHabit = JsonFieldReader.getString(innerObj, "smoking_habit");
            profile.drinkingHabit = JsonFieldReader.getString(innerObj, "drinking_habit");
            profile.betelNutsHabit = JsonFieldReader.getString(innerObj, "betel_nuts_habit");
            // The key is used exactly as written here. If the server's key differs, exerciseHabit
            // gets whatever JsonFieldReader returns for an absent key.
            profile.exerciseHabit = JsonFieldReader.getString(innerObj, "eercise_habit");
            profile.bowelHabit = JsonFieldReader.getString(innerObj, "bowel_habit");
            profile.created = JsonFieldReader.getString(innerObj, "created");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            new StringBuilder("ParserUtility_parseProfileMember: ").append(e);
        }

        return profile;
    }
    
    /**
     * Builds a comparison of two exams: center names and dates for both, plus one HealthInfoItem
     * per "Compare" entry holding both values, the unit and both red flags.
     */
    public static ComparisonRecord parseCompareResult(Context context, String json)
    {
        List<SettingObject> settings = AppUtils.loadSettings(context, 11);
        ComparisonRecord result = new ComparisonRecord();
        try
        {
            JSONObject tempObj = new JSONObject(json);

            JSONObject item = new JSONObject(JsonFieldReader.getString(tempObj, "item"));       

            result.name1 = JsonFieldReader.getString(item, "item1_health_center_name");
            result.name2 = JsonFieldReader.getString(item, "item2_health_center_name");

            // Every hyphen becomes a slash, so "a-b-c" becomes "a/b/c". The second date gets the
            // same treatment.
            result.date1 = JsonFieldReader.getString(item, "item1_examination_date").replace("-", "/");
            result.date2 = JsonFieldReader.getString(item, "item2_examination_date").replace("-", "/");

            JSONArray compare = item.getJSONArray("Compare");

            ArrayList<HealthInfoItem> tempResult = new ArrayList<HealthInfoItem>(); 
            for(int i = 0; i < compare.length(); i++){
                JSONObject compareItem = compare.getJSONObject(i);

                // Pairs entry i with setting i by position. More entries than settings throws
                // IndexOutOfBoundsException out of the method.
                String name = settings.get(i).getName();
                // red1 and red2 use strict getBoolean, so a missing flag throws. detailValues is
                // then never assigned, while the names and dates already set are kept.
                HealthInfoItem cmp = new HealthInfoItem(
                        name,
                        JsonFieldReader.getString(compareItem, "value1"),
                        JsonFieldReader.getString(compareItem, "value2"),
                        JsonFieldReader.getString(compareItem, "unit_android"),
                        compareItem.getBoolean("red1"),
                        compareItem.getBoolean("red2")
                        );

                tempResult.add(cmp);
            }

            // The list is assigned only after every entry has parsed, so detailValues never holds
            // a partial list.
            result.detailValues = tempResult;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }
    
    /**
     * Builds the history of one measurement: its name looked up by id in settings, reference and
     * unit from "item", and one CommentItem per entry of the top-level "list", which sits beside
     * "item" and not inside it.
     */
    public static ExamHistory parseExamDetail(Context context, String json)
    {
        List<SettingObject> settings = AppUtils.loadSettings(context, 11);
        ExamHistory result = new ExamHistory();
        try
        {
            JSONObject tempObj = new JSONObject(json);

            JSONObject item = new JSONObject(JsonFieldReader.getString(tempObj, "item"));

            String name = "";
            for(int i = 0; i < settings.size(); ++i)
            {
                // The item's id is parsed again on every pass. The first setting with a matching
                // id wins, and no match leaves name as "". A non-numeric id throws
                // NumberFormatException as soon as settings is non-empty.
                if (settings.get(i).getId() == Integer.parseInt(JsonFieldReader.getString(item, "id")))
                {
                    name = settings.get(i).getName();
                    break;
                }
            }

            result.name = name;
            result.reference = JsonFieldReader.getString(item, "reference");
            result.unit = JsonFieldReader.getString(item, "unit_android");

            // An empty list still assigns an empty details list.
            JSONArray compare = tempObj.getJSONArray("list");
            ArrayList<CommentItem> tempComments = new ArrayList<CommentItem>();

            if(compare.length()>0){

                for (int i = 0; i < compare.length(); ++i)
                {
                    JSONObject compareItem = compare.getJSONObject(i);

                    // "-1000" marks a missing value
                    String value = "-1000";
                    if (JsonFieldReader.getString(compareItem, "value") != null && !TextUtils.isEmpty(JsonFieldReader.getString(compareItem, "value")))
                    {
                        // Uses the same two-decimal rounding as parseExamReports: "7.006" gives
                        // round(700.6) = 701, then 7.01, stored as "7.01".
                        value = "" + (float)Math.round(Float.parseFloat(JsonFieldReader.getString(compareItem, "value")) * 100) / 100;
                    }

                    // The first argument numbers entries in reverse, so three entries get "3", "2"
                    // and "1" in input order.
                    CommentItem comment = new CommentItem(
                            "" + (compare.length() - i),
                            JsonFieldReader.getString(compareItem, "health_center_name"),
                            JsonFieldReader.getString(compareItem, "examination_date"),
                            value,
                            JsonFieldReader.getString(compareItem, "red"),
                            JsonFieldReader.getString(compareItem, "created"));

                    tempComments.add(comment);
                }

            }
            // details is assigned after the loop. A JSONException partway through leaves it unset,
            // while name, reference and unit stay filled.
            result.details = tempComments;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }
    
    /**
     * Parses a single doctor stored under the lowercase key "doctor", unlike the list parsers'
     * "Doctor". Returns null when the top-level status is 2 or when any JSONException occurs, so
     * callers must check for null. Unlike parseDoctorInfo, it sets doctorName, leaves enabled
     * untouched and reads no chat contacts.
     */
    public static Doctor parseDoctor(String jsonStr)
    {
        Doctor doctor = null;
        try {
            JSONObject object = new JSONObject(jsonStr);
            // optInt gives 0 when status is missing or not a number, so only an explicit 2 takes
            // this early return.
            if (object.optInt("status") == 2) {
                return doctor;
            }

            String tempStr = JsonFieldReader.getString(object, "doctor");
            JSONObject doctorObj = new JSONObject(tempStr);
            String fName = JsonFieldReader.getString(doctorObj, "first_name");
            String lName = JsonFieldReader.getString(doctorObj, "last_name");
            // The name is "first last", or "last first" when LocaleUtil.isCjk says the joined
            // name is CJK.
            String dName = fName + " " + lName;
            if (LocaleUtil.isCjk(dName)) {
                dName = lName + " " + fName;
            }
            // Licenses are read strictly, as in parseDoctorInfo, and a license missing any key
            // makes the method return null.
            JSONArray tempArr = doctorObj.getJSONArray("licenses");
            List<DoctorLicense> doctorLicenses = new ArrayList<>();
            for (int j = 0; j < tempArr.length(); ++j)
            {
                JSONObject obj = tempArr.getJSONObject(j);
                doctorLicenses.add(new DoctorLicense(
                        obj.getInt("id"),
                        obj.getString("type"),
                        obj.getString("doctor_id"),
                        obj.getString("name"),
                        obj.getString("image")
                ));
            }

            JSONObject doctorRelationship = null;
            boolean isRelationshipActive = false;
            boolean isBookmarked = false;
            boolean unallow = false;
            boolean requestMessage = false;

            tempStr = JsonFieldReader.getString(doctorObj, "relationship");

            // A relationship that does not parse leaves all four flags false without failing. Once
            // it does parse, each of its keys is required.
            try {
                doctorRelationship = new JSONObject(tempStr);
            } catch (JSONException e) {
                new StringBuilder("PARSE RELATIONSHIP ERROR: ").append(e.getMessage());
            }
            if (doctorRelationship != null) {
                isRelationshipActive = doctorRelationship.getBoolean("authorize");
                isBookmarked = doctorRelationship.getBoolean("favorite");
                unallow = doctorRelationship.getBoolean("stop_message");
                requestMessage = doctorRelationship.getBoolean("request_authorize");
            }

            doctor = new Doctor(
                    dName,
                    fName,
                    lName,
                    JsonFieldReader.getString(doctorObj, "birthdate"),
                    JsonFieldReader.getString(doctorObj, "address"),
                    JsonFieldReader.getString(doctorObj, "avatar"),
                    JsonFieldReader.getString(doctorObj, "phone"),
                    JsonFieldReader.getString(doctorObj, "mobile"),
                    JsonFieldReader.getString(doctorObj, "education"),
                    JsonFieldReader.getString(doctorObj, "specialty"),
                    JsonFieldReader.getString(doctorObj, "id"),
                    JsonFieldReader.getString(doctorObj, "experience"),
                    JsonFieldReader.getString(doctorObj, "clinic"),
                    JsonFieldReader.getString(doctorObj, "clinic_location"),
                    JsonFieldReader.getString(doctorObj, "current"),
                    JsonFieldReader.getString(doctorObj, "freepp_id"),
                    JsonFieldReader.getString(doctorObj, "license_number"),
                    JsonFieldReader.getString(doctorObj, "language"),
                    JsonFieldReader.getString(doctorObj, "zone"),
                    JsonFieldReader.getString(doctorObj, "division"),
                    doctorLicenses,
                    JsonFieldReader.getString(doctorObj, "current"),
                    isRelationshipActive,
                    isBookmarked,
                    unallow,
                    requestMessage);

            // A missing or non-numeric point throws, and the outer handler then makes the method
            // return null.
            doctor.point = doctorObj.getInt("point");
            doctor.professional = JsonFieldReader.getString(doctorObj, "professional_certifications");
            doctor.aboutMe = JsonFieldReader.getString(doctorObj, "about_me");
            doctor.urlAudio = JsonFieldReader.getString(doctorObj, "audio");
            doctor.urlVideo = JsonFieldReader.getString(doctorObj, "video");
            doctor.urlBackgroundCover = JsonFieldReader.getString(doctorObj, "cover");
            doctor.doctorName = dName;

            try {
                // Same seven-day split as parseDoctorInfo. A trailing comma gets a "/" so Sunday
                // is kept, and any failure leaves the remaining days unset.
                String serviceTime = JsonFieldReader.getString(doctorObj, "service_time");
                //neu co "," in cuoi chuoi thi no se map thieu 1 element
                if(serviceTime.charAt(serviceTime.length() - 1) == ',')
                    serviceTime = serviceTime + "/";
                String[] times = serviceTime.split(",");
                doctor.monday = times[0];
                doctor.tuesday = times[1];
                doctor.wednesday = times[2];
                doctor.thursday = times[3];
                doctor.friday = times[4];
                doctor.saturday = times[5];
                if (times[6].equalsIgnoreCase("/")) {
                    doctor.sunday = "";
                } else {
                    doctor.sunday = times[6];
                }
            }
            catch (Exception e) {}

            int status = 0;
            try {
                // A status that does not parse as an integer leaves it at 0. This is the doctor
                // object's own status, not the top-level one checked above.
                status = Integer.valueOf(JsonFieldReader.getString(doctorObj, "status"));
            } catch (Exception e) {}
            doctor.status = status;
        } catch (JSONException e) {
            e.printStackTrace();
            doctor = null;
        }

        return doctor;
    }
    
    /**
     * Parses every "Doctor" entry of "list" into a new list, using the same field mapping as
     * parseDoctor but without the status-2 check or the doctorName assignment. A JSONException on
     * entry k ends the loop and returns entries 0 to k-1. It does not touch DoctorRegistry.
     */
    public static ArrayList<Doctor> parseDoctorList(String json)
    {
        ArrayList<Doctor> doctors = new ArrayList<Doctor>();

        try
        {
            JSONObject obj = new JSONObject(json);
            JSONArray objArr = obj.getJSONArray("list");

            for (int i = 0; i < objArr.length(); ++i)
            {
                JSONObject objInArr = objArr.getJSONObject(i);
                String tempStr = JsonFieldReader.getString(objInArr, "Doctor");

                JSONObject doctorObj = new JSONObject(tempStr);
                String fName = JsonFieldReader.getString(doctorObj, "first_name");
                String lName = JsonFieldReader.getString(doctorObj, "last_name");
                // The name is "first last", or "last first" when LocaleUtil.isCjk says the joined
                // name is CJK.
                String dName = fName + " " + lName;
                if (LocaleUtil.isCjk(dName)) { //check name is korean or cjk?
                    dName = lName + " " + fName;
                } 
                JSONArray tempArr = doctorObj.getJSONArray("licenses");
                List<DoctorLicense> doctorLicenses = new ArrayList<DoctorLicense>();
                for (int j = 0; j < tempArr.length(); ++j)
                {
                    JSONObject objInTempArr = tempArr.getJSONObject(j);

                    doctorLicenses.add(new DoctorLicense(
                            objInTempArr.getInt("id"),
                            objInTempArr.getString("type"),
                            objInTempArr.getString("doctor_id"),
                            objInTempArr.getString("name"),
                            objInTempArr.getString("image")
                            ));
                }

                JSONObject doctorRelationship = null;
                boolean isRelationshipActive = false;
                boolean isBookmarked = false;
                boolean unallow = false;
                boolean requestMessage = false;

                tempStr = JsonFieldReader.getString(doctorObj, "relationship");

                // A relationship string that does not parse leaves all four flags false for this
                // doctor only, and the loop goes on.
                try{
                    doctorRelationship = new JSONObject(tempStr);
                } catch (JSONException e) {
                }
                if (doctorRelationship != null){
                    isRelationshipActive = doctorRelationship.getBoolean("authorize");
                    isBookmarked = doctorRelationship.getBoolean("favorite");
                    unallow = doctorRelationship.getBoolean("stop_message");
                    requestMessage = doctorRelationship.getBoolean("request_authorize");
                }
                String iduser = JsonFieldReader.getString(doctorObj, "freepp_id");
                Doctor doctor = new Doctor(
                        dName,
                        fName,
                        lName,
                        JsonFieldReader.getString(doctorObj, "birthdate"),
                        JsonFieldReader.getString(doctorObj, "address"),
                        JsonFieldReader.getString(doctorObj, "avatar"),
                        JsonFieldReader.getString(doctorObj, "phone"),
                        JsonFieldReader.getString(doctorObj, "mobile"),
                        JsonFieldReader.getString(doctorObj, "education"),
                        JsonFieldReader.getString(doctorObj, "specialty"),
                        JsonFieldReader.getString(doctorObj, "id"),
                        JsonFieldReader.getString(doctorObj, "experience"),
                        JsonFieldReader.getString(doctorObj, "clinic"),
                        JsonFieldReader.getString(doctorObj, "clinic_location"),
                        JsonFieldReader.getString(doctorObj, "current"),
                        iduser,
                        JsonFieldReader.getString(doctorObj, "license_number"),
                        JsonFieldReader.getString(doctorObj, "language"),
                        JsonFieldReader.getString(doctorObj, "zone"),
                        JsonFieldReader.getString(doctorObj, "division"),
                        doctorLicenses,
                        JsonFieldReader.getString(doctorObj, "current"),
                        isRelationshipActive,
                        isBookmarked,
                        unallow,
                        requestMessage);
                // point is strict, so one doctor without it stops the whole list at that entry.
                doctor.point = doctorObj.getInt("point");
                doctor.professional = JsonFieldReader.getString(doctorObj, "professional_certifications");
                doctor.aboutMe = JsonFieldReader.getString(doctorObj, "about_me");
                doctor.urlAudio = JsonFieldReader.getString(doctorObj, "audio");
                doctor.urlVideo = JsonFieldReader.getString(doctorObj, "video");
                doctor.urlBackgroundCover = JsonFieldReader.getString(doctorObj, "cover");
                try {
                    // Same seven-day split as the other doctor parsers, with failures swallowed
                    // per doctor.
                    String serviceTime = JsonFieldReader.getString(doctorObj, "service_time");
                    //neu co "," in cuoi chuoi thi no se map thieu 1 element
                    if(serviceTime.charAt(serviceTime.length() - 1) == ',')
                        serviceTime = serviceTime + "/";
                    String[] times = serviceTime.split(",");
                    doctor.monday = times[0];
                    doctor.tuesday = times[1];
                    doctor.wednesday = times[2];
                    doctor.thursday = times[3];
                    doctor.friday = times[4];
                    doctor.saturday = times[5];
                    if(times[6].equalsIgnoreCase("/"))
                        doctor.sunday = "";
                    else
                        doctor.sunday = times[6];
                }
                catch (Exception e) {}

                int status = 0;
                try {
                    status = Integer.valueOf(JsonFieldReader.getString(doctorObj, "status"));
                } catch (Exception e) {}
                doctor.status = status;

                // The doctor is appended only after all strict reads have passed, so the list
                // never holds a half-built entry.
                doctors.add(doctor);
            }

        } catch (JSONException e) {
            new StringBuilder("JSONException ===").append(e.getMessage());
            e.printStackTrace();
        }

        return doctors;
    }
    
    /**
     * Each "list" entry becomes a pair with "SuggestionHerb" in first and "Suggestion" in second.
     * A failure returns the pairs read so far.
     */
    public static ArrayList<StringPair> parseSuggestions(String json)
    {
        ArrayList<StringPair> tempList = new ArrayList<StringPair>();
        try
        {
            JSONObject tempObj = new JSONObject(json);
            JSONArray tempArr = tempObj.getJSONArray("list");
            for (int j = 0; j < tempArr.length(); ++j)
            {
                JSONObject objInTempArr = tempArr.getJSONObject(j);

                StringPair pair = new StringPair();
                pair.second = JsonFieldReader.getString(objInTempArr, "Suggestion");
                pair.first = JsonFieldReader.getString(objInTempArr, "SuggestionHerb");
                tempList.add(pair);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return tempList;
    }
    
    /**
     * One HealthExamItem per "list" entry. "Examination" is passed as its string form and is not
     * parsed here, unlike in parseExamReports.
     */
    public static ArrayList<HealthExamItem> parseExamHistory(String json)
    {
        ArrayList<HealthExamItem> result = new ArrayList<HealthExamItem>();
        try
        {
            JSONObject obj = new JSONObject(json);
            JSONArray list = obj.getJSONArray("list");

            for (int i = 0; i < list.length(); ++i)
            {
                JSONObject stringInList = list.getJSONObject(i);
                HealthExamItem item = new HealthExamItem(
                        JsonFieldReader.getString(stringInList, "health_center_name"),
                        JsonFieldReader.getString(stringInList, "examination_date"),
                        JsonFieldReader.getString(stringInList, "created"),
                        JsonFieldReader.getString(stringInList, "Examination"),
                        JsonFieldReader.getString(stringInList, "id"));
                
                result.add(item);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }
    
    /**
     * One DateEntry per "list" entry, holding only the id, center name and exam date. A failure
     * returns the entries read so far.
     */
    public static ArrayList<DateEntry> parseExamSummaries(String json)
    {
        ArrayList<DateEntry> result = new ArrayList<DateEntry>();
        try
        {
            JSONObject obj = new JSONObject(json);
            JSONArray list = obj.getJSONArray("list");

            for (int i = 0; i < list.length(); ++i)
            {
                JSONObject stringInList = list.getJSONObject(i);
                DateEntry item = new DateEntry(
                        JsonFieldReader.getString(stringInList, "id"),
                        JsonFieldReader.getString(stringInList, "health_center_name"),
                        JsonFieldReader.getString(stringInList, "examination_date"));
                
                result.add(item);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    
    /**
     * Reads a flat assessment object with no "item" wrapper. title and herbName both come from
     * "assessment_name". payed uses strict getBoolean, so when it is missing, precaution and total
     * stay unset while the fields before it are kept.
     */
    public static HerbSuggestion parseAssessment(String json)
    {
        HerbSuggestion result = new HerbSuggestion();
        try
        {
            JSONObject obj = new JSONObject(json);

            result.title = JsonFieldReader.getString(obj, "assessment_name");
            result.date = JsonFieldReader.getString(obj, "created");
            result.herbName = JsonFieldReader.getString(obj, "assessment_name");
            result.dosage = JsonFieldReader.getString(obj, "dosage_frequency");
            result.duration = JsonFieldReader.getString(obj, "duration");
            result.payed = obj.getBoolean("payed");
            result.precaution = JsonFieldReader.getString(obj, "precautions");
            result.total = JsonFieldReader.getString(obj, "total_rmb");
            new StringBuilder("Suggestion ==== ").append(result.title);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return result;
    }

    
    /**
     * One ShareListEntry per "share_list" element. type_of_shared goes through
     * JsonFieldReader.getBoolean, so it is read through the same helper as the string fields. A
     * failure returns the entries built so far.
     */
    public static ArrayList<ShareListEntry> parseShareList(String json)
    {
        ArrayList<ShareListEntry> list = new ArrayList<ShareListEntry>();

        try
        {
            JSONObject tempObj = new JSONObject(json);
            JSONArray tempArr = tempObj.getJSONArray("share_list");

            for (int i = 0; i < tempArr.length(); ++i)
            {
                JSONObject insideArr = tempArr.getJSONObject(i);
                
                list.add(new ShareListEntry(JsonFieldReader.getString(insideArr, "avatar"),
                        JsonFieldReader.getString(insideArr, "created"),
                        JsonFieldReader.getString(insideArr, "email_of_shared"),
                        JsonFieldReader.getString(insideArr, "id"),
                        JsonFieldReader.getString(insideArr, "member_id"),
                        JsonFieldReader.getString(insideArr, "modified"),
                        JsonFieldReader.getString(insideArr, "name"),
                        JsonFieldReader.getString(insideArr, "id_of_shared"),
                        JsonFieldReader.getBoolean(insideArr, "type_of_shared"),
                        JsonFieldReader.getString(insideArr, "first_name"),
                        JsonFieldReader.getString(insideArr, "last_name")
                        ));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return list;
    }

    
    /**
     * One CareListEntry per "care_list" element. The two booleans are read in a guarded block, so
     * a bad flag never drops the entry, while a failure elsewhere ends the list.
     */
    public static ArrayList<CareListEntry> parseCareList(String json)
    {
        ArrayList<CareListEntry> list = new ArrayList<CareListEntry>();

        try
        {
            JSONObject tempObj = new JSONObject(json);
            JSONArray tempArr = tempObj.getJSONArray("care_list");

            for (int i = 0; i < tempArr.length(); ++i)
            {
                JSONObject insideArr = tempArr.getJSONObject(i);
                boolean status = false, type = false;

                // If "shared" fails, both flags stay false. If "shared" reads true but
                // "type_of_shared" fails, the catch resets status to false, so both still come out
                // false.
                try{
                    status = insideArr.getBoolean("shared");
                    type = insideArr.getBoolean("type_of_shared");
                }catch(Exception ex){status = false;}
                
                list.add(new CareListEntry(JsonFieldReader.getString(insideArr, "avatar"),
                        JsonFieldReader.getString(insideArr, "created"),
                        JsonFieldReader.getString(insideArr, "desc"),
                        JsonFieldReader.getString(insideArr, "email"),
                        JsonFieldReader.getString(insideArr, "email_of_shared"),
                        JsonFieldReader.getString(insideArr, "id"),
                        JsonFieldReader.getString(insideArr, "id_of_shared"),
                        status,
                        JsonFieldReader.getString(insideArr, "member_id"),
                        JsonFieldReader.getString(insideArr, "modified"),
                        type,
                        JsonFieldReader.getString(insideArr, "name"),
                        JsonFieldReader.getString(insideArr, "first_name"),
                        JsonFieldReader.getString(insideArr, "last_name")
                        ));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Returns null when "error_code" equals "911" ignoring case, or when the outer JSON fails to
     * parse. Otherwise Gson maps the "member" string onto DataRecord, and that result may itself
     * be null. A Gson syntax error is not a JSONException and is not caught here.
     */
    public static DataRecord parseLifeCareProfile(String json)
    {
        try
        {
            JSONObject tempObj = new JSONObject(json);

            if(!JsonFieldReader.getString(tempObj, "error_code").equalsIgnoreCase("911"))
            {
                String tempStr = JsonFieldReader.getString(tempObj, "member");
                Gson gson = new Gson();
                DataRecord profile = gson.fromJson(tempStr, DataRecord.class);
                if (profile != null)
                    new StringBuilder("profileMemberLifeCareObject: ").append(profile.name);
                return profile;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * Reads "item" and then "MemberHealthProfile" inside it, and maps that string onto
     * MemberHealthProfileObject with Gson. Every Exception, Gson errors included, is caught, so
     * any failure returns null.
     */
    public static MemberHealthProfileObject parseHealthProfile(String json)
    {
        MemberHealthProfileObject profile = null;

        try
        {
            JSONObject tempObj = new JSONObject(json);

            String item = JsonFieldReader.getString(tempObj, "item");
            tempObj = new JSONObject(item);
            item = JsonFieldReader.getString(tempObj, "MemberHealthProfile");

            Gson gson = new Gson();
            profile = gson.fromJson(item, MemberHealthProfileObject.class);
        }
        catch (Exception e)
        {
            e.getMessage();
        }

        return profile;

    }
}
