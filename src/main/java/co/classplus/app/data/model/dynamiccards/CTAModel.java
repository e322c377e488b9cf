/*
 * Gson fills each field by its SerializedName key, and every field is an object reference that
 * stays null when its key is absent. DeeplinkModel and the nested prompt class are both
 * Serializable, so a whole action can be written with Java serialization, just as
 * CardResponseModel holds actions in its cta, cta2, viewAll and threeDotMenu fields.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A call to action given by the server: its label, colour and the deeplink it opens. When credits
 * are exhausted, creditsExhaustedPrompt holds the dialog to show instead of the deeplink.
 */
public class CTAModel implements Serializable {
    /**
     * text and textColor describe the action's label. They are separate from the card-level color
     * set below.
     */
    @SerializedName("text")
    private String text;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("deeplink")
    private DeeplinkModel deeplink;
    /**
     * This is an Integer, not a boolean, so a flag the server does not send stays null and can be
     * told apart from any number it does send.
     */
    @SerializedName("isExistingSession")
    private Integer isExistingSession;
    /**
     * This is null whenever the answer carries no creditsExhaustedPrompt object.
     */
    @SerializedName("creditsExhaustedPrompt")
    private CreditsExhaustedPrompt creditsExhaustedPrompt;
    // The card's own look: text colour, background, icon, and a heading above it.
    @SerializedName("color")
    private String color;
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("icon")
    private String icon;
    @SerializedName("heading")
    private String heading;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    /**
     * This returns the stored DeeplinkModel itself, not a copy, so changes made through it show up
     * in this action.
     */
    public DeeplinkModel getDeeplink() { return deeplink; }
    public void setDeeplink(DeeplinkModel deeplink) { this.deeplink = deeplink; }
    public Integer getIsExistingSession() { return isExistingSession; }
    public void setIsExistingSession(Integer isExistingSession) { this.isExistingSession = isExistingSession; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getBgColor() { return bgColor; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getHeading() { return heading; }
    public void setHeading(String heading) { this.heading = heading; }
    public CreditsExhaustedPrompt getCreditsExhaustedPrompt() { return creditsExhaustedPrompt; }
    public void setCreditsExhaustedPrompt(CreditsExhaustedPrompt creditsExhaustedPrompt) { this.creditsExhaustedPrompt = creditsExhaustedPrompt; }

    /**
     * The dialog shown in place of the deeplink when credits are exhausted.
     */
    public static class CreditsExhaustedPrompt implements Serializable {
        /**
         * The dialog's title, message and button text are each null when their key is missing from
         * the JSON.
         */
        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;
        @SerializedName("buttonText")
        private String buttonText;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getButtonText() { return buttonText; }
        public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    }
}
