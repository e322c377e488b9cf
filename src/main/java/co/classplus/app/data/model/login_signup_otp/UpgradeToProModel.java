package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** What the Upgrade-to-Pro dialog shows: image, title, description and its CTA. */
public class UpgradeToProModel {
    private String imageUrl;
    private String title;
    private String description;
    private Cta cta;

    public String getImageUrl() { return imageUrl; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public Cta getCta() { return cta; }

    /** The upgrade button's text, the dismiss text, and where the upgrade button leads. */
    public static class Cta {
        private String title;
        private String cancel;
        private DeeplinkModel deepLink;

        public String getTitle() { return title; }
        public String getCancel() { return cancel; }
        public DeeplinkModel getDeepLink() { return deepLink; }
    }
}
