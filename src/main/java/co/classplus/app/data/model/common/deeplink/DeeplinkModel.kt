package co.classplus.app.data.model.common.deeplink

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server-given link to a screen: the screen's name and up to seven parameters. */
class DeeplinkModel : Serializable {
    @SerializedName("screen") var screen: String? = null
    @SerializedName("paramOne") var paramOne: String? = null
    @SerializedName("paramTwo") var paramTwo: String? = null
    @SerializedName("paramThree") var paramThree: String? = null
    @SerializedName("paramFour") var paramFour: String? = null
    @SerializedName("paramFive") var paramFive: String? = null
    @SerializedName("paramSix") var paramSix: String? = null
    @SerializedName("paramSeven") var paramSeven: String? = null
    /** A JSON text of further parameters (see ParamList). */
    @SerializedName("paramList") var paramList: String? = null
    @SerializedName("paramSource") var paramSource: String? = null
    /** Where the link was tapped, for the opened screen's analytics. */
    @SerializedName("clickSource") var clickSource: String? = null
    @Transient var variables: JsonObject? = null

    override fun toString(): String = "DeeplinkModel(screen=$screen, paramOne=$paramOne, paramTwo=$paramTwo)"
}
