package co.classplus.app.data.model.dynamiccards.gamesListing

import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import java.io.Serializable

/** The GAMES_LISTING card: games in a picker; the centre one shows its title and play button. */
class GamesModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var viewAll: CTAModel? = null
    var contents: ArrayList<GamesData>? = null

    class GamesData : CardResponseModel()
}
