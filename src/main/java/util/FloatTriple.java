/*
 * An immutable holder of three floats, set once by the constructor and each read back through a
 * matching getter.
 */
package util;

public final class FloatTriple {
    private final float first;
    private final float second;
    private final float third;

    public final float getThird() {
        return this.third;
    }

    public FloatTriple(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final float getFirst() {
        return this.first;
    }

    public final float getSecond() {
        return this.second;
    }
}
