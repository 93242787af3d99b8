/*
 * Robolectric tests that drive the main screen's tabs and drawer into content screens and check
 * what each next screen shows, or what MemberApiServer received. Each test starts from setUp,
 * which calls Jobs.newProcess and Jobs.signIn and then opens MainActivity. The helpers drawer,
 * fragment and tapRow act on that screen and idle the main looper, so a started intent can be read
 * with nextStarted and passed to open. Some tests instead check HealthyTubeXmlHandler and
 * ParserUtility directly, or open a screen with a bare intent to test how it handles missing or
 * blank input.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;
import static vn.elvefen.gongyi_member.Jobs.open;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.media.MediaMetadataRetriever;
import java.time.Duration;
import java.io.StringReader;
import java.util.HashMap;
import javax.xml.parsers.SAXParserFactory;
import org.json.JSONObject;
import stubs.MemberApiServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import com.google.android.youtube.player.YouTubeInitializationResult;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import unnamed.DoctorItem;
import unnamed.HealthyTubeXmlHandler;
import unnamed.ParserUtility;
import unnamed.TextPair;
import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;
import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;
import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;
import vn.elvefen.gongyi_member.activity.HerbNameActivity;
import vn.elvefen.gongyi_member.activity.HerbSuggestionActivity;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.MemberActivity;
import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;
import vn.elvefen.gongyi_member.activity.NewsActivity;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;
import vn.elvefen.gongyi_member.activity.YoutubePlayerActivity;
import vn.elvefen.gongyi_member.fragments.ConsultationFragment;
import vn.elvefen.gongyi_member.fragments.FragmentInformation;
import vn.elvefen.gongyi_member.object.Doctor;

/** News, Healthy Tube videos, herb suggestions, consultations, enquiries and members, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    /**
     * The Robolectric application, used to build intents and to read the string resources that
     * shown text is compared against.
     */
    private Context context;
    private MainActivity main;
    /**
     * The JSON from Jobs.signIn; the consultation test writes doctor_id into it before tapping the
     * doctor section, then expects that same id in the started intent.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        // MainActivity is opened only after signIn has returned, so the main screen is created
        // after the account exists.
        Jobs.newProcess();
        context = RuntimeEnvironment.getApplication();
        account = Jobs.signIn();
        main = open(MainActivity.class, new Intent(context, MainActivity.class));
    }

    /** Taps the main screen's drawer entry with this label; returns the screen it starts, if any. */
    private Intent drawer(int label) {
        // Every row whose text equals the label is clicked, not only the first; with no match
        // nothing is clicked.
        ListView list = (ListView) main.findViewById(R.id.main_drawer_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (context.getString(label).equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Runs the click's posted work, such as a page swap or an activity start, before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Peeking leaves the intent queued, so a later nextStarted(main) still gets it, as the
        // herb test does; an entry that only shows a page in main returns null.
        return shadowOf(main).peekNextStartedActivity();
    }

    /**
     * Matches with isInstance, so a subclass also counts; the first match in the manager's order
     * wins, and none fails the test with an AssertionError.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls + " not shown");
    }

    /** Taps the row of a list as a user does (the row's own view). */
    private static void tapRow(ListView list, int position) {
        // The row view comes fresh from the adapter with no convertView, and the position is
        // passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsTabOpensArticlePage() {
        click(main, R.id.main_tab_news);
        RecyclerView news = (RecyclerView) fragment(FragmentInformation.class).getView().findViewById(R.id.recyclerView);
        // Needs at least two laid-out rows; the second row is tapped and its title is later
        // compared with the article header.
        news.getChildAt(1).performClick();
        NewsActivity page = open(NewsActivity.class, nextStarted(main));
        TextView title = (TextView) page.findViewById(R.id.headerTitle);
        assertEquals(((TextView) news.getChildAt(1).findViewById(R.id.news_title)).getText(), title.getText());
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_news)).getLastLoadedUrl();
        // The loaded URL must carry this article's query part, so the page is checked to load the
        // tapped item, not just any news page.
        assertTrue(url, url.contains("mid=2660534650&idx=2"));
    }

    @Test
    public void healthyTubePlaysDoctorsVideo() {
        HeathyTubeDoctorActivity doctors = open(HeathyTubeDoctorActivity.class, drawer(R.string.main_drawer_healthy_tube));
        ListView list = (ListView) doctors.findViewById(R.id.healthy_tube_doctor_list);
        // The list's adapter is set after the screen opens, so the count is read only after
        // waiting for it.
        Jobs.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        // Row 1 holds "Eating Well", whose item travels to the detail screen as the Serializable
        // extra "obj".
        tapRow(list, 1);
        Intent detail = nextStarted(doctors);
        assertEquals("Eating Well", ((DoctorItem) detail.getSerializableExtra("obj")).title);
        HeathyTubeActivity tube = open(HeathyTubeActivity.class, detail);
        assertEquals("Dr. Minh Tran", ((TextView) tube.findViewById(R.id.healthy_tube_doctor_name)).getText().toString());
        ((ViewGroup) tube.findViewById(R.id.healthy_tube_list)).getChildAt(0).performClick();
        YoutubePlayerActivity player = open(YoutubePlayerActivity.class, nextStarted(tube));
        ViewGroup screen = (ViewGroup) player.findViewById(R.id.youtube_view);
        // The player shows the first video's id, "hTubeDiet01", as the text of the first child of
        // youtube_view.
        assertEquals("hTubeDiet01", ((TextView) screen.getChildAt(0)).getText().toString());
    }

    @Test
    public void herbSuggestionOpensPrescription() throws Exception {
        // A doctor's three suggestions, kept by the member API, the newest second; the last one's
        // date has no time, so it does not parse and sorts last.
        for (String given : new String[] { suggestion("Cold", "2016-03-01 10:00:00", false, "Ginger"),
                suggestion("Sleep", "2016-05-02 09:30:00", true, "Jujube"), suggestion("Cough", "2016-06-01", false, "Mint") }) {
            // giveSuggestion takes the member's email, the Suggestion object and the
            // SuggestionHerb array apart, so each string is parsed once for each part.
            MemberApiServer.giveSuggestion("ann@example.com", new JSONObject(given).getJSONObject("Suggestion"),
                    new JSONObject(given).getJSONArray("SuggestionHerb"));
        }
        drawer(R.string.main_drawer_herb); // asks the member API; its answer opens the list
        HerbSuggestionActivity herbs = open(HerbSuggestionActivity.class, nextStarted(main));
        ListView list = (ListView) herbs.findViewById(R.id.list_suggestion);
        assertEquals(3, list.getCount());
        assertEquals("Cough", ((unnamed.HerbSuggestion) list.getItemAtPosition(2)).title);
        tapRow(list, 0); // the newest, with its own herbs
        HerbNameActivity prescription = open(HerbNameActivity.class, nextStarted(herbs));
        assertEquals("Sleep", ((TextView) prescription.findViewById(R.id.text_herb_name)).getText().toString());
        // The raw values "3" and "7" are shown formatted as "3 times a day" and "7 Days".
        assertEquals("3 times a day", ((TextView) prescription.findViewById(R.id.text_herb_dosage)).getText().toString());
        assertEquals("7 Days", ((TextView) prescription.findViewById(R.id.text_herb_duration)).getText().toString());
        assertEquals(1, ((ListView) prescription.findViewById(R.id.list_herbs)).getCount());
        // Sleep was given payed true, so the row shows order_herb_name ("Jujube ordered") rather
        // than herb_name; herbListShowsOrderedNamesOnlyOncePaid checks the same rule in the
        // parser.
        assertEquals("Jujube ordered", ((TextPair) ((ListView) prescription.findViewById(R.id.list_herbs)).getItemAtPosition(0)).first);
    }

    /** A list entry as the suggestion list holds it: the herbs (ordered names too) and the assessment. */
    private static String suggestion(String name, String created, boolean payed, String herb) {
        // The arguments are placed raw inside quotes, so they must hold no quote or backslash;
        // payed goes in as a bare JSON boolean. Example: ("Cold", "2016-03-01 10:00:00", false,
        // "Ginger") yields one herb, Ginger / "Ginger ordered" at 5g, with frequency 3, duration 7
        // and 120 RMB.
        return "{\"SuggestionHerb\":[{\"herb_name\":\"" + herb + "\",\"order_herb_name\":\"" + herb + " ordered\",\"dosage\":\"5g\"}],"
                + "\"Suggestion\":{\"assessment_name\":\"" + name + "\",\"created\":\"" + created + "\",\"dosage_frequency\":\"3\","
                + "\"duration\":\"7\",\"payed\":" + payed + ",\"precautions\":\"No cold drinks\",\"total_rmb\":\"120\"}}";
    }

    @Test
    public void tabClosesTheDrawerPage() throws Exception {
        // Opens the consultation page in main's page container, which the tab tap must hide again.
        drawer(R.string.main_drawer_consultation);
        click(main, R.id.main_tab_record);
        assertEquals(View.GONE, main.findViewById(R.id.main_page_container).getVisibility());
        // The record tab both hides the container (GONE) and moves the pager to its second item,
        // index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void consultationOpensDetailAndRecording() throws Exception {
        // This entry starts no activity, so drawer returns null; its list is a fragment inside
        // main.
        assertEquals(null, drawer(R.string.main_drawer_consultation));
        RecyclerView rows = (RecyclerView) fragment(ConsultationFragment.class).getView().findViewById(R.id.list_recyclerView);
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        // The recordings' players and metadata are devices: Robolectric's stand-ins are told of them.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("http://api.example/media/audio/uploads/music.mp3",
                new HashMap<String, String>()), MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/media/audio/uploads/music.mp3"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        ConsultationDetailActivity detail = open(ConsultationDetailActivity.class, nextStarted(main));
        assertEquals(3, ((ListView) detail.findViewById(R.id.listDetails)).getCount());
        TextView listen = (TextView) detail.findViewById(R.id.btnListen);
        // Advancing the clock 300 ms lets delayed work run. The duration of 90000 ms is 1:30,
        // which is why the button's text is awaited until it ends with ":30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Jobs.waitFor(() -> listen.getText().toString().endsWith(":30"));
        click(detail, R.id.btnListen);
        // While the recording plays, the listen button is disabled and a dialog is showing.
        assertFalse(detail.findViewById(R.id.btnListen).isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A section opens the member's doctor (the one applied to): associated_doctor.json.
        account.put("doctor_id", "1");
        ListView sections = (ListView) detail.findViewById(R.id.listDetails);
        // Builds a fresh row for section 1 from the adapter rather than a laid-out child, and taps
        // its chua_chua view.
        sections.getAdapter().getView(1, null, sections).findViewById(R.id.chua_chua).performClick();
        Intent doctor = nextStarted(detail);
        assertEquals(DoctorProfileActivity2.class.getName(), doctor.getComponent().getClassName());
        // The parcelled doctor's id is the "1" just written into account, not one taken from the
        // consultation.
        assertEquals("1", ((Doctor) doctor.getParcelableExtra("doctor")).id);
        open(DoctorProfileActivity2.class, doctor);
    }

    @Test
    public void newEnquiryIsSent() throws Exception {
        NewEnquiryActivity enquiry = open(NewEnquiryActivity.class, drawer(R.string.main_drawer_enquiry));
        click(enquiry, R.id.enquiry_type);
        // Confirming the type dialog without choosing leaves the type that shows enquiry_type_2 at
        // the end of the field's text.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(((TextView) enquiry.findViewById(R.id.enquiry_type)).getText().toString()
                .endsWith(context.getString(R.string.enquiry_type_2)));
        Jobs.type(enquiry, R.id.enquiry_content, "Headache for three days");
        // Sending asks for confirmation; only after the dialog's confirm does the screen send and
        // finish, so the test waits for isFinishing.
        click(enquiry, R.id.headerRightImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        Jobs.waitFor(enquiry::isFinishing);
        assertEquals(context.getString(R.string.enquiry_sent), ShadowToast.getTextOfLatestToast());
        JSONObject sent = MemberApiServer.enquiries.get("ann@example.com").getJSONObject(0);
        // Joining the four fields lets one assertion check type 2, level 3, option 6 and the typed
        // text together.
        assertEquals("2 3 6 Headache for three days", sent.getInt("type") + " " + sent.getInt("level") + " "
                + sent.getInt("option") + " " + sent.getString("content"));
    }

    @Test
    public void consultationEnquiryIsEdited() {
        // A bare intent with no extras is enough for the detail screen to open and offer editing.
        ConsultationDetailActivity detail = open(ConsultationDetailActivity.class, new Intent(main, ConsultationDetailActivity.class));
        click(detail, R.id.headerRightImage);
        EditEnquiryActivity edit = open(EditEnquiryActivity.class, nextStarted(detail));
        click(edit, R.id.headerRightImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // The toast and isFinishing are checked right after confirm with no waiting, so the save
        // finishes within the click.
        assertEquals(context.getString(R.string.enquiry_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void memberListOpensProfileAndChat() {
        MemberActivity members = open(MemberActivity.class, drawer(R.string.main_drawer_members));
        tapRow((ListView) members.findViewById(R.id.member_list), 0);
        ProfileMemberActivity profile = open(ProfileMemberActivity.class, nextStarted(members));
        // Only the chat screen's class name is checked; the chat screen is not opened.
        click(profile, R.id.changes);
        assertEquals(vn.elvefen.gongyi_member.activity.ChatCustomerActivity.class.getName(),
                nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void healthyTubeXmlKeepsItemDoctorAndVideoFieldsApart() throws Exception {
        HealthyTubeXmlHandler handler = new HealthyTubeXmlHandler();
        // The item's and the video's titles share a tag name, so the handler must tell them apart
        // by nesting; the second item has neither a doctor nor a video.
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader("<healthyTube>"
                + "<item><title>Heart</title><video><title>Walk</title><id>v1</id><thumbnail>t1</thumbnail></video>"
                + "<doctor><name>Dr. Lee</name><contact>1 Main St</contact></doctor><description>About</description></item>"
                + "<item><title>Sleep</title></item></healthyTube>")), handler);
        assertEquals(2, handler.items.size());
        DoctorItem heart = handler.items.get(0);
        assertEquals("Heart|About|Dr. Lee|1 Main St", heart.title + "|" + heart.description + "|" + heart.doctor.name + "|" + heart.doctor.contact);
        assertEquals("Walk|v1|t1", heart.videos.get(0).title + "|" + heart.videos.get(0).videoId + "|" + heart.videos.get(0).thumbnailUrl);
        // A missing doctor stays null, while missing videos give an empty list rather than null.
        assertEquals(null, handler.items.get(1).doctor);
        assertTrue(handler.items.get(1).videos.isEmpty());
    }

    @Test
    public void healthyTubeHidesMissingContactAndPlayerNeedsVideo() {
        // Contact stays hidden both with no presenter and with a presenter whose fields are unset.
        for (DoctorItem.Presenter doctor : new DoctorItem.Presenter[] { null, new DoctorItem.Presenter() }) {
            DoctorItem item = new DoctorItem();
            item.doctor = doctor;
            HeathyTubeActivity tube = open(HeathyTubeActivity.class, new Intent(context, HeathyTubeActivity.class).putExtra("obj", item));
            assertEquals(View.GONE, tube.findViewById(R.id.healthy_tube_contact).getVisibility());
        }
        // Without a video id extra the player shows a toast and finishes at once.
        YoutubePlayerActivity player = open(YoutubePlayerActivity.class, new Intent(context, YoutubePlayerActivity.class));
        assertEquals("Error VideoID passing.", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        // Called directly with a null provider; the message puts the enum's name,
        // "INTERNAL_ERROR", into error_player.
        player.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals(context.getString(R.string.error_player, "INTERNAL_ERROR"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void herbListShowsOrderedNamesOnlyOncePaid() {
        String herbs = "[{\"herb_name\":\"Ginger\",\"order_herb_name\":\"Ginger root\",\"dosage\":\"5g\"}]";
        // With the paid flag false, first is herb_name and second the dosage, giving "Ginger 5g".
        assertEquals("Ginger 5g", ParserUtility.parseHerbList(herbs, false).get(0).first + " " + ParserUtility.parseHerbList(herbs, false).get(0).second);
        // With the flag true, first becomes order_herb_name, "Ginger root".
        assertEquals("Ginger root", ParserUtility.parseHerbList(herbs, true).get(0).first);
    }

    @Test
    public void enquiryWithoutTextIsRefused() {
        // Both screens open with bare intents, so their refusal needs no enquiry data.
        Activity[] screens = { open(NewEnquiryActivity.class, new Intent(context, NewEnquiryActivity.class)),
                open(EditEnquiryActivity.class, new Intent(context, EditEnquiryActivity.class)) };
        for (Activity screen : screens) {
            // Two spaces count as no text, so blank content is refused the same as empty.
            Jobs.type(screen, R.id.enquiry_content, "  ");
            click(screen, R.id.headerRightImage);
            Dialog refusal = ShadowDialog.getLatestDialog();
            assertEquals(context.getString(R.string.enquiry_empty_message), ((TextView) refusal.findViewById(R.id.messageText)).getText().toString());
            refusal.findViewById(R.id.cancelButton).performClick();
            assertFalse(refusal.isShowing());
            // Cancelling the refusal only closes the dialog; the screen stays open with its text.
            assertFalse(screen.isFinishing());
        }
    }
}
