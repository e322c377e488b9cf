package co.classplus.app.data.model.dynamiccards

/** An item of a card (see CardResponseModel for its fields). */
class CarouselFeaturedCardContentModel : CardResponseModel()
