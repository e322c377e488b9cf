package payment.filter;

/** What a fee list's rows ask their screen's presenter: the tax rate (percent) of fees that exclude tax. */
public interface TaxSettings {
    double getDefaultTaxValue();
}
