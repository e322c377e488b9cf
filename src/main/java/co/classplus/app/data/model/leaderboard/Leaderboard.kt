package co.classplus.app.data.model.leaderboard

import com.google.gson.annotations.SerializedName

/** One row of a test's leaderboard; rank -1 means not ranked. */
class Leaderboard {
    @SerializedName("name") var name: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("rank") var rank: Int = -1
    @SerializedName("scoredMarks") var scoredMarks: Double? = null
    @SerializedName("accuracy") var accuracy: String? = null
    @SerializedName("duration") var duration: String? = null
}
