/*
 * Wraps the scoreboard section's title and its ScoreBoardCard under the JSON keys fixed by
 * @SerializedName, and is Serializable so the section can be written together with its card.
 */
package co.classplus.app.data.model.peerchallenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The scoreboard section of a batch: its title and card.
 */
public class ScoreBoardSummary implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("scoreboardCard")
    private ScoreBoardCard scoreboardCard;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public ScoreBoardCard getScoreboardCard() { return scoreboardCard; }
    public void setScoreboardCard(ScoreBoardCard scoreboardCard) { this.scoreboardCard = scoreboardCard; }
}
