/*
 * Pairs a NumberLocation with an int index; the constructor replaces the null and -1 defaults.
 */
package app.model;

public class NumberSlot {
    public NumberLocation location = null; // 文字坐标
    public int index = -1;

    public NumberSlot(NumberLocation loc, int index) {
        super();
        this.location = loc;
        this.index = index;
    }
}
