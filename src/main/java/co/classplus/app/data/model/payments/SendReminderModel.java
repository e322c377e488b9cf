package co.classplus.app.data.model.payments;

/** The answer to a fee reminder. */
public class SendReminderModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
