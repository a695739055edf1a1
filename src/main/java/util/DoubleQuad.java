/*
 * An immutable holder of four doubles, each set once in the constructor and read through its own
 * getter; the getters are not declared in field order.
 */
package util;

public final class DoubleQuad {
    private final double first;
    private final double second;
    private final double third;
    private final double fourth;

    public final double getFourth() {
        return this.fourth;
    }

    public final double getThird() {
        return this.third;
    }

    public DoubleQuad(double first, double second, double third, double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final double getFirst() {
        return this.first;
    }

    public final double getSecond() {
        return this.second;
    }
}
