/*
 * Supplies operators for reduce; with sum, reduce totals each index over all ranks.
 */
package mpp;

import java.util.function.DoubleBinaryOperator;

/** Verknuepfungen fuer Communicator.reduce */
public class Reductions {

    public static DoubleBinaryOperator sum() {
        return (a, b) -> a + b;
    }
}
