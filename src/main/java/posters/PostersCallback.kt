/*
 * Handles one page of posters: it publishes the model as a success Resource, or as an error with a
 * localized message when the model is null. It then updates the view model's paging state, either
 * clearing hasMore or advancing the offset by 20, and finally clears loading.
 */
package posters

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R

import app.common.utils.ViewUtils

class PostersCallback(
    private val toClear: Boolean,
    private val viewModel: PostersViewModel
) : (PostersModel?) -> Unit {
    override fun invoke(model: PostersModel?) {
        model?.setToClear(toClear)
        if (model != null) {
            viewModel.postersLiveData.value = Resource.success(model)
        } else viewModel.postersLiveData.value = Resource.error(
            Error(
                ClassplusApplication.context.getString(R.string.error_occured)
            )
        )

        // A page shorter than 20 items means there is nothing more to load.
        if (ViewUtils.isGreaterThan(20, model?.getData()?.size ?: 0))
            // A null model counts as size 0, so it takes the same path as a short page.
            viewModel.hasMore = false
        else {
            viewModel.hasMore = true
            viewModel.offset += 20
        }
        viewModel.loading = false
    }
}
