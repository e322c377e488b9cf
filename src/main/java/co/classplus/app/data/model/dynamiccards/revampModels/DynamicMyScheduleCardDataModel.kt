package co.classplus.app.data.model.dynamiccards.revampModels

import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.EmblemModel
import java.io.Serializable

/** The MYSCHEDULE_CARD: its tabs (today, tomorrow...) and which one is picked (-1: none yet). */
class DynamicMyScheduleCardDataModel : Serializable {
    var heading: String? = null
    var index: Int = -1
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null
}

/** One schedule tab: its label (emblem), its entries once fetched (cardData) and whether it changed. */
class YourScheduleCardsDataModel : Serializable {
    var cardType: Int? = null
    var emblem: EmblemModel? = null
    var cta: CTAModel? = null
    var isTimer: Boolean? = null
    var cardData: ScheduleCardData? = null
    var responseDifference: ScheduleResponseDifference? = null
    /** Set here, never by the server: the tab changed since the user last opened it. */
    var showDotLocal: Boolean = false
}

/** A tab's entries; responseStatus -1 while loading, 1 when there are none. */
class ScheduleCardData : Serializable {
    var responseStatus: Int? = null
    var data: ArrayList<ItemYourScheduleCardsDataModel>? = null
}

/** The hash of a tab's entries, and the dot's colour when they changed. */
class ScheduleResponseDifference : Serializable {
    var cardHashKey: String? = null
    var emblem: EmblemModel? = null
}
