package co.classplus.app.data.model.wellenia

/** An item of a card (see CardResponseModel for its fields). */
class CourseListingItemModel : CardResponseModel()
