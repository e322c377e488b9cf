package co.classplus.app.data.model.videostore.course;

import java.io.Serializable;

/** A coloured label or tag shown on a course or content row. Public fields and accessors. */
public class Label implements Serializable {
    public String text;
    public String iconUrl;
    public String color;
    public String bgColor;
    /** A date line: txt, then the time span epoch1 to epoch2 (millis); null when it has none. */
    public String txt;
    public Long epoch1;
    public Long epoch2;

    public String getText() { return text; }
    public String getIconUrl() { return iconUrl; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
}
