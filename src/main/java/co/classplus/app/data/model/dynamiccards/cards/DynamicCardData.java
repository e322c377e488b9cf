package co.classplus.app.data.model.dynamiccards.cards;

import java.io.Serializable;

/** The content of one card: the payload model of the card's type. */
public class DynamicCardData implements Serializable {
    private Object data;

    public DynamicCardData(Object data) { this.data = data; }

    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
