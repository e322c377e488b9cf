/*
 * Carries one student's fee record between the server and the fee screens, as a Serializable bean
 * with plain accessors. The amounts, tax fields and instalments travel with the record, while the
 * local* fields keep a selection built on this device. The two student lists are transient, so
 * only the filter text and the all-selected flag survive Java serialization. Instalments start as
 * an empty list, but setInstalments may replace it with null, which its getter then returns
 * unchanged.
 */
package co.classplus.app.data.model.payments.feerecord;

import java.io.Serializable;
import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;

/**
 * A student's fee record: the amount after discount, what has been paid, the tax and its
 * instalments. The local* fields hold the student selection made on this device for a new record.
 */
public class FeeRecord implements Serializable {
    private int id;
    private String name;
    private int structureId;
    private int handlingFeePayerType;
    /**
     * Starts at -1 rather than the int default 0, so a record that never receives a GST type reads
     * -1.
     */
    private int gstType = -1;
    private int taxType;
    private double discount;
    private double discountedAmount;
    private double discountedAmountPaid;
    private String dateOfJoining;
    private StudentBaseModel student;
    private ArrayList<FeeRecordInstalment> instalments = new ArrayList<>();
    /**
     * Transient: Java deserialization leaves these two lists null, because field initializers do
     * not run for a deserialized Serializable object, and the getters below cover that case.
     */
    private transient ArrayList<StudentBaseModel> localSelectedStudents = new ArrayList<>();
    private transient ArrayList<StudentBaseModel> localDeselectedStudents = new ArrayList<>();
    private String localFilterString = "[]";
    private boolean localIsAllSelected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStructureId() { return structureId; }
    public int getHandlingFeePayerType() { return handlingFeePayerType; }
    public int getGstType() { return gstType; }
    public int getTaxType() { return taxType; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public double getDiscountedAmount() { return discountedAmount; }
    public void setDiscountedAmount(double discountedAmount) { this.discountedAmount = discountedAmount; }
    public double getDiscountedAmountPaid() { return discountedAmountPaid; }
    public String getDateOfJoining() { return dateOfJoining; }
    public void setDateOfJoining(String dateOfJoining) { this.dateOfJoining = dateOfJoining; }
    public StudentBaseModel getStudent() { return student; }
    public ArrayList<FeeRecordInstalment> getInstalments() { return instalments; }
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) { this.instalments = instalments; }
    /**
     * When the field is null, each call returns a fresh empty list, so items added to it are not
     * kept; store a selection through setLocalSelectedStudents.
     */
    public ArrayList<StudentBaseModel> getLocalSelectedStudents() { return localSelectedStudents == null ? new ArrayList<>() : localSelectedStudents; }
    public void setLocalSelectedStudents(ArrayList<StudentBaseModel> students) { this.localSelectedStudents = students; }
    public ArrayList<StudentBaseModel> getLocalDeselectedStudents() { return localDeselectedStudents == null ? new ArrayList<>() : localDeselectedStudents; }
    public String getLocalFilterString() { return localFilterString; }
    public boolean getLocalIsAllSelected() { return localIsAllSelected; }
}
