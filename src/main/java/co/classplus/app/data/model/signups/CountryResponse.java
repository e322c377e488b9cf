package co.classplus.app.data.model.signups;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the country picker: a country (flag, name, dialling code in countryISO) or, with
 * isHeader, a section heading. Java, so Kotlin callers may use both getCountryFlag() and countryFlag.
 */
public class CountryResponse {
    @SerializedName("countryname") private String countryname;
    @SerializedName("countryISO") private String countryISO;
    @SerializedName("countryFlag") private String countryFlag;
    @SerializedName("isHeader") private boolean isHeader;

    public CountryResponse(String countryname, String countryISO, String countryFlag, boolean isHeader) {
        this.countryname = countryname;
        this.countryISO = countryISO;
        this.countryFlag = countryFlag;
        this.isHeader = isHeader;
    }

    public String getCountryname() { return countryname; }

    public String getCountryISO() { return countryISO; }

    public String getCountryFlag() { return countryFlag; }

    public boolean isHeader() { return isHeader; }
}
