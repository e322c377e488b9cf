package app.base.ui;

import android.content.Context;
import android.view.View;

/** A list row that asks for permissions through its host: the row holder of ui.PurchaseCourseViewHolder. */
public abstract class PermissionViewHolder extends ui.PurchaseCourseViewHolder {
    public PermissionViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
