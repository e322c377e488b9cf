package co.classplus.app.data.model.days;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A day of the week (1 = Monday ... 7 = Sunday) with the class time of a batch on that day.
 */
public class Day {
    @SerializedName("dayNumber")
    private int dayNumber;
    @SerializedName("dayStartTime")
    private String dayStartTime;
    @SerializedName("dayEndTime")
    private String dayEndTime;
    @SerializedName("isSelected")
    private boolean isSelected;

    public Day() {}

    public Day(int dayNumber, boolean isSelected) {
        this.dayNumber = dayNumber;
        this.isSelected = isSelected;
    }

    /** The seven days of the week, in order, each selected or not as given. */
    public static ArrayList<Day> getDaysList(boolean selected) {
        ArrayList<Day> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) days.add(new Day(i, selected));
        return days;
    }

    public static int getSelectedDaysCount(ArrayList<Day> days) {
        int count = 0;
        if (days != null) for (Day day : days) if (day.isSelected) count++;
        return count;
    }

    public int getDayNumber() { return dayNumber; }
    public void setDayNumber(int dayNumber) { this.dayNumber = dayNumber; }
    public String getDayStartTime() { return dayStartTime; }
    public void setDayStartTime(String dayStartTime) { this.dayStartTime = dayStartTime; }
    public String getDayEndTime() { return dayEndTime; }
    public void setDayEndTime(String dayEndTime) { this.dayEndTime = dayEndTime; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }
}
