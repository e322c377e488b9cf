package co.classplus.app.data.model.dynamiccards

/** An item of a course listing (see CardResponseModel); its status line opens its own link. */
class CourseListingItemModel : CardResponseModel() {
    var status: EmblemModel? = null
}
