package co.classplus.app.data.model.wellenia.revampModels

import co.classplus.app.data.model.wellenia.CardResponseModel

/** An item of a card (see CardResponseModel for its fields). */
class ItemYourScheduleCardsDataModel : CardResponseModel()
