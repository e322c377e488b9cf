package co.classplus.app.data.model.dynamiccards.carouselFeaturedNew

import co.classplus.app.data.model.dynamiccards.CardResponseModel

/** An item of a card (see CardResponseModel for its fields). */
class CarouselCardItemNew : CardResponseModel()
