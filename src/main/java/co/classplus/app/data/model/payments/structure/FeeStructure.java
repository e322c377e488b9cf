/*
 * Offers a fee structure in two roles. As a Selectable item, its id as text and its name are what
 * the list identifies and shows. As a Parcelable, it travels as one JSON string: writeToParcel
 * serialises the whole object with Gson and CREATOR parses that string back, so every
 * non-transient field, instalments included, crosses the parcel without field-by-field code.
 */
package co.classplus.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.classplus.app.ui.base.Selectable;

import com.google.gson.Gson;

import java.util.ArrayList;

/** A fee structure offered in a single-choice list: its total amount, its instalments and whether easy EMI is allowed. */
public class FeeStructure implements Selectable, Parcelable {
    private int id;
    private String name;
    private long amount;
    private ArrayList<FeeRecordInstalment> instalments = new ArrayList<>();
    private int ezEMIAllowed;

    public long getAmount() { return amount; }
    /**
     * Returns a fresh empty list when the field is null, so callers can iterate without a check,
     * but anything they add to that list is not kept.
     */
    public ArrayList<FeeRecordInstalment> getInstalments() { return instalments == null ? new ArrayList<>() : instalments; }
    public int getEzEMIAllowed() { return ezEMIAllowed; }

    @Override
    public String getItemId() { return String.valueOf(id); }

    @Override
    public String getItemName() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<FeeStructure> CREATOR = new Creator<FeeStructure>() {
        @Override
        public FeeStructure createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), FeeStructure.class); }

        @Override
        public FeeStructure[] newArray(int size) { return new FeeStructure[size]; }
    };
}
