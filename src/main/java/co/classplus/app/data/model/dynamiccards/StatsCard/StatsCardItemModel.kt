package co.classplus.app.data.model.dynamiccards.StatsCard

import co.classplus.app.data.model.dynamiccards.CardResponseModel

/** An item of a card (see CardResponseModel for its fields). */
class StatsCardItemModel : CardResponseModel()
