package co.classplus.app.data.model.dynamiccards.courseIn

import co.classplus.app.data.model.base.BaseResponseModel

/** The subject categories, each marked (isSelected 1) when the user chose it. */
class CategoriesModel : BaseResponseModel() {
    var data: ArrayList<CategoryItem>? = null
}
