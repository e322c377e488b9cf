/*
 * Binds follow-up options into rows that show a name and an icon, for both the collapsed view and
 * the dropdown list. The constructor hands ArrayAdapter the names built by getFollowupNames, which
 * fixes the item count. bindView reads the followup objects themselves at the same position.
 */
package app.enquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.utils.ErrorLogger;

import co.classplus.app.data.model.enquiry.EnquiryFollowup;
import co.stan.xxnzg.R;

import java.util.ArrayList;

public class EnquiryOptionAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryFollowup> followups;

    public EnquiryOptionAdapter(Context context, ArrayList<EnquiryFollowup> followups) {
        // getFollowupNames is static because it has to run inside the super call, before any field
        // is set; a null list throws from its loop.
        super(context, R.layout.item_enquiry_options, getFollowupNames(followups));
        this.context = context;
        this.followups = followups;
    }

    public final View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Inflated without a parent, and only when no recycled row is offered for reuse.
            convertView = layoutInflater.inflate(R.layout.item_enquiry_options, null);
        }


        // The names passed to super were built from this list in order, so adapter position n is
        // followups entry n.
        EnquiryFollowup currentFollowup = followups.get(position);

        TextView tvOption = convertView.findViewById(R.id.tv_option);
        tvOption.setText(currentFollowup.getName());

        ImageView ivOption = convertView.findViewById(R.id.iv_option);
        ivOption.setImageDrawable(ErrorLogger.getIconDrawable(currentFollowup.getIcon(), context));

        LinearLayout linearLayout = convertView.findViewById(R.id.ll_image);

        // The first entry is shown without its icon.
        if (position == 0) {
            // Both branches set visibility because a recycled row may arrive carrying either state
            // from another position.
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return bindView(position, convertView, parent);
    }

    public static ArrayList<String> getFollowupNames(ArrayList<EnquiryFollowup> list) {
        ArrayList<String> followupNames = new ArrayList<>();

        for (EnquiryFollowup enquiryFollowup : list) {
            followupNames.add(enquiryFollowup.getName());
        }
        return followupNames;
    }
}
