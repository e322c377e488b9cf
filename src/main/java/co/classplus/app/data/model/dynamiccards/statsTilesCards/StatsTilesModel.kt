package co.classplus.app.data.model.dynamiccards.statsTilesCards

import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import java.io.Serializable

/** The tiles cards: a title and the tiles; layoutVariant picks the tile layout. */
class StatsTilesModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var items: ArrayList<StatsTilesItem>? = null
    var layoutVariant: Int? = null
}

class StatsTilesItem : CardResponseModel()
