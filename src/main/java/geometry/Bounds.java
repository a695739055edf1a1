/*
 * Mutable rectangle whose outer and inner edges are public ints; the getters derive sizes and
 * centers from them.
 */
package geometry;

public class Bounds {
	public int left;
	public int top;
	public int right;
	public int bottom;
	public int innerLeft;
	public int innerTop;
	public int innerRight;
	public int innerBottom;

	public Bounds() {
		super();
	}

	public int getInnerHeight() {
		return this.innerBottom - this.innerTop;
	}

	public int getInnerWidth() {
		return this.innerRight - this.innerLeft;
	}

	public int getHeight() {
		return this.bottom - this.top;
	}

	public int getCenterX() {
		// Integer division truncates the half width, so left 0 and right 5 give a center of 2.
		return this.left + this.getWidth() / 2;
	}

	public int getCenterY() {
		return this.top + this.getHeight() / 2;
	}

	public int getWidth() {
		return this.right - this.left;
	}
}
