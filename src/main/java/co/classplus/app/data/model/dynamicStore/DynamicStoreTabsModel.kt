package co.classplus.app.data.model.dynamicStore

/** A tab of the org's store: its name, the query of its card feed, its category, and search on/off. */
class DynamicStoreTabsModel {
    var name: String? = null
    var query: String? = null
    var tabCategoryId: String? = null
    var showSearch: Boolean = false
}
