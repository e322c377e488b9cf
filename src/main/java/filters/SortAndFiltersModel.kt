package filters

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameId

/** The store's sort and filter options (data): the sorts to pick one of, and the filters with their values. */
class SortAndFiltersModel : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var sortList: ArrayList<NameId>? = null
        var filterList: ArrayList<Filter>? = null
    }

    /** One filter: its id, title, kind ("check", "radio", "range") and values. */
    class Filter {
        var id: Int = 0
        var title: String? = null
        var type: String? = null
        var values: ArrayList<NameId>? = null
    }
}
