/*
 * Holds one instalment's amount, due date, remarks and int flags; only the amount, due date and
 * remarks have setters, and the id and flags are read-only.
 */
package co.classplus.app.data.model.payments.feerecord;

import java.io.Serializable;

/** One instalment of a fee record. */
public class FeeRecordInstalment implements Serializable {
    private int id;
    private double discountedAmount;
    private String dueDate;
    private String remarks;
    private int isPaid;
    /**
     * Starts at 1 rather than 0, so an instalment that never receives a value reads 1.
     */
    private int isActive = 1;
    private int ezEMIActive;

    public int getId() { return id; }
    public double getDiscountedAmount() { return discountedAmount; }
    public void setDiscountedAmount(double discountedAmount) { this.discountedAmount = discountedAmount; }
    public String getDueDate() { return dueDate; }
    public void setDueDate(String dueDate) { this.dueDate = dueDate; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public int getIsPaid() { return isPaid; }
    public int getIsActive() { return isActive; }
    public int getEzEMIActive() { return ezEMIActive; }
}
