package co.classplus.app.data.model.wellenia;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A call to action given by the server: its label, colour and the deeplink it opens. When credits
 * are exhausted, creditsExhaustedPrompt holds the dialog to show instead of the deeplink.
 */
public class CTAModel implements Serializable {
    @SerializedName("text")
    private String text;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("deeplink")
    private DeeplinkModel deeplink;
    @SerializedName("isExistingSession")
    private Integer isExistingSession;
    @SerializedName("creditsExhaustedPrompt")
    private CreditsExhaustedPrompt creditsExhaustedPrompt;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public DeeplinkModel getDeeplink() { return deeplink; }
    public void setDeeplink(DeeplinkModel deeplink) { this.deeplink = deeplink; }
    public Integer getIsExistingSession() { return isExistingSession; }
    public void setIsExistingSession(Integer isExistingSession) { this.isExistingSession = isExistingSession; }
    public CreditsExhaustedPrompt getCreditsExhaustedPrompt() { return creditsExhaustedPrompt; }
    public void setCreditsExhaustedPrompt(CreditsExhaustedPrompt creditsExhaustedPrompt) { this.creditsExhaustedPrompt = creditsExhaustedPrompt; }

    /**
     * The dialog shown in place of the deeplink when credits are exhausted.
     */
    public static class CreditsExhaustedPrompt implements Serializable {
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
