/*
 * Holds one selectable setting entry: an integer id, an English label, optional traditional and
 * simplified Chinese labels, and a selected flag. getName picks the label that matches the
 * device's default locale and falls back to the English one.
 */
package vn.elvefen.gongyi_member.object;

import java.util.Locale;

import unnamed.StringUtil;

/**
 * A simple container class carring setting item information.
 */
public class SettingObject {
    private static final String TAG = "SettingObject";

    private int id;
    private String eng;
    private String tcn;
    private String scn;
    /**
     * Every constructor assigns this field, and the two shorter ones set it to true, so the false
     * initializer never survives construction.
     */
    private boolean selected = false;

    /**
     * Leaves tcn and scn null and marks the entry selected.
     */
    public SettingObject(int id, String eng) {
        this.id = id;
        this.eng = eng;
        this.selected = true;
    }

    public SettingObject(int id, String eng, String tcn, String scn) {
        this.id = id;
        this.eng = eng;
        this.tcn = tcn;
        this.scn = scn;
        this.selected = true;
    }
    public SettingObject(int id, String eng, String tcn, String scn, boolean selected) {
        this.id = id;
        this.eng = eng;
        this.tcn = tcn;
        this.scn = scn;
        this.selected = selected;
    }

    public String getEng() {
        return eng;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        // Uses exact Locale equality. A default of en_US does not equal ENGLISH, but it falls
        // through to the last branch and still gets eng. A zh locale other than zh_CN or zh_TW
        // also gets eng.
        if(Locale.getDefault().equals(Locale.ENGLISH)) {
            return getEng();
        } else if(Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
            return !StringUtil.isEmpty(getScn()) ? getScn() : getEng();
        } else if(Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE)) {
            return !StringUtil.isEmpty(getTcn()) ? getTcn() : getEng();
        } else {
            return getEng();
        }
    }
    public String getScn() {
        return scn;
    }
    public String getTcn() {
        return tcn;
    }
    public boolean hasSelected() {
        return selected;
    }
    public void setEng(String eng) {
        this.eng = eng;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setScn(String scn) {
        this.scn = scn;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setTcn(String tcn) {
        this.tcn = tcn;
    }

    @Override
    public String toString() {
        return "SettingObject{" +
                "id=" + id +
                ", eng='" + eng + '\'' +
                ", tcn='" + tcn + '\'' +
                ", scn='" + scn + '\'' +
                ", selected=" + selected +
                '}';
    }
}
