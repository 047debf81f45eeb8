package fme;

/**
 * Small conversions shared by the pages.
 */
class _lib {
  /** "6 - Localização dos Investimentos" gives "Localização dos Investimentos". */
  static String get_titulo(String caption) {
    int i = caption.indexOf(" - ");
    return i < 0 ? caption : caption.substring(i + 3);
  }

  /** "6 - Localização dos Investimentos" gives "6". */
  static String get_pagina(String caption) {
    int i = caption.indexOf(" - ");
    return i < 0 ? "" : caption.substring(0, i);
  }

  /** Empty or unreadable text gives 0; a decimal comma is accepted. */
  static double to_double(String s) {
    try {
      return Double.parseDouble(s.trim().replace(',', '.'));
    } catch (Exception e) {
      return 0;
    }
  }

  /** Whole numbers are written without ".0". */
  static String to_string(double d) {
    if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
    return Double.toString(d);
  }

  static boolean is_digitsOnly(String s) {
    return s.matches("[0-9]+");
  }

  static long round(double d) {
    return Math.round(d);
  }
}
