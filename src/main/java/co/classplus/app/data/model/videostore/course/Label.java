package co.classplus.app.data.model.videostore.course;

import java.io.Serializable;

/** A coloured label or tag shown on a course or content row. Public fields and accessors. */
public class Label implements Serializable {
    public String text;
    public String iconUrl;
    public String color;
    public String bgColor;

    public String getText() { return text; }
    public String getIconUrl() { return iconUrl; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
}
