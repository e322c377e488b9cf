package co.classplus.app.data.model.dynamiccards.cards;

import java.io.Serializable;

import app.common.utils.TestConstants.DynamicCardType;

/**
 * One card of the home feed: its type (which picks layout and holder), the key its content is
 * fetched under, and the content once fetched. A card starts loading; the host fills `data`
 * (or sets hasError) and redraws it. Java, because callers use both the property and the getter
 * form (data / getData()).
 */
public class DynamicCardModel implements Serializable {
    private DynamicCardType type;
    private String cacheKey;
    private DynamicCardData data;
    private boolean hasError;
    private boolean isLoading = true;

    public DynamicCardType getType() { return type; }
    public void setType(DynamicCardType type) { this.type = type; }
    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public DynamicCardData getData() { return data; }
    public void setData(DynamicCardData data) { this.data = data; }
    public boolean getHasError() { return hasError; }
    public void setHasError(boolean hasError) { this.hasError = hasError; }
    public boolean isLoading() { return isLoading; }
    public void setLoading(boolean loading) { isLoading = loading; }
}
