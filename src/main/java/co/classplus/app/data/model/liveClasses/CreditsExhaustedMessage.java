package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The banner shown when live-class credits are exhausted: a text and the recharge action.
 */
public class CreditsExhaustedMessage implements Serializable {
    @SerializedName("text")
    private String text;
    @SerializedName("rechargeCta")
    private CTAModel rechargeCta;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public CTAModel getRechargeCta() { return rechargeCta; }
    public void setRechargeCta(CTAModel rechargeCta) { this.rechargeCta = rechargeCta; }
}
