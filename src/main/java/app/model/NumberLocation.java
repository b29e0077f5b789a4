package app.model;

import gc.b_2;

public class NumberLocation {
    @b_2("x")
    public int posX;

    /**
     * posY and size are declared below toString, but they are set here all the same.
     */
    public NumberLocation(int x, int y, int size) {
        this.posX = x;
        this.posY = y;
        this.size = size;
    }

    public String toString() {
        return "NumberLocation{" +
                "x=" + posX +
                ", y=" + posY +
                ", size=" + size +
                '}';
    }

    @b_2("y")
    public int posY;
    @b_2("size")
    public int size;
}
