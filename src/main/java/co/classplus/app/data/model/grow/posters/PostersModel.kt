package co.classplus.app.data.model.grow.posters

/** One page of posters; toClear tells the screen to drop the earlier pages first. */
class PostersModel(private val data: ArrayList<Poster>? = null) {
    private var toClear = false

    fun getData(): ArrayList<Poster>? = data
    fun setToClear(toClear: Boolean) { this.toClear = toClear }
    fun isToClear(): Boolean = toClear

    data class Poster(val id: Int, val imageUrl: String?)
}
