/*
 * Holds the priced summary of an order: its line items, totals with and without tax, discount and
 * promotion details, final price, monthly totals and tax rate. Every amount comes in from outside
 * through setters; the only value computed here is the total item quantity, summed over the items
 * on each call. Equality and hashing cover the items, discount, final price, promotion fields and
 * the two one-off totals, but not the monthly totals or the tax rate.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@LocalizableEntity
public class OrderSummary implements Serializable {
    private static final long serialVersionUID = -5529274274105708081L;

    /**
     * Starts as an empty list so getTotalItemsQuantity returns 0 for a new summary; setItems(null)
     * makes that method throw NullPointerException.
     */
    @LocalizableComplexField
    private List<SummaryOrderItem> items = new ArrayList<SummaryOrderItem>();

    private float totalPriceExclTax;
    private float totalPriceInclTax;

    private float discountAmount;
    private String promoName;
    private String promoCode;
    private float promoDiscount;

    /**
     * Stored as given; nothing here checks it against the totals minus the discount.
     */
    private float finalPrice;

    private float totalMonthlyPriceExclTax;
    private float totalMonthlyPriceInclTax;
    private float taxRate;

    public List<SummaryOrderItem> getItems() {
        return items;
    }
    
    /**
     * Sums each item's quantity into a long on every call, so items with quantities 2 and 3 give
     * 5; nothing is cached, and an empty list gives 0.
     */
    public long getTotalItemsQuantity() {
        long total = 0;
        for (SummaryOrderItem i : items) {
            total+=i.getQuantity();
        }
        return total;
    }

    /**
     * Keeps the caller's list itself, so later changes to it alter the quantity total, equals and
     * hashCode.
     */
    public void setItems(final List<SummaryOrderItem> items) {
        this.items = items;
    }

    public float getTotalPriceExclTax() {
        return totalPriceExclTax;
    }

    public void setTotalPriceExclTax(final float totalPriceExclTax) {
        this.totalPriceExclTax = totalPriceExclTax;
    }

    public float getTotalPriceInclTax() {
        return totalPriceInclTax;
    }

    public void setTotalPriceInclTax(final float totalPriceInclTax) {
        this.totalPriceInclTax = totalPriceInclTax;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(final float discount) {
        discountAmount = discount;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(final String promoName) {
        this.promoName = promoName;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(final String promoCode) {
        this.promoCode = promoCode;
    }

    public float getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(final float promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(final float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public float getTotalMonthlyPriceExclTax() {
        return totalMonthlyPriceExclTax;
    }

    public void setTotalMonthlyPriceExclTax(final float totalMonthlyPriceExclTax) {
        this.totalMonthlyPriceExclTax = totalMonthlyPriceExclTax;
    }

    public float getTotalMonthlyPriceInclTax() {
        return totalMonthlyPriceInclTax;
    }

    public void setTotalMonthlyPriceInclTax(final float totalMonthlyPriceInclTax) {
        this.totalMonthlyPriceInclTax = totalMonthlyPriceInclTax;
    }

    public void setTaxRate(final float taxRate) {
        this.taxRate = taxRate;
    }

    public float getTaxRate() {
        return taxRate;
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        // Prints the items, then discountAmount only when it is above zero, promoName only when it
        // is non-null, then finalPrice; with a discount of 5.0, no promotion and a final price of
        // 20.0 the tail reads "discountAmount=5.0, finalPrice=20.0".
        sb.append(items).append(", ")
            .append(discountAmount > 0 ? "discountAmount=" + discountAmount + ", " : "")
            .append(promoName != null ? "promoName=" + promoName + ", " : "")
            .append("finalPrice=").append(finalPrice);
        
        return sb.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Float.floatToIntBits hashes floats by bit pattern, matching the comparison equals uses;
        // the monthly totals and taxRate are left out, as they are in equals.
        result = prime * result + Float.floatToIntBits(discountAmount);
        result = prime * result + Float.floatToIntBits(finalPrice);
        result = prime * result + ((items == null) ? 0 : items.hashCode());
        result = prime * result + ((promoCode == null) ? 0 : promoCode.hashCode());
        result = prime * result + Float.floatToIntBits(promoDiscount);
        result = prime * result + ((promoName == null) ? 0 : promoName.hashCode());
        result = prime * result + Float.floatToIntBits(totalPriceExclTax);
        result = prime * result + Float.floatToIntBits(totalPriceInclTax);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OrderSummary other = (OrderSummary) obj;
        // Compares floats by bit pattern, so two NaN values count as equal while 0.0 and -0.0 do
        // not.
        if (Float.floatToIntBits(discountAmount) != Float.floatToIntBits(other.discountAmount)) {
            return false;
        }
        if (Float.floatToIntBits(finalPrice) != Float.floatToIntBits(other.finalPrice)) {
            return false;
        }
        // Items compare through List.equals, element by element in order, so the same items in a
        // different order make two summaries unequal.
        if (items == null) {
            if (other.items != null) {
                return false;
            }
        } else if (!items.equals(other.items)) {
            return false;
        }
        if (promoCode == null) {
            if (other.promoCode != null) {
                return false;
            }
        } else if (!promoCode.equals(other.promoCode)) {
            return false;
        }
        if (Float.floatToIntBits(promoDiscount) != Float.floatToIntBits(other.promoDiscount)) {
            return false;
        }
        if (promoName == null) {
            if (other.promoName != null) {
                return false;
            }
        } else if (!promoName.equals(other.promoName)) {
            return false;
        }
        if (Float.floatToIntBits(totalPriceExclTax) != Float.floatToIntBits(other.totalPriceExclTax)) {
            return false;
        }
        if (Float.floatToIntBits(totalPriceInclTax) != Float.floatToIntBits(other.totalPriceInclTax)) {
            return false;
        }
        return true;
    }
}
