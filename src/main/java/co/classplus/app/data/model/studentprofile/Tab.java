/*
 * Describes one profile tab: its key name, the name to show, a category, its sub-tabs and its own
 * filters, all plain fields with getters and setters.
 */
package co.classplus.app.data.model.studentprofile;

import java.util.ArrayList;

/** A tab of the student profile (Info, Batches, Courses, Performance, Payments, Assignments). */
public class Tab {
    private String tabName;
    private String tabNameToShow;
    private String tabCategory;
    /**
     * Both lists may be null when the answer leaves them out, and no getter replaces a null. Tab
     * is not Parcelable, unlike the SubTabs it holds.
     */
    private ArrayList<SubTabs> subTabs;
    private ArrayList<SubTabFilter> filters;

    public String getTabName() { return tabName; }
    public void setTabName(String tabName) { this.tabName = tabName; }
    public String getTabNameToShow() { return tabNameToShow; }
    public void setTabNameToShow(String tabNameToShow) { this.tabNameToShow = tabNameToShow; }
    public String getTabCategory() { return tabCategory; }
    public void setTabCategory(String tabCategory) { this.tabCategory = tabCategory; }
    public ArrayList<SubTabs> getSubTabs() { return subTabs; }
    public void setSubTabs(ArrayList<SubTabs> subTabs) { this.subTabs = subTabs; }
    public ArrayList<SubTabFilter> getFilters() { return filters; }
    public void setFilters(ArrayList<SubTabFilter> filters) { this.filters = filters; }
}
