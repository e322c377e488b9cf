/*
 * Describes the peer-challenge scoreboard card of a batch, read from JSON whose keys are pinned by
 * @SerializedName. The card holds two Info blocks, a background image URL, a CTAModel action and a
 * Footer, each with a getter and setter. Info and Footer are nested Serializable classes so the
 * whole card can be written with Java serialization.
 */
package co.classplus.app.data.model.peerchallenge;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.CTAModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The peer-challenge scoreboard card of a batch: two info blocks, a background, an action and a footer.
 */
public class ScoreBoardCard implements Serializable {
    @SerializedName("info")
    private Info info;
    @SerializedName("info2")
    private Info info2;
    @SerializedName("backgroundUrl")
    private String backgroundUrl;
    /**
     * Java serialization of the card also writes this CTAModel whenever it is non-null, and fails
     * with NotSerializableException if that class is not Serializable; the same rule is why Info
     * and Footer implement Serializable themselves.
     */
    @SerializedName("cta")
    private CTAModel cta;
    @SerializedName("footer")
    private Footer footer;

    public Info getInfo() { return info; }
    public void setInfo(Info info) { this.info = info; }
    public Info getInfo2() { return info2; }
    public void setInfo2(Info info2) { this.info2 = info2; }
    public String getBackgroundUrl() { return backgroundUrl; }
    public void setBackgroundUrl(String backgroundUrl) { this.backgroundUrl = backgroundUrl; }
    public CTAModel getCta() { return cta; }
    public void setCta(CTAModel cta) { this.cta = cta; }
    public Footer getFooter() { return footer; }
    public void setFooter(Footer footer) { this.footer = footer; }

    /**
     * One block of the card: icon, heading and sub-heading.
     */
    public static class Info implements Serializable {
        @SerializedName("icon")
        private String icon;
        @SerializedName("heading")
        private String heading;
        @SerializedName("subHeading")
        private String subHeading;

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getHeading() { return heading; }
        public void setHeading(String heading) { this.heading = heading; }
        public String getSubHeading() { return subHeading; }
        public void setSubHeading(String subHeading) { this.subHeading = subHeading; }
    }

    /**
     * The footer row of the card.
     */
    public static class Footer implements Serializable {
        @SerializedName("leftIcon")
        private String leftIcon;
        @SerializedName("rightIcon")
        private String rightIcon;
        @SerializedName("text")
        private String text;
        /**
         * The colour is kept as the text the JSON gives and is not parsed here.
         */
        @SerializedName("textColor")
        private String textColor;
        /**
         * Like cta, this DeeplinkModel is written whenever it is non-null, so it must be
         * serializable for the card to be written.
         */
        @SerializedName("deeplink")
        private DeeplinkModel deeplink;

        public String getLeftIcon() { return leftIcon; }
        public void setLeftIcon(String leftIcon) { this.leftIcon = leftIcon; }
        public String getRightIcon() { return rightIcon; }
        public void setRightIcon(String rightIcon) { this.rightIcon = rightIcon; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTextColor() { return textColor; }
        public void setTextColor(String textColor) { this.textColor = textColor; }
        public DeeplinkModel getDeeplink() { return deeplink; }
        public void setDeeplink(DeeplinkModel deeplink) { this.deeplink = deeplink; }
    }
}
