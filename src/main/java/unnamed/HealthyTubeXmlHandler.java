/*
 * Builds DoctorItem objects while a SAX parser walks the XML. startElement creates an item, doctor
 * or video and attaches it to the current item; characters collects text; endElement gives that
 * text to the innermost open object. The item, doctor and video cursors are shared state. doctor
 * and video are cleared at their closing tags, so later title or name tags fall back to the
 * enclosing level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for heathyTube.xml: each &lt;item&gt; (title, description, image, one &lt;doctor&gt;
 * with name, contact and profile, any number of &lt;video&gt; with title, id and thumbnail)
 * becomes a DoctorItem in items.
 */
public final class HealthyTubeXmlHandler extends DefaultHandler {
    public List<DoctorItem> items = new ArrayList<DoctorItem>();

    private DoctorItem item;
    private DoctorItem.Presenter doctor;
    private VideoItem video;
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A parser without namespace awareness can pass an empty localName, so qName is used
        // instead.
        String name = localName.length() > 0 ? localName : qName;
        // Clearing the buffer at each start tag drops the whitespace between tags, so endElement
        // sees only the element's own text.
        text.setLength(0);
        if (name.equals("item")) {
            item = new DoctorItem();
            items.add(item);
        } else if (name.equals("doctor")) {
            doctor = new DoctorItem.Presenter();
            item.doctor = doctor;
        } else if (name.equals("video")) {
            video = new VideoItem();
            item.videos.add(video);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // characters can be called several times for one text node, so the pieces are appended
        // rather than replaced.
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName.length() > 0 ? localName : qName;
        String value = text.toString().trim();
        text.setLength(0);
        if (name.equals("doctor")) {
            doctor = null;
        } else if (name.equals("video")) {
            video = null;
        } else if (video != null) {
            if (name.equals("title")) {
                video.title = value;
            } else if (name.equals("id")) {
                video.videoId = value;
            } else if (name.equals("thumbnail")) {
                video.thumbnailUrl = value;
            }
        } else if (doctor != null) {
            if (name.equals("name")) {
                doctor.name = value;
            } else if (name.equals("contact")) {
                doctor.contact = value;
            } else if (name.equals("profile")) {
                doctor.profile = value;
            }
        } else if (item != null) {
            if (name.equals("title")) {
                item.title = value;
            } else if (name.equals("description")) {
                item.description = value;
            } else if (name.equals("image")) {
                item.imageUrl = value;
            }
        }
    }
}
