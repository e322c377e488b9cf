package posters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.ui.base.Resource

/** Posters pages (20 at a time) with their paging state. */
class PostersViewModel : ViewModel() {
    val postersLiveData = MutableLiveData<Resource<PostersModel>>()
    var hasMore = true
    var offset = 0
    var loading = false
}
