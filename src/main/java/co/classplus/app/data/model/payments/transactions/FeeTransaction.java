/*
 * Models one instalment row for the fee lists and carries it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, ending with the student, which goes through writeValue. isSelected holds the list's tick
 * state. It is transient and left out of the parcel, so an unparcelled copy always starts
 * unselected. Apart from that flag, every field is read-only through getters.
 */
package co.classplus.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.base.StudentBaseModel;

/** One instalment of a student's fee record, as the fee lists show it. */
public class FeeTransaction implements Parcelable {
    private int id;
    private int userFeeId;
    private String transactionName;
    private int instalmentNumber;
    private double discountedAmount;
    private int taxType;
    private double taxValue;
    private String dueDate;
    private String receiptDate;
    private String receiptUrl;
    private String remarks;
    private String paymentMode;
    private int isPaid;
    private int isActive;
    private int ezEMIActive;
    private StudentBaseModel student;
    private transient boolean isSelected;

    /**
     * A no-argument constructor, so an instance can be created without a parcel.
     */
    public FeeTransaction() {
    }

    /**
     * Each read must match writeToParcel in type and position. Reordering one side, or adding a
     * field to only one side, shifts every later read and fills the fields with the wrong values.
     */
    protected FeeTransaction(Parcel in) {
        id = in.readInt();
        userFeeId = in.readInt();
        transactionName = in.readString();
        instalmentNumber = in.readInt();
        discountedAmount = in.readDouble();
        taxType = in.readInt();
        taxValue = in.readDouble();
        dueDate = in.readString();
        receiptDate = in.readString();
        receiptUrl = in.readString();
        remarks = in.readString();
        paymentMode = in.readString();
        isPaid = in.readInt();
        isActive = in.readInt();
        ezEMIActive = in.readInt();
        // readValue returns an Object, hence the cast. The StudentBaseModel class loader lets the
        // parcel find that class when it rebuilds the student, and a null student written by
        // writeValue comes back as null.
        student = (StudentBaseModel) in.readValue(StudentBaseModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userFeeId);
        dest.writeString(transactionName);
        dest.writeInt(instalmentNumber);
        dest.writeDouble(discountedAmount);
        dest.writeInt(taxType);
        dest.writeDouble(taxValue);
        dest.writeString(dueDate);
        dest.writeString(receiptDate);
        dest.writeString(receiptUrl);
        dest.writeString(remarks);
        dest.writeString(paymentMode);
        dest.writeInt(isPaid);
        dest.writeInt(isActive);
        dest.writeInt(ezEMIActive);
        // writeValue records a type tag before the value, which lets readValue on the other side
        // rebuild it without knowing the type in advance.
        dest.writeValue(student);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeTransaction> CREATOR = new Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };

    public int getId() { return id; }
    public int getUserFeeId() { return userFeeId; }
    public String getTransactionName() { return transactionName; }
    public int getInstalmentNumber() { return instalmentNumber; }
    public double getDiscountedAmount() { return discountedAmount; }
    public int getTaxType() { return taxType; }
    public double getTaxValue() { return taxValue; }
    public String getDueDate() { return dueDate; }
    public String getReceiptDate() { return receiptDate; }
    public String getReceiptUrl() { return receiptUrl; }
    public String getRemarks() { return remarks; }
    public String getPaymentMode() { return paymentMode; }
    public int getIsPaid() { return isPaid; }
    public int getIsActive() { return isActive; }
    public int getEzEMIActive() { return ezEMIActive; }
    public StudentBaseModel getStudent() { return student; }
    public boolean isSelected() { return isSelected; }
    public void setIsSelected(boolean selected) { isSelected = selected; }
}
