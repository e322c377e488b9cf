package co.classplus.app.data.model.dynamiccards.cards

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.JsonObject

/** A feed's cards (type and key each; the content comes per card). */
class CardsResponse : BaseResponseModel() {
    var data: ArrayList<DynamicCardModel>? = null
}

/** One card's content, as the server sends it; its model class follows the card's type. */
class CardDataResponse : BaseResponseModel() {
    var data: JsonObject? = null
}
