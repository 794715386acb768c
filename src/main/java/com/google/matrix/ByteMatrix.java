/*
 * Holds a grid of byte cells addressed as (x, y) but stored row-major as cells[y][x], and renders
 * it as text.
 */
package com.google.matrix;

final public class ByteMatrix {
    final byte[][] cells;
    public final int width;
    public final int height;


    public ByteMatrix(int width, int height) {
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    final public byte get(int x, int y) {
        return cells[y][x];
    }

    final public void set(int x, int y, int value) {

        // Narrowing keeps only the low 8 bits: 1 stays 1, 255 becomes -1, 256 becomes 0.
        cells[y][x] = (byte) value;
    }

    final public void setBoolean(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    /**
     * Convert the ByteMatrix to String.
     */
    @Override
    final public String toString() {
        // A sizing hint only: two characters per cell, e.g. 3×2 gives 14, and the builder grows
        // for the per-row newlines.
        StringBuilder result = new StringBuilder(2 * width * height + 2);

        for (int y = 0; y < height; y++) {
            byte[] bytes = cells[y];
            for (int x = 0; x < width; x++) {
                switch (bytes[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Any other value, such as -1, prints as two blanks so every cell stays two
                    // characters wide.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
