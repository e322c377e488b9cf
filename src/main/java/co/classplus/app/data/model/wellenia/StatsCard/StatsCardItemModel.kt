package co.classplus.app.data.model.wellenia.StatsCard

import co.classplus.app.data.model.wellenia.CardResponseModel

/** An item of a card (see CardResponseModel for its fields). */
class StatsCardItemModel : CardResponseModel()
