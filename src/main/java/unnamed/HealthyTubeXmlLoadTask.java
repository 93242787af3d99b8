/*
 * A background task that reads the bundled asset heathyTube.xml and parses it with a SAX reader
 * driven by HealthyTubeXmlHandler, keeping the resulting DoctorItem list. The parse runs in
 * doInBackground. onPostExecute then runs on the main thread and installs a DoctorListAdapter on
 * the activity's doctor list view, but only if the view has no adapter yet. The items field
 * carries the data from the first step to the second.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;

public final class HealthyTubeXmlLoadTask extends
        AsyncTask<Object, Void, Void> {

    final HeathyTubeDoctorActivity activity;
    private List<DoctorItem> items = null;

    private HealthyTubeXmlLoadTask(HeathyTubeDoctorActivity activity) {
        this.activity = activity;
    }

    public HealthyTubeXmlLoadTask(HeathyTubeDoctorActivity activity, byte unused) {
        this(activity);
    }

    private Void loadHealthyTubeXml() {
        try {
            AssetManager am = activity.getAssets();
            InputStream is = am.open("heathyTube.xml");
            
            HealthyTubeXmlHandler dataXml = new HealthyTubeXmlHandler();
            parseXml(new InputSource(is), dataXml);
            
            // parseXml handles its own errors, so items is taken from the handler even after a
            // failed parse and holds whatever was collected before the failure.
            items = dataXml.items;
            is.close();
        } catch (IOException e) {
            // If opening the asset throws, items stays null, which DoctorListAdapter shows as an
            // empty list.
            e.printStackTrace();
        }
        return null;
    }

    private static boolean parseXml(InputSource is, DefaultHandler dataXml) {
        // The result is true only when parsing finishes without any exception.
        boolean result = false;
        try {
            // Get the XMLReader of the SAXParser we created
            XMLReader xr = SAXParserFactory.newInstance().newSAXParser()
                    .getXMLReader();
            // Apply the given ContentHandler to the XML-Reader
            xr.setContentHandler(dataXml);

            // Parse the xml-data
            xr.parse(is);

            // Parsing has finished
            result = true;
        } catch (Exception e) {
            // Something went wrong: print the exception to the
            // console
            e.printStackTrace();
        }
        // Return the result
        return result;
    }

    @Override
    protected Void doInBackground(Object... params) {
        return loadHealthyTubeXml();
    }

    @Override
    protected void onPostExecute(Void result) {
        // The adapter check means a later run of the task does not replace an adapter that is
        // already set.
        if (HeathyTubeDoctorActivity.getDoctorListView(activity).getAdapter() == null) {
            DoctorListAdapter adapter = new DoctorListAdapter(activity, items);
            HeathyTubeDoctorActivity.getDoctorListView(activity).setAdapter(adapter);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
