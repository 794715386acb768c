package com.google.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

  @Test
  public void cellsAreSetAndReadRowByRowAndPrinted() {
    ByteMatrix matrix = new ByteMatrix(3, 2);
    matrix.set(0, 0, 1);
    matrix.setBoolean(1, 0, true);
    matrix.set(1, 1, 5);
    matrix.set(2, 1, 257);

    assertEquals(5, matrix.get(1, 1));
    assertEquals(1, matrix.get(2, 1));
    assertEquals(0, matrix.get(2, 0));
    assertEquals(" 1 1 0\n 0   1\n", matrix.toString());
  }
}
