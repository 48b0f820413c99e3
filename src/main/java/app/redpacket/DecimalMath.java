package app.redpacket;

import java.math.BigDecimal;

public class DecimalMath {
    /**
     * Add doubles precisely.
     *
     * @param a double
     * @param b double
     * @return sum of the two
     */
    public static double addPrecise(double a, double b) {
        // Double.toString goes through the shortest decimal form, so 0.1 plus 0.2 adds as 0.1 and
        // 0.2 and returns 0.3, not 0.30000000000000004.
        BigDecimal x = new BigDecimal(Double.toString(a));
        BigDecimal y = new BigDecimal(Double.toString(b));
        return x.add(y).doubleValue();
    }

    public static int indexOfMax(double[] arr) {
        int index = 0;
        // An empty array throws here; on ties the first maximum wins because only a strictly
        // greater value moves the index.
        double max = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > max) {
                max = arr[i];
                index = i;
            }
        }
        return index;
    }
}
