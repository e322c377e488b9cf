package co.classplus.app.data.model.wellenia.ListingWithoutFilter

import co.classplus.app.data.model.wellenia.CardResponseModel
import co.classplus.app.data.model.wellenia.EmblemModel

/** An enquiry or payment item (see CardResponseModel), with its status (text, colour, icon url). */
class ListingWithoutFilterItemModel : CardResponseModel() {
    var status: EmblemModel? = null
}
