/*
 * Supplies the rows for the enquiry status spinner. Each row shows a status name beside a small
 * circle tinted with that status's colour. The base ArrayAdapter holds only the names, so
 * getPosition can find a status by name. The row views read the parallel EnquiryStatus list using
 * the same index.
 */
package app.enquiry;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import app.common.utils.ErrorLogger;
import app.common.utils.ViewUtils;

public class EnquiryStatusAdapter extends ArrayAdapter<String> {
    public ArrayList<EnquiryStatus> statuses;
    public Context context;

    public EnquiryStatusAdapter(Context context, ArrayList<EnquiryStatus> options) {
        // The names are built in the same order as options, so index i in both lists refers to the
        // same status.
        super(context, R.layout.item_enquiry_options, getStatusNames(options));
        this.context = context;
        this.statuses = options;
    }

    public static ArrayList<String> getStatusNames(ArrayList<EnquiryStatus> statuses) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryStatus status : statuses) {
            names.add(status.getName());
        }

        return names;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. Its text, icon size, image and tint are all reset
        // below, so nothing carries over from its earlier position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryStatus status = statuses.get(position);
        TextView option = (TextView) convertView.findViewById(R.id.tv_option);
        option.setText(status.getName());
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_option);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = ViewUtils.dpToPx(15.0F);
        params.height= ViewUtils.dpToPx(15.0F);
        icon.setLayoutParams(params);
        icon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_color_primary, context));
        // Color.parseColor throws IllegalArgumentException when the colour code cannot be parsed,
        // so every status needs a valid colour string.
        icon.setColorFilter(Color.parseColor(status.getColorCode()));
        return convertView;
    }
}
