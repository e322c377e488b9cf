package co.classplus.app.data.model.dynamiccards.ListingWithoutFilter

import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.EmblemModel

/** An enquiry or payment item (see CardResponseModel), with its status (text, colour, icon url). */
class ListingWithoutFilterItemModel : CardResponseModel() {
    var status: EmblemModel? = null
}
