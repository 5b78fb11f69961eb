package com.example.module_zqc_jing_ji_shi;

/**
 * Data-binding variable ids, as the data-binding compiler would generate them; the fragments'
 * initBR() return data.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
